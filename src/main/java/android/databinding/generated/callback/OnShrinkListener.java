package android.databinding.generated.callback;

import android.view.View;

/** The data binding compiler's callback for the map's OnShrinkListener: hands it to its binding. */
public final class OnShrinkListener implements com.library.zomato.ordering.crystal.v4.view.OnShrinkListener {
    final Listener mListener;
    final int mSourceId;

    public OnShrinkListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onStatusChanged(View callbackArg_0) {
        mListener._internalCallbackOnStatusChanged(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnStatusChanged(int sourceId, View callbackArg_0);
    }
}
