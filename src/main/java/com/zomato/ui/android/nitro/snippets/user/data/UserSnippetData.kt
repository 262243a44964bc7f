package com.zomato.ui.android.nitro.snippets.user.data

/**
 * A user as a post header shows them.
 */
class UserSnippetData(val name: String?)
