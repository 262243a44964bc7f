package com.application.zomato.red.bitmap

import android.graphics.Bitmap

/**
 * Receives a picture, or null when none could be made.
 */
interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap?)
}
