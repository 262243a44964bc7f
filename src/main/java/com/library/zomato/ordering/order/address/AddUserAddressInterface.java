package com.library.zomato.ordering.order.address;

import android.os.Bundle;

/** The add and edit address screen, as its presenter drives it. */
interface AddUserAddressInterface {
    void openPinMapActivity(Bundle args);

    void onAddressSaveSuccessful(Bundle args);

    /** colorId is a colour resource for the icon, or -1 for none. */
    void setFields(String header, String deliverySubzoneName, String address, String instructions, String alias,
                   String iconFont, int colorId);

    void enableSaveButton(boolean enable);
}
