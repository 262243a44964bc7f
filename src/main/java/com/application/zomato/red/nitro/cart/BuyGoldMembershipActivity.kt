package com.application.zomato.red.nitro.cart

import com.library.zomato.ordering.nitro.cart.CartActivity
import com.library.zomato.ordering.nitro.cart.CartModel
import com.library.zomato.ordering.nitro.cart.CartPresenter

/**
 * The purchase screen for a plan, from its extras plan_id and plan_amount: the app's cart, paying
 * for the plan. Its payment method comes from the saved-methods picker, the purchase goes to the
 * server, and a payment the server asks for goes through the payment gateway; the screen shows what
 * each answers.
 */
class BuyGoldMembershipActivity : CartActivity() {

    override fun createPresenter(model: CartModel): CartPresenter =
        BuyGoldMembershipPresenter(model, this, intent.getIntExtra(PLAN_ID, 0), intent.getDoubleExtra(PLAN_AMOUNT, 0.0))

    companion object {
        const val PLAN_ID = "plan_id"
        const val PLAN_AMOUNT = "plan_amount"
    }
}
