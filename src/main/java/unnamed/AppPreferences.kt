/*
 * Reads app settings from the SharedPreferences singleton that Koin provides, looking it up again
 * on every call.
 */
package unnamed

import android.content.SharedPreferences
import com.velmelio.booming.core.model.CategoryInfo
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent

/** The app's settings, read from the shared preferences that Koin holds. */
object AppPreferences {

    /** The store the Java callers name before reading a setting through these functions. */
    @JvmField
    val store = PreferenceStore()

    /** Whether artists are opened by name instead of by id, as PreferenceStore reads it. */
    @JvmStatic
    fun useArtistNameForGrouping(): Boolean = PreferenceStore.isArtistOptionEnabled()

    /**
     * Koin must be started before any of these reads, or the lookup fails.
     */
    @JvmStatic
    fun getPreferences(): SharedPreferences = KoinJavaComponent.get(SharedPreferences::class.java)

    /**
     * The library categories in the user's order; every category, shown, until the user changes
     * them, and a category the stored list misses is added, shown, at its end.
     */
    @JvmStatic
    fun categories(): List<CategoryInfo> {
        // A missing value, or one that fails to decode, counts as an empty list, which yields
        // every category, shown.
        val stored = getPreferences().getString("library_categories", null)?.let {
            runCatching { Json.decodeFromString(ListSerializer(CategoryInfo.serializer()), it) }.getOrNull()
        } ?: emptyList()
        // Missing categories keep the enum's declaration order.
        val missing = CategoryInfo.Category.entries.filter { category -> stored.none { it.category == category } }
        // For example, stored [B hidden] with entries A, B, C gives [B hidden, A shown, C shown].
        return stored + missing.map { CategoryInfo(it, true) }
    }

    /** Whether the artist list holds album artists only. */
    @JvmStatic
    fun albumArtistsOnly(): Boolean = getPreferences().getBoolean("album_artists_only", false)
}
