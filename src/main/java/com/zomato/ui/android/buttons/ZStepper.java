package com.zomato.ui.android.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The quantity stepper of a menu row: "-", the count and "+". Taps go to the listener, which owns
 * the quantity; a disabled stepper is drawn faded and still passes taps on, so that the listener
 * can say why nothing is added. The minus is hidden while the count is 0.
 */
public class ZStepper extends LinearLayout {

    public interface StepperListener {
        void onIncrementFail();

        void onIncrement();

        void onDecrement();
    }

    private final TextView minus;
    private final TextView count;
    private final TextView plus;
    private StepperListener stepperListener;

    public ZStepper(Context context) {
        this(context, null);
    }

    public ZStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = addPart(context, "-");
        count = addPart(context, "0");
        plus = addPart(context, "+");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stepperListener != null) {
                    stepperListener.onDecrement();
                }
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stepperListener != null) {
                    stepperListener.onIncrement();
                }
            }
        });
        setZStepperSizeType(1);
    }

    private TextView addPart(Context context, String text) {
        TextView part = new TextView(context);
        part.setText(text);
        part.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        part.setPadding(padding, padding / 2, padding, padding / 2);
        addView(part);
        return part;
    }

    /**
     * Shows the count, drawn as active. The two kinds are how the menu rows classify the item
     * (plain, treat, plan); this stepper draws them alike.
     */
    public void enable(int quantity, int minimumKind, int maximumKind) {
        count.setText(String.valueOf(quantity));
        minus.setVisibility(quantity > 0 ? VISIBLE : GONE);
        setAlpha(1f);
    }

    /** Drawn faded; taps still reach the listener. */
    public void disable() {
        setAlpha(0.4f);
    }

    public void setStepperInterface(StepperListener stepperListener) {
        this.stepperListener = stepperListener;
    }

    /** 1 regular, 2 small (grid cells). */
    public void setZStepperSizeType(int sizeType) {
        float size = sizeType == 2 ? 12 : 14;
        minus.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
