/*
 * Connects one crystal_v4_rider_rating view tree to a DeliveryRatingDetails and a rating listener.
 * The constructor pulls six views out of the tree with mapBindings and calls invalidateAll, so the
 * first executeBindings runs every branch. Each setter records its bit, notifies property
 * observers and asks for a rebind; executeBindings later takes and clears the bits under the lock
 * and updates only the views whose masks match. Neither variable is observed, so a change inside
 * an already set DeliveryRatingDetails reaches the views only when setViewmodel is called again.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.rating.RunnrDeliveryRating;

/**
 * Binding for crystal_v4_rider_rating: DeliveryRatingDetails on the image, title, subtitle and the
 * rider's rating stars, which report to ratingCallback. Bits: 0x1 ratingCallback, 0x2 viewmodel,
 * 0x4 full rebind.
 */
public class CrystalV4RiderRatingBinding extends LiveDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The separator is found by its id rather than by a binding tag and lands in slot 5, which
        // is why the constructor reads bindings[5] for it and, unlike the other views, does not
        // clear its tag.
        sViewsWithIds.put(R.id.separator, 5);
    }

    @NonNull
    public final RoundedImageView image;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RunnrDeliveryRating rating;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final NitroTextView title;
    @Nullable
    private RunnrDeliveryRating.RatingCallback mRatingCallback;
    @Nullable
    private DeliveryRatingDetails mViewmodel;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CrystalV4RiderRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rating = (RunnrDeliveryRating) bindings[4];
        this.rating.setTag(null);
        this.separator = (NitroZSeparator) bindings[5];
        this.subtitle = (NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any pending 0x1 or 0x2 is dropped; that loses nothing because
            // 0x4 alone passes all three masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two variable ids this layout declares, so the caller can tell
        // whether the variable was taken.
        if (BR.ratingCallback == variableId) {
            setRatingCallback((RunnrDeliveryRating.RatingCallback) variable);
        } else if (BR.viewmodel == variableId) {
            setViewmodel((DeliveryRatingDetails) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setRatingCallback(@Nullable RunnrDeliveryRating.RatingCallback RatingCallback) {
        this.mRatingCallback = RatingCallback;
        synchronized (this) {
            // Bit 0x1 feeds only the listener branch (mask 0x5), so swapping the callback does not
            // reload the image or texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ratingCallback);
        super.requestRebind();
    }

    @Nullable
    public RunnrDeliveryRating.RatingCallback getRatingCallback() {
        return mRatingCallback;
    }

    public void setViewmodel(@Nullable DeliveryRatingDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x2 feeds only the mask 0x6 branch: image, rating value, subtitle and title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public DeliveryRatingDetails getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the bits in one synchronized block means a setter that runs
            // during this update re-marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryRatingDetails viewmodel = mViewmodel;
        // Example: after setViewmodel alone the bits are 0x2; 0x2 & 0x6 = 2 runs this block, 0x2 &
        // 0x5 = 0 skips the listener and 0x2 & 0x4 = 0 skips the reset flag.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.image, viewmodel != null ? viewmodel.getImage() : null);
            // A null viewmodel or rating unboxes to 0.
            this.rating.setCurrentRating(ViewDataBinding.safeUnbox(viewmodel != null ? viewmodel.getRating() : null));
            TextViewBindingAdapter.setText(this.subtitle, viewmodel != null ? viewmodel.getSubtitle() : null);
            TextViewBindingAdapter.setText(this.title, viewmodel != null ? viewmodel.getTitle() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rating.setDeliveryRatingListener(mRatingCallback);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Reached only on a full rebind, from construction or invalidateAll, since neither
            // setter marks 0x4.
            this.rating.setResetAllowed(false);
        }
    }

    @NonNull
    public static CrystalV4RiderRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, such as one inflated from another
        // layout, is refused with a RuntimeException.
        if (!"layout/crystal_v4_rider_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4RiderRatingBinding(bindingComponent, view);
    }
}
