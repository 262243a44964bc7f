package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant;

import java.io.Serializable;

/** The promo strip under a restaurant's image: an offer on the left, a voucher on the right. */
public class ResPromoObject implements Serializable {
    public BottomLeft bottomLeft;
    public BottomRight bottomRight;

    public static class BottomLeft implements Serializable {
        public String smallText;
        public String largeText;
        public String backgroundColor;
    }

    public static class BottomRight implements Serializable {
        public String text;
        public String voucherCode;
        public String backgroundColor;
    }
}
