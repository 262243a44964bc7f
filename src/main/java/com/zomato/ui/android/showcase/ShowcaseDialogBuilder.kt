package com.zomato.ui.android.showcase

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.R

/**
 * Builds the full-screen dialog that shows a showcase over a picture of the screen; its button
 * closes it.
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
        return dialog
    }
}
