/*
 * Binds chat support details onto a constraint layout showing an image, a subtitle and a title
 * button, and turns a tap anywhere on the root into a chat request. There are three inputs, set
 * through setCallback, setViewmodel and setMiscDetails or through setVariable, and each sets its
 * own dirty bit. executeBindings copies only the view model into the views. The callback and misc
 * details are read when the tap happens, and the tap is forwarded only when both are present. None
 * of the inputs is registered for observation, so only a new set call refreshes the views.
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
import android.widget.ImageView;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.interactions.OpenChat;
import com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4ChatItemBinding extends LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final IconFont iconFont;
  @NonNull
  public final ImageView image;
  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback38;
  @Nullable
  private OpenChat mCallback;
  @Nullable
  private ChatSupportDetails mViewmodel;
  @Nullable
  private OrderMiscDetails mMiscDetails;
  /**
   * Bits: 0x1 callback, 0x2 view model, 0x4 misc details, and 0x8 set only by invalidateAll.
   * Starting at -1 reports pending work until the constructor's invalidateAll sets 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    // The icon and the separator are looked up by their ids and placed at array slots 4 and 5; no
    // value is bound to either of them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconFont, 4);
    sViewsWithIds.put(com.application.zomato.ordering.R.id.separator, 5);
  }
  @NonNull
  public final NitroZSeparator separator;
  @NonNull
  public final NitroTextView subtitle;
  @NonNull
  public final ZTextButton title;

  public CrystalV4ChatItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed-field slots: the setters never register their values, so onFieldChange has
    // nothing to route.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.iconFont = (IconFont) bindings[4];
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.separator = (NitroZSeparator) bindings[5];
    this.subtitle = (NitroTextView) bindings[3];
    this.subtitle.setTag(null);
    this.title = (ZTextButton) bindings[2];
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback38 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // The single listener (id 1) sends root taps to _internalCallbackOnClick; this first
    // invalidation sets 0x8, which is what makes executeBindings attach that listener to the root.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed, so pending bits for the three inputs are dropped; the view model is
      // still reread because the 0xa mask includes 0x8.
      mDirtyFlags = 0x8L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than these three, so a caller can tell that this layout has
    // no such variable.
    switch(variableId) {
      case BR.callback :
        setCallback((OpenChat) variable);
        break;
      case BR.viewmodel :
        setViewmodel((ChatSupportDetails) variable);
        break;
      case BR.miscDetails :
        setMiscDetails(( com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x1 drives no view update in executeBindings; the callback is only read when the root is
   * tapped.
   */
  public void setCallback(@Nullable OpenChat Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }
  @Nullable
  public OpenChat getCallback() {
    return mCallback;
  }
  public void setViewmodel(@Nullable ChatSupportDetails Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }
  @Nullable
  public ChatSupportDetails getViewmodel() {
    return mViewmodel;
  }
  /**
   * Like the callback, bit 0x4 refreshes no view; misc details are only read at tap time to supply
   * the user location.
   */
  public void setMiscDetails(@Nullable OrderMiscDetails MiscDetails) {
    this.mMiscDetails = MiscDetails;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.miscDetails);
    super.requestRebind();
  }
  @Nullable
  public OrderMiscDetails getMiscDetails() {
    return mMiscDetails;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because no input is ever registered for observation.
    switch (localFieldId) {
      default :
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setter that runs mid-pass leaves its bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelSubtitle = null;
    com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails viewmodel = mViewmodel;
    java.lang.String viewmodelTitle = null;
    java.lang.String viewmodelImage = null;

    // 0xa is 0x2 | 0x8, so the text and image refresh for a new view model or a full invalidation.
    // Example: setCallback alone leaves the flags at 0x1; 0x1 & 0xa is zero, so the views are not
    // touched.
    if ((dirtyFlags & 0xaL) != 0) {



        // A null view model leaves all three values null, and those nulls are still handed to the
        // views below.
        if (viewmodel != null) {
          // read viewmodel.subtitle
          viewmodelSubtitle = viewmodel.getSubtitle();
          // read viewmodel.title
          viewmodelTitle = viewmodel.getTitle();
          // read viewmodel.image
          viewmodelImage = viewmodel.getImage();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

      com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.image, viewmodelImage);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewmodelSubtitle);
      this.title.setText(viewmodelTitle);
    }
    // Runs only on a full invalidation; the listener object is created once in the constructor and
    // reused each time.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView0.setOnClickListener(mCallback38);
    }
  }
  /**
   * Reads the callback and misc details at tap time rather than binding time. Example: a tap after
   * setCallback(c) but before setMiscDetails finds miscDetails null, so the combined check below
   * is false and the tap is dropped.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // callback != null
    boolean callbackJavaLangObjectNull = false;
    // callback
    com.library.zomato.ordering.crystal.v4.interactions.OpenChat callback = mCallback;
    // miscDetails
    com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails miscDetails = mMiscDetails;
    // callback != null && miscDetails != null
    boolean callbackJavaLangObjectNullMiscDetails = false;



    callbackJavaLangObjectNull = (callback) != (null);
    callbackJavaLangObjectNullMiscDetails = callbackJavaLangObjectNull && (miscDetails) != (null);
    if (callbackJavaLangObjectNullMiscDetails) {



      callback.onChatClicked(miscDetails.getUserLocation());
    }
  }
  @NonNull
  public static CrystalV4ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CrystalV4ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the root tag is still checked.
    return bind(inflater.inflate(R.layout.crystal_v4_chat_item, null, false), bindingComponent);
  }
  @NonNull
  public static CrystalV4ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CrystalV4ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (CrystalV4ChatItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.crystal_v4_chat_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CrystalV4ChatItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CrystalV4ChatItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted; any other tag, or none, throws.
    if (!"layout/crystal_v4_chat_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CrystalV4ChatItemBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): callback
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): miscDetails
      flag 3 (0x8L): null
    flag mapping end*/
}
