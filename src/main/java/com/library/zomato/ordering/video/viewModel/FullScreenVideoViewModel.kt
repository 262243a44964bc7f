/*
 * Drives the full-screen video's still image, loader and error view from player events. start()
 * prepares the shared player from the video URL. This view model listens to the same player: READY
 * hides the still and loader, and an error swaps the loader for the error view. Retry reverses
 * that swap and calls start again.
 */
package com.library.zomato.ordering.video.viewModel

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.video.VideoDataInterface
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

/**
 * The full-screen video: its still and a loader until the player is ready, then the video; if the
 * video cannot be loaded, the error view, whose retry loads it again.
 */
class FullScreenVideoViewModel(private val videoData: VideoDataInterface?, private val player: SimpleExoPlayer) :
    BaseViewModel(), Player.EventListener {

    /**
     * These visibilities change only inside this class, and each change is followed by
     * notifyPropertyChanged so the bound layout updates.
     */
    var thumbImageVisibility = View.VISIBLE
        private set
    var loaderVisibility = View.VISIBLE
        private set
    var errorVisibility = View.GONE
        private set
    val thumbImage: String?
        get() = videoData?.thumbnailUrl

    init {
        player.addListener(this)
    }

    /**
     * With no video data or no URL, the player is still prepared, with an empty Uri.
     */
    fun start() = player.prepare(Uri.parse(videoData?.videoUrl ?: ""))

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only READY changes anything, and nothing turns the still or loader back on afterwards.
        if (playbackState == Player.STATE_READY) {
            thumbImageVisibility = View.GONE
            loaderVisibility = View.GONE
            notifyPropertyChanged(BR.thumbImageVisibility)
            notifyPropertyChanged(BR.loaderVisibility)
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        loaderVisibility = View.GONE
        errorVisibility = View.VISIBLE
        notifyPropertyChanged(BR.loaderVisibility)
        notifyPropertyChanged(BR.errorVisibility)
    }

    fun onErrorRetryClicked() {
        errorVisibility = View.GONE
        loaderVisibility = View.VISIBLE
        notifyPropertyChanged(BR.errorVisibility)
        notifyPropertyChanged(BR.loaderVisibility)
        start()
    }
}
