package com.application.zomato.red.planpage.view

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import com.application.zomato.red.data.PlanData

/**
 * Asks to confirm a plan: the positive button hands the plan's view on, the negative one
 * declines; declining or cancelling it also tells the view's onDismiss.
 */
class PlanPageDialog(
    context: Context,
    data: PlanItemView,
    onPositiveButtonClick: (PlanItemView) -> Unit,
    onNegativeButtonClick: () -> Unit
) : AlertDialog(context) {

    class PlanItemView(
        val plan: PlanData,
        val title: String?,
        val message: String?,
        val positiveText: String?,
        val negativeText: String?,
        val onDismiss: () -> Unit = {}
    )

    init {
        setTitle(data.title)
        setMessage(data.message)
        setButton(DialogInterface.BUTTON_POSITIVE, data.positiveText) { _, _ -> onPositiveButtonClick(data) }
        setButton(DialogInterface.BUTTON_NEGATIVE, data.negativeText) { _, _ -> onNegativeButtonClick(); data.onDismiss() }
        setOnCancelListener { data.onDismiss() }
    }
}
