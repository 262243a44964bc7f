package com.zomato.zdatakit.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.application.zomato.activities.DeepLinkRouter;

/**
 * Opens a deep link inside the app: every link goes to DeepLinkRouter (in its "uri" extra), which
 * opens the screen that the link names.
 */
public final class DeepLinkHandler {
    /** The scheme of the app's own links: exampleapp://order/&lt;resId&gt; and the like. */
    public static final String SCHEME = "exampleapp";

    private DeepLinkHandler() {
    }

    public static void handle(Context context, String deeplink) {
        Intent intent = new Intent(context, DeepLinkRouter.class);
        intent.putExtra("uri", deeplink);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
