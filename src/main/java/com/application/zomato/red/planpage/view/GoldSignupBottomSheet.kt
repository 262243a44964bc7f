/*
 * Shows a timed section, read back from its arguments, in a bottom sheet that reuses the contact
 * form layout with the email and phone fields hidden. newInstance stores the section under a
 * private key and onCreateView reads it. The button dismisses the sheet first and then asks a
 * Listener for search, looking on the parent fragment before the activity, so either host can
 * answer; with neither, the tap only closes the sheet.
 */
package com.application.zomato.red.planpage.view

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.red.data.TimerSection
import com.application.zomato.red.screens.search.recyclerview.SingleDataItem

/**
 * The details of a timed section; its button closes the sheet and asks its parent for search.
 */
class GoldSignupBottomSheet : BottomSheetDialogFragment() {

    /**
     * The dialog's show event goes to BottomSheetExpander, the same listener that LoginSheet sets
     * on its own sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetExpander) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_gold_sheet, container, false)
        // A missing bundle or a value of another type gives null here, and the title, subtitle and
        // button text are then left empty instead of failing.
        val section = arguments?.getSerializable(SECTION_KEY) as? TimerSection
        view.findViewById<TextView>(R.id.title)!!.text = section?.title
        view.findViewById<TextView>(R.id.subtitle)!!.text = section?.description
        view.findViewById<View>(R.id.email)!!.visibility = View.GONE
        view.findViewById<View>(R.id.phone)!!.visibility = View.GONE
        val button = view.findViewById<TextView>(R.id.button)!!
        button.text = section?.buttonText
        button.setOnClickListener {
            dismiss()
            (parentFragment as? Listener ?: activity as? Listener)?.onSearchRequested()
        }
        return view
    }

    interface Listener {
        fun onSearchRequested()
    }

    companion object {
        private const val SECTION_KEY = "section"

        @JvmStatic
        fun newInstance(data: SingleDataItem): GoldSignupBottomSheet {
            val sheet = GoldSignupBottomSheet()
            sheet.arguments = Bundle().apply { putSerializable(SECTION_KEY, data.data) }
            return sheet
        }
    }
}
