/*
 * Static helpers for video playback: logging a playback event, classifying ExoPlayer errors,
 * applying an aspect ratio to a player view, and choosing which player in a container should play.
 * track packs a play range and flags into one JumboEvent, using the string constants below for the
 * auto-play and mute fields. The selector maps each candidate's playerOrder to an adapter item and
 * reads its VideoDataInterface state, returning at most one player.
 */
package com.library.zomato.ordering.video

import android.support.constraint.ConstraintLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.video.toro.PlayerSelector
import com.library.zomato.ordering.video.toro.ToroPlayer
import com.library.zomato.ordering.video.toro.widget.Container
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboLogger
import com.zomato.ui.android.mvvm.recyclerview.BaseRecyclerViewAdapter
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

import java.net.UnknownHostException

class VideoUtils {
    companion object {
        @JvmStatic
        fun track(
            ename: String, productId: Int, url: String, startDuration: Long, endDuration: Long, isAutoPlay: Boolean, isMute: Boolean) {
            // Durations are sent as decimal strings; the auto-play flag goes in value5 and the
            // mute flag in the data field.
            JumboLogger.log(
                JumboEvent.builder()
                    .setEventName(ename)
                    .setValue1(productId.toString())
                    .setValue2(url)
                    .setValue3(startDuration.toString())
                    .setValue4(endDuration.toString())
                    .setValue5(if (isAutoPlay) VIDEO_AUTO else VIDEO_EXPLICIT)
                    .setData(if (isMute) VIDEO_MUTE else VIDEO_UNMUTE)
                    .build()
            )
        }
        val VIDEO_AUTO = "auto"
        val VIDEO_EXPLICIT = "explicit"
        val VIDEO_MUTE = "mute"
        val VIDEO_UNMUTE = "unmute"

        @JvmStatic
        fun isErrorRecoverable(e: ExoPlaybackException?): Boolean =
            e?.cause is MediaCodecRenderer.DecoderInitializationException

        @JvmStatic
        fun isNetworkError(e: ExoPlaybackException?): Boolean =
            e?.cause?.cause is UnknownHostException

        @JvmStatic
        fun setDimensionRatio(playerView: PlayerView, dimensionRatio: String?) {
            // A null ratio, or layout params that are not ConstraintLayout params, leaves the view
            // unchanged.
            dimensionRatio?.let {
                (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = it
            }
        }

        // Prefers a video that is already playing, otherwise the first unpaused auto-play video.
        val UNPAUSED_VIDEO_PLAYER_SELECTOR = object : PlayerSelector {
            override fun select(
                container: Container,
                items: List<ToroPlayer>
            ): Collection<ToroPlayer> {
                // Without a BaseRecyclerViewAdapter, nothing is selected.
                val adapter =
                    container.adapter as? BaseRecyclerViewAdapter<*>
                        ?: return emptyList()
                for (player in items) {
                    val order = player.playerOrder
                    // Skips players whose order is not a valid index, e.g. with 5 items an order
                    // of 5 or -1 is ignored.
                    if (adapter.itemCount > order&&order>=0) {
                        val item =
                            adapter.items
                                .get(player.playerOrder) as? RecyclerViewItem
                        if (item is VideoDataInterface) {
                            if (item.isPlaying()) return listOf(player)
                        }
                    }
                }
                // Reached only when no item reports playing; the first matching player in list
                // order wins.
                for (player in items) {
                    val order = player.playerOrder
                    if (adapter.itemCount > order&&order>=0) {
                        val item =
                            adapter.items
                                .get(player.playerOrder) as? RecyclerViewItem
                        if (item is VideoDataInterface) {
                            val videoData = item
                            if (!videoData.isPaused() &&videoData.isAutoPlayEnabled()) return listOf(
                                player
                            )
                        }
                    }
                }
                return emptyList()
            }

            // Returns itself, so reversing leaves the selection order unchanged.
            override fun reverse(): PlayerSelector {
                return this
            }
        }
    }
}
