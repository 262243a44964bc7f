/*
 * Wires a restaurant screen layout to a RestaurantViewModel. The constructor maps the inflated
 * views into fields, and setViewModel and observed property changes set bits in dirtyFlags.
 * executeBindings later reads the view model once per pass and pushes header image, shimmer,
 * snippet, error view, overlay and toolbar state onto the views. An included photos layout has its
 * own binding, restaurantPhotos, which this class feeds its photos view model and invalidates,
 * rebinds and gives a lifecycle owner alongside its own views. Four objects are observed through
 * local field ids 0 to 3, and onFieldChange routes their changes into per-property dirty bits that
 * select which view updates run.
 */
package com.application.zomato.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.video.toro.widget.Container;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetActions;
import com.zomato.ui.android.shimmer.ShimmerView;

/**
 * Views that only the bindings touch are held in private fields, while views the fragment reaches
 * directly, such as the app bar, toolbar icons and content frame, are public.
 */
public class FragmentRestaurantBinding extends LiveDataBinding {

    private final ConstraintLayout rootContainer;

    private final ConstraintLayout shimmerContainer;

    private final NoContentView noContentView;

    private final ShimmerView loadingShimmer;

    private final ShimmerView bottomShimmer;

    private final View overlayView;


    @Nullable
    private com.application.zomato.newRestaurant.viewmodel.RestaurantViewModel viewModel;

