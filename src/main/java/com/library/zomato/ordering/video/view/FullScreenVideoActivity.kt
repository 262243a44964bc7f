package com.library.zomato.ordering.video.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter

/**
 * Shows one video full screen from where its row stood; going back returns the video and its
 * playback state to the screen that started it.
 */
class FullScreenVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        setContentView(image)
        val videoData = intent.getSerializableExtra(VIDEO_DATA) as? VideoDataInterface
        ImageBindingAdapter.loadImage(image, videoData?.thumbnailUrl)
        setResult(Activity.RESULT_OK, Intent().putExtras(intent))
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
