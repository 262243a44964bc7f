/*
 * A RelativeLayout that holds a daily menu: a label, a time and four dish slots, each with a
 * container, a name and a price. Every constructor stores the context and runs initViews.
 * initViews sizes the view, inflates daily_menu_snippet into it and looks up all fourteen child
 * views into package-visible fields. Nothing in this class writes text or changes visibility; the
 * fields are handles for other code in the package to fill.
 */
package com.application.zomato.views.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.application.zomato.ordering.R;
import com.zomato.commons.logging.ExceptionLogger;
import com.zomato.ui.android.TextViews.ZTextView;

public class DailyMenuSnippet extends RelativeLayout {
    /**
     * Kept from the constructor; initViews takes the context as an argument rather than reading
     * this field.
     */
    Context context;

    RelativeLayout dishContainer1;
    RelativeLayout dishContainer2;
    RelativeLayout dishContainer3;
    RelativeLayout dishContainer4;

    ZTextView dishName1;
    ZTextView dishName2;
    ZTextView dishName3;
    ZTextView dishName4;

    ZTextView dishPrice1;
    ZTextView dishPrice2;
    ZTextView dishPrice3;
    ZTextView dishPrice4;

    ZTextView menuLabel;
    ZTextView menuTime;

    public DailyMenuSnippet(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public DailyMenuSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public DailyMenuSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    public DailyMenuSnippet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        // Width matches the parent and height wraps the content, whichever constructor ran.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A failed inflation is logged rather than thrown, so construction still completes; the
        // lookups below may then find nothing and leave the fields null.
        try {
            LayoutInflater.from(context).inflate(R.layout.daily_menu_snippet, this, true);
        } catch (Throwable throwable) {
            ExceptionLogger.logException(throwable);
        }

        menuLabel = (ZTextView) findViewById(R.id.list_rest_daily_menu_label);
        menuTime = (ZTextView) findViewById(R.id.list_rest_daily_menu_time);

        dishContainer1 = (RelativeLayout) findViewById(R.id.daily_menu_dish_container_1);
        dishContainer2 = (RelativeLayout) findViewById(R.id.daily_menu_dish_container_2);
        dishContainer3 = (RelativeLayout) findViewById(R.id.daily_menu_dish_container_3);
        dishContainer4 = (RelativeLayout) findViewById(R.id.daily_menu_dish_container_4);

        dishPrice1 = (ZTextView) findViewById(R.id.list_rest_daily_menu_dish_price_1);
        dishPrice2 = (ZTextView) findViewById(R.id.list_rest_daily_menu_dish_price_2);
        dishPrice3 = (ZTextView) findViewById(R.id.list_rest_daily_menu_dish_price_3);
        dishPrice4 = (ZTextView) findViewById(R.id.list_rest_daily_menu_dish_price_4);

        dishName1 = (ZTextView) findViewById(R.id.list_rest_daily_menu_dish_1);
        dishName2 = (ZTextView) findViewById(R.id.list_rest_daily_menu_dish_2);
        dishName3 = (ZTextView) findViewById(R.id.list_rest_daily_menu_dish_3);
        dishName4 = (ZTextView) findViewById(R.id.list_rest_daily_menu_dish_4);
    }
}