    /**
     * Dirty bits are 0x1 for the included photos binding, 0x2 for the view model object, 0x4 for
     * its photos view model, 0x8 for its snippet data, 0x10 through 0x400 for single view model
     * properties, and 0x800 for a full invalidation. Each mask in executeBindings combines 0x800
     * and 0x2 with the property bits it depends on. The field starts as all ones until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Nullable
    public final com.zomato.restaurantkit.databinding.RestaurantPhotosBinding restaurantPhotos;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final IconFont backIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final IconFont shareIcon;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final com.library.zomato.ordering.video.toro.widget.Container videoContainer;

    @NonNull
    public final View dummyView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final NitroRestaurantSnippet restaurantSnippet;

    /**
     * These describe the 17 binding slots. Slot 5, the content frame, includes the photos layout,
     * whose binding goes into slot 11. Views found by id fill slots 12 to 16, and the remaining
     * slots come from tagged views, whose tags the constructor then clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
                5, new String[]{"restaurant_photos_container"}, new int[]{11}, new int[]{R.layout.restaurant_photos_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 12);
        sViewsWithIds.put(R.id.restaurantAppBarLayout, 13);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.dummyView, 14);
        sViewsWithIds.put(R.id.toolbar_arrow_back, 15);
        sViewsWithIds.put(R.id.toolbar_share_icon, 16);
    }

    /**
     * Passing 4 to the superclass reserves the local field ids 0 to 3 that onFieldChange
     * dispatches on. setContainedBinding registers restaurantPhotos as a child of this binding.
     * invalidateAll at the end schedules the first full bind, with every dirty bit set.
     */
    public FragmentRestaurantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.headerImage = ((AppCompatImageView) bindings[3]);
        this.headerImage.setTag(null);
        this.restaurantPhotos = ((com.zomato.restaurantkit.databinding.RestaurantPhotosBinding) bindings[11]);
        setContainedBinding(this.restaurantPhotos);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[12]);
        this.dummyView = ((View) bindings[14]);
        this.contentFrame = ((FrameLayout) bindings[5]);
        this.contentFrame.setTag(null);
        this.rootContainer = ((ConstraintLayout) bindings[0]);
        this.rootContainer.setTag(null);
        this.loadingShimmer = ((ShimmerView) bindings[1]);
        this.loadingShimmer.setTag(null);
        this.noContentView = ((NoContentView) bindings[10]);
        this.noContentView.setTag(null);
        this.shimmerContainer = ((ConstraintLayout) bindings[2]);
        this.shimmerContainer.setTag(null);
        this.overlayView = ((View) bindings[6]);
        this.overlayView.setTag(null);
        this.bottomShimmer = ((ShimmerView) bindings[8]);
        this.bottomShimmer.setTag(null);
        this.appBarLayout = ((AppBarLayout) bindings[13]);
        this.videoContainer = ((Container) bindings[9]);
        this.videoContainer.setTag(null);
        this.restaurantSnippet = ((NitroRestaurantSnippet) bindings[4]);
        this.restaurantSnippet.setTag(null);
        this.backIcon = ((IconFont) bindings[15]);
        this.toolbar = ((Toolbar) bindings[7]);
        this.toolbar.setTag(null);
        this.shareIcon = ((IconFont) bindings[16]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns 0x800 rather than ORing it in; every mask in executeBindings includes that bit,
     * so the next pass recomputes and applies every value. The included photos binding is
     * invalidated too, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800L;
        }
        restaurantPhotos.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any of this binding's bits are set or when the included photos
     * binding still has pending bindings, so a caller waiting on either one sees it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (restaurantPhotos.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 775 is accepted and cast to RestaurantViewModel; a value of another type
     * there throws ClassCastException. Any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (775 == variableId) {
            setViewModel((com.application.zomato.newRestaurant.viewmodel.RestaurantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model as observed field 1 before storing it, so its property changes
     * reach onChangeViewModel and a previously set model stops being observed. Bit 0x2 then forces
     * every value derived from the view model to be recomputed. With null, the next pass applies
     * the default values.
     */
    public void setViewModel(@Nullable com.application.zomato.newRestaurant.viewmodel.RestaurantViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(775);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included photos binding so its observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        restaurantPhotos.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the observed slot to its handler: 0 is the included photos binding, 1 the view model,
     * and 2 and 3 the photos view model and snippet data registered during executeBindings. A true
     * result marks that a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhotosContainer((com.zomato.restaurantkit.databinding.RestaurantPhotosBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.application.zomato.newRestaurant.viewmodel.RestaurantViewModel) object, fieldId);
            case 2 :
                return onChangePhotosViewModel((com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantPhotosViewModel) object, fieldId);
            case 3 :
                return onChangeSnippetData((RestaurantSnippetActions) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhotosContainer(com.zomato.restaurantkit.databinding.RestaurantPhotosBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all, sent when every property changes, sets 0x2 like a new view model. Each named or
     * numbered property sets its own bit, so a change to one of them reruns only the view updates
     * whose masks include that bit. For example, fieldId 76 sets 0x10, which only mask 0x812, the
     * header image block, contains.
     */
    private boolean onChangeViewModel(com.application.zomato.newRestaurant.viewmodel.RestaurantViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.snippetData) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.photosViewModel) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 656) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.restaurantFullDataLoaded) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.errorStateEnabled) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.ncvErrorType) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole change of the photos view model sets 0x4, the same bit as the view model's
     * photosViewModel property, so the included binding is handed the model again.
     */
    private boolean onChangePhotosViewModel(com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantPhotosViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole change of the snippet data sets 0x8, rerunning the shimmer visibility, snippet
     * container visibility and snippet data updates.
     */
    private boolean onChangeSnippetData(RestaurantSnippetActions object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then works on the copy, so a change
     * arriving mid-pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        float viewModelOverlayViewAlpha = 0.0F;
        com.application.zomato.newRestaurant.viewmodel.RestaurantViewModel viewModel = this.viewModel;
        RestaurantSnippetActions snippetData;
        com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantPhotosViewModel viewModelPhotosViewModel;
        String viewModelHeaderImageUrl;
        View.OnClickListener viewModelOnRefreshListener;
        int viewModelHeaderVisibility;
        int viewModelLoadingShimmerVisibility;
        int viewModelPlaceholderColor;
        int viewModelSnippetContainerVisibility;
        boolean viewModelIsNoContentVisible;
        int viewModelNoContentViewType;
        int viewModelShimmerLayoutVisibility;
        int viewModelLoadingContainerVisibility;
        int viewModelToolbarAlpha;

        // 0xffe covers every bit except 0x1, so when only the included photos binding changed, all
        // values keep their defaults and the pass reduces to rebinding that child at the end. For
        // example, an errorStateEnabled change alone gives 0x200, which passes this test and
        // matches only mask 0xa02, so only isNoContentVisible is read and applied.
        if ((dirtyFlags & 0xffeL) != 0) {
            // safeUnbox turns a null color, including the null from a missing view model, into 0.
            viewModelPlaceholderColor = (dirtyFlags & 0x822L) != 0
                    ? safeUnbox(viewModel != null ? viewModel.getPlaceholderColor() : null) : 0;
            if ((dirtyFlags & 0x842L) != 0 && viewModel != null) {
                viewModelOverlayViewAlpha = viewModel.getOverlayAlpha();
            }
            // Driven by the restaurantFullDataLoaded bit 0x100. Once loaded, the video container
            // shows and the bottom shimmer hides; before that it is the reverse. A null view model
            // counts as not loaded.
            if ((dirtyFlags & 0x902L) != 0) {
                boolean viewModelIsLoaded = false;
                if (viewModel != null) {
                    viewModelIsLoaded = viewModel.isLoaded();
                }
                if((dirtyFlags & 0x902L) != 0) {
                    if(viewModelIsLoaded) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                viewModelLoadingContainerVisibility = viewModelIsLoaded ? View.VISIBLE : View.GONE;
                viewModelShimmerLayoutVisibility = viewModelIsLoaded ? View.GONE : View.VISIBLE;
            } else {
                viewModelLoadingContainerVisibility = 0;
                viewModelShimmerLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x802L) != 0 && viewModel != null) {
                viewModelOnRefreshListener = viewModel.getOnRefreshListener();
            } else {
                viewModelOnRefreshListener = null;
            }
            if ((dirtyFlags & 0xc02L) != 0 && viewModel != null) {
                viewModelNoContentViewType = viewModel.getNoContentViewType();
            } else {
                viewModelNoContentViewType = 0;
            }
            if ((dirtyFlags & 0x882L) != 0 && viewModel != null) {
                viewModelToolbarAlpha = viewModel.getToolbarAlpha();
            } else {
                viewModelToolbarAlpha = 0;
            }
            if ((dirtyFlags & 0xa02L) != 0 && viewModel != null) {
                viewModelIsNoContentVisible = viewModel.isNoContentVisible();
            } else {
                viewModelIsNoContentVisible = false;
            }
            // An empty or null header URL hides the header image. For example, a null view model
            // gives a null URL, TextUtils.isEmpty returns true and the visibility becomes GONE,
            // though loadImage is still called with null.
            if ((dirtyFlags & 0x812L) != 0) {
                if (viewModel != null) {
                    viewModelHeaderImageUrl = viewModel.getHeaderImageUrl();
                } else {
                    viewModelHeaderImageUrl = null;
                }
                boolean viewModelIsHeaderImageUrlEmpty = TextUtils.isEmpty(viewModelHeaderImageUrl);
                if((dirtyFlags & 0x812L) != 0) {
                    if(viewModelIsHeaderImageUrlEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                viewModelHeaderVisibility = viewModelIsHeaderImageUrlEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelHeaderImageUrl = null;
                viewModelHeaderVisibility = 0;
            }
            // Re-registering slot 2 with the current photos view model replaces the previously
            // observed one, so only the model the view model now holds can trigger
            // onChangePhotosViewModel.
            if ((dirtyFlags & 0x806L) != 0) {
                if (viewModel != null) {
                    viewModelPhotosViewModel = viewModel.getPhotosViewModel();
                } else {
                    viewModelPhotosViewModel = null;
                }
                updateRegistration(2, viewModelPhotosViewModel);
            } else {
                viewModelPhotosViewModel = null;
            }
            // Snippet data is observed in slot 3 the same way. While it is null the snippet
            // container is hidden and the loading shimmer shown, and once data arrives the two
            // swap.
            if ((dirtyFlags & 0x80aL) != 0) {
                snippetData = viewModel != null ? viewModel.getSnippetData() : null;
                updateRegistration(3, snippetData);
                boolean viewModelIsSnippetDataEmpty = snippetData == null;
                if((dirtyFlags & 0x80aL) != 0) {
                    if(viewModelIsSnippetDataEmpty) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                viewModelSnippetContainerVisibility = viewModelIsSnippetDataEmpty ? View.GONE : View.VISIBLE;
                viewModelLoadingShimmerVisibility = viewModelIsSnippetDataEmpty ? View.VISIBLE : View.GONE;
            } else {
                snippetData = null;
                viewModelLoadingShimmerVisibility = 0;
                viewModelSnippetContainerVisibility = 0;
            }
        } else {
            snippetData = null;
            viewModelPhotosViewModel = null;
            viewModelHeaderImageUrl = null;
            viewModelOnRefreshListener = null;
            viewModelHeaderVisibility = 0;
            viewModelLoadingShimmerVisibility = 0;
            viewModelPlaceholderColor = 0;
            viewModelSnippetContainerVisibility = 0;
            viewModelIsNoContentVisible = false;
            viewModelNoContentViewType = 0;
            viewModelOverlayViewAlpha = 0.0F;
            viewModelShimmerLayoutVisibility = 0;
            viewModelLoadingContainerVisibility = 0;
            viewModelToolbarAlpha = 0;
        }
        // Each view is updated only when its mask matched, so views whose inputs did not change
        // keep their current state instead of receiving the defaults assigned above.
        if ((0x812L & dirtyFlags) != 0) {
            this.headerImage.setVisibility(viewModelHeaderVisibility);
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.headerImage, viewModelHeaderImageUrl);
        }
        if ((0x822L & dirtyFlags) != 0) {
            // The rounded background takes the view model's placeholder color together with a
            // resource grey and two resource dimensions. It reruns only on bit 0x20, a new view
            // model or a full invalidation.
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setRoundedBackground(this.headerImage,
                    this.headerImage.getResources().getDimension(com.library.zomato.ordering.R.dimen.corner_radius),
                    viewModelPlaceholderColor,
                    getColorFromResource(this.headerImage, com.library.zomato.ordering.R.color.sushi_color_grey),
                    this.headerImage.getResources().getDimension(R.dimen.nitro_vertical_padding_2));
        }
        // Handing the photos view model to the included binding lets that binding observe it on
        // its own.
        if ((0x806L & dirtyFlags) != 0) {
            this.restaurantPhotos.setViewModel(viewModelPhotosViewModel);
        }
        if ((0x80aL & dirtyFlags) != 0) {
            this.loadingShimmer.setVisibility(viewModelLoadingShimmerVisibility);
            this.shimmerContainer.setVisibility(viewModelSnippetContainerVisibility);
            this.restaurantSnippet.setSnippetData(snippetData);
        }
        if ((0xa02L & dirtyFlags) != 0) {
            NoContentView.setNoContentVisible(this.noContentView, viewModelIsNoContentVisible);
        }
        if ((0xc02L & dirtyFlags) != 0) {
            this.noContentView.setNoContentViewType(viewModelNoContentViewType);
        }
        if ((0x802L & dirtyFlags) != 0) {
            this.noContentView.setOnRefreshListener(viewModelOnRefreshListener);
        }
        // View.setAlpha exists only from API level 11, so on older devices the overlay alpha is
        // not applied.
        if ((0x842L & dirtyFlags) != 0 && getBuildSdkInt() >= 11) {
            this.overlayView.setAlpha(viewModelOverlayViewAlpha);
        }
        if ((0x902L & dirtyFlags) != 0) {
            this.bottomShimmer.setVisibility(viewModelShimmerLayoutVisibility);
            this.videoContainer.setVisibility(viewModelLoadingContainerVisibility);
        }
        if ((0x882L & dirtyFlags) != 0) {
            RestaurantSnippetActions.setToolbarAlpha(this.toolbar, viewModelToolbarAlpha);
        }
        // The included binding runs last so that it applies the photos view model set above in the
        // same pass.
        executeBindingsOn(restaurantPhotos);
    }
    /**
     * Uses the default binding component. The other overload casts the inflated result, so
     * fragment_restaurant must map to this binding class.
     */
    @NonNull
    public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRestaurantBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant, root, attachToRoot, bindingComponent);
    }
}
