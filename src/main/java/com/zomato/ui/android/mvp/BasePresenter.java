package com.zomato.ui.android.mvp;

import android.content.Intent;
import android.os.Bundle;

/** A screen's presenter: started with the saved state, told of results, destroyed with the screen. */
public interface BasePresenter {
    void start(Bundle savedState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean isAttached();

    void onDestroy();
}
