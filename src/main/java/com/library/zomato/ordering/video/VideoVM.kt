package com.library.zomato.ordering.video

import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A video row: its data and where its playback stands; the full-screen button hands both on.
 */
class VideoVM(private val interaction: Interaction?) : ItemViewModel() {

    var videoData: VideoDataInterface? = null
        private set

    var playbackInfo: PlaybackInfo = PlaybackInfo(0, 0)

    override fun setItem(item: Any?) {
        videoData = item as? VideoDataInterface
        notifyChange()
    }

    fun onFullScreenClicked() {
        videoData?.let { interaction?.onFullScreenClicked(it, playbackInfo) }
    }

    interface Interaction {
        fun onFullScreenClicked(videoData: VideoDataInterface, playbackInfo: PlaybackInfo)
    }
}
