package com.application.zomato.red.bitmap

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Pictures the screen of an activity as it stands, to show behind a dialog; null for any other
 * context, or for a screen not laid out yet.
 */
object BitmapProvider {

    @JvmStatic
    fun getBitmap(context: Context?, callback: BitmapCallback) {
        val view = (context as? Activity)?.window?.decorView
        if (view == null || view.width <= 0 || view.height <= 0) {
            callback.onBitmapReady(null)
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        callback.onBitmapReady(bitmap)
    }
}
