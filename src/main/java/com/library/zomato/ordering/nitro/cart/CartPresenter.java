/*
 * Fills in the hooks BaseCartPresenter leaves to a plain cart: the total, the order request and
 * the next button's texts. makeOrder() builds the parameters, and makeOrder(params) posts them
 * through orderCall and hands the reply to the base class's onMakeOrderResponse. The model's
 * payment status is shared with the base class: each reply overwrites it, and choosing a new
 * method resets it.
 */
package com.library.zomato.ordering.nitro.cart;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartPresenter;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart screen's presenter: the total is the sum of the order items' totals, and an order goes to
 * the order server, whose answer BaseCartPresenter handles; the answer's payment status says
 * whether the method must be changed.
 */
public class CartPresenter extends BaseCartPresenter<CartActivity, CartModel> {

    public CartPresenter(CartModel cartModel, CartActivity view) {
        super(cartModel, view);
    }

    @Override
    protected Bundle getPaymentBundle() {
        Bundle bundle = new Bundle();
        // The restaurant id comes from MenuSingleton, not from the cart's items or model.
        bundle.putInt("res_id", MenuSingleton.getInstance().getResId());
        return bundle;
    }

    @Override
    protected String getSourceForPaymentScreen() {
        return "cart";
    }

    /** A tab with an id is an order of this cart. */
    @Override
    public boolean isValidTab(MakeOnlineOrderResponse response) {
        // This assumes a non-null response. A missing tab, or an id that is empty or null, makes
        // the tab invalid.
        return response.getTab() != null && !TextUtils.isEmpty(response.getTab().getId());
    }

    @Override
    public void fireCalculateCart() {
        // Sums each item's total cost: items of 120.5 and 80 give 200.5, and an empty cart gives
        // 0. The model is updated even when no view is attached.
        double total = 0;
        for (OrderItem item : cartModel.getOrderItems()) {
            total += item.getTotal_cost();
        }
        cartModel.setGrandTotal(total);
        if (isAttached()) {
            viewInterface.showTotal(getAmountDisplayString());
            setUpNextButtonStates();
        }
    }

    @Override
    public void makeOrder() {
        // The parameters are the model's base payment fields plus the items as JSON under "order".
        // The selected payment id is added on top before the shared send path runs.
        HashMap<String, String> params = cartModel.getParamHashMap();
        addSelectedPaymentId(params);
        makeOrder(params);
    }

    @Override
    public void makeOrder(HashMap<String, String> params) {
        if (isAttached()) {
            viewInterface.showFullLoader(true);
        }
        orderCall(params).enqueue(new Callback<MakeOnlineOrderResponse>() {
            @Override
            public void onResponse(Call<MakeOnlineOrderResponse> call, Response<MakeOnlineOrderResponse> response) {
                // A non-2xx answer or an empty body counts as a failure, the same as a network
                // error. The status is stored before onMakeOrderResponse so the base handler reads
                // this reply's status.
                if (response.isSuccessful() && response.body() != null) {
                    cartModel.setPaymentStatus(response.body().getPaymentStatus());
                    orderAnswered();
                    onMakeOrderResponse(response.body());
                    if (isAttached()) {
                        setUpNextButtonStates();
                    }
                } else {
                    orderFailed();
                }
            }

            @Override
            public void onFailure(Call<MakeOnlineOrderResponse> call, Throwable t) {
                orderFailed();
            }
        });
    }

    /** The call that places the order: a restaurant order, on the order server. */
    protected Call<MakeOnlineOrderResponse> orderCall(HashMap<String, String> params) {
        // Overriding this sends the same parameters to another endpoint. The Retrofit service is
        // created anew for each order.
        return RetrofitHelper.createService(CartApi.class, ZUtil.getGson()).makeOrder(params);
    }

    private void orderAnswered() {
        if (isAttached()) {
            viewInterface.showFullLoader(false);
        }
    }

    private void orderFailed() {
        if (isAttached()) {
            viewInterface.showFullLoader(false);
            viewInterface.showToast(ResourceUtils.getString(R.string.order_place_failed));
        }
    }

    /** A newly chosen method has not been refused by the order server. */
    @Override
    protected void paymentMethodChanged() {
        // The status is written before super runs, so the base code already sees it.
        cartModel.setPaymentStatus(1);
        super.paymentMethodChanged();
    }

    @Override
    protected String getNextButtonTitleText() {
        return ResourceUtils.getString(R.string.order_next);
    }

    @Override
    protected String getNextButtonSubtextText() {
        return getSelectedPaymentMethodName();
    }
}
