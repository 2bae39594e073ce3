package com.velmelio.booming.core.model.queue

/** Where the player is in the queue: the index of the song playing, -1 in an empty queue. */
data class QueuePosition(val current: Int)
