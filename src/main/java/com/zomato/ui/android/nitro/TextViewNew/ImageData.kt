package com.zomato.ui.android.nitro.TextViewNew

import java.io.Serializable

/**
 * A photo as a text view with images shows it: its caption, its URL and its type.
 */
class ImageData(val caption: String?, val url: String?, val type: Int) : Serializable
