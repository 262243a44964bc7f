/*
 * A FrameLayout that wraps one AppCompatEditText and forwards text, hint, enabled state, text
 * watchers and editor actions to it. The constructor copies text, hint, inputType and imeOptions
 * from the layout's attributes onto the inner field, then adds it at full width.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text field: a box holding one EditText, which takes the android:text, hint, inputType and
 * imeOptions given to the box. Focus goes to the EditText.
 */
public class ZEditTextFinal extends FrameLayout {
    /** android:text, hint, inputType, imeOptions, in the ascending order that attributes are read in. */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType,
            android.R.attr.imeOptions};

    private final AppCompatEditText editText;

    public ZEditTextFinal(Context context) {
        this(context, null);
    }

    public ZEditTextFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The frame takes focus only when the inner EditText does not, so focus lands in the
        // field.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        editText = new AppCompatEditText(context);
        // TypedArray indexes 0 to 3 follow ATTRS, and obtainStyledAttributes needs that array
        // sorted ascending.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        editText.setText(a.getText(0));
        editText.setHint(a.getText(1));
        editText.setInputType(a.getInt(2, InputType.TYPE_CLASS_TEXT));
        editText.setImeOptions(a.getInt(3, EditorInfo.IME_ACTION_NEXT));
        // The TypedArray goes back to the pool, so no reads from it may follow.
        a.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        // Returns "" rather than null when the field has no Editable.
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setTextWatcher(TextWatcher watcher) {
        // Adds to the watchers already there, so each call stacks another one.
        editText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }
}
