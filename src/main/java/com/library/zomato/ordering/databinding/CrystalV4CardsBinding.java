/*
 * Binds a card section made of a title text and a BindableRecyclerView. Four independent variables
 * drive it: the cards model, the layout manager, the adapter and the item decoration. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then updates
 * only the parts whose bit, or the full-rebind bit 0x10, is set, always in the order decoration,
 * layout manager, adapter, then card list and title. There is no click handling, and no model
 * fields are observed.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CardOfferData;
import com.library.zomato.ordering.crystal.network.data.Cards;
import com.library.zomato.ordering.crystal.v4.recyclerview.CardsAdapter;
import com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.ArrayList;

public class CrystalV4CardsBinding extends LiveDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, all three views (root, title, recycler) are found through their
     * binding slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x8 stand for the four variables and 0x10 for a full rebind. All access after
     * construction happens while holding the lock on this.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CardsAdapter mCardAdapter;
    @Nullable
    private LinearLayoutManager mCardManager;
    @Nullable
    private Cards mCards;
    @Nullable
    private RecyclerView.ItemDecoration mItemDecoration;


    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final BindableRecyclerView recyclerView;
    @NonNull
    public final NitroTextView title;

    /**
     * Observes no fields. Clears the tags on all three views and ends with invalidateAll so that
     * the first pass applies every variable.
     */
    public CrystalV4CardsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (BindableRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x10 is enough to run every apply block, because each mask (0x11, 0x12, 0x14,
     * 0x18) includes it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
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

    /**
     * Dispatches the four BR ids to their setters and returns false for any other id. A value of
     * the wrong type throws at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.cardManager == variableId) {
            setCardManager((LinearLayoutManager) variable);
        } else if (BR.cards == variableId) {
            setCards((Cards) variable);
        } else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (BR.cardAdapter == variableId) {
            setCardAdapter((CardsAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass re-applies the layout manager and leaves the adapter,
     * decoration and list alone.
     */
    public void setCardManager(@Nullable LinearLayoutManager CardManager) {
        this.mCardManager = CardManager;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.cardManager);
        super.requestRebind();
    }

    @Nullable
    public LinearLayoutManager getCardManager() {
        return mCardManager;
    }

    /**
     * Sets bit 0x2, which drives both the recycler's list and the title text.
     */
    public void setCards(@Nullable Cards Cards) {
        this.mCards = Cards;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.cards);
        super.requestRebind();
    }

    @Nullable
    public Cards getCards() {
        return mCards;
    }

    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    public void setCardAdapter(@Nullable CardsAdapter CardAdapter) {
        this.mCardAdapter = CardAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.cardAdapter);
        super.requestRebind();
    }

    @Nullable
    public CardsAdapter getCardAdapter() {
        return mCardAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Snapshots and clears the flags in one locked step, so a setter that runs during this pass
     * schedules a new pass rather than being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cardManager
        LinearLayoutManager cardManager = mCardManager;
        // cards
        Cards cards = mCards;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;

        // cards ? cards.cardsData : null
        ArrayList<CardOfferData> cardsCardsData = null;
        // cardAdapter
        CardsAdapter cardAdapter = mCardAdapter;
        // cards ? cards.title : null
        String cardsTitle = null;

        // 0x1: cardManager, 0x2: cards, 0x4: itemDecoration, 0x8: cardAdapter, 0x10: full rebind
        if ((dirtyFlags & 0x12) != 0) {


            // With null cards, both the list and the title stay null and are still pushed to the
            // views below.
            if (cards != null) {
                // read cards.cardsData
                cardsCardsData = cards.getCardsData();
                // read cards.title
                cardsTitle = cards.getTitle();
            }
        }
        // Each block re-applies one view property only when its own bit or the full-rebind bit is
        // set. For example, dirty 0x4 gives 0x4 & 0x14 != 0, so only the decoration is set again.
        if ((dirtyFlags & 0x14) != 0) {
            this.recyclerView.setItemDecoration(itemDecoration);
        }
        if ((dirtyFlags & 0x11) != 0) {
            this.recyclerView.setLayoutManager(cardManager);
        }
        // The adapter is applied before the list in the same pass, so on a full rebind the list is
        // handed over after the adapter has been set.
        if ((dirtyFlags & 0x18) != 0) {
            this.recyclerView.setAdapter(cardAdapter);
        }
        if ((dirtyFlags & 0x12) != 0) {
            // Example: after setCards alone, the flags are 0x2, so this block runs and the
            // adapter, manager and decoration blocks are skipped.
            this.recyclerView.setList(cardsCardsData);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardsTitle);
        }
    }

    @NonNull
    public static CrystalV4CardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CrystalV4CardsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.crystal_v4_cards, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the layout tag check still runs.
        return bind(inflater.inflate(R.layout.crystal_v4_cards, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from the cards layout, and reports the tag
        // actually found.
        if (!"layout/crystal_v4_cards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4CardsBinding(bindingComponent, view);
    }
}
