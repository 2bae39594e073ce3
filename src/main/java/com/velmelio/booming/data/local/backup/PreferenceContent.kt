/*
 * Turns SharedPreferences values into typed records that survive a JSON round trip. of picks the
 * subclass from the runtime type of a value taken from SharedPreferences.all; on restore, putInto
 * stages the value on an editor that the caller commits. The SerialName tags are stored in
 * backups, so renaming one stops older backups from decoding.
 */
package com.velmelio.booming.data.local.backup

import android.content.SharedPreferences
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One preference as it is backed up. Each SharedPreferences value type has its own subclass, so
 * a restored value is put back with the type it was stored with.
 */
@Serializable
sealed class PreferenceContent {
    abstract val key: String

    /**
     * Only stages the value; nothing is stored until the caller commits or applies the editor.
     */
    abstract fun putInto(editor: SharedPreferences.Editor)

    @Serializable
    @SerialName("boolean")
    class BooleanValue(override val key: String, val value: Boolean) : PreferenceContent() {
        override fun putInto(editor: SharedPreferences.Editor) {
            editor.putBoolean(key, value)
        }
    }

    @Serializable
    @SerialName("int")
    class IntValue(override val key: String, val value: Int) : PreferenceContent() {
        override fun putInto(editor: SharedPreferences.Editor) {
            editor.putInt(key, value)
        }
    }

    @Serializable
    @SerialName("long")
    class LongValue(override val key: String, val value: Long) : PreferenceContent() {
        override fun putInto(editor: SharedPreferences.Editor) {
            editor.putLong(key, value)
        }
    }

    @Serializable
    @SerialName("float")
    class FloatValue(override val key: String, val value: Float) : PreferenceContent() {
        override fun putInto(editor: SharedPreferences.Editor) {
            editor.putFloat(key, value)
        }
    }

    @Serializable
    @SerialName("string")
    class StringValue(override val key: String, val value: String) : PreferenceContent() {
        override fun putInto(editor: SharedPreferences.Editor) {
            editor.putString(key, value)
        }
    }

    @Serializable
    @SerialName("string_set")
    class StringSetValue(override val key: String, val value: Set<String>) : PreferenceContent() {
        override fun putInto(editor: SharedPreferences.Editor) {
            editor.putStringSet(key, value)
        }
    }

    /**
     * Int and Long are distinct boxed types at runtime, so an Int preference never becomes a
     * LongValue and comes back as an Int. A null value, or a value of any other type, returns
     * null, and the backup skips that key.
     */
    companion object {
        /** The content for a stored value; null for a value SharedPreferences can't hold. */
        fun of(key: String, value: Any?): PreferenceContent? = when (value) {
            is Boolean -> BooleanValue(key, value)
            is Int -> IntValue(key, value)
            is Long -> LongValue(key, value)
            is Float -> FloatValue(key, value)
            is String -> StringValue(key, value)
            is Set<*> -> StringSetValue(key, value.filterIsInstance<String>().toSet())
            else -> null
        }
    }
}
