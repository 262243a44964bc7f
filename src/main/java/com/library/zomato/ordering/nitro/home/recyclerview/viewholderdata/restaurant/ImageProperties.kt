package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

import android.widget.ImageView

/** The tapped tile's image, handed on so the next screen can start from it. */
data class ImageProperties(val imageUrl: String?, val imageView: ImageView?)
