/*
 * Checks when a GitHub release is offered as an update. Each test decodes a release from JSON
 * built by release(), then calls shouldNotify, createDownloadRequest and ignore on it. Before each
 * test, startKoinWithPreferences() stops the app's Koin and starts a graph that holds only a
 * SharedPreferences, so this must run before any release method does. stop() tears the graph down
 * afterwards.
 */
package com.velmelio.booming.http.github

import android.content.Context
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GitHubReleaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * ignoreUnknownKeys lets the decoder skip JSON keys that GitHubRelease has no property for.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Before
    fun startKoinWithPreferences() {
        val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // The app started Koin with its modules; this test declares its own.
        stopKoin()
        // Koin holds only this SharedPreferences single, so it is the one dependency the release
        // code can resolve from Koin in these tests.
        startKoin { modules(module { single<SharedPreferences> { preferences } }) }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Builds a release with one uploaded APK asset; only the tag and the asset name vary, and
     * every other field is fixed text.
     */
    private fun release(tag: String, assetName: String) = json.decodeFromString(
        GitHubRelease.serializer(),
        """{"name":"Release","tag_name":"$tag","html_url":"u","published_at":"2026-01-02T03:04:05Z",
           "body":"notes","prerelease":false,"assets":[{"name":"$assetName",
           "content_type":"application/vnd.android.package-archive","state":"uploaded","size":10,
           "browser_download_url":"https://example.invalid/$assetName"}]}"""
    )

    @Test
    fun newerReleaseIsOfferedUntilIgnored() {
        val release = release("v1.1", "booming-normal.apk")
        assertTrue(release.shouldNotify(context))
        assertNotNull(release.createDownloadRequest(context))

        // After ignore(), the same v1.1 release is no longer offered, so the ignore is remembered
        // between calls.
        release.ignore()
        assertFalse(release.shouldNotify(context))
    }

    @Test
    fun olderReleasesAndOtherApkVariantsAreNotOffered() {
        assertFalse(release("v0.9", "booming-normal.apk").shouldNotify(context))
        // A newer tag is not enough here: with an asset named for another variant, the release is
        // neither offered nor given a download request.
        val variant = release("v2.0", "booming-debug.apk")
        assertFalse(variant.shouldNotify(context))
        assertNull(variant.createDownloadRequest(context))
    }
}
