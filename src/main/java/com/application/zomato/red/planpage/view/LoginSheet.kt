/*
 * Builds a bottom sheet for a checkout's contact details and shows it as soon as it is
 * constructed, since show() is the last step of init. The listener is found once, at construction:
 * the first fragment of a FragmentActivity that implements Listener, or else the context itself. A
 * valid submit shows the loader, hands over the trimmed email and phone with the plan's country,
 * then dismisses; any other way of closing hides the loader.
 */
package com.application.zomato.red.planpage.view

import android.content.Context
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.FragmentActivity
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.red.planpage.model.data.CheckoutData

/**
 * Asks for the email and phone number that a checkout needs, and hands them to the listener that
 * the screen's fragments provide. Both are required. The sheet shows as soon as it is made.
 */
class LoginSheet(context: Context, private val checkoutData: CheckoutData) : BottomSheetDialog(context) {

    private val listener: Listener? = (context as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.firstOrNull { it is Listener } as? Listener ?: context as? Listener
    /**
     * Set before dismiss() on submit, so the dismiss listener can tell a submit from a cancel and
     * leave the loader up while the checkout runs.
     */
    private var submitted = false

    init {
        setContentView(R.layout.layout_gold_sheet)
        findViewById<TextView>(R.id.title)?.text = checkoutData.title
        findViewById<TextView>(R.id.subtitle)?.text = context.getString(R.string.gold_plan_amount, checkoutData.planAmount)
        val email = findViewById<EditText>(R.id.email)!!
        val phone = findViewById<EditText>(R.id.phone)!!
        findViewById<TextView>(R.id.button)?.setOnClickListener {
            when {
                email.text.isBlank() -> email.error = context.getString(R.string.gold_required)
                phone.text.isBlank() -> phone.error = context.getString(R.string.gold_required)
                else -> {
                    submitted = true
                    listener?.showLoader()
                    listener?.submitContactDetails(email.text.toString().trim(), phone.text.toString().trim(), checkoutData.countryId)
                    dismiss()
                }
            }
        }
        setOnDismissListener { if (!submitted) listener?.hideLoader() }
        setOnShowListener(BottomSheetExpander)
        show()
    }

    interface Listener {
        fun submitContactDetails(email: String, phone: String, countryId: Int)
        fun showLoader()
        fun hideLoader()
    }
}
