package com.library.zomato.ordering.video

import java.io.Serializable

/**
 * A video row's data: what it plays, and whether it is playing.
 */
interface VideoDataInterface : Serializable {
    val videoUrl: String?
    val thumbnailUrl: String?
    fun isPlaying(): Boolean
}
