/*
 * Drives the plan page layout from a PlanPageActivity acting as presenter. setPresenter observes
 * it in slot 0, onPresenterChanged maps its notified properties to dirty bits, and executeBindings
 * pushes the matching values into the list, the progress bar, the retry text and the action
 * button. Clicks on the action button and the retry text go back to the presenter through
 * _internalCallbackOnClick, chosen by the listener's id.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.red.planpage.activity.PlanPageActivity;
import com.application.zomato.red.screens.search.recyclerview.ItemSpacingDecoration;
import com.application.zomato.red.screens.search.recyclerview.ItemsAdapter;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.video.toro.widget.Container;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter;

/**
 * Binds the plan page's presenter to its list, loader, retry text and action button. The list's
 * adapter and spacing are set when the presenter is; the loader (325), the retry text (200) and
 * the button's text (6) follow their own properties.
 */
public class GoldPlanBinding extends LiveDataBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings gets null for
     * both.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final Container recyclerView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView retryText;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final Button actionButton;
    @NonNull
    private final FrameLayout root;
    // variables
    @Nullable
    private PlanPageActivity presenter;
    // bit flags: 0x1 presenter, 0x2 loader, 0x4 retry, 0x8 button text, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final View.OnClickListener actionClickListener;
    /**
     * The ids 1 and 2 given in the constructor tell _internalCallbackOnClick which of these two
     * listeners fired.
     */
    private final View.OnClickListener retryClickListener;

    public GoldPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, which setPresenter fills.
        super(bindingComponent, root, 1);
        // Six views in layout order, index 0 being the root FrameLayout; each cast and tag clear
        // below depends on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (Container) bindings[1];
        this.recyclerView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.retryText = (TextView) bindings[3];
        this.retryText.setTag(null);
        this.bottomContainer = (FrameLayout) bindings[4];
        this.bottomContainer.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        this.actionClickListener = new OnClickListener(this, 1);
        this.retryClickListener = new OnClickListener(this, 2);
        // Queues the first pass as a full rebind, which also attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x10, which every mask in executeBindings includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 771 is the only variable id this binding accepts, and it is the same id that
        // setPresenter notifies; any other id returns false.
        if (771 == variableId) {
            setPresenter((PlanPageActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable PlanPageActivity Presenter) {
        // Moves observation in slot 0 to the new presenter, so its property changes reach
        // onPresenterChanged.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings except the listener one, so a new
            // presenter refreshes the adapter, the spacing, the loader, the retry text and the
            // button text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Nullable
    public PlanPageActivity getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; changes reported for other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((PlanPageActivity) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(PlanPageActivity Presenter, int fieldId) {
        long flag;
        switch (fieldId) {
            // A change to all properties sets the same bit as a new presenter, so everything but
            // the listeners is refreshed.
            case BR._all: flag = 0x1L; break;
            case BR.loaderVisibility: flag = 0x2L; break;
            case BR.errorVisibility: flag = 0x4L; break;
            case BR.actionButtonText: flag = 0x8L; break;
            // Other properties return false and mark nothing.
            default: return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a notification arriving mid-pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemsAdapter presenterAdapter = null;
        ItemSpacingDecoration presenterItemDecoration = null;
        int presenterLoaderVisibility = View.GONE;
        int presenterErrorVisibility = View.GONE;
        String presenterActionButtonText = null;
        PlanPageActivity presenter = this.presenter;

        // Every value is read from the presenter on each pass whatever bits are set, but only
        // those whose mask matches are applied. With no presenter, the views get no adapter, a
        // hidden loader and retry text, and no button text.
        if (presenter != null) {
            presenterAdapter = presenter.getAdapter();
            presenterItemDecoration = presenter.getItemDecoration();
            presenterLoaderVisibility = presenter.getLoaderVisibility();
            presenterErrorVisibility = presenter.getErrorVisibility();
            presenterActionButtonText = presenter.getActionButtonText();
        }
        // Each mask is the view's own bit plus 0x1 and 0x10. For example, an errorVisibility
        // notification sets 0x4, which only 0x15 matches, so only the retry text's visibility
        // changes.
        if ((dirtyFlags & 0x11L) != 0) {
            // The adapter and the spacing have no property bit, so they are set only for a new
            // presenter or a full rebind.
            this.recyclerView.setAdapter(presenterAdapter);
            ViewModelBindingAdapter.setItemDecoration(this.recyclerView, presenterItemDecoration);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.progressBar.setVisibility(presenterLoaderVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.retryText.setVisibility(presenterErrorVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.actionButton.setText(presenterActionButtonText);
        }
        // Listeners are attached on a full rebind only; they look up the presenter when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.retryText.setOnClickListener(this.retryClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PlanPageActivity presenter = this.presenter;
        // Clicks made while no presenter is set do nothing.
        if (presenter == null) {
            return;
        }
        // Id 1 is the action button; any other id, here only 2, is taken as the retry text.
        if (sourceId == 1) {
            presenter.onActionButtonClicked();
        } else {
            presenter.onRetryClicked();
        }
    }

    @NonNull
    public static GoldPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates gold_plan_fragment with the default binding component.
        return DataBindingUtil.inflate(inflater, R.layout.gold_plan_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoldPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view not tagged as this layout's root.
        if (!"layout/gold_plan_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoldPlanBinding(bindingComponent, view);
    }
}
