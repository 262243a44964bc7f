/*
 * Keeps typed references to the views of the exo_player_control_view_fullscreen layout: the play
 * and pause buttons, the time bar, the fullscreen, mute and unmute icons and the mute container.
 * The layout declares no variables or binding expressions, so the dirty-flag cycle does no work
 * here: invalidateAll sets a bit, and executeBindings clears it without changing any view. Callers
 * get an instance through inflate or bind and then use the public fields directly.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.IconFonts.IconFont;

public class ExoPlayerControlViewFullscreenBinding extends LiveDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each child view is found by id into slots 1 to 7; slot 0 is the root, the only view that
     * carries a layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.exo_play, 1);
        sViewsWithIds.put(R.id.exo_pause, 2);
        sViewsWithIds.put(R.id.exo_progress, 3);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.exo_fullscreen, 4);
        sViewsWithIds.put(R.id.mute_container, 5);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.exo_unmute, 6);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.exo_mute, 7);
    }

    // views
    @NonNull

    public final IconFont exoFullscreen;
    @NonNull
    public final IconFont exoMute;
    @NonNull
    public final ImageButton exoPause;
    @NonNull
    public final ImageButton exoPlay;
    @NonNull
    public final DefaultTimeBar exoProgress;
    @NonNull
    public final IconFont exoUnmute;
    /**
     * The root is private and is used here only to clear its tag; callers reach it through
     * getRoot().
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final FrameLayout muteContainer;
    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Resolves 8 slots from the root. The final invalidateAll leaves one pending pass, which only
     * clears the flag.
     */
    public ExoPlayerControlViewFullscreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.exoFullscreen = (IconFont) bindings[4];
        this.exoMute = (IconFont) bindings[7];
        this.exoPause = (ImageButton) bindings[2];
        this.exoPlay = (ImageButton) bindings[1];
        this.exoProgress = (DefaultTimeBar) bindings[3];
        this.exoUnmute = (IconFont) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.muteContainer = (FrameLayout) bindings[5];
		setRootTag(root);
		invalidateAll();
    }
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
	
    /**
     * Accepts any id and value and stores nothing, since the layout declares no variables to
     * receive them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
	

    /**
     * There are no observed fields, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass: there is nothing to write, but afterwards
            // hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Inflate and Bind Methods
    @NonNull
    public static ExoPlayerControlViewFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExoPlayerControlViewFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the root is tagged and this binding is created for
        // it.
        return (ExoPlayerControlViewFullscreenBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.exo_player_control_view_fullscreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExoPlayerControlViewFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExoPlayerControlViewFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.exo_player_control_view_fullscreen, null, false), bindingComponent);
    }
    @NonNull
    public static ExoPlayerControlViewFullscreenBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExoPlayerControlViewFullscreenBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException that names the
        // tag it found.
        if (!"layout/exo_player_control_view_fullscreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExoPlayerControlViewFullscreenBinding(bindingComponent, view);
    }
}
