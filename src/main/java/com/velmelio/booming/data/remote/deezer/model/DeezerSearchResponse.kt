package com.velmelio.booming.data.remote.deezer.model

import kotlinx.serialization.Serializable

/**
 * Every Deezer search answers with its matches under "data".
 */
@Serializable
data class DeezerSearchResponse<T>(val data: List<T> = emptyList(), val total: Int = 0)
