/*
 * Lists the calls a payment presenter makes on its screen: showing the chosen method, reporting
 * success or failure, showing loaders, toasts and dialogs, and opening other screens. Each open
 * call hands the next screen its arguments as a Bundle; the presenter's UPI step, for one, passes
 * "upi_intent" and "track_id" to openPaymentAuthentication.
 */
package com.library.zomato.ordering.nitro.payment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.zomato.library.payments.banks.PaymentBank;
import com.zomato.library.payments.cards.PaymentCard;
import com.zomato.library.payments.paymentmethods.model.data.GenericPaymentMethod;
import com.zomato.library.payments.paymentmethods.model.data.UpiData;
import com.zomato.library.payments.wallets.Wallet;

/** What a screen that takes a payment shows and opens for its payment presenter. */
public interface PaymentViewInterface {

    /**
     * The two flags come with each chosen method so the screen can hide the promo field or the
     * credit option for it, matching the model's promo and credit flags.
     */
    void setSelectedPaymentMethodCard(PaymentCard card, boolean hidePromoField, boolean canUseCredits);

    void setSelectedPaymentMethodBank(PaymentBank bank, boolean hidePromoField, boolean canUseCredits);

    void setSelectedPaymentMethodBankTransfer(PaymentBank bank, boolean hidePromoField, boolean canUseCredits);

    void setSelectedPaymentMethodWallet(Wallet wallet, boolean hidePromoField, boolean canUseCredits);

    void setSelectedPaymentMethodUPI(UpiData upiData, boolean hidePromoField, boolean canUseCredits);

    void setSelectedPaymentMethodCOD(GenericPaymentMethod method, boolean hidePromoField, boolean canUseCredits);

    void showPaymentFailureScreen(boolean show);

    /**
     * Unlike the boolean form, this one supplies the texts of the failure screen and of its retry
     * and change-method buttons.
     */
    void showPaymentFailureScreen(String message, String description, String retryText, String changeMethodText);

    void paymentSuccessful(MakeOnlineOrderResponse response);

    void showToast(String message);

    void showFullLoader(boolean show);

    void showDialog(String title, String message, String positiveText, String negativeText,
                    DialogInterface.OnClickListener listener);

    void openAddPaymentActivity(Bundle bundle);

    void openChangePaymentActivity(Bundle bundle);

    void openPersonalDetailsActivity(Bundle bundle);

    void openPaymentAuthentication(Bundle bundle);
}
