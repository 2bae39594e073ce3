package com.velmelio.booming.data.local.backup

import kotlinx.serialization.Serializable

/** The settings part of a backup: every stored preference with its value. */
@Serializable
class PreferenceBackup(val preferences: List<PreferenceContent>)
