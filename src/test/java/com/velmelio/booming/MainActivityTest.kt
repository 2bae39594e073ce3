/*
 * Starts the whole program under Robolectric and checks the first screen and the audio permission
 * request. A content provider registered under MediaStore's authority answers the library's
 * queries with two fixed songs, so the home screen can list them. Each test builds a ProgramStart
 * and stops it in finally, so the activity and service are torn down even when an assertion fails.
 */
package com.velmelio.booming

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** MediaStore's audio table with two songs. */
    class TwoSongsProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            // Ignores selection and sort order, so every query returns both songs. DATE_ADDED
            // equals the id, which makes song 2, Evening Tune, the latest added.
            for ((id, title) in listOf(1L to "Morning Tune", 2L to "Evening Tune")) {
                val row = mapOf(
                    MediaStore.Audio.AudioColumns._ID to id,
                    MediaStore.Audio.AudioColumns.TITLE to title,
                    MediaStore.Audio.AudioColumns.DATA to "/music/$id.mp3",
                    MediaStore.Audio.AudioColumns.DATE_ADDED to id
                )
                // Fills only the requested projection columns, in their order; a column missing
                // from the map gets null. The caller must pass a projection for the map over it to
                // work.
                addRow(projection!!.map { row[it] })
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun theFirstScreenIsTheHomeScreenSuggestingTheLibrarysSongs() {
        // Registering the provider under MediaStore.AUTHORITY sends the app's MediaStore queries
        // to it.
        Robolectric.buildContentProvider(TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            val texts = program.awaitTexts { "Evening Tune" in it && "Morning Tune" in it }
            // The latest added song is suggested first.
            assertTrue(texts.indexOf("Suggestions") < texts.indexOf("Evening Tune"))
            // indexOf returns -1 for a missing text, so these comparisons rely on awaitTexts
            // having already seen both titles.
            assertTrue(texts.indexOf("Evening Tune") < texts.indexOf("Morning Tune"))
            assertTrue(texts.containsAll(listOf("Search", "Settings", "Shuffle", "Play")))
        } finally {
            program.stop()
        }
    }

    @Test
    fun theStartAsksForTheAudioPermissionAndStartsAnewOnceItIsGranted() {
        val program = ProgramStart()
        try {
            // Simulates the user's answer. The permission is first granted on the application's
            // shadow, then the result is delivered with the request's own code and permissions.
            val activity = program.activity.get()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
            shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            // Granting makes the activity finish and start MainActivity again, as the next started
            // activity's class name confirms.
            assertTrue(activity.isFinishing)
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            program.stop()
        }
    }
}
