/*
 * Builds a full-width button row. A tap goes to an AnimatedButtonViewModel, and the button's text
 * is read from that model's data on each bind, after super.bind.
 */
package com.zomato.ui.android.buttons.viewholders

import android.databinding.ViewDataBinding
import android.support.v7.widget.AppCompatButton
import android.view.ViewGroup
import android.widget.Button
import com.zomato.ui.android.buttons.viewmodels.AnimatedButtonViewModel
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.viewmodel.base.ViewModelProvider

/**
 * The animated button's row: the button grows in from nothing each time it is bound.
 */
class AnimatedButtonViewHolder(private val button: Button, viewModel: AnimatedButtonViewModel) :
    BaseViewHolder<ViewDataBinding, AnimatedButtonViewModel>(button, null, viewModel) {

    init {
        // The listener is set once here, on the constructor's view model, rather than on each
        // bind.
        button.setOnClickListener { viewModel.onClick() }
    }

    override fun bind(item: RecyclerViewItem?) {
        super.bind(item)
        button.text = viewModel?.data?.text
        // Scale is reset to 0 before animating to 1, so a recycled row replays the growth instead
        // of showing at full size.
        button.scaleX = 0f
        button.scaleY = 0f
        button.animate().scaleX(1f).scaleY(1f).start()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: AnimatedButtonViewModel.Interaction?, viewModel: ViewModelProvider?): AnimatedButtonViewHolder {
            val button = AppCompatButton(parent.context)
            button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each holder gets its own view model wrapping the given interaction; a null
            // interaction makes taps do nothing.
            return AnimatedButtonViewHolder(button, AnimatedButtonViewModel(interaction))
        }
    }
}
