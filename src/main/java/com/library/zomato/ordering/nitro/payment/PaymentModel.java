/*
 * Holds the state of one payment for a payment presenter: the amount and currency, a type string
 * that says which of the per-type method fields counts, those method objects, and flags for
 * promos, credits and the payment status. PaymentPresenter reads the type and picks the matching
 * field, and getParamHashMap turns the model into order request parameters. That map also reads
 * the restaurant, address and coordinates from shared singletons at the moment it is built, so
 * those must be set beforehand.
 */
package com.library.zomato.ordering.nitro.payment;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.library.payments.banks.PaymentBank;
import com.zomato.library.payments.cards.PaymentCard;
import com.zomato.library.payments.paymentmethods.model.data.GenericPaymentMethod;
import com.zomato.library.payments.paymentmethods.model.data.UpiData;
import com.zomato.library.payments.wallets.Wallet;

import java.util.HashMap;

/**
 * A payment being made: the amount and currency, the payment method chosen (its type, "card",
 * "netbanking", "bank_transfer", "wallet", "upi" or a generic one such as "cash", and the method
 * itself), whether promos and credits apply, and the payment status (0: the method can't pay this
 * order and must be changed).
 */
public class PaymentModel {
    private double grandTotal;
    /**
     * Empty by default, so the presenter's currency-plus-amount string starts with no prefix,
     * rather than "null", before a currency is set.
     */
    private String currency = "";
    /**
     * Picks which method field is meant: "card" reads selectedCard, "netbanking" selectedBank,
     * "bank_transfer" selectedBankTransfer, "wallet" selectedWallet, "upi" selectedUpi, and any
     * other non-null value selectedSubType.
     */
    private String selectedPaymentType;
    private GenericPaymentMethod selectedSubType;
    private PaymentBank selectedBank;
    private PaymentCard selectedCard;
    private Wallet selectedWallet;
    private UpiData selectedUpi;
    private PaymentBank selectedBankTransfer;
    private boolean shouldHidePromoField;
    private boolean canUseZomatoCredits;
    private boolean enablePromosForCOD;
    private boolean ivrVerificationFlag;
    /**
     * Starts at 1, so a new model counts as payable until a status of 0 is set.
     */
    private int paymentStatus = 1;

    public double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSelectedPaymentType() {
        return selectedPaymentType;
    }

    public void setSelectedPaymentType(String selectedPaymentType) {
        this.selectedPaymentType = selectedPaymentType;
    }

    /**
     * Replaces all five method objects at once and leaves selectedPaymentType as it is, so the
     * type is set through the String overload. Any argument given as null clears that field:
     * choosing a card is (null, card, null, null, null) plus the type "card".
     */
    public void setSelectedPaymentType(PaymentBank bank, PaymentCard card, Wallet wallet, UpiData upi,
                                       PaymentBank bankTransfer) {
        selectedBank = bank;
        selectedCard = card;
        selectedWallet = wallet;
        selectedUpi = upi;
        selectedBankTransfer = bankTransfer;
    }

    public GenericPaymentMethod getSelectedSubType() {
        return selectedSubType;
    }

    public void setSelectedSubType(GenericPaymentMethod selectedSubType) {
        this.selectedSubType = selectedSubType;
    }

    public PaymentBank getSelectedBank() {
        return selectedBank;
    }

    public PaymentCard getSelectedCard() {
        return selectedCard;
    }

    public Wallet getSelectedWallet() {
        return selectedWallet;
    }

    public UpiData getSelectedUpi() {
        return selectedUpi;
    }

    public PaymentBank getSelectedBankTransfer() {
        return selectedBankTransfer;
    }

    public boolean shouldHidePromoField() {
        return shouldHidePromoField;
    }

    public void setShouldHidePromoField(boolean shouldHidePromoField) {
        this.shouldHidePromoField = shouldHidePromoField;
    }

    public boolean canUseZomatoCredits() {
        return canUseZomatoCredits;
    }

    public void setCanUseZomatoCredits(boolean canUseZomatoCredits) {
        this.canUseZomatoCredits = canUseZomatoCredits;
    }

    public boolean isEnablePromosForCOD() {
        return enablePromosForCOD;
    }

    public void setEnablePromosForCOD(boolean enablePromosForCOD) {
        this.enablePromosForCOD = enablePromosForCOD;
    }

    public boolean getIvrVerificationFlag() {
        return ivrVerificationFlag;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * The parameters of the order request: the restaurant, the chosen address and the ordering
     * coordinates, the payment type and the amount.
     */
    public HashMap<String, String> getParamHashMap() {
        // A new map on each call, so callers can add keys such as payment_method_name without
        // changing the maps of later calls.
        HashMap<String, String> params = new HashMap<>();
        // These four values are read from shared objects at call time; LocationSelectionFragment
        // writes the lat and lon used here when a place or the device location is chosen.
        params.put("res_id", String.valueOf(MenuSingleton.getInstance().getResId()));
        params.put("address_id", String.valueOf(LocationKit.getAddressId()));
        params.put("lat", String.valueOf(OrderSDK.getInstance().lat));
        params.put("lon", String.valueOf(OrderSDK.getInstance().lon));
        // A null type is sent as an empty value rather than left out of the map.
        params.put("payment_method_type", selectedPaymentType == null ? "" : selectedPaymentType);
        // String.valueOf gives the plain double form: 150 is sent as "150.0", not the two-decimal
        // "150.00" that the presenter shows.
        params.put("amount", String.valueOf(grandTotal));
        return params;
    }
}
