package com.zomato.library.payments.common;

import com.zomato.commons.helpers.PreferencesManager;

/** Settings of the payments library. */
public final class PaymentPreferences {
    private static final String SUPPORT_JUSPAY_BROWSER = "support_juspay_browser";

    private PaymentPreferences() {
    }

    /** Whether the payment authentication page may open in the gateway's own browser. */
    public static void setSupportJuspayBrowser(boolean supportJuspayBrowser) {
        PreferencesManager.putBoolean(SUPPORT_JUSPAY_BROWSER, supportJuspayBrowser);
    }
}
