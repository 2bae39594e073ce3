/*
 * Runs UpdateViewModel's forced update search against GitHubStandIn, a local HTTP server listing
 * the given releases. A newer release must give result data, and only older ones must give none.
 * Each search restarts Koin with nothing but the SharedPreferences named update, so the test can
 * read back the stamp the search stores and compare it with the result's lastSearchTime.
 */
package com.velmelio.booming.ui.screen.update

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import com.velmelio.booming.data.remote.github.GitHubService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.GitHubStandIn

@RunWith(RobolectricTestRunner::class)
class UpdateViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Kept as a field so stop can shut the server down after search started it, even when an
     * assertion fails.
     */
    private var standIn: GitHubStandIn? = null

    @After
    fun stop() {
        // This is null when a test fails before search has started the server.
        standIn?.stop()
        stopKoin()
    }

    private fun search(vararg releases: GitHubStandIn.Release): UpdateSearchResult {
        val preferences = context.getSharedPreferences("update", Context.MODE_PRIVATE)
        // The app started Koin with its modules; this test declares its own.
        stopKoin()
        startKoin {
            androidContext(context)
            modules(module { single<SharedPreferences> { preferences } })
        }
        val server = GitHubStandIn(releases.toList()).start().also { standIn = it }
        val viewModel = UpdateViewModel(GitHubService(server.baseUrl))
        UpdateViewModel.searchForUpdate(viewModel, true)
        // Polls for up to ten seconds until the state is no longer Searching. Each round idles the
        // main looper so that posted results reach updateEvent. On timeout the next assertion
        // fails on the Searching state.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.updateEvent.value!!.peekContent().state == UpdateSearchResult.State.Searching &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val result = viewModel.updateEvent.value!!.peekContent()
        assertEquals(UpdateSearchResult.State.Completed, result.state)
        // The -1 default makes a missing write fail the check, because no real search time equals
        // it.
        assertEquals(result.lastSearchTime, preferences.getLong("last_update_search", -1))
        return result
    }

    @Test
    fun newerReleaseIsReported() {
        val result = search(
            GitHubStandIn.Release("v0.9", "2026-01-01T00:00:00Z"),
            GitHubStandIn.Release("v1.2", "2026-03-01T00:00:00Z")
        )
        assertNotNull(result.data)
    }

    @Test
    fun onlyOlderReleasesReportNone() {
        val result = search(
            GitHubStandIn.Release("v0.8", "2025-01-01T00:00:00Z"),
            GitHubStandIn.Release("v0.9", "2026-01-01T00:00:00Z")
        )
        assertNull(result.data)
    }
}
