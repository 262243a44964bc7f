package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.android.nitroSearch.SearchEditTextCallback
import android.app.Activity

/**
 * The search box of the search screens: a text field and a cross. Its text, keyboard action, cross
 * and focus go to the interaction's search callback; a tap on the field and on the cross go to the
 * interaction, which may take them over (else the cross clears the text and hides the keyboard).
 */
class SearchEditTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val editText = EditText(context)
    val crossButton = TextView(context)
    private var interaction: Interaction? = null

    init {
        orientation = HORIZONTAL
        editText.id = View.generateViewId()
        editText.setSingleLine()
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        crossButton.text = "\u2715"
        addView(crossButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.setOnClickListener { interaction?.onSearchClicked() }
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) interaction?.onSearchClicked()
            interaction?.searchEditTextCallback?.onSearchStateChanged(hasFocus)
        }
        editText.setOnEditorActionListener { v, actionId, event ->
            interaction?.searchEditTextCallback?.onEditorAction(v, actionId, event) ?: false
        }
        editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                interaction?.searchEditTextCallback?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                interaction?.searchEditTextCallback?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: android.text.Editable?) {
                interaction?.searchEditTextCallback?.afterTextChanged(s)
            }
        })
        crossButton.setOnClickListener {
            interaction?.searchEditTextCallback?.onCrossClicked()
            if (interaction?.onCloseButtonClicked() != true) {
                editText.setText("")
                editText.clearFocus()
                (context as? Activity)?.let { KeyboardUtils.hideKeyboard(it) }
            }
        }
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
        editText.hint = interaction?.hintText
    }

    /** The screen behind the search box. */
    interface Interaction {
        val hintText: String
        val searchEditTextCallback: SearchEditTextCallback

        /** A tap on the cross; true when the screen has handled it all. */
        fun onCloseButtonClicked(): Boolean = false

        /** A tap on the field; true when the screen has handled it all. */
        fun onSearchClicked(): Boolean = false
    }
}
