package com.velmelio.booming.coil

import android.content.Context

/** Covers picked in the tag editor, kept apart from the other stored images. */
class CoverStore(context: Context) : ImageStore(context, "covers")
