/*
 * Makes a SharedPreferences value readable as Compose state. A remembered state holds the key's
 * current value, and a change listener, registered for as long as the call stays in the
 * composition, rewrites that state whenever the same key changes.
 */
package com.velmelio.booming.extensions

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * A setting as Compose state: [read] gives the value stored under a key (null when none is) and
 * [defaultValue] stands in for a missing one. The state follows later changes of that key.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun <T> rememberPreferenceState(
    preferences: SharedPreferences,
    key: String,
    defaultValue: T,
    read: (String) -> T? = { preferences.all[it] as T? }
): State<T> {
    // Keyed on the preferences and the key, so a new pair is read afresh; a null from read, such
    // as for a missing key, gives defaultValue.
    val state = remember(preferences, key) { mutableStateOf(read(key) ?: defaultValue) }
    // Registered and removed with the same keys as the state, so the listener always writes into
    // the state of the current pair.
    DisposableEffect(preferences, key) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) {
                // Changes to other keys are ignored; a key that was removed reads as defaultValue
                // again.
                state.value = read(key) ?: defaultValue
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering on dispose keeps the preferences from holding a listener for a state that
        // has left the composition.
        onDispose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    return state
}
