/*
 * Binds an image card row to an observable CardViewModel. setCard registers the model under local
 * field 0, so a whole-object change notification from it sets dirty bit 0x1 through onFieldChange
 * and onChangeCard. executeBindings then reloads the image from the card's imageUrl. A click on
 * the image reaches _internalCallbackOnClick through mCallback152 and calls onDeepLinkClicked on
 * whichever card is current at that moment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.crystal.v4.viewmodel.CardViewModel;

/**
 * Implements the click Listener so the shared OnClickListener can route image clicks back to this
 * binding.
 */
public class CrystalV4CardsImageItemBinding extends LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the card changed and 0x2 means a full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CardViewModel mCard;
    @Nullable
    private final View.OnClickListener mCallback152;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public CrystalV4CardsImageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable field slot, which is the slot setCard registers the card under
        // as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback152 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((CardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration runs before the field is stored, which moves the change listener from the
     * previous card to the new one, or removes it when the new card is null.
     */
    public void setCard(@Nullable CardViewModel Card) {
        updateRegistration(0, Card);
        this.mCard = Card;
        synchronized (this) {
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
        // Only slot 0 (the card) is observed. Any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCard((CardViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a notification for all properties marks the card dirty. A notification naming a single
     * property returns false, so the image is not reloaded.
     */
    private boolean onChangeCard(CardViewModel Card, int fieldId) {
        // field id 0 means any property of the card changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a card change during this pass triggers
     * another pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // card != null ? card.imageUrl : null
        String cardImageUrl = null;
        // card
        CardViewModel card = mCard;

        // 0x1: card changed, 0x2: full rebind
        if ((dirtyFlags & 0x3) != 0) {
            // With a null card the URL stays null and is still handed to the image adapter below.
            if (card != null) {
                // read card.imageUrl
                cardImageUrl = card.getImageUrl();
            }
        }


        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2) != 0) {
            this.mboundView1.setOnClickListener(mCallback152);
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Runs on a card change or a full rebind. For example, dirty 0x1 gives 0x1 & 0x3 != 0,
            // so the image is reloaded.
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.mboundView1, cardImageUrl);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // card
        CardViewModel card = mCard;


        // The card is read at click time, so a card swapped in after binding receives the click.
        // With no card set, the click does nothing.
        if (card != null) {

            card.onDeepLinkClicked();
        }
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CrystalV4CardsImageItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.crystal_v4_cards_image_item, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.crystal_v4_cards_image_item, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the image item layout, and reports the tag actually
        // found.
        if (!"layout/crystal_v4_cards_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4CardsImageItemBinding(bindingComponent, view);
    }
}
