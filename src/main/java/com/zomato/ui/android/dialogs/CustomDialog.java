/*
 * Builds and shows a titleless dialog from the custom_dialog layout. Builder collects the texts
 * and listeners. show creates the dialog, fills each text view, hides those left null, wires both
 * buttons to the ClickListener and then shows the dialog. The constructor is private, so a dialog
 * can only be made through Builder.
 */
package com.zomato.ui.android.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.application.zomato.ordering.R;

/** The app's alert: optional title, a message and up to two buttons. */
public class CustomDialog extends AppCompatDialog {

    /** The buttons' taps. */
    public interface ClickListener {
        void onPositiveButtonClicked(CustomDialog dialog);

        void onNegativeButtonClicked(CustomDialog dialog);
    }

    private CustomDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView adds the content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private ClickListener clickListener;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            // Resource strings are resolved immediately with the builder's context, not when the
            // dialog is shown.
            title = context.getString(resId);
            return this;
        }

        public Builder setMessage(int resId) {
            message = context.getString(resId);
            return this;
        }

        public Builder setMessage(String text) {
            message = text;
            return this;
        }

        public Builder setPositiveButtonText(int resId) {
            positiveText = context.getString(resId);
            return this;
        }

        public Builder setNegativeButtonText(int resId) {
            negativeText = context.getString(resId);
            return this;
        }

        public Builder setDialogClickListener(ClickListener listener) {
            clickListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public CustomDialog show() {
            final CustomDialog dialog = new CustomDialog(context);
            setText(dialog, R.id.dialog_title, title);
            setText(dialog, R.id.dialog_message, message);
            TextView positive = setText(dialog, R.id.dialog_positive, positiveText);
            TextView negative = setText(dialog, R.id.dialog_negative, negativeText);
            // Both buttons get listeners even when hidden. A tap does not dismiss the dialog here,
            // so the listener, which receives the dialog, has to do it.
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onPositiveButtonClicked(dialog);
                    }
                }
            });
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onNegativeButtonClicked(dialog);
                    }
                }
            });
            // A null cancel listener leaves the dialog without one.
            dialog.setOnCancelListener(cancelListener);
            dialog.show();
            return dialog;
        }

        private static TextView setText(CustomDialog dialog, int id, CharSequence text) {
            // Expects the id to exist in custom_dialog; if findViewById returned null, the setText
            // call below would throw.
            TextView view = (TextView) dialog.findViewById(id);
            view.setText(text);
            // Null text hides the view. For example, with no negative text set, only the positive
            // button shows beside the message.
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return view;
        }
    }
}
