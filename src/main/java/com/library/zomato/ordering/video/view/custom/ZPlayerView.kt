/*
 * A PlayerView that inflates its own full-screen control bar and keeps it in step with the player.
 * A click either changes the player's play state or volume, or finishes the host activity.
 * updateControls then shows one of play or pause and one of mute or unmute. setPlayer registers
 * this view as the player's listener, so state changes made elsewhere also refresh the buttons.
 */
package com.library.zomato.ordering.video.view.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.databinding.ExoPlayerControlViewFullscreenBinding

/**
 * The full-screen player with its controls: play or pause (whichever applies), mute or unmute, and
 * the button that leaves full screen.
 */
class ZPlayerView(context: Context, attrs: AttributeSet?) : PlayerView(context, attrs), Player.EventListener {

    val controls: ExoPlayerControlViewFullscreenBinding =
        ExoPlayerControlViewFullscreenBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // There is no updateControls call here: the change reaches onPlayerStateChanged through
        // the listener added in setPlayer.
        controls.exoPlay.setOnClickListener { player?.playWhenReady = true }
        controls.exoPause.setOnClickListener { player?.playWhenReady = false }
        controls.exoMute.setOnClickListener { setMuted(true) }
        controls.exoUnmute.setOnClickListener { setMuted(false) }
        controls.exoFullscreen.setOnClickListener { (context as? Activity)?.finish() }
        // This runs before any player is set; a null player counts as not playing and not muted,
        // so play and mute show.
        updateControls()
    }

    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
        player?.addListener(this)
        updateControls()
    }

    private fun setMuted(muted: Boolean) {
        (player as? SimpleExoPlayer)?.volume = if (muted) 0f else 1f
        updateControls()
    }

    private fun updateControls() {
        val playing = player?.playWhenReady == true
        controls.exoPlay.visibility = if (playing) View.GONE else View.VISIBLE
        controls.exoPause.visibility = if (playing) View.VISIBLE else View.GONE
        // Only a volume of exactly 0 counts as muted; any other volume shows the mute button.
        val muted = (player as? SimpleExoPlayer)?.volume == 0f
        controls.exoMute.visibility = if (muted) View.GONE else View.VISIBLE
        controls.exoUnmute.visibility = if (muted) View.VISIBLE else View.GONE
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = updateControls()

    override fun onPlayerError(error: ExoPlaybackException) {
    }
}
