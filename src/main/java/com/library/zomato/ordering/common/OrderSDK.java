package com.library.zomato.ordering.common;

import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.utils.NetworkUtils;

/** The ordering module's entry point. */
public class OrderSDK {
    private static final OrderSDK INSTANCE = new OrderSDK();

    public static OrderSDK getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(ResourceUtils.getContext());
    }
}
