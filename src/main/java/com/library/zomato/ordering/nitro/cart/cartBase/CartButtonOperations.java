package com.library.zomato.ordering.nitro.cart.cartBase;

/** The cart screen's next button: its two lines of text, and whether it shows. */
public interface CartButtonOperations {
    void setUpNextButtonStates(String mainText, String subText);

    void showButton(boolean show);
}
