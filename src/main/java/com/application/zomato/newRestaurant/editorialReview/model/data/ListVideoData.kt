/*
 * Holds one video row for the player: its URLs and auto_play come from JSON through Gson, while
 * playing and paused are transient, so they are never read from or written to JSON and each starts
 * false.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.video.VideoDataInterface
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * A video row of a list.
 */
class ListVideoData(
    @SerializedName("video_url") override val videoUrl: String? = null,
    @SerializedName("thumbnail_url") override val thumbnailUrl: String? = null
) : VideoDataInterface, RecyclerViewItem {

    @SerializedName("auto_play")
    var autoPlay: Boolean = false

    @Transient
    var playing: Boolean = false

    @Transient
    var paused: Boolean = false

    override fun isPlaying() = playing

    override fun isPaused() = paused

    override fun isAutoPlayEnabled() = autoPlay

    override fun getType() = 1004
}
