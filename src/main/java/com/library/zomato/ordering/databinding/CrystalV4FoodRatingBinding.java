/*
 * Binds food rating details onto a constraint layout with an image, a title, a subtitle and a
 * delivery rating widget, and wires a rating callback into that widget. The view model and the
 * callback are set separately, through setViewmodel, setRatingCallback or setVariable, and each
 * has its own dirty bit. That lets executeBindings update the displayed values and the widget's
 * listener independently. A full invalidation also turns off resetting on the rating widget. There
 * are no click listeners and no observed fields, so values refresh only when a setter runs.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.rating.DeliveryRating;

public class CrystalV4FoodRatingBinding extends LiveDataBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final RoundedImageView image;
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  public final DeliveryRating rating;
  @NonNull
  public final NitroZSeparator separator;
  @NonNull
  public final NitroTextView subtitle;
  @NonNull
  public final NitroTextView title;

  static {
    sViewsWithIds = new SparseIntArray();
    // The separator is found by its id and placed at slot 5; nothing is bound to it.
    sViewsWithIds.put(R.id.separator, 5);
  }
  @Nullable
  private DeliveryRating.RatingCallback mRatingCallback;
  @Nullable
  private FoodRatingDetails mViewmodel;
  /**
   * Bits: 0x1 rating callback, 0x2 view model, and 0x4 set only by invalidateAll. Starting at -1
   * reports pending work until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public CrystalV4FoodRatingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed-field slots: neither setter registers its value, so onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.image = (RoundedImageView) bindings[1];
    this.image.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rating = (DeliveryRating) bindings[4];
    this.rating.setTag(null);
    this.separator = (NitroZSeparator) bindings[5];
    this.subtitle = (NitroTextView) bindings[3];
    this.subtitle.setTag(null);
    this.title = (NitroTextView) bindings[2];
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed; the dropped bits are still covered, because both masks that use 0x1
      // and 0x2 (0x5 and 0x6) also include 0x4.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any id other than the two inputs.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case BR.ratingCallback :
        setRatingCallback((com.zomato.ui.android.rating.DeliveryRating.RatingCallback) variable);
        break;
      case BR.viewmodel :
        setViewmodel((FoodRatingDetails) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x1 only reattaches the widget's listener in executeBindings; the displayed image, rating
   * and text are left alone.
   */
  public void setRatingCallback(@Nullable DeliveryRating.RatingCallback RatingCallback) {
    this.mRatingCallback = RatingCallback;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ratingCallback);
    super.requestRebind();
  }
  @Nullable
  public DeliveryRating.RatingCallback getRatingCallback() {
    return mRatingCallback;
  }
  public void setViewmodel(@Nullable FoodRatingDetails Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }
  @Nullable
  public FoodRatingDetails getViewmodel() {
    return mViewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock so that a concurrent setter's bit survives
    // into the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewmodelRatingPrimitive = 0;
    java.lang.String viewmodelSubtitle = null;
    com.zomato.ui.android.rating.DeliveryRating.RatingCallback ratingCallback = mRatingCallback;
    java.lang.Integer viewmodelRating = null;
    com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails viewmodel = mViewmodel;
    java.lang.String viewmodelTitle = null;
    java.lang.String viewmodelImage = null;
    boolean viewmodelJavaLangObjectNull = false;

    // 0x6 covers a new view model (0x2) or a full invalidation (0x4). Example: setRatingCallback
    // alone leaves the flags at 0x1; 0x1 & 0x6 is zero, so the image, rating and text keep their
    // current values.
    if ((dirtyFlags & 0x6L) != 0) {


        // read viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);


        if (viewmodelJavaLangObjectNull) {
          // read viewmodel.subtitle
          viewmodelSubtitle = viewmodel.getSubtitle();
          // read viewmodel.rating
          viewmodelRating = viewmodel.getRating();
          // read viewmodel.title
          viewmodelTitle = viewmodel.getTitle();
          // read viewmodel.image
          viewmodelImage = viewmodel.getImage();
        }


        // read viewmodel.rating, unboxed to 0 when null
        viewmodelRatingPrimitive = ViewDataBinding.safeUnbox(viewmodelRating);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.image, viewmodelImage);
      // A missing model and a missing rating both reach the widget as 0, because viewmodelRating
      // stays null in either case.
      this.rating.setCurrentRating(viewmodelRatingPrimitive);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewmodelSubtitle);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewmodelTitle);
    }
    // 0x5 is a callback change (0x1) or a full invalidation (0x4); a null callback is passed to
    // the widget unchanged.
    if ((dirtyFlags & 0x5L) != 0) {

      this.rating.setDeliveryRatingListener(ratingCallback);
    }
    // Runs only after invalidateAll, and nothing in this class changes the setting afterwards.
    if ((dirtyFlags & 0x4L) != 0) {

      this.rating.setResetAllowed(false);
    }
  }
  @NonNull
  public static CrystalV4FoodRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CrystalV4FoodRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the tag check still applies.
    return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_food_rating, null, false), bindingComponent);
  }
  @NonNull
  public static CrystalV4FoodRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CrystalV4FoodRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (CrystalV4FoodRatingBinding)android.databinding.DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_food_rating, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CrystalV4FoodRatingBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CrystalV4FoodRatingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other tag, or none, makes bind throw.
    if (!"layout/crystal_v4_food_rating_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CrystalV4FoodRatingBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): ratingCallback
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
