/*
 * A deprecated FrameLayout that inflates special_events_layout into itself and, when bind is
 * called, hands the result to a SpecialEventsPresenter. All four constructors store the context
 * and inflate. A presenter exists from bind until release is called.
 */
package com.application.zomato.views.customViews;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.ordering.R;
import com.application.zomato.restaurant.SpecialEventsPresenter;
import com.zomato.restaurantkit.newRestaurant.data.SpecialEventsData;

@Deprecated
public class MagicCellView extends FrameLayout {
    private Context context;
    private SpecialEventsPresenter presenter;

    View specialEventsView;

    public MagicCellView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MagicCellView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MagicCellView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public MagicCellView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        // With a root and attachToRoot set to true, inflate returns the root, so specialEventsView
        // is this view itself, not the layout's top element.
        specialEventsView = LayoutInflater.from(getContext()).inflate(R.layout.special_events_layout, this, true);
    }

    public void bind(SpecialEventsData bundle) {
        // The context must be an AppCompatActivity or this cast throws. Each call builds a new
        // presenter and overwrites the field, so release reaches only the latest one.
        presenter = new SpecialEventsPresenter((AppCompatActivity) context, specialEventsView, bundle);
    }

    public void release() {
        // Does nothing before the first bind.
        if (presenter != null)
            presenter.release();
    }


}
