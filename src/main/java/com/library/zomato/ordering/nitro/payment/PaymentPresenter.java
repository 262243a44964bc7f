package com.library.zomato.ordering.nitro.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zomato.library.payments.cards.PaymentCard;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Locale;

/**
 * A presenter of a screen that takes a payment: it answers questions about the payment method
 * chosen in its PaymentModel, and leaves the order request, the cart calculation and the next button
 * to its subclasses.
 */
public abstract class PaymentPresenter implements BasePresenter {
    private final PaymentModel paymentModel;
    private final PaymentViewInterface paymentView;

    public PaymentPresenter(PaymentModel paymentModel, PaymentViewInterface paymentView) {
        this.paymentModel = paymentModel;
        this.paymentView = paymentView;
    }

    @Override
    public void start(Bundle savedState) {
        fireCalculateCart();
    }

    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    protected abstract String getSource();

    public abstract void setUpNextButtonStates();

    public abstract void onChangePaymentClicked();

    public abstract void onRefreshClicked();

    public abstract void openPersonalDetailsActivity();

    public abstract void onKeyBoardShown(boolean visible);

    public abstract void onNextButtonClicked(View v);

    public abstract boolean shouldAllowZeroTotalPayment();

    /** Places the order with the current parameters. */
    public abstract void makeOrder();

    /** Places the order with these parameters. */
    public abstract void makeOrder(HashMap<String, String> params);

    /** Works out the amounts again and shows them. */
    public abstract void fireCalculateCart();

    protected abstract String getNextButtonTitleText();

    protected abstract String getNextButtonSubtextText();

    public boolean shouldHidePromoField() {
        return paymentModel.shouldHidePromoField();
    }

    public boolean canUseZomatoCredits() {
        return paymentModel.canUseZomatoCredits();
    }

    /** A new method changes what the order costs (promos, credits): the cart is worked out again. */
    protected void paymentMethodChanged() {
        fireCalculateCart();
    }

    /** A wallet's balance changed on the payment side: the cart is worked out again. */
    protected void fireUpdateWallet(Wallet wallet) {
        fireCalculateCart();
    }

    /** After a card verification screen the amounts may have changed: the cart is worked out again. */
    protected void processVerificationResult(Intent data) {
        fireCalculateCart();
    }

    /** Adds the chosen method's type and name to the order parameters. */
    protected void addSelectedPaymentId(HashMap<String, String> params) {
        params.put("payment_method_type", paymentModel.getSelectedPaymentType());
        params.put("payment_method_name", getSelectedPaymentMethodName());
    }

    /** 150 gives "150.00". */
    protected String getStringFromDouble(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public boolean isAnyPaymentMethodSelected() {
        return !TextUtils.isEmpty(paymentModel.getSelectedPaymentType());
    }

    public double getCurrentGrandTotal() {
        return paymentModel.getGrandTotal();
    }

    /** The amount to pay with its currency, such as "$150.00". */
    public String getAmountDisplayString() {
        return paymentModel.getCurrency() + getStringFromDouble(paymentModel.getGrandTotal());
    }

    public boolean isSelectedPaymentTypeCard() {
        return "card".equals(paymentModel.getSelectedPaymentType());
    }

    public boolean isSelectedPaymentTypeBank() {
        return "netbanking".equals(paymentModel.getSelectedPaymentType());
    }

    public boolean isSelectedPaymentTypeWallet() {
        return "wallet".equals(paymentModel.getSelectedPaymentType());
    }

    /** The chosen card, or null when the method chosen is not a card. */
    public PaymentCard getSelectedCard() {
        return isSelectedPaymentTypeCard() ? paymentModel.getSelectedCard() : null;
    }

    /** The chosen wallet, or null when the method chosen is not a wallet. */
    public Wallet getSelectedWallet() {
        return isSelectedPaymentTypeWallet() ? paymentModel.getSelectedWallet() : null;
    }

    /** The name the chosen method shows under: card, bank, wallet, UPI address or generic name. */
    public String getSelectedPaymentMethodName() {
        String type = paymentModel.getSelectedPaymentType();
        if (type == null) {
            return "";
        }
        switch (type) {
            case "card":
                return paymentModel.getSelectedCard() == null ? "" : paymentModel.getSelectedCard().getCardName();
            case "netbanking":
                return paymentModel.getSelectedBank() == null ? "" : paymentModel.getSelectedBank().getBankName();
            case "bank_transfer":
                return paymentModel.getSelectedBankTransfer() == null ? "" : paymentModel.getSelectedBankTransfer().getBankName();
            case "wallet":
                return paymentModel.getSelectedWallet() == null ? "" : paymentModel.getSelectedWallet().getWalletName();
            case "upi":
                return paymentModel.getSelectedUpi() == null ? "" : paymentModel.getSelectedUpi().getVpa();
            default:
                return paymentModel.getSelectedSubType() == null ? "" : paymentModel.getSelectedSubType().getName();
        }
    }

    /** The chosen wallet's balance; 0 for other methods. */
    public double getSelectedPaymentMethodBalance() {
        Wallet wallet = getSelectedWallet();
        return wallet == null ? 0 : wallet.getBalance();
    }

    /**
     * A UPI payment goes on in the app that the order server's intent names, through the payment
     * authentication page with that intent and the track id. False when there is no intent.
     */
    protected boolean handleIntentData(String intent, String trackId) {
        if (TextUtils.isEmpty(intent) || !isAttached()) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("upi_intent", intent);
        bundle.putString("track_id", trackId);
        paymentView.openPaymentAuthentication(bundle);
        return true;
    }
}
