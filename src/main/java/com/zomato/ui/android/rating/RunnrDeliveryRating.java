/*
 * Behaves exactly as DeliveryRating and adds no state; its RatingCallback adds no method, so any
 * implementation of it can be passed to setDeliveryRatingListener.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.util.AttributeSet;

/** The rider's rating stars. */
public class RunnrDeliveryRating extends DeliveryRating {

    public RunnrDeliveryRating(Context context) {
        super(context);
    }

    public RunnrDeliveryRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface RatingCallback extends DeliveryRating.RatingCallback {
    }
}
