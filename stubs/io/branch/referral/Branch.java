package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the Branch SDK (the served one asks for a branch key and talks to Branch's own
 * fixed host). The real SDK asks its server, when the session starts, for the parameters of the
 * link that led to this install, and hands them to the session's listener. Here that server's
 * record for this install is kept in memory ({@link #setReferringParams}); with none (a fresh
 * install that came from no link) the listener gets empty parameters and no error.
 */
public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static Branch instance;
    private static JSONObject installParams;

    private Branch() {
    }

    public static Branch getAutoInstance(Context context) {
        return getInstance(context);
    }

    public static Branch getInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** The Branch server's record of the link behind this install (null: none). */
    public static void setReferringParams(JSONObject params) {
        installParams = params;
    }

    /** Starts the session; the listener hears this install's referring parameters on the main thread. */
    public boolean initSession(final BranchReferralInitListener listener, Uri data, Activity activity) {
        final JSONObject params = installParams == null ? new JSONObject() : installParams;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinished(params, null);
            }
        });
        return true;
    }
}
