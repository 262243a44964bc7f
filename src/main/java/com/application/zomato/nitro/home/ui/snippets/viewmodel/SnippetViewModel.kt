package com.application.zomato.nitro.home.ui.snippets.viewmodel

import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * View model of the home snippets; lists hand their listener to it as an Interaction.
 */
abstract class SnippetViewModel : ItemViewModel() {

    interface Interaction
}
