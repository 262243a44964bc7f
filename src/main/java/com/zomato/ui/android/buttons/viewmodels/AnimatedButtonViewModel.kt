package com.zomato.ui.android.buttons.viewmodels

import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A button that grows in when it is shown; a tap hands its data to the interaction.
 */
class AnimatedButtonViewModel(private val interaction: Interaction?) : ItemViewModel() {

    class Data(val text: String?) : RecyclerViewItem {
        override fun getType() = 1016
    }

    var data: Data? = null
        private set

    override fun setItem(item: Any?) {
        data = item as? Data
        notifyChange()
    }

    fun onClick() {
        data?.let { interaction?.onAnimatedButtonClicked(it) }
    }

    interface Interaction {
        fun onAnimatedButtonClicked(data: Data)
    }
}
