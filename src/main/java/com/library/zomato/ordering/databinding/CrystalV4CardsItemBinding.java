/*
 * Binds a card view model onto a linear layout holding a title, body, terms text, image and
 * button, and forwards taps on the terms text and the button back to that model. A caller gets an
 * instance from inflate or bind, then hands over a model with setCard or setVariable. Each change
 * sets a dirty bit and asks for a rebind, and executeBindings later copies the model's strings and
 * image URL into the views. The card is also registered for observation, so a full property change
 * reported by the model marks the views stale again.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.crystal.v4.viewmodel.CardViewModel;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4CardsItemBinding extends LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final NitroTextView body;
  @NonNull
  public final ZUKButton button;
  @NonNull
  public final ZImageView image;
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback19;
  @Nullable
  private final View.OnClickListener mCallback18;
  @Nullable
  private CardViewModel mCard;
  /**
   * Bit 0x1 marks a changed card and bit 0x2 is set only by invalidateAll. Starting at -1 makes
   * hasPendingBindings report work until the constructor's invalidateAll replaces the value with
   * 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  public final NitroTextView tc;
  @NonNull
  public final NitroTextView title;

  public CrystalV4CardsItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The final 1 reserves one observed-field slot, which setCard fills at index 0 so that
    // onFieldChange can route model changes back here.
    super(bindingComponent, root, 1);
    // Collects the six views into an array indexed as the layout numbers them; the casts below
    // depend on that order (0 root, 1 title, 2 body, 3 tc, 4 image, 5 button).
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.body = (NitroTextView) bindings[2];
    this.body.setTag(null);
    this.button = (ZUKButton) bindings[5];
    this.button.setTag(null);
    this.image = (ZImageView) bindings[4];
    this.image.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tc = (NitroTextView) bindings[3];
    this.tc.setTag(null);
    this.title = (NitroTextView) bindings[1];
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 2);
    // Both listeners route to _internalCallbackOnClick with their id: id 2 is later attached to
    // the button and id 1 to the terms text.
    mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Schedules the first binding pass; it is also the only path that sets 0x2, which is what
    // makes executeBindings attach the click listeners.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; this is harmless because the 0x3
      // mask in executeBindings rereads the card for 0x2 as well.
      mDirtyFlags = 0x2L;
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
    if (BR.card == variableId) {
      setCard((CardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCard(@Nullable CardViewModel Card) {
    // Registers the new card at local field 0, replacing the earlier registration, so the card's
    // property changes arrive in onFieldChange.
    updateRegistration(0, Card);
    this.mCard = Card;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }
  @Nullable
  public CardViewModel getCard() {
    return mCard;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCard((CardViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only a change of all properties (BR._all) marks the card dirty and returns true; a
   * single-property change is ignored here, so the views keep their old values until something
   * else triggers a rebind.
   */
  private boolean onChangeCard(CardViewModel Card, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setter running during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cardTitle = null;
    java.lang.String cardBody = null;
    java.lang.String cardTc = null;
    java.lang.String cardButtonText = null;
    java.lang.String cardImageUrl = null;
    com.library.zomato.ordering.crystal.v4.viewmodel.CardViewModel card = mCard;

    // Runs for a card change (0x1) or a full invalidation (0x2). Example: setCard after
    // construction leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so all five values are reread
    // and pushed to the views.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null card every value stays null, and those nulls are still passed to the views
        // below rather than leaving the old card on screen.
        if (card != null) {
          // read card.title
          cardTitle = card.getTitle();
          // read card.body
          cardBody = card.getBody();
          // read card.tc
          cardTc = card.getTc();
          // read card.buttonText
          cardButtonText = card.getButtonText();
          // read card.imageUrl
          cardImageUrl = card.getImageUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.body, cardBody);
      this.button.setTitle(cardButtonText);
      com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.image, cardImageUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tc, cardTc);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
    }
    // Listeners are attached only on a full invalidation. In the same setCard example, 0x1 & 0x2
    // is zero, so this block is skipped and the listeners set at construction stay in place.
    if ((dirtyFlags & 0x2L) != 0) {

      this.button.setOnClickListener(mCallback19);
      this.tc.setOnClickListener(mCallback18);
    }
  }
  /**
   * Receives taps from both listeners. The card is reread at tap time, so the most recently set
   * card is the one notified, and a tap while no card is set does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // card
    com.library.zomato.ordering.crystal.v4.viewmodel.CardViewModel card = mCard;
    // card != null
    boolean cardJavaLangObjectNull = false;



    switch(sourceId) {
      case 2: {
        // card
        card = mCard;
        // card != null
        cardJavaLangObjectNull = (card) != (null);
        if (cardJavaLangObjectNull) {




          card.onDeepLinkClicked();
        }
        break;
      }
      case 1: {
        // card
        card = mCard;
        // card != null
        cardJavaLangObjectNull = (card) != (null);
        if (cardJavaLangObjectNull) {




          card.onTermsClicked();
        }
        break;
      }
    }
  }
  @NonNull
  public static CrystalV4CardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CrystalV4CardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the root tag check still applies.
    return bind(inflater.inflate(R.layout.crystal_v4_cards_item, null, false), bindingComponent);
  }
  @NonNull
  public static CrystalV4CardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CrystalV4CardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (CrystalV4CardsItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.crystal_v4_cards_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CrystalV4CardsItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CrystalV4CardsItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a view from any other layout, or one with no tag,
    // makes bind throw.
    if (!"layout/crystal_v4_cards_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CrystalV4CardsItemBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): card
      flag 1 (0x2L): null
    flag mapping end*/
}
