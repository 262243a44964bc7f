/*
 * Holds a wallet's name and balance as Gson reads them from wallet_name and balance.
 */
package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A linked wallet: its name and balance. */
public class Wallet implements Serializable {
    @Expose
    @SerializedName("wallet_name")
    private String walletName;
    @Expose
    @SerializedName("balance")
    private double balance;

    public String getWalletName() {
        return walletName;
    }

    /**
     * A double defaults to 0.0, so a missing balance key reads as zero, not as absent.
     */
    public double getBalance() {
        return balance;
    }
}
