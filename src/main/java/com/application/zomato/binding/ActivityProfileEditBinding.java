/*
 * Keeps the profile edit screen in step with a ProfileEditViewModel. setVm registers the model in
 * observed slot 0, onFieldChange turns each notified property into a dirty bit, and
 * executeBindings later copies into the views only the values behind the set bits. The dirty bits
 * live in mDirtyFlags, are guarded by the binding's own lock and are cleared at the start of each
 * pass. Clicks on the photo button, the city and the save button reach the model through
 * _internalCallbackOnClick, chosen by callback id.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.application.zomato.user.ProfileEditViewModel;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

/**
 * Binding for activity_profile_edit, variable vm (ProfileEditViewModel, observed in slot 0). Each
 * property the view model notifies refreshes what it names: 117 city, 169 descriptionCount (the
 * name's length), 196 enableHandle, 255 handle (the vanity URL), 256 handleBottomText, 457
 * profileImageTVText (the photo button), 601 showDescriptionCount (loading), 711 thumbUrl.
 * Bits: 0x1 vm, 0x2 city, 0x4 descriptionCount, 0x8 enableHandle, 0x10 handle, 0x20
 * handleBottomText, 0x40 profileImageTVText, 0x80 showDescriptionCount, 0x100 thumbUrl, 0x200 full
 * rebind.
 */
public class ActivityProfileEditBinding extends LiveDataBinding implements OnClickListener.Listener {
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView thumb;
    @NonNull
    public final Button photoButton;
    @NonNull
    public final ZEditTextFinal name;
    @NonNull
    public final TextView nameCount;
    @NonNull
    public final ZEditTextFinal handle;
    @NonNull
    public final TextView handleHelper;
    @NonNull
    public final ZEditTextFinal phone;
    @NonNull
    public final TextView city;
    @NonNull
    public final Button save;
    @Nullable
    private ProfileEditViewModel mVm;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor's
     * invalidateAll then replaces this with the full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument gives one observed slot, slot 0, which setVm fills with the view
        // model.
        super(bindingComponent, root, 1);
        // Collects the 11 views of the inflated layout in index order; the casts below rely on
        // that order, index 0 being the root ScrollView.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, null, null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.title = (TextView) bindings[1];
        this.thumb = (ImageView) bindings[2];
        this.photoButton = (Button) bindings[3];
        this.name = (ZEditTextFinal) bindings[4];
        this.nameCount = (TextView) bindings[5];
        this.handle = (ZEditTextFinal) bindings[6];
        this.handleHelper = (TextView) bindings[7];
        this.phone = (ZEditTextFinal) bindings[8];
        this.city = (TextView) bindings[9];
        this.save = (Button) bindings[10];
        // Each view's locating tag is cleared once the view has been found.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Each listener carries the id that _internalCallbackOnClick switches on: 1 for the photo
        // button, 2 for the city, 3 for save.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full bind, which also attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone already makes executeBindings refresh
            // every view and reattach the listeners, so other pending bits would add nothing.
            mDirtyFlags = 0x200L;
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
        // Only the vm variable is known here; any other id returns false.
        if (BR.vm == variableId) {
            setVm((ProfileEditViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ProfileEditViewModel vm) {
        // Stops observing the previous model in slot 0 and starts observing this one, so its later
        // property notifications reach onFieldChange.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 is part of the 0x201 mask, so the next pass rebinds every value from the new
            // model, a null model included.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public ProfileEditViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so a change reported for any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        switch (fieldId) {
            // A notification for all properties sets the same bit as a new model, so every view is
            // refreshed.
            case BR._all:
                flag = 0x1L;
                break;
            case BR.city:
                flag = 0x2L;
                break;
            case BR.descriptionCount:
                flag = 0x4L;
                break;
            case BR.enableHandle:
                flag = 0x8L;
                break;
            case BR.handle:
                flag = 0x10L;
                break;
            case BR.handleBottomText:
                flag = 0x20L;
                break;
            case BR.profileImageTVText:
                flag = 0x40L;
                break;
            case BR.showDescriptionCount:
                flag = 0x80L;
                break;
            case BR.thumbUrl:
                flag = 0x100L;
                break;
            default:
                // Unlisted properties leave the flags alone and return false, so no rebind is
                // asked for.
                return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // while the views are being set lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileEditViewModel vm = mVm;
        // These bits force every value: 0x1 for a new or fully changed model, 0x200 for a full
        // rebind. For example, a handle notification sets only 0x10, which matches just the
        // handle's text block below.
        long all = 0x201L;
        // The title, the name, its watcher and the phone have no property bits of their own, so
        // they are set only when the model is new or everything is rebound.
        if ((dirtyFlags & all) != 0) {
            TextViewBindingAdapter.setText(this.title, vm != null ? vm.getTitleConfig().getTitle() : null);
            // The watcher goes on first, so that the name's count covers the name set below.
            if (vm != null) {
                ProfileEditViewModel.bindTextWatcher(this.name, vm.createNameWatcher());
            }
            this.name.setText(vm != null ? vm.getName() : null);
            this.phone.setText(vm != null ? vm.getPhone() : null);
        }
        if ((dirtyFlags & (all | 0x2L)) != 0) {
            TextViewBindingAdapter.setText(this.city, vm != null ? vm.getCity() : null);
        }
        if ((dirtyFlags & (all | 0x4L)) != 0) {
            TextViewBindingAdapter.setText(this.nameCount, vm != null ? String.valueOf(vm.getTextLength()) : null);
        }
        if ((dirtyFlags & (all | 0x8L)) != 0) {
            // With no model, the handle field is disabled.
            this.handle.setEnabled(vm != null && vm.canChangeHandle());
        }
        if ((dirtyFlags & (all | 0x10L)) != 0) {
            this.handle.setText(vm != null ? vm.getVanityUrl() : null);
        }
        if ((dirtyFlags & (all | 0x20L)) != 0) {
            TextViewBindingAdapter.setText(this.handleHelper, vm != null ? vm.getHandleHelperText() : null);
        }
        if ((dirtyFlags & (all | 0x40L)) != 0) {
            TextViewBindingAdapter.setText(this.photoButton, vm != null ? vm.getPhotoButtonText() : null);
        }
        if ((dirtyFlags & (all | 0x80L)) != 0) {
            // The count is shown only while the model reports loading; with no model it is hidden.
            this.nameCount.setVisibility(vm != null && vm.isLoading() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & (all | 0x100L)) != 0) {
            ImageBindingAdapter.loadImage(this.thumb, vm != null ? vm.getThumbImage() : null);
        }
        // Listeners are attached only on a full rebind. Because they read mVm at click time, a
        // later setVm needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.photoButton.setOnClickListener(mCallback1);
            this.city.setOnClickListener(mCallback2);
            this.save.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ProfileEditViewModel vm = mVm;
        // Clicks made while no model is set are dropped.
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                vm.onPhotoButtonClick(callbackArg_0);
                break;
            case 2:
                vm.onEditClick(callbackArg_0);
                break;
            case 3:
                vm.proceed(callbackArg_0);
                break;
        }
    }

    @NonNull
    public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/activity_profile_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileEditBinding(bindingComponent, view);
    }
}
