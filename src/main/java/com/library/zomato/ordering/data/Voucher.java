/*
 * Holds only the code from the "code" key, with no setter. The code is null when the key is
 * absent.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A voucher applied to the cart. */
public class Voucher implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
