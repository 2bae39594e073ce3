/*
 * Creates a Preferences DataStore kept in datastore/sound_settings.preferences_pb under the app's
 * files directory. DataStore allows only one active instance per file, so there should be one
 * SoundSettings per process.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

/**
 * The preferences store of the sound settings (the eq.*, audio.*, replaygain.* and player.volume keys).
 */
class SoundSettings(context: Context) {
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        File(context.applicationContext.filesDir, "datastore/sound_settings.preferences_pb")
    }
}
