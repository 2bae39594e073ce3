package com.velmelio.booming.data.repository

/**
 * Handed to the equalizer manager by the dependency graph; no member of it is called yet.
 */
class PresetRepository
