/*
 * Inflates the showcase layout into a translucent dialog without a title bar that fills the
 * window. It copies the three texts of the ShowcaseViewObject into the dialog and makes the button
 * dismiss it. The anchor is read only once the content has been laid out, inside a posted
 * runnable.
 */
package com.zomato.ui.android.showcase

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.R

/**
 * Builds the full-screen dialog that shows a showcase over a picture of the screen; its button
 * closes it. With an anchor on the screen, the texts and button stand just above it.
 */
object ShowcaseDialogBuilder {

    @JvmStatic
    fun build(context: Context, background: Drawable?, showcase: ShowcaseViewObject): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(R.layout.layout_showcase)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        background?.let { dialog.window?.setBackgroundDrawable(it) }
        dialog.findViewById<TextView>(R.id.title)!!.text = showcase.title
        dialog.findViewById<TextView>(R.id.subtitle)!!.text = showcase.description
        val button = dialog.findViewById<TextView>(R.id.button)!!
        button.text = showcase.buttonText
        button.setOnClickListener { dialog.dismiss() }
        // The button's parent is cast to LinearLayout, so the layout must place the button
        // directly inside one.
        val content = button.parent as LinearLayout
        // Posted so that getLocationOnScreen and height return laid-out values, and so that
        // anchorY is asked for at that moment.
        content.post {
            val anchorY = showcase.anchorY?.invoke() ?: 0
            if (anchorY > 0) {
                // The bottom padding lifts the content's bottom edge to the anchor. With the
                // content's top at 0, a height of 1920 and anchorY 1200, the padding is 720. An
                // anchor below the content gives 0, and a missing or non-positive anchor leaves
                // the layout as inflated.
                val top = IntArray(2).apply { content.getLocationOnScreen(this) }[1]
                content.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight,
                    maxOf(top + content.height - anchorY, 0))
            }
        }
        return dialog
    }
}
