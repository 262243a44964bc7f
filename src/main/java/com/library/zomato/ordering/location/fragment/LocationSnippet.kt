/*
 * Looks up the title and the two action views once inflation finishes and gives callers setters
 * for the title text, its tap, and each action's icon, tap and visibility. Every setter relies on
 * those lookups having run.
 */
package com.library.zomato.ordering.location.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

/**
 * The location header: the current location's title and two icon-font actions. An action with no
 * icon is hidden.
 */
class LocationSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * lateinit: a setter called before onFinishInflate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: NitroTextView
    private lateinit var firstAction: NitroIconFontTextView
    private lateinit var secondAction: NitroIconFontTextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.location_snippet_title)
        firstAction = findViewById(R.id.location_snippet_first_action)
        secondAction = findViewById(R.id.location_snippet_second_action)
    }

    /** The location's display title; with no location, the hint to pick one. */
    fun setLocation(location: ZomatoLocation?) {
        // displayTitle can itself be null when the location has no title and its city no name,
        // which leaves the title empty.
        title.text = if (location == null) context.getString(R.string.location_snippet_pick) else location.displayTitle
    }

    fun setOnLocationClickListener(listener: View.OnClickListener) {
        // Only the title takes this listener; the action views keep their own.
        title.setOnClickListener(listener)
    }

    fun setFirstAction(iconFont: String?, listener: View.OnClickListener?) {
        setAction(firstAction, iconFont, listener)
    }

    fun setSecondAction(iconFont: String?, listener: View.OnClickListener?) {
        setAction(secondAction, iconFont, listener)
    }

    fun setSecondActionVisibility(visible: Boolean) {
        secondAction.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Changes only the icon; unlike setAction it leaves visibility as it is, so an action hidden
     * for a null icon stays hidden.
     */
    fun setSecondActionIconFont(iconFont: String?) {
        secondAction.text = iconFont
    }

    private fun setAction(action: NitroIconFontTextView, iconFont: String?, listener: View.OnClickListener?) {
        action.text = iconFont
        // The listener below is attached even when a null icon hides the action.
        action.visibility = if (iconFont == null) View.GONE else View.VISIBLE
        action.setOnClickListener(listener)
    }
}
