/*
 * Keeps App's start and adds Robolectric's per-test hooks, of which only afterTest acts: Koin's
 * context is global to the process, and startKoin throws while one is already running.
 */
package com.velmelio.booming

import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication

/**
 * Robolectric uses this in place of the manifest's App (it looks for "Test" + the application's
 * name): the same start, with Koin stopped after each test so that the next test's App starts it
 * anew.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        stopKoin()
    }
}
