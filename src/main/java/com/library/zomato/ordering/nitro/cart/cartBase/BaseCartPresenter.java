/*
 * Drives the payment step of a cart checkout screen. It records which payment method the user
 * picked, keeps the next button's texts and click action in line with that choice and the order
 * state, and handles the server's answer to an order request. Results from the selection, order,
 * recharge, gateway and verification screens arrive through onActivityResult, which updates the
 * shared model and ends by rebuilding the button through setUpNextButtonStates.
 * onMakeOrderResponse first reacts to the response code, then starts payment authentication or
 * reports success. isAttached, which onDestroy clears along with the view reference, is checked
 * before many view calls.
 */
package com.library.zomato.ordering.nitro.cart.cartBase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.payment.PaymentModel;
import com.library.zomato.ordering.nitro.payment.PaymentPresenter;
import com.library.zomato.ordering.nitro.payment.PaymentViewInterface;
import com.zomato.commons.helpers.PreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.logging.ExceptionLogger;
import com.zomato.library.payments.banks.PaymentBank;
import com.zomato.library.payments.cards.PaymentCard;
import com.zomato.library.payments.common.PaymentPreferences;
import com.zomato.library.payments.paymentmethods.model.data.GenericPaymentMethod;
import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType;
import com.zomato.library.payments.paymentmethods.model.data.UpiData;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.wallets.Wallet;

import java.util.Currency;
import java.util.HashMap;

/**
 * T must be both a payment view and a cart-button target, so one reference serves both kinds of
 * call. Subclasses supply the payment bundle, the source string and the tab check used when an
 * order response arrives.
 */
public abstract class BaseCartPresenter<T extends PaymentViewInterface & CartButtonOperations, S extends PaymentModel> extends PaymentPresenter {

    /**
     * Set when the gateway reports failure with result 997. setUpTransactionCancelledPage clears
     * it again when a later transaction is cancelled.
     */
    protected boolean hasPaymentGatewayFailed;
    /**
     * Becomes null after onDestroy, which is why most uses first check isAttached() and the
     * delayed keyboard callback also checks for null.
     */
    protected T viewInterface;
    /**
     * The shared payment model: onActivityResult writes the selection into it, and the button and
     * order logic read from it.
     */
    protected S cartModel;
    protected boolean isAttached;

    /**
     * setUpNextButtonStates replaces this on every call, and onNextButtonClicked runs whichever
     * listener is current.
     */
    protected View.OnClickListener nextButtonOnClickListener;


    public BaseCartPresenter(S cartModel, T viewInterface) {
        super(cartModel, viewInterface);

        // The flag ends up true once construction completes, and only onDestroy sets it back to
        // false.
        isAttached = false;
        this.viewInterface = viewInterface;
        this.cartModel = cartModel;
        isAttached = true;
    }

