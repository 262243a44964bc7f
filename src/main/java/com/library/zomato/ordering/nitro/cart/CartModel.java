package com.library.zomato.ordering.nitro.cart;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.payment.PaymentModel;
import com.library.zomato.ordering.utils.ZUtil;

import java.util.ArrayList;
import java.util.HashMap;

/** The cart's payment: the payment of PaymentModel, for these order items. */
public class CartModel extends PaymentModel {
    private final ArrayList<OrderItem> orderItems;

    public CartModel(ArrayList<OrderItem> orderItems) {
        this.orderItems = orderItems == null ? new ArrayList<OrderItem>() : orderItems;
    }

    public ArrayList<OrderItem> getOrderItems() {
        return orderItems;
    }

    /** The order request's parameters, with the order items as JSON under "order". */
    @Override
    public HashMap<String, String> getParamHashMap() {
        HashMap<String, String> params = super.getParamHashMap();
        params.put("order", ZUtil.getGson().toJson(orderItems));
        return params;
    }
}
