package com.library.zomato.ordering.video

import java.io.Serializable

/**
 * A video row's data: what it plays, whether it is playing, paused by the user, and whether it
 * plays by itself.
 */
interface VideoDataInterface : Serializable {
    val videoUrl: String?
    val thumbnailUrl: String?
    fun isPlaying(): Boolean
    fun isPaused(): Boolean
    fun isAutoPlayEnabled(): Boolean
}