    @Override
    public void onDestroy() {
        // Clearing the flag together with the view lets callbacks that run later, such as the
        // delayed keyboard task, see that the screen is gone.
        isAttached = false;
        viewInterface = null;
    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    @Override
    protected String getSource() {
        return getSourceForPaymentScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1709 with result -1, the platform's RESULT_OK value, carries the payment method
        // the user picked. The bundle key that is present tells which kind it is, and at most one
        // branch runs because the checks are chained with else-if.
        if (requestCode == 1709 && resultCode == -1 && data != null
                && data.getExtras() != null) {
            Bundle bundle = data.getExtras();

            // Each kind starts as a fresh empty instance, so the combined setter at the end always
            // receives five non-null objects and only the picked one holds returned data.
            PaymentCard savedCard = new PaymentCard();
            PaymentBank savedBank = new PaymentBank(PaymentMethodType.BANK);
            Wallet linkedWallet = new Wallet();
            UpiData upiData = new UpiData();
            PaymentBank bankTransfer = new PaymentBank(PaymentMethodType.BANK_TRANSFER);

            // Card, bank, bank-transfer, wallet and UPI choices all show the promo field and allow
            // credits. Only the selected-type string and the view setter differ between them.
            if (bundle.containsKey("saved_card")) {

                savedCard = (PaymentCard) bundle.getSerializable("saved_card");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);
                cartModel.setSelectedPaymentType("card");

                if (isAttached()) {
                    // Any earlier failure screen is hidden before the new method is shown.
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodCard(savedCard, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (bundle.containsKey("saved_bank")) {
                savedBank = (PaymentBank) bundle.getSerializable("saved_bank");

                cartModel.setSelectedPaymentType("netbanking");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);

                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodBank(savedBank, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (bundle.containsKey("bank_transfer")) {

                bankTransfer = (PaymentBank) bundle.getSerializable("bank_transfer");
                cartModel.setSelectedPaymentType("bank_transfer");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);

                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodBankTransfer(bankTransfer, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (bundle.containsKey("linked_wallet")) {
                linkedWallet = (Wallet) bundle.getSerializable("linked_wallet");
                cartModel.setSelectedPaymentType("wallet");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);

                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodWallet(linkedWallet, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (bundle.containsKey("upi_data")) {
                upiData = (UpiData) bundle.getSerializable("upi_data");
                cartModel.setSelectedPaymentType("upi");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);

                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodUPI(upiData, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (bundle.containsKey("generic_payment_method")) {

                // A generic method takes its type string from the object itself and is also stored
                // as the sub-type. Credits are always turned off for it, and the promo field stays
                // visible only when the model enables promos for COD.
                GenericPaymentMethod genericPaymentMethod = (GenericPaymentMethod) bundle.getSerializable("generic_payment_method");
                cartModel.setSelectedPaymentType(genericPaymentMethod.getPaymentType());
                cartModel.setSelectedSubType(genericPaymentMethod);

                if (cartModel.isEnablePromosForCOD()) {
                    cartModel.setShouldHidePromoField(false);
                } else {
                    cartModel.setShouldHidePromoField(true);
                }

                cartModel.setCanUseZomatoCredits(false);

                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodCOD(genericPaymentMethod, shouldHidePromoField(), canUseZomatoCredits());
                }
            }
            // Runs even when no known key was present, so in that case all five objects passed are
            // empty instances.
            cartModel.setSelectedPaymentType(savedBank, savedCard, linkedWallet, upiData, bankTransfer);
            paymentMethodChanged();

        } else if (requestCode == 132 && resultCode == -1) {
            // Request 132 with RESULT_OK re-sends the order using the parameters already held by
            // the model.
            makeOrder(cartModel.getParamHashMap());

        } else if (requestCode == 133 && resultCode == -1) {
            // Request 133 starts from the model's parameters, adds the selected payment id and
            // copies any recharge amounts the result carried. The amounts are turned into strings
            // by getStringFromDouble before the order is made.
            HashMap<String, String> map = cartModel.getParamHashMap();

            addSelectedPaymentId(map);

            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (bundle.containsKey("recharge_amount")) {
                    map.put("recharge_amount", getStringFromDouble(bundle.getDouble("recharge_amount")));
                }
                if (bundle.containsKey("additional_recharge_amount")) {
                    map.put("additional_recharge_amount", getStringFromDouble(bundle.getDouble("additional_recharge_amount")));
                }
            }
            makeOrder(map);

        } else if (requestCode == 910) {
            // Gateway results are acted on only while attached. Result 999 reports success and
            // returns early, so setUpNextButtonStates is skipped on that path only.
            if (isAttached()) {
                if (resultCode == 999) {
                    viewInterface.paymentSuccessful(null);
                    return;

                } else if (resultCode == 998) {
                    showDialogWithMessage(ResourceUtils.getString(R.string.payment_transaction_cancelled));
                    // On cancellation the failure flag is cleared first, and then the loader is
                    // hidden so the user can act again.
                    setUpTransactionCancelledPage();
                    viewInterface.showToast(ResourceUtils.getString(R.string.payment_transaction_cancelled));
                    viewInterface.showFullLoader(false);

                } else if (resultCode == 997) {
                    // The flag is set here as well because setUpPaymentGatewayFailurePage returns
                    // without setting it when data is null.
                    hasPaymentGatewayFailed = true;
                    setUpPaymentGatewayFailurePage(data);
                    viewInterface.showFullLoader(false);
                    viewInterface.showToast("Gateway failure");
                }
            }

        } else if (requestCode == 8667) {
            // Request 8667 is handed to processVerificationResult with whatever data came back,
            // including null.
            processVerificationResult(data);
        }
        // Every other path ends here, so the button always reflects the state this result has just
        // produced.
        setUpNextButtonStates();
    }

    protected void setUpTransactionCancelledPage() {
        // Only a pending gateway failure is reverted. Otherwise the call leaves the state
        // unchanged.
        if (hasPaymentGatewayFailed)
            revertPaymentGatewayFailureScreen();
    }

    private void revertPaymentGatewayFailureScreen() {
        hasPaymentGatewayFailed = false;
    }

    protected void setUpPaymentGatewayFailurePage(Intent intent) {

        // A null intent leaves both the failure flag and the screen untouched.
        if (intent == null) {
            return;
        }
        hasPaymentGatewayFailed = true;

        Bundle bundle = intent.getExtras();
        String message = "";
        String description = "";
        if (bundle != null) {

            // Message and description are read only when "desc" is present. A message sent without
            // "desc" is therefore ignored and replaced by the default text.
            if (bundle.containsKey("desc")) {
                description = bundle.getString("desc");
                message = bundle.getString("message");
            }

            // An empty or null message falls back to the generic order-payment-failed text.
            if (TextUtils.isEmpty(message)) {
                message = ResourceUtils.getString(R.string.order_payment_failed);
            }


            if (description == null) {
                description = "";
            }

            String paymentMethodText;
            // With a selected card, the retry label names it as cardName(cardNumber), so name "A"
            // and number "1234" give "A(1234)". Without a card the label uses the generic retry
            // text.
            if (getSelectedCard() == null) {
                paymentMethodText = "";
            } else {
                paymentMethodText = getSelectedCard().getCardName() + "(" + getSelectedCard().getCardNumber() + ")";
            }

            if (isAttached()) {
                viewInterface.showPaymentFailureScreen(message, description,
                        TextUtils.isEmpty(paymentMethodText) ? ResourceUtils.getString(R.string.retry_generic) : ResourceUtils.getString(R.string.order_retry_with_card, paymentMethodText),
                        ResourceUtils.getString(R.string.order_retry_different_payment_method));
            }
        }
    }

    protected void showDialogWithMessage(String message) {
        // Sends empty title and button texts with a null listener, so only the message is filled
        // in. The view is used without an attachment check.
        viewInterface.showDialog("", message, "", "", null);
    }

    @Override
    public void setUpNextButtonStates() {

        // While no method is selected, the button first offers a next action plus an add-payment
        // subtext and opens the change-payment screen with the restaurant id and subtotal.
        if (!isAnyPaymentMethodSelected()) {
            viewInterface.setUpNextButtonStates(ResourceUtils.getString(R.string.order_next), ResourceUtils.getString(R.string.payment_add_payment));
            nextButtonOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAttached()) {
                        Bundle b = new Bundle();
                        b.putInt("res_id", MenuSingleton.getInstance().getResId());
                        b.putString("sub_total", getAmountDisplayString());

                        if (MenuSingleton.getInstance() != null && MenuSingleton.getInstance().getVoucher() != null) {
                            TextUtils.isEmpty(MenuSingleton.getInstance().getVoucher().getCode());
                        }

                        viewInterface.openChangePaymentActivity(b);
                    }
                }
            };
        }

        // Each of the three branches below sets both the button texts and the listener. The
        // add-payment state applies when nothing is selected and the total is positive or zero
        // totals are disallowed, which is always the case with this class's default.
        if (!isAnyPaymentMethodSelected() && (getCurrentGrandTotal() > 0 || !shouldAllowZeroTotalPayment())) {

            viewInterface.setUpNextButtonStates(ResourceUtils.getString(R.string.payment_add_payment), "");
            nextButtonOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAttached())
                        onAddPaymentClicked();
                }
            };

        } else if (getPaymentModel().getPaymentStatus() == 0) {
            viewInterface.setUpNextButtonStates(ResourceUtils.getString(R.string.order_next), ResourceUtils.getString(R.string.change_payment_method));
            nextButtonOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAttached())
                        onChangePaymentClicked();
                }
            };
        } else {
            // Any other state places the order. The title and subtext come from the superclass and
            // are read before the listener is built.
            String mainText = getNextButtonTitleText();
            String subText = getNextButtonSubtextText();

            nextButtonOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAttached())
                        makeOrder();
                }
            };

            viewInterface.setUpNextButtonStates(mainText, subText);
        }
    }

    private void onAddPaymentClicked() {

        if (isAttached()) {
            // Subclasses may return null, in which case an empty bundle is used. The source and
            // grand total are always added, and the display subtotal only when it is non-null.
            Bundle b = getPaymentBundle();
            if (b == null) {
                b = new Bundle();
            }

            b.putString("source", getSourceForPaymentScreen());
            if (getAmountDisplayString() != null)
                b.putString("sub_total", getAmountDisplayString());
            b.putDouble("sub_total_amount", getCurrentGrandTotal());
            viewInterface.openAddPaymentActivity(b);
        }
    }

    @Override
    public void onChangePaymentClicked() {
        if (isAttached()) {
            Bundle b = getPaymentBundle();
            if (b == null) {
                b = new Bundle();
            }
            b.putString("source", getSourceForPaymentScreen());
            if (getAmountDisplayString() != null)
                b.putString("sub_total", getAmountDisplayString());
            b.putDouble("sub_total_amount", getCurrentGrandTotal());
            // Beyond the add-payment extras, the current type, name and balance are passed so the
            // selection screen can mark the active choice. The balance is sent as a string made by
            // String.valueOf.
            b.putString(SelectSavedPaymentMethodsActivity.SELECTED_PAYMENT_TYPE, cartModel.getSelectedPaymentType());
            b.putString(SelectSavedPaymentMethodsActivity.SELECTED_PAYMENT_NAME, getSelectedPaymentMethodName());
            b.putString(SelectSavedPaymentMethodsActivity.SELECTED_PAYMENT_BALANCE, String.valueOf(getSelectedPaymentMethodBalance()));

            viewInterface.openChangePaymentActivity(b);
        }
    }

    @Override
    public void onRefreshClicked() {
        // Refresh simply recalculates the cart. The result of that recalculation is handled
        // elsewhere.
        fireCalculateCart();
    }

    @Override
    public void openPersonalDetailsActivity() {
        viewInterface.openPersonalDetailsActivity(getPersonalDetailsBundle());
    }

    public void onResume() {
    }

    @Override
    public void onKeyBoardShown(final boolean visible) {

        if (isAttached() && viewInterface != null) {

            // The button hides at once when the keyboard appears. Showing it again waits 200 ms,
            // and the callback checks attachment again because the screen may have been destroyed
            // in the meantime.
            if (visible) {
                viewInterface.showButton(false);
            } else {
                // new Handler() binds to the calling thread's Looper, so this must be called on a
                // thread that has one, such as the main thread.
                final Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAttached() && viewInterface != null) {
                            viewInterface.showButton(true);
                        }
                    }
                }, 200);

            }
        }
    }

    @Override
    public void onNextButtonClicked(View v) {
        // Does nothing until setUpNextButtonStates has installed a listener.
        if (nextButtonOnClickListener != null) {
            nextButtonOnClickListener.onClick(v);
        }
    }

    protected Bundle getPersonalDetailsBundle() {

        // Detached callers get an empty bundle. Otherwise the bundle carries the restaurant id,
        // the phone details kept by MenuSingleton and the model's IVR flag.
        if (isAttached()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("PhoneVerificationFragment", true);
            bundle.putInt("res_id", MenuSingleton.getInstance().getResId());
            bundle.putBoolean("display_phone_no", true);
            bundle.putString("source", getSource());
            // The country code is parsed as a decimal integer, for example "1" becomes 1, and it
            // is added only when it is non-empty.
            if (!TextUtils.isEmpty(MenuSingleton.getInstance().getUserPhoneCountryCode()))
                bundle.putInt("country_isd_code", Integer.parseInt(MenuSingleton.getInstance().getUserPhoneCountryCode()));
            bundle.putBoolean("is_phone_verified", MenuSingleton.getInstance().isPhoneVerified());
            bundle.putString("phone", MenuSingleton.getInstance().getUserPhone());
            bundle.putString("delivery_alias", MenuSingleton.getInstance().getUserDeliveryAlias());
            bundle.putInt("country_id", MenuSingleton.getInstance().getUserPhoneCountryId());

            bundle.putBoolean("ivr_verification_flag", cartModel.getIvrVerificationFlag());

            return bundle;
        } else {
            return new Bundle();
        }
    }

    protected abstract Bundle getPaymentBundle();

    protected abstract String getSourceForPaymentScreen();

    public abstract boolean isValidTab(MakeOnlineOrderResponse response);

    /**
     * Keeps zero totals requiring a payment method. Subclasses can return true to let such orders
     * skip the add-payment state.
     */
    @Override
    public boolean shouldAllowZeroTotalPayment() {
        return false;
    }


    /**
     * Code handling runs first, and any exception inside it is logged, so authentication or
     * success handling always follows. The return value is true when the response was taken over
     * by authentication or by success handling.
     */
    public boolean onMakeOrderResponse(MakeOnlineOrderResponse response) {
        int code = response.getCode();
        String message = response.getMessage();
        handleResponseCodes(response, code, message);
        return handlePaymentAuth(response);
    }

    private boolean handlePaymentAuth(MakeOnlineOrderResponse response) {
        // A pending status with a valid tab starts authentication. A success status with a valid
        // tab reports success. Any other status, a null status or an invalid tab returns false.
        if (isResultPending(response)) {
            if (isValidTab(response)) {
                return createBundleAndAuthenticatePayment(response, false);
            }
        } else if (isResultSuccessful(response)) {
            if (isValidTab(response)) {
                // Only non-cash payments are marked as paid, so a cash order is reported as
                // successful without that flag.
                if (!"cash".equalsIgnoreCase(response.getTab().getPaymentMethod())) {
                    response.setWasPaymentSuccessful(true);
                }
                if (isAttached()) {
                    viewInterface.paymentSuccessful(response);
                }
                return true;
            }
        }
        return false;
    }

    private boolean isResultSuccessful(MakeOnlineOrderResponse response) {
        return isValidStatus(response) && response.getStatus().equalsIgnoreCase("success");
    }

    private boolean isResultPending(MakeOnlineOrderResponse response) {
        return isValidStatus(response) && response.getStatus().equalsIgnoreCase("pending");
    }

    private boolean createBundleAndAuthenticatePayment(MakeOnlineOrderResponse response, boolean isRetry) {
        // UPI flows hand the response's intent data and track id to handleIntentData and return
        // its result. Every other flow opens the authentication screen and returns true.
        if ("upi".equalsIgnoreCase(response.getFlowType()))
            return handleIntentData(response.getIntent(), response.getTrackId());
        else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", response.getTab().getId());
            bundle.putString("track_id", response.getTrackId());
            bundle.putString("checkout_url", response.getCheckoutUrl());
            bundle.putString("response_url", response.getResponseUrl());

            PaymentPreferences.setSupportJuspayBrowser(response.getSupportJuspayBrowser());

            bundle.putBoolean("auth_type_otp", response.isAuthTypeOtp());
            bundle.putString("otp_message", response.getOtpMessage());
            bundle.putString("amount", getAmountDisplayString());

            // The title is set only for card, netbanking and wallet types. A wallet with no name,
            // or no selected wallet, yields the wallet title with an empty name.
            if (isSelectedPaymentTypeCard()) {
                bundle.putString("title", ResourceUtils.getString(R.string.payment_card_verification));
            } else if (isSelectedPaymentTypeBank()) {
                bundle.putString("title", ResourceUtils.getString(R.string.netbanking));
            } else if (isSelectedPaymentTypeWallet()) {
                bundle.putString("title", ResourceUtils.getString(R.string.payment_wallet_payment, getSelectedWallet() == null || getSelectedWallet().getWalletName() == null ?
                        "" : getSelectedWallet().getWalletName()));
            }
            // A failure while opening the screen is logged and swallowed, and the method still
            // reports true.
            try {
                if (isAttached()) {
                    viewInterface.openPaymentAuthentication(bundle);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                e.printStackTrace();
            }
            return true;
        }
    }

    private void handleResponseCodes(MakeOnlineOrderResponse response, int code, String message) {
        try {
            // Codes 0 and 1 record the placed order. Code 6 refreshes the selected wallet, then
            // shows the error. Codes 7 and 9 only show the error. All other codes do nothing here.
            switch (code) {
                case 0:
                case 1:
                    handleSuccessfulOrderPlaced(response);
                    break;
                case 6:
                    fireUpdateWallet(getSelectedWallet());
                    showErrorMessage(message);
                    break;
                case 7:
                case 9:
                    showErrorMessage(message);

                default:
                    break;
            }

            // The stored order-call timestamp is dropped when the status is known and is not
            // "success", unless the code is 5. With code 5, or a null status, it is kept.
            if (code != 5 && isValidStatus(response)
                    && !"success".equalsIgnoreCase(response.getStatus())
                    && PreferencesManager.contains("initiated_order_make_call_timestamp")) {
                PreferencesManager.remove("initiated_order_make_call_timestamp");
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    private boolean isValidStatus(MakeOnlineOrderResponse response) {
        return response.getStatus() != null;
    }

    private void showErrorMessage(String message) {
        // An empty server message is replaced by the default order-failed text.
        if (TextUtils.isEmpty(message))
            message = ResourceUtils.getString(R.string.order_place_failed);
        if (isAttached()) showDialogWithMessage(message);
    }

    private void handleSuccessfulOrderPlaced(MakeOnlineOrderResponse response) {
        try {
            ZTab ztab = response.getTab();
            if (ztab != null) {
                String orderId = ztab.getId();
                Currency currency;
                double totalCost = getTotalCost(ztab);
                // The placed order is reported only when the tab has a non-empty id. The currency
                // may be null, and the restaurant is null when no menu info is loaded.
                if (!TextUtils.isEmpty(orderId)) {

                    currency = getCurrency(response);

                    OrderSDK.getInstance().orderPlaced(
                            orderId,
                            totalCost,
                            currency,
                            "",
                            MenuSingleton.getInstance().getMenuInfo() != null ?
                                    MenuSingleton.getInstance().getMenuInfo().getRestaurant()
                                    : null
                    );
                }
            }
        } catch (Throwable t) {
            ExceptionLogger.log(t);
        }

    }

    @Nullable
    private Currency getCurrency(MakeOnlineOrderResponse response) {
        Currency currency = null;
        try {
            // Currency.getInstance throws IllegalArgumentException for a code that is not a
            // supported ISO 4217 code and NullPointerException for null. Both cases end with this
            // method returning null.
            currency = Currency.getInstance(response.getTab().getCurrencyCode());
        } catch (IllegalArgumentException | NullPointerException e) {
            ExceptionLogger.log(e);
        }
        return currency;
    }

    private double getTotalCost(ZTab ztab) {
        // Uses the first total line's cost, or 0.0 when the order or its total list is null or
        // empty, or the first entry is null.
        return
                (ztab.getOrder() != null && ztab.getOrder().getTotal() != null && !ztab.getOrder().getTotal().isEmpty() && ztab.getOrder().getTotal().get(0) != null) ?
                        ((OrderItem) ztab.getOrder().getTotal().get(0)).getTotal_cost() : 0.0;
    }
}
