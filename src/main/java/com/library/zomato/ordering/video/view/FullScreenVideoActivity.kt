/*
 * Plays one video full screen, starting from the resume point its caller passed, and returns the
 * point it reached. start() packs the product id, video data, resume point and source into an
 * Intent opened for a result. onCreate reads the video and resume point back and hands the player
 * to FullScreenVideoViewModel, which prepares it. finish() writes the current position into the
 * result before the screen closes, and onDestroy releases the player.
 */
package com.library.zomato.ordering.video.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.library.zomato.ordering.databinding.ActivityFullScreenVideoBinding
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.viewModel.FullScreenVideoViewModel

/**
 * Plays one video full screen from where its row stood; leaving returns the video and where its
 * playback got to to the screen that started it.
 */
class FullScreenVideoActivity : AppCompatActivity() {

    private val player = SimpleExoPlayer()
    /**
     * Only echoed back in the result; it is copied from the incoming PlaybackInfo and stays 0 when
     * none came.
     */
    private var resumeWindow = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFullScreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val videoData = intent.getSerializableExtra(VIDEO_DATA) as? VideoDataInterface
        intent.getParcelableExtra<PlaybackInfo>(PLAYBACK_INFO)?.let {
            resumeWindow = it.resumeWindow
            player.seekTo(it.resumePosition)
        }
        player.playWhenReady = true
        binding.player.player = player
        binding.viewModel = FullScreenVideoViewModel(videoData, player).also { it.start() }
    }

    override fun finish() {
        // putExtras copies every incoming extra into the result, and the PLAYBACK_INFO put after
        // it replaces the old resume point; a video opened at 5000 ms and watched for 3 s returns
        // about 8000 ms.
        setResult(Activity.RESULT_OK, Intent().putExtras(intent)
            .putExtra(PLAYBACK_INFO, PlaybackInfo(resumeWindow, player.currentPosition)))
        super.finish()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    companion object {
        const val VIDEO_DATA = "videoData"
        const val PLAYBACK_INFO = "playbackInfo"
        const val PRODUCT_ID = "productId"
        const val SOURCE = "source"

        @JvmStatic
        fun start(fragment: Fragment, productId: Int, videoData: VideoDataInterface, playbackInfo: PlaybackInfo,
                  source: String?, requestCode: Int) {
            val intent = Intent(fragment.context, FullScreenVideoActivity::class.java)
                .putExtra(PRODUCT_ID, productId)
                .putExtra(VIDEO_DATA, videoData)
                .putExtra(PLAYBACK_INFO, playbackInfo)
                .putExtra(SOURCE, source)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
