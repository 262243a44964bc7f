package android.databinding.generated.callback;

import android.view.View;

/** The data binding compiler's callback for the map's directions button: hands it to its binding. */
public final class OnDirectionsButtonClickListener implements com.library.zomato.ordering.crystal.v4.view.OnDirectionsButtonClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnDirectionsButtonClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onButtonTapped(View callbackArg_0) {
        mListener._internalCallbackOnButtonTapped(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnButtonTapped(int sourceId, View callbackArg_0);
    }
}
