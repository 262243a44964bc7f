/*
 * Connects the order menu layout to an OrderMenuVideo model and keeps a field for each of the 26
 * binding slots. One slot holds the nested LayoutVideoMenuBinding for the included video section.
 * The model sets no view here: executeBindings only hands it down to videoLayout and then runs
 * that nested binding, so every model-driven update happens there. Invalidation, pending-binding
 * checks and the lifecycle owner are also forwarded to videoLayout. Changes reported through
 * onFieldChange only set dirty bits. The static inflate and bind methods create instances.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuVideo;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.animations.reveal.RevealLinearLayout;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.sticky.StickyHeadContainer;

public class ActivityOrderMenuBinding extends LiveDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);

    @NonNull
    public final FrameLayout viewpagerContainer;
    /**
     * Dirty bits, guarded by synchronized(this): 0x1 model replaced or fully changed, 0x2 nested
     * video binding reported a full change, 0x4 full refresh from invalidateAll. It starts at -1,
     * but the constructor's invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final MenuButton btMenu;

    @NonNull
    public final RevealLinearLayout containerSearch;

    @NonNull
    public final FrameLayout dummyContainer;

    @NonNull
    public final View dummyRevealStatusBar;

    @NonNull
    public final ImageView imageviewMenuPageHeaderDefault;

    @NonNull
    public final IconFont leftIcon;

    @NonNull
    public final FrameLayout leftIconContainer;

    @NonNull
    public final FrameLayout mainLayout;

    @NonNull
    public final MenuFab menuFab;

    @NonNull
    public final View overlayOverImage;

    @Nullable
    public final View overlayViewholder;

    @NonNull
    public final LinearLayout revealChild;

    @NonNull
    public final RecyclerView rvMenuSearch;

    @NonNull
    public final RecyclerView rvOrderMenu;

    @NonNull
    public final FrameLayout searchSeparator;

    @NonNull
    public final SecondarySearchEditText searchViewMenu;

    @NonNull
    public final StickyHeadContainer stickyContainer;

    @Nullable
    public final View stickyHeader;

    @NonNull
    public final Toolbar toolbarOrderMenu;

    @NonNull
    public final ZProgressView transitionLoader;

    @NonNull
    public final NitroTextView tvOverImage;

    @Nullable
    public final LayoutVideoMenuBinding videoLayout;

    @NonNull
    public final View viewToolbarDummy;

    @NonNull
    public final View viewToolbarGradientStatusBar;

    @NonNull
    public final Tag zomatoExclusiveTag;

    @Nullable
    private OrderMenuVideo mViewModel;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1 (viewpagerContainer) includes layout_video_menu. That
        // layout's binding lands in slot 5 and becomes videoLayout.
        sIncludes.setIncludes(1, new String[]{"layout_video_menu"}, new int[]{5}, new int[]{R.layout.layout_video_menu});
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 4 and 6 to 25 are located by view id. Slots 0, 1 and 2 are not listed, and they
        // are the three views whose tags the constructor clears.
        sViewsWithIds.put(com.application.zomato.ordering.R.id.sticky_header, 3);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.overlay_viewholder, 4);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.imageview_menu_page_header_default, 6);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.overlay_over_image, 7);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.tv_over_image, 8);
        sViewsWithIds.put(R.id.zomato_exclusive_tag, 9);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.view_toolbar_gradient_status_bar, 10);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.dummy_container, 11);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.view_toolbar_dummy, 12);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.toolbar_order_menu, 13);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.rv_order_menu, 14);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.transition_loader, 15);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.bt_menu, 16);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.menu_fab, 17);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.container_search, 18);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.reveal_child, 19);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.dummy_reveal_status_bar, 20);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.left_icon_container, 21);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.left_icon, 22);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.search_view_menu, 23);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.search_separator, 24);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.rv_menu_search, 25);
    }

    @NonNull
    public static ActivityOrderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderMenuBinding)DataBindingUtil.inflate(inflater, com.application.zomato.ordering.R.layout.activity_order_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.application.zomato.ordering.R.layout.activity_order_menu, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's marker by throwing a RuntimeException
        // that includes the tag found. Among the inflate methods, only the parentless variant
        // reaches this check.
        if (!"layout/activity_order_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderMenuBinding(bindingComponent, view);
    }
    public ActivityOrderMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, 0 for the model and 1 for the nested video binding,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.btMenu = (MenuButton) bindings[16];
        this.containerSearch = (RevealLinearLayout) bindings[18];
        this.dummyContainer = (FrameLayout) bindings[11];
        this.dummyRevealStatusBar = (View) bindings[20];
        this.imageviewMenuPageHeaderDefault = (ImageView) bindings[6];
        this.leftIcon = (IconFont) bindings[22];
        this.leftIconContainer = (FrameLayout) bindings[21];
        this.mainLayout = (FrameLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.menuFab = (MenuFab) bindings[17];
        this.overlayOverImage = (View) bindings[7];
        this.overlayViewholder = (View) bindings[4];
        this.revealChild = (LinearLayout) bindings[19];
        this.rvMenuSearch = (RecyclerView) bindings[25];
        this.rvOrderMenu = (RecyclerView) bindings[14];
        this.searchSeparator = (FrameLayout) bindings[24];
        this.searchViewMenu = (SecondarySearchEditText) bindings[23];
        this.stickyContainer = (StickyHeadContainer) bindings[2];
        this.stickyContainer.setTag(null);
        this.stickyHeader = (View) bindings[3];
        this.toolbarOrderMenu = (Toolbar) bindings[13];
        this.transitionLoader = (ZProgressView) bindings[15];
        this.tvOverImage = (NitroTextView) bindings[8];
        // Wraps the included layout's binding, and setContainedBinding records this binding as its
        // container.
        this.videoLayout = (LayoutVideoMenuBinding) bindings[5];
        setContainedBinding(this.videoLayout);
        this.viewToolbarDummy = (View) bindings[12];
        this.viewToolbarGradientStatusBar = (View) bindings[10];
        this.viewpagerContainer = (FrameLayout) bindings[1];
        this.viewpagerContainer.setTag(null);
        this.zomatoExclusiveTag = (Tag) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the nested binding, so the video section marks its own views for a full
        // update too.
        videoLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested video binding also counts, so a caller waiting for this to
        // become false waits for the video section as well.
        if (videoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 771 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((OrderMenuVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderMenuVideo ViewModel) {
        // Observes the new model in slot 0. onChangeViewModel acts only on a full-change
        // notification (BR._all) from it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public OrderMenuVideo getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding uses the same lifecycle owner as this one.
        videoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderMenuVideo) object, fieldId);
            case 1 :
                return onChangeVideoLayout((com.library.zomato.ordering.databinding.LayoutVideoMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderMenuVideo ViewModel, int fieldId) {
        // Individual property ids from the model return false, because no view in this binding
        // reads a model property. Only a full change sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoLayout(LayoutVideoMenuBinding VideoLayout, int fieldId) {
        // Sets 0x2, which no mask in executeBindings tests. The pass still runs
        // executeBindingsOn(videoLayout).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderMenuVideo viewModel = mViewModel;
        // 0x5 combines model replacement (0x1) and full refresh (0x4). Example: after
        // invalidateAll the flags are 0x4, so the current model, possibly null, is passed down
        // again. A change coming only from the nested binding (0x2) skips this step.
        if ((dirtyFlags & 0x5L) != 0) {
            this.videoLayout.setViewModel(viewModel);
        }
        // Runs on every pass, so pending work in the nested binding is carried out even when this
        // binding has nothing of its own to apply.
        executeBindingsOn(videoLayout);
    }
}
