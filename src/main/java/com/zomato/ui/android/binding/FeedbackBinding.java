/*
 * Binds a feedback screen: a relative layout with an included page header, and a scrolling form
 * with a text field, an email label and a submit button. The only data flow is the feedback view
 * model, which executeBindings hands to the included page-header binding. The form views are
 * exposed as public fields and get nothing from executeBindings. Because the header is a nested
 * binding, invalidation, pending-binding checks, the lifecycle owner and each execution pass are
 * forwarded to it.
 */
package com.zomato.ui.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.feedback.FeedbackViewModel;

public class FeedbackBinding extends LiveDataBinding {
    /**
     * Seven slots: the root at index 0 includes page_header_layout, whose binding lands at index
     * 1, and the listed view ids map to slots 2 to 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"page_header_layout"}, new int[]{1}, new int[]{R.layout.page_header_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.library.zomato.ordering.R.id.content, 2);
        viewsWithIds.put(com.library.zomato.ordering.R.id.feedback_container, 3);
        viewsWithIds.put(com.library.zomato.ordering.R.id.feedback_content, 4);
        viewsWithIds.put(com.library.zomato.ordering.R.id.feedback_email, 5);
        viewsWithIds.put(com.library.zomato.ordering.R.id.submit_button, 6);
    }

    @NonNull
    public final ScrollView content;
    @NonNull
    public final ZEditTextFinal feedbackContent;
    @NonNull
    public final NitroTextView feedbackEmail;
    @NonNull
    public final LinearLayout feedbackContainer;
    @NonNull
    public final ZUKButton submitButton;
    @Nullable
    public final PageHeaderBinding pageHeader;
    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    private FeedbackViewModel viewModel;
    /**
     * Bit 1 means the view model was replaced or all its properties changed, 2 means the page
     * header changed as a whole, and 4 is a full invalidation.
     */
    private long dirtyFlags = -1;

    public FeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the view model and 1 for the page header, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.content = ((ScrollView) bindings[2]);
        this.feedbackContainer = ((LinearLayout) bindings[3]);
        this.feedbackContent = ((ZEditTextFinal) bindings[4]);
        this.feedbackEmail = ((NitroTextView) bindings[5]);
        // Only the root has its tag cleared; the form views come from the id table, not from tags.
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.pageHeader = ((PageHeaderBinding) bindings[1]);
        // Attaches the included header binding to this one as a contained child.
        setContainedBinding(this.pageHeader);
        this.submitButton = ((ZUKButton) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The nested header is invalidated too, so a full refresh also repaints it even when its
        // own variables have not changed.
        pageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding runs the
        // header's pass inside executeBindings.
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable id is matched as the bare number 257, and setViewModel announces the same
        // number.
        if (257 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes with the same lifecycle as this binding.
        pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((FeedbackViewModel) object, fieldId);
            case 1 :
                return onPageHeaderChange((PageHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(FeedbackViewModel nitroFeedbackViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 keeps a rebind scheduled; the header's own changes are applied when executeBindingsOn
     * runs it.
     */
    private boolean onPageHeaderChange(PageHeaderBinding PageHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackViewModel viewModel = this.viewModel;
        // Example: after setViewModel, dirtyFlags is 1 and 1 & 5 is 1, so the header gets the new
        // model. After only a header change it is 2, 2 & 5 is 0, and just the header's own pass
        // runs.
        if ((dirtyFlags & 5) != 0) {
            this.pageHeader.setViewModel(viewModel);
        }
        // Runs the header's pending bindings on every pass, even when nothing in this binding
        // changed.
        executeBindingsOn(this.pageHeader);
    }
}
