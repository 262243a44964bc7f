package com.application.zomato.red.nitro.cart

import android.os.Bundle
import com.application.zomato.red.planpage.network.PlanPageService
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.nitro.cart.CartActivity
import com.library.zomato.ordering.nitro.cart.CartModel
import com.library.zomato.ordering.nitro.cart.CartPresenter
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call

/**
 * The cart payment of a gold plan: the total is the plan's amount, and the purchase goes to the
 * gold server with the plan's id instead of a restaurant order. The server's answer is handled as
 * an order's is (BaseCartPresenter): a pending payment opens the gateway.
 */
class BuyGoldMembershipPresenter(
    model: CartModel,
    view: CartActivity,
    private val planId: Int,
    private val planAmount: Double
) : CartPresenter(model, view) {

    override fun getPaymentBundle() = Bundle()

    override fun getSourceForPaymentScreen() = "gold"

    override fun fireCalculateCart() {
        cartModel.grandTotal = planAmount
        if (isAttached()) {
            viewInterface.showTotal(amountDisplayString)
            setUpNextButtonStates()
        }
    }

    /** The purchase goes to the gold server with the plan's id instead of a restaurant order. */
    override fun orderCall(params: HashMap<String, String>): Call<MakeOnlineOrderResponse> {
        params.remove("res_id")
        params.remove("order")
        params["plan_id"] = planId.toString()
        return RetrofitHelper.createService(PlanPageService::class.java, ZUtil.getGson()).buyMembership(params)
    }
}
