package com.zomato.zdatakit.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a deep link inside the app: the app's own screen that handles the link's URI is started.
 */
public final class DeepLinkHandler {
    private DeepLinkHandler() {
    }

    public static void handle(Context context, String deeplink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
