/*
 * Binds the crystal_v4_timeline_item layout to one order status entry: it keeps typed references
 * to the layout's views and copies text and visibility from an OrderStatusDetails into them. The
 * orderStatus and orderSummaryHelper setters store the value, set a bit in mDirtyFlags and ask for
 * a rebind. The data binding framework later calls executeBindings, which takes a copy of the
 * flags, clears them, and updates only the views that the set bits cover. A click on the tip
 * button goes through mCallback176 to _internalCallbackOnClick, which reads the current helper at
 * click time. Instances come from the static inflate and bind factories, which all end in the
 * constructor.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.crystal.v4.interactions.OpenDirections;
import com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper;
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton;
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails;
import com.zomato.restaurantkit.newRestaurant.h.ZTextButtonBindingAdapter;
import com.zomato.ui.android.CustomViews.RipplePulse.RippleBackground;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4TimelineItemBinding extends LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and stored at the given index of the
     * bindings array; indices 0 to 6 are left for the tagged views that get data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_container, 7);
        sViewsWithIds.put(R.id.ripple_layout, 8);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.dot_container, 9);
        sViewsWithIds.put(R.id.dot, 10);
        sViewsWithIds.put(R.id.dot_icon, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.barrier3, 13);
    }

    // views
    @NonNull
    public final Barrier barrier3;
    @NonNull
    public final NitroTextView description;
    @NonNull
    public final View dot;
    @NonNull
    public final FrameLayout dotContainer;
    @NonNull
    public final IconFont dotIcon;
    @NonNull
    public final ZTextButton giveRiderTipButton;
    @NonNull
    public final NitroTextView headerSubtitle;
    @NonNull
    public final NitroTextView orderStatusHighlighter;
    @NonNull
    public final RippleBackground rippleLayout;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final LinearLayout textContainer;
    @NonNull
    public final ConstraintLayout timelineRoot;
    @NonNull
    public final NitroTextView title;
    // variables
    @Nullable
    private OpenDirections mCallback;
    @Nullable
    private MapRestaurantDetails mMapRestaurant;
    /**
     * orderStatus is the source of every text and visibility value that executeBindings writes.
     */
    @Nullable
    private OrderStatusDetails mOrderStatus;
    /**
     * The helper is not used during binding; the click handler reads it when the button is
     * pressed.
     */
    @Nullable
    private OrderSummaryHelper mOrderSummaryHelper;
    // dirty flags: 0x4 orderStatus, 0x8 orderSummaryHelper, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback176;

    /**
     * Resolves 14 view slots from the root and keeps the typed references. It ends with
     * invalidateAll so that the first executeBindings fills every view and attaches the click
     * listener.
     */
    public CrystalV4TimelineItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.barrier3 = (Barrier) bindings[13];
        this.description = (NitroTextView) bindings[5];
        // Views that get data carry a lookup tag from the layout; clearing it after lookup leaves
        // the view's tag free.
        this.description.setTag(null);
        this.dot = (View) bindings[10];
        this.dotContainer = (FrameLayout) bindings[9];
        this.dotIcon = (IconFont) bindings[11];
        this.giveRiderTipButton = (ZTextButton) bindings[6];
        this.giveRiderTipButton.setTag(null);
        this.headerSubtitle = (NitroTextView) bindings[3];
        this.headerSubtitle.setTag(null);
        this.orderStatusHighlighter = (NitroTextView) bindings[1];
        this.orderStatusHighlighter.setTag(null);
        this.rippleLayout = (RippleBackground) bindings[8];
        this.separator = (NitroZSeparator) bindings[12];
        this.subtitle = (NitroTextView) bindings[4];
        this.subtitle.setTag(null);
        this.textContainer = (LinearLayout) bindings[7];
        this.timelineRoot = (ConstraintLayout) bindings[0];
        this.timelineRoot.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
		// Stores this binding on the root so DataBindingUtil can find it from the view later.
		setRootTag(root);
        // listeners
        this.mCallback176 = new android.databinding.generated.callback.OnClickListener(this, 1);
		invalidateAll();
    }
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of OR-ing them in. 0x10 alone drives every
                // orderStatus view through the 0x14 mask and also the listener attachment, so no
                // other bit is needed with it.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }
	
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the result is true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
	
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false so the caller can tell the value was
        // not taken. A value of the wrong type for a known id fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((OpenDirections) variable);
        }
        else if (BR.mapRestaurant == variableId) {
            setMapRestaurant((MapRestaurantDetails) variable);
        }
        else if (BR.orderStatus == variableId) {
            setOrderStatus((OrderStatusDetails) variable);
        }
        else if (BR.orderSummaryHelper == variableId) {
            setOrderSummaryHelper((OrderSummaryHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
	
    /**
     * Only stores the value; unlike setOrderStatus it sets no dirty bit and requests no rebind.
     */
    public void setCallback(@Nullable OpenDirections Callback) {
        this.mCallback = Callback;
    }
    @Nullable
    public OpenDirections getCallback() {
        return mCallback;
    }
    public void setMapRestaurant(@Nullable MapRestaurantDetails MapRestaurant) {
        this.mMapRestaurant = MapRestaurant;
    }
    @Nullable
    public MapRestaurantDetails getMapRestaurant() {
        return mMapRestaurant;
    }
    /**
     * Sets bit 0x4 and requests a rebind. Bits are OR-ed together until executeBindings clears
     * them, so several setter calls before a pass are handled by one pass.
     */
    public void setOrderStatus(@Nullable OrderStatusDetails OrderStatus) {
        this.mOrderStatus = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderStatus);
        super.requestRebind();
    }
    @Nullable
    public OrderStatusDetails getOrderStatus() {
        return mOrderStatus;
    }
    /**
     * Bit 0x8 is set, but no view update in executeBindings tests it. A new helper takes effect at
     * the next click because the handler reads the field then.
     */
    public void setOrderSummaryHelper(@Nullable OrderSummaryHelper OrderSummaryHelper) {
        this.mOrderSummaryHelper = OrderSummaryHelper;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderSummaryHelper);
        super.requestRebind();
    }
    @Nullable
    public OrderSummaryHelper getOrderSummaryHelper() {
        return mOrderSummaryHelper;
    }

    /**
     * No observable fields are tracked, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A setter running at the same time either lands in this
        // pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OrderStatusDetails orderStatus = mOrderStatus;
        final OrderSummaryHelper orderSummaryHelper = mOrderSummaryHelper;
        String orderStatusSubtitle2 = null;
        String orderStatusOrderStatusText = null;
        String orderStatusTitle = null;
        CrystalTextButton orderStatusButton = null;
        String orderStatusSubtitle = null;
        String buttonTitle = null;

        int descriptionVisibility = 0;
        boolean emptyButton = false;
        boolean externalTitleInt0InternalTitleEmpty = false;

        int subtitleVisibility = 0;
        boolean externalTitleInt0InternalTitleEmpty1 = false;

        int orderStatusHighlighterVisibility = 0;
        boolean textViewOrderStatusHighlighterTextIsEmptyVie = false;

        int giveRiderTipButtonVisibility = 0;
        boolean buttonTitleInt0EmptyButtonButtonTitleIsEmpty = false;


        // 0x14 matches orderStatus (0x4) or invalidate-all (0x10); either one means every view
        // derived from orderStatus is recomputed. A null orderStatus leaves all strings null,
        // which TextUtils.isEmpty treats as empty, so every such view is hidden.
        if ((dirtyFlags & 0x14L) != 0) {


	                if (orderStatus != null) {
	                    // read orderStatus.orderStatusText
	                    orderStatusOrderStatusText = orderStatus.getOrderStatusText();
	                    // read orderStatus.title
	                    orderStatusTitle = orderStatus.getTitle();
	                    // read orderStatus.subtitle
	                    orderStatusSubtitle = orderStatus.getSubtitle();
	                    // read orderStatus.button
	                    orderStatusButton = orderStatus.getButton();
	                    // read orderStatus.subtitle2
	                    orderStatusSubtitle2 = orderStatus.getSubtitle2();
	                }


	                // read TextUtils.isEmpty(orderStatus.subtitle)
	                externalTitleInt0InternalTitleEmpty1 = TextUtils.isEmpty(orderStatusSubtitle);
	                // read TextUtils.isEmpty(orderStatus.orderStatusText)
	                textViewOrderStatusHighlighterTextIsEmptyVie = TextUtils.isEmpty(orderStatusOrderStatusText);
	                // read (orderStatus.button) == (null)
	                emptyButton = (orderStatusButton == null);
	                // read TextUtils.isEmpty(orderStatus.subtitle2)
	                buttonTitleInt0EmptyButtonButtonTitleIsEmpty = TextUtils.isEmpty(orderStatusSubtitle2);
                // Bits from 0x20 upward record which branch each test took. Of these, only 0x20
                // (button present) is read again below, to decide whether the button title is
                // checked.
                if((dirtyFlags & 0x14L) != 0) {
                    if(buttonTitleInt0EmptyButtonButtonTitleIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                if((dirtyFlags & 0x14L) != 0) {
                    if(externalTitleInt0InternalTitleEmpty1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if((dirtyFlags & 0x14L) != 0) {
                    if(textViewOrderStatusHighlighterTextIsEmptyVie) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if((dirtyFlags & 0x14L) != 0) {
                    if(emptyButton) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
	                // buttonTitle stays null when there is no button.
	                if(orderStatusButton != null) {
	                    // read orderStatus.button.title
	                    buttonTitle = orderStatusButton.getTitle();
	                }


                // read TextUtils.isEmpty(orderStatus.subtitle2) ? View.GONE : View.VISIBLE
                descriptionVisibility = ((buttonTitleInt0EmptyButtonButtonTitleIsEmpty) ? (8) : (0));
                // read TextUtils.isEmpty(orderStatus.subtitle) ? View.GONE : View.VISIBLE
                subtitleVisibility = ((externalTitleInt0InternalTitleEmpty1) ? (8) : (0));
                // read TextUtils.isEmpty(orderStatus.orderStatusText) ? View.GONE : View.VISIBLE
                orderStatusHighlighterVisibility = ((textViewOrderStatusHighlighterTextIsEmptyVie) ? (8) : (0));


            }
        // Runs only when a button exists. Example: a button titled "Tip" gives isEmpty false, bit
        // 0x200 and visibility 0; an empty or null title gives 8.
        if ((dirtyFlags & 0x20L) != 0) {

                // read TextUtils.isEmpty(buttonTitle)
                externalTitleInt0InternalTitleEmpty = TextUtils.isEmpty(buttonTitle);
                if((dirtyFlags & 0x20L) != 0) {
                    if(externalTitleInt0InternalTitleEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read TextUtils.isEmpty(buttonTitle) ? View.GONE : View.VISIBLE
                giveRiderTipButtonVisibility = ((externalTitleInt0InternalTitleEmpty) ? (8) : (0));
        }
        // Comes after the title check so that a missing button overrides it. With no button the
        // 0x20 block was skipped, and the value here becomes 8.
        if ((dirtyFlags & 0x14L) != 0) {

                // hidden when there is no button, else depends on the button title
                giveRiderTipButtonVisibility = ((emptyButton) ? (8) : (giveRiderTipButtonVisibility));
        }
        // All text and visibility writes share the 0x14 gate, so a change to orderSummaryHelper
        // alone (0x8) touches no view.
        if ((dirtyFlags & 0x14L) != 0) {

            this.description.setVisibility(descriptionVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, orderStatusSubtitle2);
            this.giveRiderTipButton.setVisibility(giveRiderTipButtonVisibility);
            ZTextButtonBindingAdapter.setText(this.giveRiderTipButton, buttonTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerSubtitle, orderStatusSubtitle2);
            this.orderStatusHighlighter.setVisibility(orderStatusHighlighterVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatusHighlighter, orderStatusOrderStatusText);
            this.subtitle.setVisibility(subtitleVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, orderStatusSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, orderStatusTitle);
        }
        // The listener is attached only on a full rebind, which the constructor guarantees. It
        // reads the helper on each click, so it never needs reattaching when the helper changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.giveRiderTipButton.setOnClickListener(this.mCallback176);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // orderSummaryHelper
        OrderSummaryHelper orderSummaryHelper = mOrderSummaryHelper;
        // orderSummaryHelper != null
        boolean orderSummaryHelperJavaLangObjectNull = false;

        // sourceId is not checked because 1 is the only id issued. The field was copied to a local
        // so that the null check and the call use the same reference even if setOrderSummaryHelper
        // runs meanwhile. With no helper set, the click does nothing.
        orderSummaryHelperJavaLangObjectNull = (orderSummaryHelper) != (null);
        if (orderSummaryHelperJavaLangObjectNull) {

            orderSummaryHelper.openOrderSummary();
        }
    }
    // Inflate and Bind Methods
    @NonNull
    public static CrystalV4TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding registered for this layout
        // id, so the cast matches.
        return (CrystalV4TimelineItemBinding) android.databinding.DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_timeline_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CrystalV4TimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; then it
        // checks the tag and binds through bind.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_timeline_item, null, false), bindingComponent);
    }
    @NonNull
    public static CrystalV4TimelineItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4TimelineItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout's binding expects. A view from another layout,
        // or one with no tag, throws RuntimeException instead of casting the wrong views.
        if (!"layout/crystal_v4_timeline_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4TimelineItemBinding(bindingComponent, view);
    }
}
