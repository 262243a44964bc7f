/*
 * Binds a scratch-card layout to a ScratchCardViewModel. The model's seven LiveData fields (reveal
 * bounds, card state, coins earned, title, subtitle, expired title and expired subtitle) feed the
 * text views, the ScratchView, and the visibility of the animation, expired panel and scratch
 * surface. Setters and LiveData change handlers only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads and
 * re-registers only the dirty LiveData, and pushes the values to views. Bits 0x1 to 0x40 are the
 * seven LiveData fields in registration order, 0x80 is the view model, 0x100 is the scratch
 * listener and 0x400 is a full invalidate.
 */
package com.library.zomato.ordering.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.view.ScratchView;
import com.library.zomato.ordering.crystal.v4.viewmodel.ScratchCardViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalScratchCardBinding extends LiveDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 9 to 20 in the array
     * mapBindings returns; slots 0 to 8 are the bound views, which are found by their layout tags
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.guideline9, 10);
        sViewsWithIds.put(R.id.imageView3, 11);
        sViewsWithIds.put(R.id.guideline1, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline3, 14);
        sViewsWithIds.put(R.id.guideline4, 15);
        sViewsWithIds.put(R.id.view3, 16);
        sViewsWithIds.put(R.id.view4, 17);
        sViewsWithIds.put(R.id.imageView4, 18);
        sViewsWithIds.put(R.id.button2, 19);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.separator, 20);
    }

    @NonNull
    public final Button button2;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline9;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // variables
    @Nullable
    private ScratchCardViewModel mViewmodel;
    @Nullable
    private ScratchView.OnScratchListener mOnScratchListener;
    @Nullable
    private Boolean mShowButton;
    /**
     * Bitmask of pending work, guarded by synchronized(this); it starts at -1, but the
     * constructor's invalidateAll replaces it with 0x400 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final LottieAnimationView avFromCode;
    @NonNull
    public final NitroTextView expiredTitle;
    @NonNull
    private final RelativeLayout
            mboundView6;
    @NonNull
    private final NitroTextView mboundView8;
    @NonNull
    public final ScratchView scratchView;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView textView;
    @NonNull
    public final NitroTextView textView2;
    @NonNull
    public final NitroTextView textView3;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;

    /**
     * The 7 passed to the superclass is the number of observed fields, matching LiveData slots 0
     * to 6 used by updateLiveDataRegistration and onFieldChange. Bound views have their tags
     * cleared after lookup, then the root tag is set and a full bind is queued.
     */
    public CrystalScratchCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 7);
        // 21 is the total slot count: nine bound views at 0 to 8 plus the twelve id-only views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(component, root, 21, sIncludes, sViewsWithIds);
        this.avFromCode = (LottieAnimationView) bindings[1];
        this.avFromCode.setTag(null);
        this.button2 = (Button) bindings[19];
        this.expiredTitle = (NitroTextView) bindings[7];
        this.expiredTitle.setTag(null);
        this.guideline1 = (Guideline) bindings[12];
        this.guideline2 = (Guideline) bindings[13];
        this.guideline3 = (Guideline) bindings[14];
        this.guideline4 = (Guideline) bindings[15];
        this.guideline9 = (Guideline) bindings[10];
        this.imageView = (ImageView) bindings[9];
        this.imageView3 = (ImageView) bindings[11];
        this.imageView4 = (ImageView) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (NitroTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.scratchView = (ScratchView) bindings[5];
        this.scratchView.setTag(null);
        this.separator = (NitroZSeparator) bindings[20];
        this.textView = (NitroTextView) bindings[2];
        this.textView.setTag(null);
        this.textView2 = (NitroTextView) bindings[3];
        this.textView2.setTag(null);
        this.textView3 = (NitroTextView) bindings[4];
        this.textView3.setTag(null);
        this.view3 = (View) bindings[16];
        this.view4 = (View) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x400 alone forces a full refresh, because every mask tested in executeBindings
     * includes 0x400, so all seven LiveData are fetched, registered and applied and the listener
     * is reassigned.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x400L;
        }
        this.requestRebind();
    }

    /**
     * Any set bit counts as pending, including 0x100 for a listener change alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so the caller can tell the variable was
     * not applied; showButton is accepted and stored by setShowButton, which marks nothing dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.viewmodel == variableId) {
            this.setViewmodel((ScratchCardViewModel) variable);
        } else if (BR.onScratchListener == variableId) {
            this.setOnScratchListener((ScratchView.OnScratchListener) variable);
        } else if (BR.showButton == variableId) {
            this.setShowButton((Boolean) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bit 0x80 is part of every LiveData mask (0x481 through 0x4C0), so on the next pass all seven
     * fields are read again from the new model and registered again.
     */
    public void setViewmodel(@Nullable ScratchCardViewModel ViewModel) {
        this.mViewmodel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public ScratchCardViewModel getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * Only bit 0x100 is set, so the next pass reassigns the listener on scratchView without
     * reading any LiveData or touching any text.
     */
    public void setOnScratchListener(@Nullable ScratchView.OnScratchListener OnScratchListener) {
        this.mOnScratchListener = OnScratchListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BR.onScratchListener);
        super.requestRebind();
    }

    @Nullable
    public ScratchView.OnScratchListener getOnScratchListener() {
        return this.mOnScratchListener;
    }

    public void setShowButton(@Nullable Boolean ShowButton) {
        this.mShowButton = ShowButton;
    }

    @Nullable
    public Boolean getShowButton() {
        return this.mShowButton;
    }

    /**
     * Each of the seven onChange handlers below reacts only to a whole-object change (BR._all) by
     * setting its own bit; any other fieldId is reported as unhandled and marks nothing.
     */
    private boolean onChangeViewmodelRevealBounds(MutableLiveData<Rect> LiveData, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelCardState(MutableLiveData<String> LiveData, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelCoinsEarned(MutableLiveData<String> LiveData, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelSubTitle(MutableLiveData<String> LiveData, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelExpiredTitle(MutableLiveData<String> LiveData, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelExpiredSubTitle(MutableLiveData<String> LiveData, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelTitle(MutableLiveData<String> LiveData, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot index given to updateLiveDataRegistration in executeBindings, so
     * case 0 must stay reveal bounds, case 1 card state, and so on up to 6; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewmodelRevealBounds((MutableLiveData<Rect>) object, fieldId);
            case 1:
                return this.onChangeViewmodelCardState((MutableLiveData<String>) object, fieldId);
            case 2:
                return this.onChangeViewmodelCoinsEarned((MutableLiveData<String>) object, fieldId);
            case 3:
                return this.onChangeViewmodelSubTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return this.onChangeViewmodelExpiredTitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return this.onChangeViewmodelExpiredSubTitle((MutableLiveData<String>) object, fieldId);
            case 6:
                return this.onChangeViewmodelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while this
        // pass runs sets fresh bits for a later pass instead of being wiped by this one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ScratchCardViewModel viewmodel = this.mViewmodel;
        ScratchView.OnScratchListener onScratchListener = this.mOnScratchListener;
        int expiredVisibility;
        Rect revealBoundsValue;
        int scratchViewVisibility;
        int animationVisibility;
        String coinsEarnedValue;
        String titleValue;
        String expiredTitleValue;
        String expiredSubTitleValue;
        String subTitleValue;
        // 0x4FF covers every LiveData bit plus the view-model and invalidate bits. When only the
        // listener bit 0x100 is dirty, this block is skipped and the placeholder values below are
        // never applied, because each view update is guarded by the same mask as its value.
        if ((dirtyFlags & 0x4FFL) != 0L) {
            if ((dirtyFlags & 0x481L) != 0L) {
                // With a null view model the LiveData reference is null, so slot 0 is registered
                // with null and null reveal bounds reach the ScratchView.
                MutableLiveData<Rect> revealBounds = viewmodel != null ? viewmodel.getRevealBounds() : null;
                this.updateLiveDataRegistration(0, revealBounds);
                revealBoundsValue = revealBounds != null ? revealBounds.getValue() : null;
            } else {
                revealBoundsValue = null;
            }
            // Card state decides three visibilities at once; only the exact strings "expired" and
            // "scratched" are recognised, and null or any other value counts as neither.
            long cardStateDirty = dirtyFlags & 0x482L;
            if (cardStateDirty != 0L) {
                MutableLiveData<String> cardState = viewmodel != null ? viewmodel.getCardState() : null;
                this.updateLiveDataRegistration(1, cardState);
                String cardStateValue = cardState != null ? cardState.getValue() : null;
                boolean expired;
                boolean scratched;
                if (cardStateValue != null) {
                    expired = cardStateValue.equals("expired");
                    scratched = cardStateValue.equals("scratched");
                } else {
                    expired = false;
                    scratched = false;
                }
                if (cardStateDirty != 0L) {
                    if (expired) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x482L) != 0L) {
                    if (scratched) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. For "scratched", the animation shows and
                // the scratch surface is gone. For "expired", the expired panel and the scratch
                // surface show while the animation is gone. For null or any other state, only the
                // scratch surface shows.
                animationVisibility = scratched ? 0 : 8;
                expiredVisibility = expired ? 0 : 8;
                scratchViewVisibility = scratched ? 8 : 0;
            } else {
                // These defaults never reach the views, because the visibility updates below run
                // only under the same 0x482 mask that skipped this branch.
                scratchViewVisibility = 0;
                animationVisibility = 0;
                expiredVisibility = 0;
            }
            if ((dirtyFlags & 0x484L) != 0L) {
                MutableLiveData<String> coinsEarned = viewmodel != null ? viewmodel.getCoinsEarned() : null;
                this.updateLiveDataRegistration(2, coinsEarned);
                coinsEarnedValue = coinsEarned != null ? coinsEarned.getValue() : null;
            } else {
                coinsEarnedValue = null;
            }
            if ((dirtyFlags & 0x488L) != 0L) {
                MutableLiveData<String> subTitle = viewmodel != null ? viewmodel.getSubTitle() : null;
                this.updateLiveDataRegistration(3, subTitle);
                subTitleValue = subTitle != null ? subTitle.getValue() : null;
            } else {
                subTitleValue = null;
            }
            if ((dirtyFlags & 0x490L) != 0L) {
                MutableLiveData<String> expiredTitleData = viewmodel != null ? viewmodel.getExpiredTitle() : null;
                this.updateLiveDataRegistration(4, expiredTitleData);
                expiredTitleValue = expiredTitleData != null ? expiredTitleData.getValue() : null;
            } else {
                expiredTitleValue = null;
            }
            if ((dirtyFlags & 0x4A0L) != 0L) {
                MutableLiveData<String> expiredSubTitle = viewmodel != null ? viewmodel.getExpiredSubTitle() : null;
                this.updateLiveDataRegistration(5, expiredSubTitle);
                expiredSubTitleValue = expiredSubTitle != null ? expiredSubTitle.getValue() : null;
            } else {
                expiredSubTitleValue = null;
            }
            if ((dirtyFlags & 0x4C0L) != 0L) {
                MutableLiveData<String> title = viewmodel != null ? viewmodel.getTitle() : null;
                this.updateLiveDataRegistration(6, title);
                titleValue = title != null ? title.getValue() : null;
            } else {
                titleValue = null;
            }
        } else {
            expiredVisibility = 0;
            revealBoundsValue = null;
            scratchViewVisibility = 0;
            animationVisibility = 0;
            coinsEarnedValue = null;
            titleValue = null;
            expiredTitleValue = null;
            expiredSubTitleValue = null;
            subTitleValue = null;
        }
        // Only bit 0x100 or a full invalidate (0x400) reassigns the scratch listener; a view-model
        // change alone leaves it as it was.
        long listenerDirty = dirtyFlags & 0x500L;
        // Each view is updated under the same mask that guarded the computation of its value, so a
        // title change (0x40) touches only textView2.
        if ((dirtyFlags & 0x482L) != 0L) {
            this.avFromCode.setVisibility(animationVisibility);
            this.mboundView6.setVisibility(expiredVisibility);
            this.scratchView.setVisibility(scratchViewVisibility);
        }
        if ((dirtyFlags & 0x490L) != 0L) {
            TextViewBindingAdapter.setText(this.expiredTitle, expiredTitleValue);
        }
        if ((dirtyFlags & 0x4A0L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, expiredSubTitleValue);
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            // Reveal bounds may be null, either from a null view model or from a LiveData with no
            // value, and are passed on unchanged.
            this.scratchView.setRevealBounds(revealBoundsValue);
        }
        if (listenerDirty != 0L) {
            this.scratchView.setOnScratchListener(onScratchListener);
        }
        if ((dirtyFlags & 0x484L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, coinsEarnedValue);
        }
        if ((dirtyFlags & 0x4C0L) != 0L) {
            TextViewBindingAdapter.setText(this.textView2, titleValue);
        }
        if ((dirtyFlags & 0x488L) != 0L) {
            TextViewBindingAdapter.setText(this.textView3, subTitleValue);
        }
    }

    @NonNull
    public static CrystalScratchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Uses the default DataBindingComponent set on DataBindingUtil; the four-argument overload
        // lets DataBindingUtil inflate the layout and create this binding.
        return CrystalScratchCardBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalScratchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component
    ) {
        return (CrystalScratchCardBinding) DataBindingUtil.inflate(inflater, R.layout.crystal_scratch_card, root, attachToRoot, component);
    }

    @NonNull
    public static CrystalScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
        return CrystalScratchCardBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalScratchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the returned root is not attached to any container.
        return CrystalScratchCardBinding.bind(inflater.inflate(R.layout.crystal_scratch_card, null, false), component);
    }

    @NonNull
    public static CrystalScratchCardBinding bind(@NonNull View view) {
        return CrystalScratchCardBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalScratchCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; a view from any other layout fails
        // with a RuntimeException that names the tag it found.
        if ("layout/crystal_scratch_card_0".equals(view.getTag())) {
            return new CrystalScratchCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
