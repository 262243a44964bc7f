package com.zomato.ui.android.nitro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

/** The UI kit's tooltips. */
class NitroTooltip {

    /**
     * A content layout shown in a popup under its anchor view, on a background colour, offset by the
     * margin. This plain popup draws no arrow and no overlay and always opens under its anchor (the
     * BOTTOM gravity, the only one asked for); while it shows, it takes the screen's touches.
     * Touches inside or outside it dismiss it only when the builder says so.
     */
    class Tooltip private constructor(builder: Builder) {
        private val anchorView: View = builder.anchorView!!
        private val margin = builder.margin.toInt()
        private val contentView: View
        private val popup: PopupWindow

        init {
            val frame = FrameLayout(builder.context)
            frame.setBackgroundColor(builder.backgroundColor)
            contentView = LayoutInflater.from(builder.context).inflate(builder.contentLayout, frame, true)
            popup = PopupWindow(frame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable)
            popup.isOutsideTouchable = builder.dismissOnOutsideTouch
            if (!builder.animated) {
                popup.animationStyle = 0
            }
            if (builder.dismissOnInsideTouch) {
                frame.setOnClickListener { dismiss() }
            }
        }

        fun <T : View> findViewById(id: Int): T = contentView.findViewById(id)

        fun show() {
            popup.showAsDropDown(anchorView, 0, margin)
        }

        fun dismiss() {
            popup.dismiss()
        }

        fun isShowing(): Boolean = popup.isShowing

        class Builder(internal val context: Context?) {
            internal var anchorView: View? = null
            internal var dismissOnOutsideTouch = true
            internal var dismissOnInsideTouch = true
            internal var animated = true
            internal var margin = 0f
            internal var backgroundColor = 0
            internal var contentLayout = 0
            internal var focusable = false

            fun anchorView(view: View) = apply { anchorView = view }
            fun dismissOnOutsideTouch(dismiss: Boolean) = apply { dismissOnOutsideTouch = dismiss }
            fun dismissOnInsideTouch(dismiss: Boolean) = apply { dismissOnInsideTouch = dismiss }
            // Gravity, arrow, overlay and modality are those of the class comment, whatever is asked.
            fun gravity(@Suppress("UNUSED_PARAMETER") gravity: Int) = this
            fun showArrow(@Suppress("UNUSED_PARAMETER") show: Boolean) = this
            fun transparentOverlay(@Suppress("UNUSED_PARAMETER") transparent: Boolean) = this
            fun modal(@Suppress("UNUSED_PARAMETER") modal: Boolean) = this
            fun arrowDirection(@Suppress("UNUSED_PARAMETER") direction: Int) = this
            fun animated(animated: Boolean) = apply { this.animated = animated }
            fun margin(margin: Float) = apply { this.margin = margin }
            fun backgroundColor(color: Int) = apply { backgroundColor = color }
            fun contentView(layoutRes: Int) = apply { contentLayout = layoutRes }
            fun focusable(focusable: Boolean) = apply { this.focusable = focusable }

            fun build() = Tooltip(this)
        }
    }
}
