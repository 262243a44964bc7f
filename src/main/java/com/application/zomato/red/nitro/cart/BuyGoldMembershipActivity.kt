package com.application.zomato.red.nitro.cart

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.application.zomato.ordering.R

/**
 * The purchase screen for a plan: it shows the plan's amount, from its extras plan_id and
 * plan_amount.
 */
class BuyGoldMembershipActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        setContentView(text)
        text.text = getString(R.string.gold_plan_amount, intent.getDoubleExtra("plan_amount", 0.0))
    }
}
