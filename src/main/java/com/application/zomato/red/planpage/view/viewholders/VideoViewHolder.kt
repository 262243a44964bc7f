/*
 * Binds a video row's thumbnail and full-screen button, and takes part in the Container's playback
 * as a ToroPlayer whose order is its adapter position. On bind, any playback info the parent
 * Container holds for that position is copied onto the view model; initialize does the same with
 * the info the Container hands over. The full-screen click is wired once, in init, so rebinding
 * adds no listeners.
 */
package com.application.zomato.red.planpage.view.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.ordering.R
import com.library.zomato.ordering.video.VideoVM
import com.library.zomato.ordering.video.toro.ToroPlayer
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.toro.widget.Container
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * A video row: its still and the full-screen button. Its playback starts where the Container kept
 * it for this row.
 */
class VideoViewHolder(itemView: View, viewModel: VideoVM) :
    BaseViewHolder<ViewDataBinding, VideoVM>(itemView, null, viewModel), ToroPlayer {

    private val image= itemView.findViewById<ImageView>(R.id.image)!!

    init {
        itemView.findViewById<View>(R.id.button)!!.setOnClickListener { viewModel.onFullScreenClicked() }
    }

    override fun bind(item: RecyclerViewItem?) {
        super.bind(item)
        ImageBindingAdapter.loadImage(image, viewModel?.videoData?.thumbnailUrl)
        (itemView.parent as? Container)?.getPlaybackInfo(playerOrder)?.let { viewModel?.playbackInfo = it }
    }

    /**
     * Follows the adapter position, so the key moves with the row; it is -1 while the row has no
     * position.
     */
    override fun getPlayerOrder(): Int = adapterPosition

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        viewModel?.playbackInfo = playbackInfo
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: VideoVM.Interaction?) = VideoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_video, parent, false),
            VideoVM(interaction))
    }
}
