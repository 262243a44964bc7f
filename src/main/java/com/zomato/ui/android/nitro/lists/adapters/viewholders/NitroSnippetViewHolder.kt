/*
 * Makes a recycler row whose view is a NitroRestaurantSnippet built in code, full width and
 * content high. It is passed to BindingViewHolder with no binding and no view model.
 */
package com.zomato.ui.android.nitro.lists.adapters.viewholders

import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet

/**
 * A restaurant snippet row.
 */
class NitroSnippetViewHolder(val snippet: NitroRestaurantSnippet) : BindingViewHolder<ViewDataBinding>(snippet, null, null) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, attachListener: Boolean, listener: Any?): NitroSnippetViewHolder {
            // Null attrs, since the snippet is built in code, not inflated.
            val snippet = NitroRestaurantSnippet(parent.context, null)
            snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return NitroSnippetViewHolder(snippet)
        }
    }
}
