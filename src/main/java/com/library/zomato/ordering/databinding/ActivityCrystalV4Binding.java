/*
 * Binds the order-tracking screen's view tree to a CrystalV4ViewModel and to callbacks supplied
 * from outside. Each setter and each LiveData change handler ORs one bit into mDirtyFlags and asks
 * for a rebind. executeBindings then snapshots and clears the flags, reads only the LiveData whose
 * bits are set, and turns each value into a visibility: 0 (VISIBLE) when present, 8 (GONE) when
 * null. It pushes the results into the map view, the timeline, the tip view and thirteen included
 * child bindings. invalidateAll sets bit 59, which every block that writes to a view tests, so the
 * first pass refreshes everything. Two listener objects route map shrink requests and directions
 * taps back through the current view model.
 */
package com.library.zomato.ordering.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.network.data.Cards;
import com.library.zomato.ordering.crystal.v4.interactions.AppRatingInteractor;
import com.library.zomato.ordering.crystal.v4.interactions.OpenChat;
import com.library.zomato.ordering.crystal.v4.interactions.OpenDirections;
import com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper;
import com.library.zomato.ordering.crystal.v4.interactions.RiderTip;
import com.library.zomato.ordering.crystal.v4.interactions.ShrinkMap;
import com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink;
import com.library.zomato.ordering.crystal.v4.recyclerview.CardsAdapter;
import com.library.zomato.ordering.crystal.v4.response.AppRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.AskIfDelivered;
import com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails;
import com.library.zomato.ordering.crystal.v4.response.DeliveryDetails;
import com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.DirectionsButton;
import com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails;
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails;
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails;
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails;
import com.library.zomato.ordering.crystal.v4.response.MapVisibility;
import com.library.zomato.ordering.crystal.v4.response.OrderDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails;
import com.library.zomato.ordering.crystal.v4.response.PathDetails;
import com.library.zomato.ordering.crystal.v4.response.PhaseoutDetails;
import com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails;
import com.library.zomato.ordering.crystal.v4.response.SimilarRestaurantsDetails;
import com.library.zomato.ordering.crystal.v4.response.TakeawayDetails;
import com.library.zomato.ordering.crystal.v4.response.TipDetails;
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.crystal.v4.view.CustomTipView;
import com.library.zomato.ordering.crystal.v4.view.DataboundTimeLine;
import com.library.zomato.ordering.crystal.v4.view.OnDirectionsButtonClickListener;
import com.library.zomato.ordering.crystal.v4.view.OnShrinkListener;
import com.library.zomato.ordering.crystal.v4.view.ScratchView;
import com.library.zomato.ordering.crystal.v4.viewmodel.CrystalV4ViewModel;
import com.library.zomato.ordering.crystal.v4.viewmodel.ScratchCardViewModel;
import com.library.zomato.ordering.crystal.view.MapTouchWrapper;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TipViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter;
import com.zomato.ui.android.rating.DeliveryRating;
import com.zomato.ui.android.rating.RunnrDeliveryRating;

/**
 * Implements the two callback listener interfaces so that mCallback34 and mCallback35 can forward
 * map events to the _internalCallback methods at the end of the class. Those methods read the view
 * model when the event fires, not a value cached by the last binding pass.
 */
public class ActivityCrystalV4Binding extends LiveDataBinding implements android.databinding.generated.callback.OnDirectionsButtonClickListener.Listener,
      android.databinding.generated.callback.OnShrinkListener.Listener {
   /**
    * Describes the thirteen layouts included inside the view at binding index 1. The static block
    * fills it so that mapBindings can build their child bindings into slots 10 to 22 of a 28-slot
    * array.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
   /**
    * Maps view ids to binding indexes 9 and 23 to 27 for views found by id rather than by binding
    * tag. Among them, only progressBarParent receives a value, its visibility.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Child binding at index 20. It gets the app rating details, their visibility and
    * mAppRatingCallback.
    */
   @Nullable
   public final CrystalV4AppRatingItemBinding appRatingDetails;
   /**
    * Passed to similarRestaurants.setManager whenever the manager bit is dirty.
    */
   @Nullable
   private LinearLayoutManager mManager;
   /**
    * Child binding at index 12. It gets the AskIfDelivered value, its visibility and
    * mOrderCallback.
    */
   @Nullable
   public final CrystalV4AskItemBinding askIfDelivered;
   @NonNull
   public final Barrier barrier2;
   /**
    * Child binding at index 22. It gets the Cards value, the adapter from the view model,
    * mCardManager and mItemDecorator.
    */
   @Nullable
   public final CrystalV4CardsBinding cardsContainer;
   /**
    * Child binding at index 19. It gets the chat support details, the misc details and mOpenChat.
    */
   @Nullable
   public final CrystalV4ChatItemBinding chatDetails;
   /**
    * Passed only to cardsContainer.setCardManager.
    */
   @Nullable
   private LinearLayoutManager mCardManager;
   /**
    * Child binding at index 16. Its visibility follows FoodRatingDetails being non-null.
    */
   @Nullable
   public final CrystalV4FoodRatingBinding foodRating;
   @NonNull
   public final Guideline guideline4;
   @NonNull
   public final Guideline guideline5;
   @NonNull
   public final Guideline guideline6;
   @NonNull
   public final Guideline guideline7;
   /**
    * Child binding at index 10. Its visibility follows a loading state of 2; it also gets order
    * details, the logistics flag and three callbacks.
    */
   @Nullable
   public final CrystalV4HeadingBinding heading;
   /**
    * Separator between the header image and the map. Its visibility comes from the order status
    * icon, the logistics flag and MapVisibility, worked out near the end of executeBindings.
    */
   @NonNull
   public final NitroZSeparator imageMapSeparator;
   /**
    * Header image loaded from the misc details image. Its height is taken from the view model's
    * image height on each full or view-model refresh.
    */
   @NonNull
   public final ImageView imageView2;
   /**
    * Child binding at index 17. It gets the loyalty details, their visibility and
    * mTriggerDeeplink.
    */
   @Nullable
   public final CrystalV4LoyaltyItemBinding loyaltyDetails;
   /**
    * Map view that receives customer, restaurant, rider, path and directions-button data. On a
    * full refresh it also receives the two listener objects. Its height comes from the view model.
    */
   @NonNull
   public final CrystalMapView mapFragmentContainer;
   /**
    * ConstraintLayout at index 1 that hosts every included layout. The constructor clears its tag,
    * and no value is ever written to it.
    */
   @NonNull
   private final ConstraintLayout mboundView1;
   /**
    * Bits 0 to 37 mark a LiveData or child binding as changed; the bit number equals the local
    * field id. Bits 38 to 58 mark setter-held variables, and bit 59 is the full refresh. Reads and
    * writes happen under the object's lock.
    */
   private long mDirtyFlags;
   /**
    * The field only ever holds the constructor's -1 or the 0 written by invalidateAll.
    * executeBindings works on a local copy and records there which branch each derived condition
    * took, such as bit 35 when misc details exist. Later steps use those bits to decide which
    * expressions to evaluate.
    */
   private long mDirtyFlags_1;
   /**
    * Handed to the phaseout popup whenever its bit or a full refresh is dirty.
    */
   @Nullable
   private Boolean mAppInstalled;
   /**
    * Dismiss listener for the phaseout popup.
    */
   @Nullable
   private View.OnClickListener mDismissClickListener;
   /**
    * Rating callback handed to the foodRating child.
    */
   @Nullable
   private DeliveryRating.RatingCallback mFoodRatingCallback;
   /**
    * Handed to askIfDelivered.setOrderCallback.
    */
   @Nullable
   private CrystalV4Activity.OrderReceivedCallback mOrderCallback;
   /**
    * Shared by the heading child and the timeline view.
    */
   @Nullable
   private OrderSummaryHelper mOrderSummaryHelper;
   /**
    * One object serves three consumers: it is the heading's phone callback and the riderDetails
    * and takeawayDetails rider tip callback.
    */
   @Nullable
   private RiderTip mRiderTipCallback;
   /**
    * Rating callback handed to the riderRating child.
    */
   @Nullable
   private RunnrDeliveryRating.RatingCallback mRatingCallback;
   /**
    * Source of every LiveData this binding observes, and of the plain getters for heights and
    * adapters. It is also read by both map callbacks.
    */
   @Nullable
   private CrystalV4ViewModel mViewModel;
   /**
    * Drag listener added to the map view.
    */
   @Nullable
   private MapTouchWrapper.OnDragListener mTouchCallback;
   /**
    * Handed to both the heading and the loyaltyDetails children.
    */
   @Nullable
   private TriggerDeeplink mTriggerDeeplink;
   /**
    * Click listener handed to the tip view.
    */
   @Nullable
   private TipViewHolder.TipsClickListener mTipsClickListener;
   /**
    * Chat callback handed to the chatDetails child.
    */
   @Nullable
   private OpenChat mOpenChat;
   /**
    * Switch button listener for the phaseout popup.
    */
   @Nullable
   private View.OnClickListener mSwitchBtnClickListener;
   /**
    * Refresh listener on the empty-state view.
    */
   @Nullable
   private View.OnClickListener mTryAgainListener;
   /**
    * Not passed to any view; it is read only when the map's shrink listener fires.
    */
   @Nullable
   private ShrinkMap mShrinkMap;
   /**
    * Used twice: as the takeaway details callback, and as the target of the map's directions
    * button tap.
    */
   @Nullable
   private OpenDirections mDirectionButtonListener;
   /**
    * Scratch listener handed to the scratchCard child.
    */
   @Nullable
   private ScratchView.OnScratchListener mScratchListener;
   /**
    * Single decoration applied to both the cards list and the similar restaurants list.
    */
   @Nullable
   private RecyclerView.ItemDecoration mItemDecorator;
   /**
    * Callback handed to the appRatingDetails child.
    */
   @Nullable
   private AppRatingInteractor mAppRatingCallback;
   /**
    * Empty-state view, shown only for a loading state of 3. Its type comes from the view model,
    * and its retry action from mTryAgainListener.
    */
   @NonNull
   public final NoContentView noContentView;
   /**
    * Root view at binding index 0.
    */
   @NonNull
   public final NestedScrollView parentScroll;
   /**
    * Child binding at index 11. Its visibility needs both PhaseoutDetails and a popup that the
    * user has not dismissed.
    */
   @Nullable
   public final CrystalPhaseoutPopupBinding phaseout;
   /**
    * Found by id at index 9. Its visibility follows a loading state of 1.
    */
   @Nullable
   public final View progressBarParent;
   /**
    * Child binding at index 13. Its visibility follows DeliveryDetails being non-null.
    */
   @Nullable
   public final CrystalV4RiderInfoBinding riderDetails;
   /**
    * Child binding at index 15. Its visibility follows DeliveryRatingDetails being non-null.
    */
   @Nullable
   public final CrystalV4RiderRatingBinding riderRating;
   /**
    * Tip view whose visibility is shared with tipSeparator. Both follow whether the tip details
    * carry TipData.
    */
   @NonNull
   public final CustomTipView riderTip;
   /**
    * Child binding at index 18. Its visibility follows ScratchCardDetails, but its view model
    * comes from a plain getter.
    */
   @Nullable
   public final CrystalScratchCardBinding scratchCard;
   /**
    * Child binding at index 21. It gets the details, an adapter, mManager and the item decoration.
    */
   @Nullable
   public final CrystalV4SimilarRestaurantsBinding similarRestaurants;
   /**
    * Child binding at index 14. It gets takeaway details, map restaurant details and two
    * callbacks.
    */
   @Nullable
   public final CrystalV4TakeawayDetailsBinding takeawayDetails;
   /**
    * Timeline view. It is hidden when there is no order status, and it is configured from the
    * status icon.
    */
   @NonNull
   public final DataboundTimeLine timeline;
   /**
    * Separator whose visibility always matches riderTip's.
    */
   @NonNull
   public final NitroZSeparator tipSeparator;
   /**
    * Shrink listener with source id 2. It is handed to the map only on a full refresh and calls
    * _internalCallbackOnStatusChanged.
    */
   @Nullable
   private final OnShrinkListener mCallback35;
   /**
    * Directions listener with source id 1. It is handed to the map only on a full refresh and
    * calls _internalCallbackOnButtonTapped.
    */
   @Nullable
   private final OnDirectionsButtonClickListener mCallback34;

   /**
    * Pulls each view or child binding out of the binding array by its fixed index. The indexes
    * must match the static tables and the layout's tags.
    */
   public ActivityCrystalV4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 38 is the number of observable local fields, ids 0 to 37, that onFieldChange handles.
      super(bindingComponent, root, 38);
      // mapBindings walks the tagged view tree into 28 slots. Included layouts come back as child
      // bindings, and id-only views are found through sViewsWithIds.
      Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
      // Both flag words start fully set, but invalidateAll at the end replaces them with bit 59
      // alone.
      this.mDirtyFlags = -1L;
      this.mDirtyFlags_1 = -1L;
      this.appRatingDetails = (CrystalV4AppRatingItemBinding)bindings[20];
      // setContainedBinding makes this binding the child's container, so the child's changes mark
      // this binding dirty. Every included layout repeats this step.
      this.setContainedBinding(this.appRatingDetails);
      this.askIfDelivered = (CrystalV4AskItemBinding)bindings[12];
      this.setContainedBinding(this.askIfDelivered);
      this.barrier2 = (Barrier)bindings[27];
      this.cardsContainer = (CrystalV4CardsBinding)bindings[22];
      this.setContainedBinding(this.cardsContainer);
      this.chatDetails = (CrystalV4ChatItemBinding)bindings[19];
      this.setContainedBinding(this.chatDetails);
      this.foodRating = (CrystalV4FoodRatingBinding)bindings[16];
      this.setContainedBinding(this.foodRating);
      this.guideline4 = (Guideline)bindings[23];
      this.guideline5 = (Guideline)bindings[24];
      this.guideline6 = (Guideline)bindings[25];
      this.guideline7 = (Guideline)bindings[26];
      this.heading = (CrystalV4HeadingBinding)bindings[10];
      this.setContainedBinding(this.heading);
      this.imageMapSeparator = (NitroZSeparator)bindings[4];
      // Clears the binding tag that mapBindings matched on. Every tag-bound plain view below
      // repeats this.
      this.imageMapSeparator.setTag(null);
      this.imageView2 = (ImageView)bindings[2];
      this.imageView2.setTag(null);
      this.loyaltyDetails = (CrystalV4LoyaltyItemBinding)bindings[17];
      this.setContainedBinding(this.loyaltyDetails);
      this.mapFragmentContainer = (CrystalMapView)bindings[3];
      this.mapFragmentContainer.setTag(null);
      this.mboundView1 = (ConstraintLayout)bindings[1];
      this.mboundView1.setTag(null);
      this.noContentView = (NoContentView)bindings[8];
      this.noContentView.setTag(null);
      this.parentScroll = (NestedScrollView)bindings[0];
      this.parentScroll.setTag(null);
      this.phaseout = (CrystalPhaseoutPopupBinding)bindings[11];
      this.setContainedBinding(this.phaseout);
      // No tag is cleared here because this view was located by id through sViewsWithIds.
      this.progressBarParent = (View)bindings[9];
      this.riderDetails = (CrystalV4RiderInfoBinding)bindings[13];
      this.setContainedBinding(this.riderDetails);
      this.riderRating = (CrystalV4RiderRatingBinding)bindings[15];
      this.setContainedBinding(this.riderRating);
      this.riderTip = (CustomTipView)bindings[6];
      this.riderTip.setTag(null);
      this.scratchCard = (CrystalScratchCardBinding)bindings[18];
      this.setContainedBinding(this.scratchCard);
      this.similarRestaurants = (CrystalV4SimilarRestaurantsBinding)bindings[21];
      this.setContainedBinding(this.similarRestaurants);
      this.takeawayDetails = (CrystalV4TakeawayDetailsBinding)bindings[14];
      this.setContainedBinding(this.takeawayDetails);
      this.timeline = (DataboundTimeLine)bindings[5];
      this.timeline.setTag(null);
      this.tipSeparator = (NitroZSeparator)bindings[7];
      this.tipSeparator.setTag(null);
      // Stores this binding on the root view so that it can be found again from that view.
      this.setRootTag(root);
      // The source ids 2 and 1 come back as sourceId in the _internalCallback methods. Those
      // methods ignore them because each listener type is used only once here.
      this.mCallback35 = new android.databinding.generated.callback.OnShrinkListener(this, 2);
      this.mCallback34 = new android.databinding.generated.callback.OnDirectionsButtonClickListener(this, 1);
      // Marks everything dirty, so the first pass writes every value into the views, including
      // nulls and GONE visibilities.
      this.invalidateAll();
   }

   /**
    * Sets bit 59 alone, clearing any other pending bit, then invalidates every child and requests
    * a rebind. The children must be invalidated separately because each keeps its own flags;
    * otherwise they would skip rebinding their own expressions.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 576460752303423488L;
         this.mDirtyFlags_1 = 0L;
      }

      this.heading.invalidateAll();
      this.phaseout.invalidateAll();
      this.askIfDelivered.invalidateAll();
      this.riderDetails.invalidateAll();
      this.takeawayDetails.invalidateAll();
      this.riderRating.invalidateAll();
      this.foodRating.invalidateAll();
      this.loyaltyDetails.invalidateAll();
      this.scratchCard.invalidateAll();
      this.chatDetails.invalidateAll();
      this.appRatingDetails.invalidateAll();
      this.similarRestaurants.invalidateAll();
      this.cardsContainer.invalidateAll();
      // Schedules executeBindings rather than running it immediately.
      this.requestRebind();
   }

   /**
    * Returns true as soon as either flag word here or any child reports pending work. The lock
    * guards only this binding's own flags; each child is asked outside it.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L || this.mDirtyFlags_1 != 0L) {
            return true;
         }
      }

      if (this.heading.hasPendingBindings()) {
         return true;
      }

      if (this.phaseout.hasPendingBindings()) {
         return true;
      }

      if (this.askIfDelivered.hasPendingBindings()) {
         return true;
      }

      if (this.riderDetails.hasPendingBindings()) {
         return true;
      }

      if (this.takeawayDetails.hasPendingBindings()) {
         return true;
      }

      if (this.riderRating.hasPendingBindings()) {
         return true;
      }

      if (this.foodRating.hasPendingBindings()) {
         return true;
      }

      if (this.loyaltyDetails.hasPendingBindings()) {
         return true;
      }

      if (this.scratchCard.hasPendingBindings()) {
         return true;
      }

      if (this.chatDetails.hasPendingBindings()) {
         return true;
      }

      if (this.appRatingDetails.hasPendingBindings()) {
         return true;
      }

      if (this.similarRestaurants.hasPendingBindings()) {
         return true;
      }

      if (this.cardsContainer.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   /**
    * Routes a variable id from BR to its typed setter. A value of the wrong type fails with
    * ClassCastException at the cast. Returns false only for ids this layout does not declare, so a
    * caller can tell the variable was not taken.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      if (BR.manager == variableId) {
         this.setManager((LinearLayoutManager)variable);
      } else if (BR.dismissClickListener == variableId) {
         this.setDismissClickListener((View.OnClickListener)variable);
      } else if (BR.cardManager == variableId) {
         this.setCardManager((LinearLayoutManager)variable);
      } else if (BR.shrinkMap == variableId) {
         this.setShrinkMap((ShrinkMap)variable);
      } else if (BR.ratingCallback == variableId) {
         this.setRatingCallback((RunnrDeliveryRating.RatingCallback)variable);
      } else if (BR.scratchListener == variableId) {
         this.setScratchListener((ScratchView.OnScratchListener)variable);
      } else if (BR.appRatingCallback == variableId) {
         this.setAppRatingCallback((AppRatingInteractor)variable);
      } else if (BR.orderSummaryHelper == variableId) {
         this.setOrderSummaryHelper((OrderSummaryHelper)variable);
      } else if (BR.switchBtnClickListener == variableId) {
         this.setSwitchBtnClickListener((View.OnClickListener)variable);
      } else if (BR.viewModel == variableId) {
         this.setViewModel((CrystalV4ViewModel)variable);
      } else if (BR.orderCallback == variableId) {
         this.setOrderCallback((CrystalV4Activity.OrderReceivedCallback)variable);
      } else if (BR.triggerDeeplink == variableId) {
         this.setTriggerDeeplink((TriggerDeeplink)variable);
      } else if (BR.foodRatingCallback == variableId) {
         this.setFoodRatingCallback((DeliveryRating.RatingCallback)variable);
      } else if (BR.tipsClickListener == variableId) {
         this.setTipsClickListener((TipViewHolder.TipsClickListener)variable);
      } else if (BR.tryAgainListener == variableId) {
         this.setTryAgainListener((View.OnClickListener)variable);
      } else if (BR.riderTipCallback == variableId) {
         this.setRiderTipCallback((RiderTip)variable);
      } else if (BR.openChat == variableId) {
         this.setOpenChat((OpenChat)variable);
      } else if (BR.directionButtonListener == variableId) {
         this.setDirectionButtonListener((OpenDirections)variable);
      } else if (BR.itemDecorator == variableId) {
         this.setItemDecorator((RecyclerView.ItemDecoration)variable);
      } else if (BR.touchCallback == variableId) {
         this.setTouchCallback((MapTouchWrapper.OnDragListener)variable);
      } else {
         // The last branch also serves as the exit for unknown ids, leaving every field untouched.
         if (BR.appInstalled != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setAppInstalled((Boolean)variable);
      }

      return variableSet;
   }

   /**
    * Every setter follows one pattern: store the value, set its own bit under the lock, notify
    * property observers, then request a rebind. Here the bit is 38 (274877906944 = 2^38). It is
    * tested only by mask 0x800004000000000, which pairs it with the full-refresh bit 59.
    */
   public void setManager(@Nullable LinearLayoutManager Manager) {
      this.mManager = Manager;
      synchronized(this) {
         this.mDirtyFlags |= 274877906944L;
      }

      this.notifyPropertyChanged(BR.manager);
      super.requestRebind();
   }

   @Nullable
   public LinearLayoutManager getManager() {
      return this.mManager;
   }

   /**
    * Bit 39 is tested only by the phaseout dismiss-listener step.
    */
   public void setDismissClickListener(@Nullable View.OnClickListener DismissClickListener) {
      this.mDismissClickListener = DismissClickListener;
      synchronized(this) {
         this.mDirtyFlags |= 549755813888L;
      }

      this.notifyPropertyChanged(BR.dismissClickListener);
      super.requestRebind();
   }

   @Nullable
   public View.OnClickListener getDismissClickListener() {
      return this.mDismissClickListener;
   }

   /**
    * Bit 40 is tested only by the step that calls cardsContainer.setCardManager.
    */
   public void setCardManager(@Nullable LinearLayoutManager CardManager) {
      this.mCardManager = CardManager;
      synchronized(this) {
         this.mDirtyFlags |= 1099511627776L;
      }

      this.notifyPropertyChanged(BR.cardManager);
      super.requestRebind();
   }

   @Nullable
   public LinearLayoutManager getCardManager() {
      return this.mCardManager;
   }

   /**
    * Bit 41 requests a rebind, but no view-writing mask tests it. The stored object matters only
    * when the map's shrink listener fires.
    */
   public void setShrinkMap(@Nullable ShrinkMap ShrinkMap) {
      this.mShrinkMap = ShrinkMap;
      synchronized(this) {
         this.mDirtyFlags |= 2199023255552L;
      }

      this.notifyPropertyChanged(BR.shrinkMap);
      super.requestRebind();
   }

   @Nullable
   public ShrinkMap getShrinkMap() {
      return this.mShrinkMap;
   }

   /**
    * Bit 42 (0x40000000000) feeds riderRating.setRatingCallback.
    */
   public void setRatingCallback(@Nullable RunnrDeliveryRating.RatingCallback RatingCallback) {
      this.mRatingCallback = RatingCallback;
      synchronized(this) {
         this.mDirtyFlags |= 4398046511104L;
      }

      this.notifyPropertyChanged(BR.ratingCallback);
      super.requestRebind();
   }

   @Nullable
   public RunnrDeliveryRating.RatingCallback getRatingCallback() {
      return this.mRatingCallback;
   }

   /**
    * Bit 43 feeds only the scratch card listener step.
    */
   public void setScratchListener(@Nullable ScratchView.OnScratchListener ScratchListener) {
      this.mScratchListener = ScratchListener;
      synchronized(this) {
         this.mDirtyFlags |= 8796093022208L;
      }

      this.notifyPropertyChanged(BR.scratchListener);
      super.requestRebind();
   }

   @Nullable
   public ScratchView.OnScratchListener getScratchListener() {
      return this.mScratchListener;
   }

   /**
    * Bit 44 feeds only appRatingDetails.setCallback.
    */
   public void setAppRatingCallback(@Nullable AppRatingInteractor AppRatingCallback) {
      this.mAppRatingCallback = AppRatingCallback;
      synchronized(this) {
         this.mDirtyFlags |= 17592186044416L;
      }

      this.notifyPropertyChanged(BR.appRatingCallback);
      super.requestRebind();
   }

   @Nullable
   public AppRatingInteractor getAppRatingCallback() {
      return this.mAppRatingCallback;
   }

   /**
    * Bit 45 updates both the heading and the timeline in one step.
    */
   public void setOrderSummaryHelper(@Nullable OrderSummaryHelper OrderSummaryHelper) {
      this.mOrderSummaryHelper = OrderSummaryHelper;
      synchronized(this) {
         this.mDirtyFlags |= 35184372088832L;
      }

      this.notifyPropertyChanged(BR.orderSummaryHelper);
      super.requestRebind();
   }

   @Nullable
   public OrderSummaryHelper getOrderSummaryHelper() {
      return this.mOrderSummaryHelper;
   }

   /**
    * Bit 46 feeds the phaseout switch-button step.
    */
   public void setSwitchBtnClickListener(@Nullable View.OnClickListener SwitchBtnClickListener) {
      this.mSwitchBtnClickListener = SwitchBtnClickListener;
      synchronized(this) {
         this.mDirtyFlags |= 70368744177664L;
      }

      this.notifyPropertyChanged(BR.switchBtnClickListener);
      super.requestRebind();
   }

   @Nullable
   public View.OnClickListener getSwitchBtnClickListener() {
      return this.mSwitchBtnClickListener;
   }

   /**
    * Bit 47 appears in every view-model mask, so a new view model re-reads all its LiveData,
    * re-registers observers on the new objects and re-reads heights and adapters. Passing null
    * drops those registrations, makes every value null, and hides each section whose visibility
    * depends on a LiveData.
    */
   public void setViewModel(@Nullable CrystalV4ViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 140737488355328L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Nullable
   public CrystalV4ViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Bit 48 feeds askIfDelivered.setOrderCallback.
    */
   public void setOrderCallback(@Nullable CrystalV4Activity.OrderReceivedCallback OrderCallback) {
      this.mOrderCallback = OrderCallback;
      synchronized(this) {
         this.mDirtyFlags |= 281474976710656L;
      }

      this.notifyPropertyChanged(BR.orderCallback);
      super.requestRebind();
   }

   @Nullable
   public CrystalV4Activity.OrderReceivedCallback getOrderCallback() {
      return this.mOrderCallback;
   }

   /**
    * Bit 49 updates the heading and loyalty callbacks together.
    */
   public void setTriggerDeeplink(@Nullable TriggerDeeplink TriggerDeeplink) {
      this.mTriggerDeeplink = TriggerDeeplink;
      synchronized(this) {
         this.mDirtyFlags |= 562949953421312L;
      }

      this.notifyPropertyChanged(BR.triggerDeeplink);
      super.requestRebind();
   }

   @Nullable
   public TriggerDeeplink getTriggerDeeplink() {
      return this.mTriggerDeeplink;
   }

   /**
    * Bit 50 feeds the foodRating callback step.
    */
   public void setFoodRatingCallback(@Nullable DeliveryRating.RatingCallback FoodRatingCallback) {
      this.mFoodRatingCallback = FoodRatingCallback;
      synchronized(this) {
         this.mDirtyFlags |= 1125899906842624L;
      }

      this.notifyPropertyChanged(BR.foodRatingCallback);
      super.requestRebind();
   }

   @Nullable
   public DeliveryRating.RatingCallback getFoodRatingCallback() {
      return this.mFoodRatingCallback;
   }

   /**
    * Bit 51 feeds the tip view's click listener step.
    */
   public void setTipsClickListener(@Nullable TipViewHolder.TipsClickListener TipsClickListener) {
      this.mTipsClickListener = TipsClickListener;
      synchronized(this) {
         this.mDirtyFlags |= 2251799813685248L;
      }

      this.notifyPropertyChanged(BR.tipsClickListener);
      super.requestRebind();
   }

   @Nullable
   public TipViewHolder.TipsClickListener getTipsClickListener() {
      return this.mTipsClickListener;
   }

   /**
    * Bit 52 feeds the empty-state refresh listener step.
    */
   public void setTryAgainListener(@Nullable View.OnClickListener TryAgainListener) {
      this.mTryAgainListener = TryAgainListener;
      synchronized(this) {
         this.mDirtyFlags |= 4503599627370496L;
      }

      this.notifyPropertyChanged(BR.tryAgainListener);
      super.requestRebind();
   }

   @Nullable
   public View.OnClickListener getTryAgainListener() {
      return this.mTryAgainListener;
   }

   /**
    * Bit 53 (9007199254740992 = 2^53) updates three children in one step.
    */
   public void setRiderTipCallback(@Nullable RiderTip RiderTipCallback) {
      this.mRiderTipCallback = RiderTipCallback;
      synchronized(this) {
         this.mDirtyFlags |= 9007199254740992L;
      }

      this.notifyPropertyChanged(BR.riderTipCallback);
      super.requestRebind();
   }

   @Nullable
   public RiderTip getRiderTipCallback() {
      return this.mRiderTipCallback;
   }

   /**
    * Bit 54 feeds chatDetails.setCallback.
    */
   public void setOpenChat(@Nullable OpenChat OpenChat) {
      this.mOpenChat = OpenChat;
      synchronized(this) {
         this.mDirtyFlags |= 18014398509481984L;
      }

      this.notifyPropertyChanged(BR.openChat);
      super.requestRebind();
   }

   @Nullable
   public OpenChat getOpenChat() {
      return this.mOpenChat;
   }

   /**
    * Bit 55 feeds takeawayDetails.setCallback. The map's directions tap reads the field directly
    * and does not depend on this bit.
    */
   public void setDirectionButtonListener(@Nullable OpenDirections DirectionButtonListener) {
      this.mDirectionButtonListener = DirectionButtonListener;
      synchronized(this) {
         this.mDirtyFlags |= 36028797018963968L;
      }

      this.notifyPropertyChanged(BR.directionButtonListener);
      super.requestRebind();
   }

   @Nullable
   public OpenDirections getDirectionButtonListener() {
      return this.mDirectionButtonListener;
   }

   /**
    * Bit 56 updates the decoration of both lists in one step.
    */
   public void setItemDecorator(@Nullable RecyclerView.ItemDecoration ItemDecorator) {
      this.mItemDecorator = ItemDecorator;
      synchronized(this) {
         this.mDirtyFlags |= 72057594037927936L;
      }

      this.notifyPropertyChanged(BR.itemDecorator);
      super.requestRebind();
   }

   @Nullable
   public RecyclerView.ItemDecoration getItemDecorator() {
      return this.mItemDecorator;
   }

   /**
    * Bit 57 feeds mapFragmentContainer.addCallback.
    */
   public void setTouchCallback(@Nullable MapTouchWrapper.OnDragListener TouchCallback) {
      this.mTouchCallback = TouchCallback;
      synchronized(this) {
         this.mDirtyFlags |= 144115188075855872L;
      }

      this.notifyPropertyChanged(BR.touchCallback);
      super.requestRebind();
   }

   @Nullable
   public MapTouchWrapper.OnDragListener getTouchCallback() {
      return this.mTouchCallback;
   }

   /**
    * Bit 58 feeds phaseout.setAppInstalled; a null value is handed on as it is.
    */
   public void setAppInstalled(@Nullable Boolean AppInstalled) {
      this.mAppInstalled = AppInstalled;
      synchronized(this) {
         this.mDirtyFlags |= 288230376151711744L;
      }

      this.notifyPropertyChanged(BR.appInstalled);
      super.requestRebind();
   }

   @Nullable
   public Boolean getAppInstalled() {
      return this.mAppInstalled;
   }

   /**
    * The base call covers the LiveData registered here. Each child then gets the same owner so
    * that its own observers follow the same lifecycle.
    */
   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.heading.setLifecycleOwner(lifecycleOwner);
      this.phaseout.setLifecycleOwner(lifecycleOwner);
      this.askIfDelivered.setLifecycleOwner(lifecycleOwner);
      this.riderDetails.setLifecycleOwner(lifecycleOwner);
      this.takeawayDetails.setLifecycleOwner(lifecycleOwner);
      this.riderRating.setLifecycleOwner(lifecycleOwner);
      this.foodRating.setLifecycleOwner(lifecycleOwner);
      this.loyaltyDetails.setLifecycleOwner(lifecycleOwner);
      this.scratchCard.setLifecycleOwner(lifecycleOwner);
      this.chatDetails.setLifecycleOwner(lifecycleOwner);
      this.appRatingDetails.setLifecycleOwner(lifecycleOwner);
      this.similarRestaurants.setLifecycleOwner(lifecycleOwner);
      this.cardsContainer.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Routes a change from the observable registered under localFieldId to the handler owning that
    * bit. The LiveData ids must equal the first argument of the matching
    * updateLiveDataRegistration call in executeBindings. Ids 0, 2, 7, 10, 15, 16, 17, 19, 20, 21,
    * 25, 31 and 34 are child bindings; the rest are LiveData. Unknown ids return false.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeHeading((CrystalV4HeadingBinding)object, fieldId);
      case 1:
         return this.onChangeViewModelLoyaltyDetailsObservable((LiveData)object, fieldId);
      case 2:
         return this.onChangeCardsContainer((CrystalV4CardsBinding)object, fieldId);
      case 3:
         return this.onChangeViewModelAskIfDelivered((LiveData)object, fieldId);
      case 4:
         return this.onChangeViewModelLoadingState((MutableLiveData)object, fieldId);
      case 5:
         return this.onChangeViewModelPopupDismissedByUser((MutableLiveData)object, fieldId);
      case 6:
         return this.onChangeViewModelSimilarRestaurantsDetails((LiveData)object, fieldId);
      case 7:
         return this.onChangeAskIfDelivered((CrystalV4AskItemBinding)object, fieldId);
      case 8:
         return this.onChangeViewModelDeliveryDetailsObservable((LiveData)object, fieldId);
      case 9:
         return this.onChangeViewModelMapCustomerDetailsObservable((LiveData)object, fieldId);
      case 10:
         return this.onChangeTakeawayDetails((CrystalV4TakeawayDetailsBinding)object, fieldId);
      case 11:
         return this.onChangeViewModelOrderDetailsObservable((LiveData)object, fieldId);
      case 12:
         return this.onChangeViewModelAppRatingDetails((LiveData)object, fieldId);
      case 13:
         return this.onChangeViewModelMapRestaurantDetailsObservable((LiveData)object, fieldId);
      case 14:
         return this.onChangeViewModelTakeawayDetailsObservable((LiveData)object, fieldId);
      case 15:
         return this.onChangeRiderDetails((CrystalV4RiderInfoBinding)object, fieldId);
      case 16:
         return this.onChangeLoyaltyDetails((CrystalV4LoyaltyItemBinding)object, fieldId);
      case 17:
         return this.onChangeSimilarRestaurants((CrystalV4SimilarRestaurantsBinding)object, fieldId);
      case 18:
         return this.onChangeViewModelFoodRatingDetailsObservable((LiveData)object, fieldId);
      case 19:
         return this.onChangePhaseout((CrystalPhaseoutPopupBinding)object, fieldId);
      case 20:
         return this.onChangeScratchCard((CrystalScratchCardBinding)object, fieldId);
      case 21:
         return this.onChangeFoodRating((CrystalV4FoodRatingBinding)object, fieldId);
      case 22:
         return this.onChangeViewModelScratchCardDetailsObservable((LiveData)object, fieldId);
      case 23:
         return this.onChangeViewModelMapVisibility((LiveData)object, fieldId);
      case 24:
         return this.onChangeViewModelGetNoContentViewType((MutableLiveData)object, fieldId);
      case 25:
         return this.onChangeChatDetails((CrystalV4ChatItemBinding)object, fieldId);
      case 26:
         return this.onChangeViewModelChatSupportDetailsObservable((LiveData)object, fieldId);
      case 27:
         return this.onChangeViewModelPhaseoutDetailsObservable((LiveData)object, fieldId);
      case 28:
         return this.onChangeViewModelMapPathDetailsObservable((LiveData)object, fieldId);
      case 29:
         return this.onChangeViewModelOrderStatusDetailsObservable((LiveData)object, fieldId);
      case 30:
         return this.onChangeViewModelDirectionsButton((LiveData)object, fieldId);
      case 31:
         return this.onChangeAppRatingDetails((CrystalV4AppRatingItemBinding)object, fieldId);
      case 32:
         return this.onChangeViewModelMapRiderDetailsObservable((LiveData)object, fieldId);
      case 33:
         return this.onChangeViewModelTipDetailsObservable((LiveData)object, fieldId);
      case 34:
         return this.onChangeRiderRating((CrystalV4RiderRatingBinding)object, fieldId);
      case 35:
         return this.onChangeViewModelMiscDetailsObservable((LiveData)object, fieldId);
      case 36:
         return this.onChangeViewModelDeliveryRatingDetailsObservable((LiveData)object, fieldId);
      case 37:
         return this.onChangeViewModelCards((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Bit 0 records a heading child change. Every handler below reacts only to BR._all; any other
    * field id returns false, so no rebind is requested. No value block tests bit 0, and the child
    * applies its own changes when executeBindingsOn runs it.
    */
   private boolean onChangeHeading(CrystalV4HeadingBinding Heading, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 1 (2L) makes the next pass re-read loyalty details and their visibility.
    */
   private boolean onChangeViewModelLoyaltyDetailsObservable(LiveData<LoyaltyDetails> viewModelLoyaltyDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 2 records a cardsContainer child change; no value block tests it.
    */
   private boolean onChangeCardsContainer(CrystalV4CardsBinding CardsContainer, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 3 re-reads AskIfDelivered and its visibility.
    */
   private boolean onChangeViewModelAskIfDelivered(LiveData<AskIfDelivered> viewModelAskIfDelivered, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 4 (16L) drives the heading, empty-state and progress visibilities, all from one loading
    * state value.
    */
   private boolean onChangeViewModelLoadingState(MutableLiveData<Integer> viewModelLoadingState, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 5 is part of the phaseout mask, so a dismissal re-evaluates the popup's visibility even
    * when the details are unchanged.
    */
   private boolean onChangeViewModelPopupDismissedByUser(MutableLiveData<Boolean> viewModelPopupDismissedByUser, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 6 re-reads similar restaurants details and their visibility.
    */
   private boolean onChangeViewModelSimilarRestaurantsDetails(LiveData<SimilarRestaurantsDetails> viewModelSimilarRestaurantsDetails, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 7 records an askIfDelivered child change.
    */
   private boolean onChangeAskIfDelivered(CrystalV4AskItemBinding AskIfDelivered, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 8 re-reads delivery details, which set the riderDetails visibility.
    */
   private boolean onChangeViewModelDeliveryDetailsObservable(LiveData<DeliveryDetails> viewModelDeliveryDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 9 sends fresh customer details to the map view.
    */
   private boolean onChangeViewModelMapCustomerDetailsObservable(LiveData<MapCustomerDetails> viewModelMapCustomerDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 10 records a takeawayDetails child change.
    */
   private boolean onChangeTakeawayDetails(CrystalV4TakeawayDetailsBinding TakeawayDetails, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 11 sends fresh order details to the heading.
    */
   private boolean onChangeViewModelOrderDetailsObservable(LiveData<OrderDetails> viewModelOrderDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 12 re-reads app rating details and their visibility.
    */
   private boolean onChangeViewModelAppRatingDetails(LiveData<AppRatingDetails> viewModelAppRatingDetails, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 13 updates the restaurant on both the map and the takeaway details.
    */
   private boolean onChangeViewModelMapRestaurantDetailsObservable(LiveData<MapRestaurantDetails> viewModelMapRestaurantDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 14 re-reads takeaway details and their visibility.
    */
   private boolean onChangeViewModelTakeawayDetailsObservable(LiveData<TakeawayDetails> viewModelTakeawayDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 15 records a riderDetails child change.
    */
   private boolean onChangeRiderDetails(CrystalV4RiderInfoBinding RiderDetails, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 32768L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 16 records a loyaltyDetails child change.
    */
   private boolean onChangeLoyaltyDetails(CrystalV4LoyaltyItemBinding LoyaltyDetails, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 65536L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 17 records a similarRestaurants child change.
    */
   private boolean onChangeSimilarRestaurants(CrystalV4SimilarRestaurantsBinding SimilarRestaurants, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 131072L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 18 (262144L) re-reads food rating details and their visibility.
    */
   private boolean onChangeViewModelFoodRatingDetailsObservable(LiveData<FoodRatingDetails> viewModelFoodRatingDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 262144L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 19 records a phaseout child change.
    */
   private boolean onChangePhaseout(CrystalPhaseoutPopupBinding Phaseout, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 524288L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 20 records a scratchCard child change.
    */
   private boolean onChangeScratchCard(CrystalScratchCardBinding ScratchCard, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1048576L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 21 records a foodRating child change.
    */
   private boolean onChangeFoodRating(CrystalV4FoodRatingBinding FoodRating, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 2097152L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 22 changes only the scratch card's visibility.
    */
   private boolean onChangeViewModelScratchCardDetailsObservable(LiveData<ScratchCardDetails> viewModelScratchCardDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 4194304L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 23 sits in the order status, misc details and map container masks. A MapVisibility change
    * therefore re-runs the separator and container rules.
    */
   private boolean onChangeViewModelMapVisibility(LiveData<MapVisibility> viewModelMapVisibility, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 8388608L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 24 re-reads the empty-state view type.
    */
   private boolean onChangeViewModelGetNoContentViewType(MutableLiveData<Integer> viewModelGetNoContentViewType, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 16777216L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 25 records a chatDetails child change.
    */
   private boolean onChangeChatDetails(CrystalV4ChatItemBinding ChatDetails, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 33554432L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 26 re-reads chat support details and their visibility.
    */
   private boolean onChangeViewModelChatSupportDetailsObservable(LiveData<ChatSupportDetails> viewModelChatSupportDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 67108864L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 27 re-reads phaseout details, which gate the popup.
    */
   private boolean onChangeViewModelPhaseoutDetailsObservable(LiveData<PhaseoutDetails> viewModelPhaseoutDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 134217728L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 28 sends a new path to the map's polyline.
    */
   private boolean onChangeViewModelMapPathDetailsObservable(LiveData<PathDetails> viewModelMapPathDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 268435456L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 29 drives the timeline and, through the icon, the image/map separator.
    */
   private boolean onChangeViewModelOrderStatusDetailsObservable(LiveData<OrderStatusDetails> viewModelOrderStatusDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 536870912L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 30 sends the directions button state to the map.
    */
   private boolean onChangeViewModelDirectionsButton(LiveData<DirectionsButton> viewModelDirectionsButton, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1073741824L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 31 records an appRatingDetails child change.
    */
   private boolean onChangeAppRatingDetails(CrystalV4AppRatingItemBinding AppRatingDetails, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 2147483648L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 32 (4294967296L = 2^32) sends new rider details to the map.
    */
   private boolean onChangeViewModelMapRiderDetailsObservable(LiveData<MapRiderDetails> viewModelMapRiderDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 4294967296L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 33 re-reads tip details, which set the tip view and separator visibility.
    */
   private boolean onChangeViewModelTipDetailsObservable(LiveData<TipDetails> viewModelTipDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 8589934592L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 34 records a riderRating child change.
    */
   private boolean onChangeRiderRating(CrystalV4RiderRatingBinding RiderRating, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 17179869184L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 35 affects the most views: the header image, the heading's logistics flag, the chat
    * details, the map's location and shrink decisions, the map container and the separator.
    */
   private boolean onChangeViewModelMiscDetailsObservable(LiveData<OrderMiscDetails> viewModelMiscDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 34359738368L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 36 re-reads delivery rating details and their visibility.
    */
   private boolean onChangeViewModelDeliveryRatingDetailsObservable(LiveData<DeliveryRatingDetails> viewModelDeliveryRatingDetailsObservable, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 68719476736L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 37 re-reads the Cards value and its visibility.
    */
   private boolean onChangeViewModelCards(LiveData<Cards> viewModelCards, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 137438953472L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Runs one binding pass in three phases. It snapshots and clears both flag words under the
    * lock, then computes every dirty value with the lock released, then writes to views only where
    * the matching mask is set, finishing with each child's own pending bindings. Because the flags
    * are cleared first, a setter called during the pass sets fresh bits that lead to another pass
    * rather than being lost.
    */
   @Override
   protected void executeBindings() {
      long mDirtyFlags;
      long mDirtyFlags_1;
      synchronized(this) {
         mDirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
         mDirtyFlags_1 = this.mDirtyFlags_1;
         this.mDirtyFlags_1 = 0L;
      }

      // Setter-held variables are copied to locals once, so the rest of the pass reads one set of
      // them.
      LinearLayoutManager mManager = this.mManager;
      View.OnClickListener mDismissClickListener = this.mDismissClickListener;
      LinearLayoutManager mCardManager = this.mCardManager;
      ShrinkMap mShrinkMap = this.mShrinkMap;
      RunnrDeliveryRating.RatingCallback mRatingCallback = this.mRatingCallback;
      ScratchView.OnScratchListener mScratchListener = this.mScratchListener;
      AppRatingInteractor mAppRatingCallback = this.mAppRatingCallback;
      OrderSummaryHelper mOrderSummaryHelper = this.mOrderSummaryHelper;
      View.OnClickListener mSwitchBtnClickListener = this.mSwitchBtnClickListener;
      CrystalV4ViewModel mViewModel = this.mViewModel;
      CrystalV4Activity.OrderReceivedCallback mOrderCallback = this.mOrderCallback;
      TriggerDeeplink mTriggerDeeplink = this.mTriggerDeeplink;
      DeliveryRating.RatingCallback mFoodRatingCallback = this.mFoodRatingCallback;
      TipViewHolder.TipsClickListener mTipsClickListener = this.mTipsClickListener;
      View.OnClickListener mTryAgainListener = this.mTryAgainListener;
      RiderTip mRiderTipCallback = this.mRiderTipCallback;
      OpenChat mOpenChat = this.mOpenChat;
      OpenDirections mDirectionButtonListener = this.mDirectionButtonListener;
      RecyclerView.ItemDecoration mItemDecorator = this.mItemDecorator;
      MapTouchWrapper.OnDragListener mTouchCallback = this.mTouchCallback;
      Boolean mAppInstalled = this.mAppInstalled;
      // The null fallback for shouldShowMap. safeUnbox turns null into false, so a missing
      // MapVisibility counts as "do not show".
      Boolean defaultShouldShowMap = null;
      AskIfDelivered askIfDeliveredValue;
      AppRatingDetails appRatingDetailsValue;
      Cards cardsValue;
      OrderStatusDetails orderStatusDetailsValue;
      Integer icon;
      ScratchCardViewModel scratchCardViewModel;
      JokerRestaurantsAdapter similarRestaurantsAdapter;
      ChatSupportDetails chatSupportDetailsValue;
      String image;
      FoodRatingDetails foodRatingDetailsValue;
      OrderDetails orderDetailsValue;
      LoyaltyDetails loyaltyDetailsValue;
      MapCustomerDetails mapCustomerDetailsValue;
      DirectionsButton directionsButtonValue;
      PathDetails mapPathDetailsValue;
      MapRiderDetails mapRiderDetailsValue;
      PhaseoutDetails phaseoutDetailsValue;
      DeliveryDetails deliveryDetailsValue;
      DeliveryRatingDetails deliveryRatingDetailsValue;
      TipData tipData;
      SimilarRestaurantsDetails similarRestaurantsDetailsValue;
      TakeawayDetails takeawayDetailsValue;
      LiveData<OrderStatusDetails> orderStatusDetailsObservable;
      int askIfDeliveredVisibility;
      int appRatingDetailsVisibility;
      int cardsVisibility;
      int hasOrderStatus;
      int hasPhaseoutDetails;
      int hasMiscDetails;
      int mapHeight;
      int chatDetailsVisibility;
      int foodRatingVisibility;
      int headingVisibility;
      int noContentViewVisibility;
      int progressBarVisibility;
      int loyaltyDetailsVisibility;
      int noContentViewTypeValue;
      int riderDetailsVisibility;
      int riderRatingVisibility;
      int scratchCardVisibility;
      int similarRestaurantsVisibility;
      int takeawayDetailsVisibility;
      int timelineVisibility;
      int imageHeight;
      CardsAdapter cardsAdapter;
      int iconValue;
      boolean logistics;
      int riderTipVisibility;
      MapRestaurantDetails mapRestaurantDetailsValue;
      LiveData<OrderMiscDetails> miscDetailsObservable;
      OrderMiscDetails miscDetailsValue;
      // Enters the value phase when the view model, a full refresh or any view-model LiveData bit
      // is dirty. The mask leaves out all thirteen child-binding bits, so child changes never
      // recompute values here.
      if ((mDirtyFlags & 0x800803b7dc47b7aL) != 0L) {
         // The pattern repeated for most sections: fetch the LiveData, register it under its local
         // field id so later changes reach onFieldChange, read its current value, and map null to
         // 8 (GONE) and non-null to 0 (VISIBLE).
         long loyaltyDirty = mDirtyFlags & 0x800800000000002L;
         if (loyaltyDirty != 0L) {
            LiveData<LoyaltyDetails> loyaltyDetailsObservable;
            if (mViewModel != null) {
               loyaltyDetailsObservable = mViewModel.getLoyaltyDetailsObservable();
            } else {
               loyaltyDetailsObservable = null;
            }
            // Registering replaces whatever LiveData id 1 observed before; passing null just
            // removes the observer.
            this.updateLiveDataRegistration(1, loyaltyDetailsObservable);
            if (loyaltyDetailsObservable != null) {
               loyaltyDetailsValue = loyaltyDetailsObservable.getValue();
            } else {
               loyaltyDetailsValue = null;
            }
            int hasValue;
            if (loyaltyDetailsValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            // The chosen branch is also recorded as a bit in the local mDirtyFlags_1. Every
            // section below does the same with its own pair of bits.
            if (loyaltyDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x2000000000L;
               } else {
                  mDirtyFlags_1 |= 0x1000000000L;
               }
            }
            if (hasValue == 0) {
               loyaltyDetailsVisibility = 8;
            } else {
               loyaltyDetailsVisibility = 0;
            }
         } else {
            // When a section is not dirty its locals get placeholders. The view-writing step below
            // tests the same mask and is skipped, so these placeholders are never applied.
            loyaltyDetailsValue = null;
            loyaltyDetailsVisibility = 0;
         }
         long askIfDeliveredDirty = mDirtyFlags & 0x800800000000008L;
         if (askIfDeliveredDirty != 0L) {
            LiveData<AskIfDelivered> askIfDelivered;
            if (mViewModel != null) {
               askIfDelivered = mViewModel.getAskIfDelivered();
            } else {
               askIfDelivered = null;
            }
            this.updateLiveDataRegistration(3, askIfDelivered);
            if (askIfDelivered != null) {
               askIfDeliveredValue = askIfDelivered.getValue();
            } else {
               askIfDeliveredValue = null;
            }
            int hasValue;
            if (askIfDeliveredValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (askIfDeliveredDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x20000000L;
               } else {
                  mDirtyFlags_1 |= 0x10000000L;
               }
            }
            if (hasValue == 0) {
               askIfDeliveredVisibility = 8;
            } else {
               askIfDeliveredVisibility = 0;
            }
         } else {
            askIfDeliveredValue = null;
            askIfDeliveredVisibility = 0;
         }
         long loadingStateDirty = mDirtyFlags & 0x800800000000010L;
         if (loadingStateDirty != 0L) {
            MutableLiveData<Integer> loadingState;
            if (mViewModel != null) {
               loadingState = mViewModel.getLoadingState();
            } else {
               loadingState = null;
            }
            this.updateLiveDataRegistration(4, loadingState);
            // safeUnbox maps a null state to 0, which matches none of 1, 2 or 3, so all three
            // views go GONE. Example: state 2 shows the heading and hides the empty-state view and
            // the progress bar.
            int loadingStateValue = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            int showNoContent;
            // Each view tests one exact value, so at most one of the three can be visible at a
            // time.
            if (loadingStateValue == 3) {
               showNoContent = 1;
            } else {
               showNoContent = 0;
            }
            int showProgress;
            if (loadingStateValue == 1) {
               showProgress = 1;
            } else {
               showProgress = 0;
            }
            int showHeading;
            if (loadingStateValue == 2) {
               showHeading = 1;
            } else {
               showHeading = 0;
            }
            if (loadingStateDirty != 0L) {
               if (showNoContent != 0) {
                  mDirtyFlags_1 |= 0x80000L;
               } else {
                  mDirtyFlags_1 |= 0x40000L;
               }
            }
            if (loadingStateDirty != 0L) {
               if (showProgress != 0) {
                  mDirtyFlags_1 |= 0x80L;
               } else {
                  mDirtyFlags_1 |= 0x40L;
               }
            }
            if (loadingStateDirty != 0L) {
               if (showHeading != 0) {
                  mDirtyFlags_1 |= 0x20000L;
               } else {
                  mDirtyFlags_1 |= 0x10000L;
               }
            }
            if (showNoContent != 0) {
               noContentViewVisibility = 0;
            } else {
               noContentViewVisibility = 8;
            }
            if (showProgress != 0) {
               progressBarVisibility = 0;
            } else {
               progressBarVisibility = 8;
            }
            if (showHeading != 0) {
               headingVisibility = 0;
            } else {
               headingVisibility = 8;
            }
         } else {
            // Placeholders only: the step that applies these three visibilities uses the loading
            // state mask and is skipped.
            progressBarVisibility = 0;
            headingVisibility = 0;
            noContentViewVisibility = 0;
         }
         long similarRestaurantsDirty = mDirtyFlags & 0x800800000000040L;
         if (similarRestaurantsDirty != 0L) {
            LiveData<SimilarRestaurantsDetails> similarRestaurantsDetails;
            if (mViewModel != null) {
               similarRestaurantsDetails = mViewModel.getSimilarRestaurantsDetails();
            } else {
               similarRestaurantsDetails = null;
            }
            this.updateLiveDataRegistration(6, similarRestaurantsDetails);
            if (similarRestaurantsDetails != null) {
               similarRestaurantsDetailsValue = similarRestaurantsDetails.getValue();
            } else {
               similarRestaurantsDetailsValue = null;
            }
            int hasValue;
            if (similarRestaurantsDetailsValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (similarRestaurantsDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x200000000000L;
               } else {
                  mDirtyFlags_1 |= 0x100000000000L;
               }
            }
            if (hasValue == 0) {
               similarRestaurantsVisibility = 8;
            } else {
               similarRestaurantsVisibility = 0;
            }
         } else {
            similarRestaurantsDetailsValue = null;
            similarRestaurantsVisibility = 0;
         }
         long deliveryDetailsDirty = mDirtyFlags & 0x800800000000100L;
         if (deliveryDetailsDirty != 0L) {
            LiveData<DeliveryDetails> deliveryDetailsObservable;
            if (mViewModel != null) {
               deliveryDetailsObservable = mViewModel.getDeliveryDetailsObservable();
            } else {
               deliveryDetailsObservable = null;
            }
            this.updateLiveDataRegistration(8, deliveryDetailsObservable);
            if (deliveryDetailsObservable != null) {
               deliveryDetailsValue = deliveryDetailsObservable.getValue();
            } else {
               deliveryDetailsValue = null;
            }
            int hasValue;
            if (deliveryDetailsValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (deliveryDetailsDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x200000000L;
               } else {
                  mDirtyFlags_1 |= 0x100000000L;
               }
            }
            if (hasValue == 0) {
               riderDetailsVisibility = 8;
            } else {
               riderDetailsVisibility = 0;
            }
         } else {
            deliveryDetailsValue = null;
            riderDetailsVisibility = 0;
         }
         // Map inputs have no visibility of their own; the value goes straight to the map view.
         if ((mDirtyFlags & 0x800800000000200L) != 0L) {
            LiveData<MapCustomerDetails> mapCustomerDetailsObservable;
            if (mViewModel != null) {
               mapCustomerDetailsObservable = mViewModel.getMapCustomerDetailsObservable();
            } else {
               mapCustomerDetailsObservable = null;
            }
            this.updateLiveDataRegistration(9, mapCustomerDetailsObservable);
            if (mapCustomerDetailsObservable != null) {
               mapCustomerDetailsValue = mapCustomerDetailsObservable.getValue();
            } else {
               mapCustomerDetailsValue = null;
            }
         } else {
            mapCustomerDetailsValue = null;
         }
         // These are plain getters, not LiveData. Heights, adapters and the scratch card view
         // model are re-read only when the view model is replaced or everything is invalidated. A
         // later change inside the view model therefore does not reach the views by itself.
         if ((mDirtyFlags & 0x800800000000000L) != 0L && mViewModel != null) {
            scratchCardViewModel = mViewModel.getScratchCardViewModel();
            mapHeight = mViewModel.getMapHeight();
            imageHeight = mViewModel.getImageHeight();
            cardsAdapter = mViewModel.getCardsAdapter();
            similarRestaurantsAdapter = mViewModel.getSimilarRestaurantsAdapter();
         } else {
            scratchCardViewModel = null;
            cardsAdapter = null;
            similarRestaurantsAdapter = null;
            mapHeight = 0;
            imageHeight = 0;
         }
         // Order details feed only the heading, so no visibility is derived.
         if ((mDirtyFlags & 0x800800000000800L) != 0L) {
            LiveData<OrderDetails> orderDetailsObservable;
            if (mViewModel != null) {
               orderDetailsObservable = mViewModel.getOrderDetailsObservable();
            } else {
               orderDetailsObservable = null;
            }
            this.updateLiveDataRegistration(11, orderDetailsObservable);
            if (orderDetailsObservable != null) {
               orderDetailsValue = orderDetailsObservable.getValue();
            } else {
               orderDetailsValue = null;
            }
         } else {
            orderDetailsValue = null;
         }
         long appRatingDirty = mDirtyFlags & 0x800800000001000L;
         if (appRatingDirty != 0L) {
            LiveData<AppRatingDetails> appRatingDetails;
            if (mViewModel != null) {
               appRatingDetails = mViewModel.getAppRatingDetails();
            } else {
               appRatingDetails = null;
            }
            this.updateLiveDataRegistration(12, appRatingDetails);
            if (appRatingDetails != null) {
               appRatingDetailsValue = appRatingDetails.getValue();
            } else {
               appRatingDetailsValue = null;
            }
            int hasValue;
            if (appRatingDetailsValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (appRatingDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x2000L;
               } else {
                  mDirtyFlags_1 |= 0x1000L;
               }
            }
            if (hasValue == 0) {
               appRatingDetailsVisibility = 8;
            } else {
               appRatingDetailsVisibility = 0;
            }
         } else {
            appRatingDetailsValue = null;
            appRatingDetailsVisibility = 0;
         }
         if ((mDirtyFlags & 0x800800000002000L) != 0L) {
            LiveData<MapRestaurantDetails> mapRestaurantDetailsObservable;
            if (mViewModel != null) {
               mapRestaurantDetailsObservable = mViewModel.getMapRestaurantDetailsObservable();
            } else {
               mapRestaurantDetailsObservable = null;
            }
            this.updateLiveDataRegistration(13, mapRestaurantDetailsObservable);
            if (mapRestaurantDetailsObservable != null) {
               mapRestaurantDetailsValue = mapRestaurantDetailsObservable.getValue();
            } else {
               mapRestaurantDetailsValue = null;
            }
         } else {
            mapRestaurantDetailsValue = null;
         }
         long takeawayDirty = mDirtyFlags & 0x800800000004000L;
         if (takeawayDirty != 0L) {
            LiveData<TakeawayDetails> takeawayDetailsObservable;
            if (mViewModel != null) {
               takeawayDetailsObservable = mViewModel.getTakeawayDetailsObservable();
            } else {
               takeawayDetailsObservable = null;
            }
            this.updateLiveDataRegistration(14, takeawayDetailsObservable);
            if (takeawayDetailsObservable != null) {
               takeawayDetailsValue = takeawayDetailsObservable.getValue();
            } else {
               takeawayDetailsValue = null;
            }
            int hasValue;
            if (takeawayDetailsValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (takeawayDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x2000000L;
               } else {
                  mDirtyFlags_1 |= 0x1000000L;
               }
            }
            if (hasValue == 0) {
               takeawayDetailsVisibility = 8;
            } else {
               takeawayDetailsVisibility = 0;
            }
         } else {
            takeawayDetailsValue = null;
            takeawayDetailsVisibility = 0;
         }
         long foodRatingDirty = mDirtyFlags & 0x800800000040000L;
         if (foodRatingDirty != 0L) {
            LiveData<FoodRatingDetails> foodRatingDetailsObservable;
            if (mViewModel != null) {
               foodRatingDetailsObservable = mViewModel.getFoodRatingDetailsObservable();
            } else {
               foodRatingDetailsObservable = null;
            }
            this.updateLiveDataRegistration(18, foodRatingDetailsObservable);
            if (foodRatingDetailsObservable != null) {
               foodRatingDetailsValue = foodRatingDetailsObservable.getValue();
            } else {
               foodRatingDetailsValue = null;
            }
            int hasValue;
            if (foodRatingDetailsValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (foodRatingDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags |= 0x8000000000000000L;
               } else {
                  mDirtyFlags |= 0x4000000000000000L;
               }
            }
            if (hasValue == 0) {
               foodRatingVisibility = 8;
            } else {
               foodRatingVisibility = 0;
            }
         } else {
            foodRatingDetailsValue = null;
            foodRatingVisibility = 0;
         }
         long scratchCardDirty = mDirtyFlags & 0x800800000400000L;
         if (scratchCardDirty != 0L) {
            LiveData<ScratchCardDetails> scratchCardDetailsObservable;
            if (mViewModel != null) {
               scratchCardDetailsObservable = mViewModel.getScratchCardDetailsObservable();
            } else {
               scratchCardDetailsObservable = null;
            }
            this.updateLiveDataRegistration(22, scratchCardDetailsObservable);
            int hasValue;
            // Only whether ScratchCardDetails is present matters here. The scratch card child
            // takes its data from getScratchCardViewModel in the full-refresh block instead.
            if ((scratchCardDetailsObservable != null ? (ScratchCardDetails)scratchCardDetailsObservable.getValue()
                  : null) != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (scratchCardDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x20L;
               } else {
                  mDirtyFlags_1 |= 0x10L;
               }
            }
            if (hasValue == 0) {
               scratchCardVisibility = 8;
            } else {
               scratchCardVisibility = 0;
            }
         } else {
            scratchCardVisibility = 0;
         }
         if ((mDirtyFlags & 0x800800001000000L) != 0L) {
            MutableLiveData<Integer> noContentViewType;
            if (mViewModel != null) {
               noContentViewType = mViewModel.getNoContentViewType();
            } else {
               noContentViewType = null;
            }
            this.updateLiveDataRegistration(24, noContentViewType);
            // A null view type unboxes to 0.
            noContentViewTypeValue = ViewDataBinding.safeUnbox(noContentViewType != null ? noContentViewType.getValue() : null);
         } else {
            noContentViewTypeValue = 0;
         }
         long chatSupportDirty = mDirtyFlags & 0x800800004000000L;
         if (chatSupportDirty != 0L) {
            LiveData<ChatSupportDetails> chatSupportDetailsObservable;
            if (mViewModel != null) {
               chatSupportDetailsObservable = mViewModel.getChatSupportDetailsObservable();
            } else {
               chatSupportDetailsObservable = null;
            }
            this.updateLiveDataRegistration(26, chatSupportDetailsObservable);
            if (chatSupportDetailsObservable != null) {
               chatSupportDetailsValue = chatSupportDetailsObservable.getValue();
            } else {
               chatSupportDetailsValue = null;
            }
            int hasValue;
            if (chatSupportDetailsValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (chatSupportDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x200L;
               } else {
                  mDirtyFlags_1 |= 0x100L;
               }
            }
            if (hasValue == 0) {
               chatDetailsVisibility = 8;
            } else {
               chatDetailsVisibility = 0;
            }
         } else {
            chatSupportDetailsValue = null;
            chatDetailsVisibility = 0;
         }
         // The phaseout mask includes bit 5 as well as bit 27, so this block also runs after a
         // dismissal, keeping hasPhaseoutDetails current for the visibility step.
         long phaseoutDirty = mDirtyFlags & 0x800800008000020L;
         if (phaseoutDirty != 0L) {
            LiveData<PhaseoutDetails> phaseoutDetailsObservable;
            if (mViewModel != null) {
               phaseoutDetailsObservable = mViewModel.getPhaseoutDetailsObservable();
            } else {
               phaseoutDetailsObservable = null;
            }
            this.updateLiveDataRegistration(27, phaseoutDetailsObservable);
            if (phaseoutDetailsObservable != null) {
               phaseoutDetailsValue = phaseoutDetailsObservable.getValue();
            } else {
               phaseoutDetailsValue = null;
            }
            if (phaseoutDetailsValue != null) {
               hasPhaseoutDetails = 1;
            } else {
               hasPhaseoutDetails = 0;
            }
            // Bit 1 of mDirtyFlags_1, set when details exist, is what later makes the pass read
            // popupDismissedByUser. Without details the dismissal flag is never read.
            if (phaseoutDirty != 0L) {
               if (hasPhaseoutDetails != 0) {
                  mDirtyFlags_1 |= 2L;
               } else {
                  mDirtyFlags_1 |= 1L;
               }
            }
         } else {
            phaseoutDetailsValue = null;
            hasPhaseoutDetails = 0;
         }
         if ((mDirtyFlags & 0x800800010000000L) != 0L) {
            LiveData<PathDetails> mapPathDetailsObservable;
            if (mViewModel != null) {
               mapPathDetailsObservable = mViewModel.getMapPathDetailsObservable();
            } else {
               mapPathDetailsObservable = null;
            }
            this.updateLiveDataRegistration(28, mapPathDetailsObservable);
            if (mapPathDetailsObservable != null) {
               mapPathDetailsValue = mapPathDetailsObservable.getValue();
            } else {
               mapPathDetailsValue = null;
            }
         } else {
            mapPathDetailsValue = null;
         }
         // Order status is also re-read for MapVisibility (bit 23) and misc (bit 35) changes,
         // because the separator depends on it. The timeline uses the narrower bit-29 mask
         // computed next.
         long orderStatusDirty = mDirtyFlags & 0x800800820800000L;
         if (orderStatusDirty != 0L) {
            if (mViewModel != null) {
               orderStatusDetailsObservable = mViewModel.getOrderStatusDetailsObservable();
            } else {
               orderStatusDetailsObservable = null;
            }
            this.updateLiveDataRegistration(29, orderStatusDetailsObservable);
            if (orderStatusDetailsObservable != null) {
               orderStatusDetailsValue = orderStatusDetailsObservable.getValue();
            } else {
               orderStatusDetailsValue = null;
            }
            if (orderStatusDetailsValue != null) {
               hasOrderStatus = 1;
            } else {
               hasOrderStatus = 0;
            }
            long orderStatusOnlyDirty = mDirtyFlags & 0x800800020000000L;
            if (orderStatusOnlyDirty != 0L) {
               if (hasOrderStatus != 0) {
                  mDirtyFlags_1 |= 0x200000L;
               } else {
                  mDirtyFlags_1 |= 0x100000L;
               }
            }
            // Bit 31 (status present) or bit 30 (absent) in mDirtyFlags_1 decides later whether
            // the icon is examined or the separator falls back to the logistics rule.
            if (orderStatusDirty != 0L) {
               if (hasOrderStatus != 0) {
                  mDirtyFlags_1 |= 0x80000000L;
               } else {
                  mDirtyFlags_1 |= 0x40000000L;
               }
            }
            // The timeline is hidden only when the status itself was dirty and is absent.
            if (orderStatusOnlyDirty != 0L && hasOrderStatus == 0) {
               timelineVisibility = 8;
            } else {
               timelineVisibility = 0;
            }
            if (orderStatusOnlyDirty != 0L) {
               if (orderStatusDetailsValue != null) {
                  icon = orderStatusDetailsValue.getIcon();
               } else {
                  icon = null;
               }
               // A status without an icon unboxes to 0.
               iconValue = ViewDataBinding.safeUnbox(icon);
            } else {
               icon = null;
               iconValue = 0;
            }
         } else {
            icon = null;
            orderStatusDetailsObservable = null;
            orderStatusDetailsValue = null;
            iconValue = 0;
            timelineVisibility = 0;
            hasOrderStatus = 0;
         }
         if ((mDirtyFlags & 0x800800040000000L) != 0L) {
            LiveData<DirectionsButton> directionsButton;
            if (mViewModel != null) {
               directionsButton = mViewModel.getDirectionsButton();
            } else {
               directionsButton = null;
            }
            this.updateLiveDataRegistration(30, directionsButton);
            if (directionsButton != null) {
               directionsButtonValue = directionsButton.getValue();
            } else {
               directionsButtonValue = null;
            }
         } else {
            directionsButtonValue = null;
         }
         if ((mDirtyFlags & 0x800800100000000L) != 0L) {
            LiveData<MapRiderDetails> mapRiderDetailsObservable;
            if (mViewModel != null) {
               mapRiderDetailsObservable = mViewModel.getMapRiderDetailsObservable();
            } else {
               mapRiderDetailsObservable = null;
            }
            this.updateLiveDataRegistration(32, mapRiderDetailsObservable);
            if (mapRiderDetailsObservable != null) {
               mapRiderDetailsValue = mapRiderDetailsObservable.getValue();
            } else {
               mapRiderDetailsValue = null;
            }
         } else {
            mapRiderDetailsValue = null;
         }
         long tipDirty = mDirtyFlags & 0x800800200000000L;
         if (tipDirty != 0L) {
            LiveData<TipDetails> tipDetailsObservable;
            if (mViewModel != null) {
               tipDetailsObservable = mViewModel.getTipDetailsObservable();
            } else {
               tipDetailsObservable = null;
            }
            this.updateLiveDataRegistration(33, tipDetailsObservable);
            TipDetails tipDetailsValue;
            if (tipDetailsObservable != null) {
               tipDetailsValue = tipDetailsObservable.getValue();
            } else {
               tipDetailsValue = null;
            }
            // Visibility follows the TipData inside the details, not the details themselves.
            // Details that carry no TipData still hide the tip view and its separator.
            if (tipDetailsValue != null) {
               tipData = tipDetailsValue.getTipData();
            } else {
               tipData = null;
            }
            int hasValue;
            if (tipData != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (tipDirty != 0L) {
               mDirtyFlags_1 = hasValue != 0 ? mDirtyFlags_1 | 0x800000000000L : mDirtyFlags_1 | 0x400000000000L;
            }
            if (hasValue == 0) {
               riderTipVisibility = 8;
            } else {
               riderTipVisibility = 0;
            }
         } else {
            tipData = null;
            riderTipVisibility = 0;
         }
         // The misc block also runs on a MapVisibility change (bit 23) so that logistics is known
         // for the map container rule.
         long miscDetailsDirty = mDirtyFlags & 0x800800800800000L;
         if (miscDetailsDirty != 0L) {
            if (mViewModel != null) {
               miscDetailsObservable = mViewModel.getMiscDetailsObservable();
            } else {
               miscDetailsObservable = null;
            }
            this.updateLiveDataRegistration(35, miscDetailsObservable);
            if (miscDetailsObservable != null) {
               miscDetailsValue = miscDetailsObservable.getValue();
            } else {
               miscDetailsValue = null;
            }
            // The image and hasMiscDetails are taken only when the misc details themselves, the
            // view model or a full refresh are dirty, not for a MapVisibility change alone.
            long miscOnlyDirty = mDirtyFlags & 0x800800800000000L;
            if (miscOnlyDirty != 0L) {
               if (miscDetailsValue != null) {
                  hasMiscDetails = 1;
               } else {
                  hasMiscDetails = 0;
               }
               if (miscOnlyDirty != 0L) {
                  // Bit 35 of mDirtyFlags_1 means misc details are present; it gates the
                  // logistics-based image rule further down.
                  mDirtyFlags_1 = hasMiscDetails != 0 ? mDirtyFlags_1 | 0x800000000L : mDirtyFlags_1 | 0x400000000L;
               }
               if (miscDetailsValue != null) {
                  image = miscDetailsValue.getImage();
               } else {
                  image = null;
               }
            } else {
               image = null;
               hasMiscDetails = 0;
            }
            // With no misc details, logistics stays false.
            if (miscDetailsValue != null) {
               logistics = miscDetailsValue.getLogistics();
            } else {
               logistics = false;
            }
            if ((mDirtyFlags_1 & 0x800000000L) != 0L) {
               if (logistics) {
                  mDirtyFlags_1 |= 8L;
               } else {
                  mDirtyFlags_1 |= 4L;
               }
            }
            // Bit 27 (logistics) makes the pass read MapVisibility for the map container; bit 26
            // records the opposite branch.
            if (miscDetailsDirty != 0L) {
               if (logistics) {
                  mDirtyFlags_1 |= 0x8000000L;
               } else {
                  mDirtyFlags_1 |= 0x4000000L;
               }
            }
            // Bit 41 is set when logistics is true and either the status icon is not 2 (bit 60) or
            // there is no order status (bit 30). It makes the pass read MapVisibility for the
            // separator.
            if ((mDirtyFlags & 0x1000000000000000L) != 0L || (mDirtyFlags_1 & 0x40000000L) != 0L) {
               if (logistics) {
                  mDirtyFlags_1 |= 0x20000000000L;
               } else {
                  mDirtyFlags_1 |= 0x10000000000L;
               }
            }
         } else {
            // No misc change: logistics starts false and may be recovered by the two re-reads
            // further down.
            miscDetailsObservable = null;
            miscDetailsValue = null;
            image = null;
            hasMiscDetails = 0;
            logistics = false;
         }
         long deliveryRatingDirty = mDirtyFlags & 0x800801000000000L;
         if (deliveryRatingDirty != 0L) {
            LiveData<DeliveryRatingDetails> deliveryRatingDetailsObservable;
            if (mViewModel != null) {
               deliveryRatingDetailsObservable = mViewModel.getDeliveryRatingDetailsObservable();
            } else {
               deliveryRatingDetailsObservable = null;
            }
            this.updateLiveDataRegistration(36, deliveryRatingDetailsObservable);
            if (deliveryRatingDetailsObservable != null) {
               deliveryRatingDetailsValue = deliveryRatingDetailsObservable.getValue();
            } else {
               deliveryRatingDetailsValue = null;
            }
            int hasValue;
            if (deliveryRatingDetailsValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (deliveryRatingDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x800L;
               } else {
                  mDirtyFlags_1 |= 0x400L;
               }
            }
            // A non-null DeliveryRatingDetails shows the rider rating; null hides it.
            riderRatingVisibility = hasValue != 0 ? 0 : 8;
         } else {
            riderRatingVisibility = 0;
            deliveryRatingDetailsValue = null;
         }
         long cardsDirty = mDirtyFlags & 0x800802000000000L;
         if (cardsDirty != 0L) {
            LiveData<Cards> cards;
            if (mViewModel != null) {
               cards = mViewModel.getCards();
            } else {
               cards = null;
            }
            this.updateLiveDataRegistration(37, cards);
            if (cards != null) {
               cardsValue = cards.getValue();
            } else {
               cardsValue = null;
            }
            int hasValue;
            if (cardsValue != null) {
               hasValue = 1;
            } else {
               hasValue = 0;
            }
            if (cardsDirty != 0L) {
               if (hasValue != 0) {
                  mDirtyFlags_1 |= 0x8000L;
               } else {
                  mDirtyFlags_1 |= 0x4000L;
               }
            }
            // A non-null Cards value shows the cards container; null hides it.
            cardsVisibility = hasValue != 0 ? 0 : 8;
         } else {
            cardsValue = null;
            cardsVisibility = 0;
         }
      } else {
         // Nothing view-model related is dirty, so every value starts as null, false or 0. Every
         // step that would use them has a mask covered by the outer test, so none of them runs.
         askIfDeliveredValue = null;
         appRatingDetailsValue = null;
         cardsValue = null;
         cardsAdapter = null;
         orderStatusDetailsValue = null;
         icon = null;
         miscDetailsObservable = null;
         miscDetailsValue = null;
         scratchCardViewModel = null;
         similarRestaurantsAdapter = null;
         chatSupportDetailsValue = null;
         image = null;
         foodRatingDetailsValue = null;
         orderDetailsValue = null;
         loyaltyDetailsValue = null;
         mapCustomerDetailsValue = null;
         directionsButtonValue = null;
         mapPathDetailsValue = null;
         mapRestaurantDetailsValue = null;
         mapRiderDetailsValue = null;
         phaseoutDetailsValue = null;
         deliveryDetailsValue = null;
         deliveryRatingDetailsValue = null;
         tipData = null;
         similarRestaurantsDetailsValue = null;
         takeawayDetailsValue = null;
         orderStatusDetailsObservable = null;
         askIfDeliveredVisibility = 0;
         imageHeight = 0;
         appRatingDetailsVisibility = 0;
         cardsVisibility = 0;
         hasOrderStatus = 0;
         hasPhaseoutDetails = 0;
         hasMiscDetails = 0;
         logistics = false;
         iconValue = 0;
         mapHeight = 0;
         chatDetailsVisibility = 0;
         foodRatingVisibility = 0;
         headingVisibility = 0;
         noContentViewVisibility = 0;
         progressBarVisibility = 0;
         loyaltyDetailsVisibility = 0;
         noContentViewTypeValue = 0;
         riderDetailsVisibility = 0;
         riderRatingVisibility = 0;
         riderTipVisibility = 0;
         scratchCardVisibility = 0;
         similarRestaurantsVisibility = 0;
         takeawayDetailsVisibility = 0;
         timelineVisibility = 0;
      }
      // Image visibility when misc details are present: hidden for logistics orders
      int logisticsImageVisibility;
      boolean showPhaseout;
      // Bits 1 (phaseout details present), 30 (no order status) and 35 (misc present) of
      // mDirtyFlags_1 decide whether this second phase is needed.
      if ((mDirtyFlags_1 & 0x840000002L) != 0L) {
         if ((mDirtyFlags_1 & 2L) != 0L) {
            MutableLiveData<Boolean> popupDismissedByUser;
            if (mViewModel != null) {
               popupDismissedByUser = mViewModel.getPopupDismissedByUser();
            } else {
               popupDismissedByUser = null;
            }
            this.updateLiveDataRegistration(5, popupDismissedByUser);
            // The popup shows unless the user dismissed it; a null flag unboxes to false, so it
            // shows.
            showPhaseout = !ViewDataBinding.safeUnbox(popupDismissedByUser != null ? popupDismissedByUser.getValue() : null);
         } else {
            showPhaseout = false;
         }
         // Misc details are read again so that logistics is correct when the pass started from an
         // order status change alone, which did not run the misc block.
         if ((mDirtyFlags_1 & 0x840000000L) != 0L) {
            if (mViewModel != null) {
               miscDetailsObservable = mViewModel.getMiscDetailsObservable();
            }
            this.updateLiveDataRegistration(35, miscDetailsObservable);
            if (miscDetailsObservable != null) {
               miscDetailsValue = miscDetailsObservable.getValue();
            }
            if (miscDetailsValue != null) {
               logistics = miscDetailsValue.getLogistics();
            }
            if ((mDirtyFlags_1 & 0x800000000L) != 0L) {
               if (logistics) {
                  mDirtyFlags_1 |= 8L;
               } else {
                  mDirtyFlags_1 |= 4L;
               }
            }
            if ((mDirtyFlags & 0x800800800800000L) != 0L) {
               if (logistics) {
                  mDirtyFlags_1 |= 0x8000000L;
               } else {
                  mDirtyFlags_1 |= 0x4000000L;
               }
            }
            if ((mDirtyFlags & 0x1000000000000000L) != 0L || (mDirtyFlags_1 & 0x40000000L) != 0L) {
               if (logistics) {
                  mDirtyFlags_1 |= 0x20000000000L;
               } else {
                  mDirtyFlags_1 |= 0x10000000000L;
               }
            }
            if ((mDirtyFlags_1 & 0x800000000L) != 0L) {
               logisticsImageVisibility = logistics ? 8 : 0;
            } else {
               logisticsImageVisibility = 0;
            }
         } else {
            logisticsImageVisibility = 0;
         }
      } else {
         logisticsImageVisibility = 0;
         showPhaseout = false;
      }
      // Bit 31 means an order status is present. The icon is read again from the value, falling
      // back to the earlier icon when the value is null.
      long iconDirty = mDirtyFlags_1 & 0x80000000L;
      int statusIconIsTwo;
      if (iconDirty != 0L) {
         iconValue = ViewDataBinding.safeUnbox(orderStatusDetailsValue != null ? orderStatusDetailsValue.getIcon() : icon);
         if (iconValue == 2) {
            statusIconIsTwo = 1;
         } else {
            statusIconIsTwo = 0;
         }
         if (iconDirty != 0L) {
            if (statusIconIsTwo != 0) {
               // Bit 61 (icon 2) later hides the separator outright; bit 60 (any other icon) lets
               // logistics and MapVisibility decide.
               mDirtyFlags |= 0x2000000000000000L;
            } else {
               mDirtyFlags |= 0x1000000000000000L;
            }
         }
      } else {
         statusIconIsTwo = 0;
      }
      long phaseoutVisibilityDirty = mDirtyFlags & 0x800800008000020L;
      // Turns the masked flags into -1, 0 or 1; any non-zero result means a phaseout input
      // changed.
      int phaseoutChanged = phaseoutVisibilityDirty < 0L ? -1 : phaseoutVisibilityDirty == 0L ? 0 : 1;
      int phaseoutVisibility;
      if (phaseoutChanged != 0) {
         // Missing details override the dismissal flag, so the popup cannot show without
         // PhaseoutDetails. Example: details present and not dismissed gives VISIBLE; details
         // present and dismissed gives GONE; no details gives GONE.
         if (hasPhaseoutDetails == 0) {
            showPhaseout = false;
         }
         if (phaseoutChanged != 0) {
            if (showPhaseout) {
               mDirtyFlags_1 |= 0x800000L;
            } else {
               mDirtyFlags_1 |= 0x400000L;
            }
         }
         if (!showPhaseout) {
            phaseoutVisibility = 8;
         } else {
            phaseoutVisibility = 0;
         }
      } else {
         phaseoutVisibility = 0;
      }
      // Example: misc present and not logistics gives VISIBLE; misc present and logistics gives
      // GONE; no misc gives GONE regardless of logistics.
      long imageDirty = mDirtyFlags & 0x800800800000000L;
      int imageViewVisibility;
      if (imageDirty != 0L) {
         imageViewVisibility = hasMiscDetails == 0 ? 8 : logisticsImageVisibility;
      } else {
         imageViewVisibility = 0;
      }
      // Bit 60 is set only in this pass, by the icon check above, so this step must stay after it.
      // It reads the misc details again so that logistics is known when an order status change
      // with an icon other than 2 started the pass.
      long logisticsSeparatorDirty = mDirtyFlags & 0x1000000000000000L;
      if (logisticsSeparatorDirty != 0L) {
         LiveData<OrderMiscDetails> data = mViewModel != null ? mViewModel.getMiscDetailsObservable()
               : miscDetailsObservable;
         this.updateLiveDataRegistration(35, data);
         miscDetailsValue = data != null ? data.getValue() : miscDetailsValue;
         if (miscDetailsValue != null) {
            logistics = miscDetailsValue.getLogistics();
         }
         if ((mDirtyFlags_1 & 0x800000000L) != 0L) {
            if (logistics) {
               mDirtyFlags_1 |= 8L;
            } else {
               mDirtyFlags_1 |= 4L;
            }
         }
         if ((mDirtyFlags & 0x800800800800000L) != 0L) {
            if (logistics) {
               mDirtyFlags_1 |= 0x8000000L;
            } else {
               mDirtyFlags_1 |= 0x4000000L;
            }
         }
         if (logisticsSeparatorDirty != 0L || (mDirtyFlags_1 & 0x40000000L) != 0L) {
            if (logistics) {
               mDirtyFlags_1 |= 0x20000000000L;
            } else {
               mDirtyFlags_1 |= 0x10000000000L;
            }
         }
      }
      int mapContainerVisibility;
      int separatorFallbackVisibility;
      // MapVisibility is read only when a later rule needs it: bit 27 for the map container, or
      // bit 41 for the separator.
      if ((mDirtyFlags_1 & 0x20008000000L) != 0L) {
         LiveData<MapVisibility> mapVisibility;
         if (mViewModel != null) {
            mapVisibility = mViewModel.getMapVisibility();
         } else {
            mapVisibility = null;
         }
         this.updateLiveDataRegistration(23, mapVisibility);
         MapVisibility mapVisibilityValue;
         if (mapVisibility != null) {
            mapVisibilityValue = mapVisibility.getValue();
         } else {
            mapVisibilityValue = null;
         }
         // A missing MapVisibility, or one whose flag is null, counts as false.
         boolean shouldShowMap = ViewDataBinding.safeUnbox(mapVisibilityValue != null ? mapVisibilityValue.getShouldShowMap() : defaultShouldShowMap);
         if ((mDirtyFlags_1 & 0x20000000000L) != 0L) {
            if (shouldShowMap) {
               mDirtyFlags_1 |= 0x8000000000L;
            } else {
               mDirtyFlags_1 |= 0x4000000000L;
            }
         }
         if ((mDirtyFlags_1 & 0x8000000L) != 0L) {
            if (shouldShowMap) {
               mDirtyFlags_1 |= 0x80000000000L;
            } else {
               mDirtyFlags_1 |= 0x40000000000L;
            }
         }
         // Provisional separator value: logistics with the map shown hides the separator.
         if ((mDirtyFlags_1 & 0x20000000000L) != 0L && shouldShowMap) {
            separatorFallbackVisibility = 8;
         } else {
            separatorFallbackVisibility = 0;
         }
         // Logistics with shouldShowMap false hides the container.
         mapContainerVisibility = (mDirtyFlags_1 & 0x8000000L) != 0L && !shouldShowMap ? 8 : 0;
      } else {
         mapContainerVisibility = 0;
         separatorFallbackVisibility = 0;
      }
      // Whenever this step runs, non-logistics orders hide the map container. Example: logistics
      // with shouldShowMap true gives VISIBLE; logistics with shouldShowMap false or no
      // MapVisibility gives GONE; not logistics gives GONE.
      long mapContainerDirty = mDirtyFlags & 0x800800800800000L;
      if (mapContainerDirty != 0L) {
         if (!logistics) {
            mapContainerVisibility = 8;
         }
      } else {
         mapContainerVisibility = 0;
      }
      // When neither bit 60 nor bit 30 is set, the fallback is VISIBLE; otherwise a non-logistics
      // order hides the separator.
      if (logisticsSeparatorDirty == 0L && (mDirtyFlags_1 & 0x40000000L) == 0L) {
         separatorFallbackVisibility = 0;
      } else if (!logistics) {
         separatorFallbackVisibility = 8;
      }
      long separatorDirty = mDirtyFlags & 0x800800820800000L;
      // With an order status, icon 2 hides the separator and any other icon uses the fallback;
      // with no status the fallback applies directly. Example: icon 3, logistics, map shown gives
      // GONE; logistics with the map hidden gives VISIBLE; not logistics gives GONE.
      int imageMapSeparatorVisibility = separatorDirty != 0L ? hasOrderStatus != 0 ? (mDirtyFlags_1 & 0x80000000L) != 0L ? statusIconIsTwo != 0 ? 8 : separatorFallbackVisibility : 0 : separatorFallbackVisibility : 0;
      // From here values are written to views. Each step repeats the mask that produced its
      // values, so only changed sections are touched.
      if ((mDirtyFlags & 0x800800000001000L) != 0L) {
         this.appRatingDetails.getRoot().setVisibility(appRatingDetailsVisibility);
         this.appRatingDetails.setViewmodel(appRatingDetailsValue);
      }
      if ((mDirtyFlags & 0x800100000000000L) != 0L) {
         this.appRatingDetails.setCallback(mAppRatingCallback);
      }
      if ((mDirtyFlags & 0x800800000000008L) != 0L) {
         this.askIfDelivered.getRoot().setVisibility(askIfDeliveredVisibility);
         this.askIfDelivered.setViewmodel(askIfDeliveredValue);
      }
      if ((mDirtyFlags & 0x801000000000000L) != 0L) {
         this.askIfDelivered.setOrderCallback(mOrderCallback);
      }
      if ((mDirtyFlags & 0x800802000000000L) != 0L) {
         this.cardsContainer.getRoot().setVisibility(cardsVisibility);
         this.cardsContainer.setCards(cardsValue);
      }
      // Runs only for a new view model or a full refresh, matching the plain-getter reads above.
      if ((mDirtyFlags & 0x800800000000000L) != 0L) {
         this.cardsContainer.setCardAdapter(cardsAdapter);
         ViewModelBindingAdapter.setHeight(this.imageView2, imageHeight);
         ViewModelBindingAdapter.setHeight(this.mapFragmentContainer, mapHeight);
         this.scratchCard.setViewmodel(scratchCardViewModel);
         this.similarRestaurants.setAdapter(similarRestaurantsAdapter);
      }
      if ((mDirtyFlags & 0x800010000000000L) != 0L) {
         this.cardsContainer.setCardManager(mCardManager);
      }
      // Bit 56 or a full refresh: one decoration object is applied to both lists.
      if ((mDirtyFlags & 0x900000000000000L) != 0L) {
         this.cardsContainer.setItemDecoration(mItemDecorator);
         this.similarRestaurants.setItemDecoration(mItemDecorator);
      }
      if ((mDirtyFlags & 0x800800004000000L) != 0L) {
         this.chatDetails.getRoot().setVisibility(chatDetailsVisibility);
         this.chatDetails.setViewmodel(chatSupportDetailsValue);
      }
      if ((mDirtyFlags & 0x840000000000000L) != 0L) {
         this.chatDetails.setCallback(mOpenChat);
      }
      // The misc details go to several consumers in one step: the chat details, the heading's
      // logistics flag, the header image and the map's user-location and shrink handling.
      if (imageDirty != 0L) {
         this.chatDetails.setMiscDetails(miscDetailsValue);
         this.heading.setIsLogistics(logistics);
         this.imageView2.setVisibility(imageViewVisibility);
         ImageBindingAdapter.loadImage(this.imageView2, image);
         this.mapFragmentContainer.showUserLocation(miscDetailsValue);
         this.mapFragmentContainer.toShrinkOrNot(miscDetailsValue);
      }
      if ((mDirtyFlags & 0x800800000040000L) != 0L) {
         this.foodRating.getRoot().setVisibility(foodRatingVisibility);
         this.foodRating.setViewmodel(foodRatingDetailsValue);
      }
      if ((mDirtyFlags & 0x804000000000000L) != 0L) {
         this.foodRating.setRatingCallback(mFoodRatingCallback);
      }
      if ((mDirtyFlags & 0x800800000000010L) != 0L) {
         this.heading.getRoot().setVisibility(headingVisibility);
         this.noContentView.setVisibility(noContentViewVisibility);
         this.progressBarParent.setVisibility(progressBarVisibility);
      }
      if ((mDirtyFlags & 0x802000000000000L) != 0L) {
         this.heading.setCallback(mTriggerDeeplink);
         this.loyaltyDetails.setCallback(mTriggerDeeplink);
      }
      if ((mDirtyFlags & 0x800800000000800L) != 0L) {
         this.heading.setOrderDetails(orderDetailsValue);
      }
      if ((mDirtyFlags & 0x800200000000000L) != 0L) {
         this.heading.setOrderSummaryHelper(mOrderSummaryHelper);
         this.timeline.orderSummaryHelper(mOrderSummaryHelper);
      }
      if ((mDirtyFlags & 0x820000000000000L) != 0L) {
         this.heading.setPhoneCallback(mRiderTipCallback);
         this.riderDetails.setRiderTipCallback(mRiderTipCallback);
         this.takeawayDetails.setRiderTipCallback(mRiderTipCallback);
      }
      // Applied for order status, MapVisibility or misc changes, as well as view model changes and
      // full refreshes.
      if (separatorDirty != 0L) {
         this.imageMapSeparator.setVisibility(imageMapSeparatorVisibility);
      }
      if ((mDirtyFlags & 0x800800000000002L) != 0L) {
         this.loyaltyDetails.getRoot().setVisibility(loyaltyDetailsVisibility);
         this.loyaltyDetails.setViewmodel(loyaltyDetailsValue);
      }
      // Uses the MapVisibility/misc mask, so the container is refreshed when either changes.
      if (mapContainerDirty != 0L) {
         this.mapFragmentContainer.setVisibility(mapContainerVisibility);
      }
      if ((mDirtyFlags & 0xa00000000000000L) != 0L) {
         this.mapFragmentContainer.addCallback(mTouchCallback);
      }
      // Tests bit 59 alone, so the two listener objects are attached once per full refresh, not on
      // each view model change.
      if ((mDirtyFlags & 0x800000000000000L) != 0L) {
         this.mapFragmentContainer.addDirectionsListener(this.mCallback34);
         this.mapFragmentContainer.shrinkView(this.mCallback35);
      }
      if ((mDirtyFlags & 0x800800000000200L) != 0L) {
         this.mapFragmentContainer.updateCustomer(mapCustomerDetailsValue);
      }
      if ((mDirtyFlags & 0x800800040000000L) != 0L) {
         this.mapFragmentContainer.updateDirectionsButton(directionsButtonValue);
      }
      if ((mDirtyFlags & 0x800800010000000L) != 0L) {
         this.mapFragmentContainer.updatePolyline(mapPathDetailsValue);
      }
      if ((mDirtyFlags & 0x800800000002000L) != 0L) {
         this.mapFragmentContainer.updateRestaurant(mapRestaurantDetailsValue);
         this.takeawayDetails.setMapRestaurant(mapRestaurantDetailsValue);
      }
      if ((mDirtyFlags & 0x800800100000000L) != 0L) {
         this.mapFragmentContainer.updateRider(mapRiderDetailsValue);
      }
      if ((mDirtyFlags & 0x800800001000000L) != 0L) {
         this.noContentView.setNoContentViewType(noContentViewTypeValue);
      }
      if ((mDirtyFlags & 0x810000000000000L) != 0L) {
         this.noContentView.setOnRefreshListener(mTryAgainListener);
      }
      // The same phaseout mask as the value block, so the visibility cannot be applied from stale
      // inputs.
      if (phaseoutChanged != 0) {
         this.phaseout.getRoot().setVisibility(phaseoutVisibility);
      }
      if ((mDirtyFlags & 0xc00000000000000L) != 0L) {
         this.phaseout.setAppInstalled(mAppInstalled);
      }
      if ((mDirtyFlags & 0x800008000000000L) != 0L) {
         this.phaseout.setOnDismissClickListener(mDismissClickListener);
      }
      if ((mDirtyFlags & 0x800400000000000L) != 0L) {
         this.phaseout.setOnSwitchClickListener(mSwitchBtnClickListener);
      }
      if ((mDirtyFlags & 0x800800008000000L) != 0L) {
         this.phaseout.setViewModel(phaseoutDetailsValue);
      }
      if ((mDirtyFlags & 0x800800000000100L) != 0L) {
         this.riderDetails.getRoot().setVisibility(riderDetailsVisibility);
         this.riderDetails.setViewmodel(deliveryDetailsValue);
      }
      if ((mDirtyFlags & 0x800801000000000L) != 0L) {
         this.riderRating.getRoot().setVisibility(riderRatingVisibility);
         this.riderRating.setViewmodel(deliveryRatingDetailsValue);
      }
      if ((mDirtyFlags & 0x800040000000000L) != 0L) {
         this.riderRating.setRatingCallback(mRatingCallback);
      }
      if ((mDirtyFlags & 0x800800200000000L) != 0L) {
         // tipSeparator is given the same visibility as the tip view.
         this.riderTip.setVisibility(riderTipVisibility);
         this.riderTip.bindFromCrystal(tipData);
         this.tipSeparator.setVisibility(riderTipVisibility);
      }
      if ((mDirtyFlags & 0x808000000000000L) != 0L) {
         this.riderTip.setTipsClickListener(mTipsClickListener);
      }
      // Only visibility is set here; the child's view model was set in the full-refresh step.
      if ((mDirtyFlags & 0x800800000400000L) != 0L) {
         this.scratchCard.getRoot().setVisibility(scratchCardVisibility);
      }
      if ((mDirtyFlags & 0x800080000000000L) != 0L) {
         this.scratchCard.setOnScratchListener(mScratchListener);
      }
      if ((mDirtyFlags & 0x800800000000040L) != 0L) {
         this.similarRestaurants.getRoot().setVisibility(similarRestaurantsVisibility);
         this.similarRestaurants.setViewmodel(similarRestaurantsDetailsValue);
      }
      if ((mDirtyFlags & 0x800004000000000L) != 0L) {
         this.similarRestaurants.setManager(mManager);
      }
      if ((mDirtyFlags & 0x800800000004000L) != 0L) {
         this.takeawayDetails.getRoot().setVisibility(takeawayDetailsVisibility);
         this.takeawayDetails.setViewmodel(takeawayDetailsValue);
      }
      if ((mDirtyFlags & 0x880000000000000L) != 0L) {
         this.takeawayDetails.setCallback(mDirectionButtonListener);
      }
      if ((mDirtyFlags & 0x800800020000000L) != 0L) {
         // The timeline gets the LiveData itself rather than its current value, plus the icon read
         // above.
         this.timeline.setVisibility(timelineVisibility);
         this.timeline.configure(iconValue);
         this.timeline.orderStatus(orderStatusDetailsObservable);
      }
      // Children run their own pending bindings last, after receiving every value set above in
      // this pass.
      executeBindingsOn(this.heading);
      executeBindingsOn(this.phaseout);
      executeBindingsOn(this.askIfDelivered);
      executeBindingsOn(this.riderDetails);
      executeBindingsOn(this.takeawayDetails);
      executeBindingsOn(this.riderRating);
      executeBindingsOn(this.foodRating);
      executeBindingsOn(this.loyaltyDetails);
      executeBindingsOn(this.scratchCard);
      executeBindingsOn(this.chatDetails);
      executeBindingsOn(this.appRatingDetails);
      executeBindingsOn(this.similarRestaurants);
      executeBindingsOn(this.cardsContainer);
   }

   /**
    * Called through mCallback35 when the map asks to shrink. It does nothing unless both a
    * ShrinkMap and a view model are set and both LiveData objects exist; the values it passes may
    * still be null. It reads the view model at call time, so it uses the latest data.
    */
   @Override
   public final void _internalCallbackOnStatusChanged(int sourceId, View mapView) {
      ShrinkMap mShrinkMap = this.mShrinkMap;
      CrystalV4ViewModel mViewModel = this.mViewModel;
      if (mShrinkMap != null && mViewModel != null) {
         LiveData<MapCustomerDetails> customerDetailsObservable = mViewModel.getMapCustomerDetailsObservable();
         if (customerDetailsObservable != null) {
            MapCustomerDetails custDetails = customerDetailsObservable.getValue();
            LiveData<OrderMiscDetails> miscDetailsObservable = mViewModel.getMiscDetailsObservable();
            if (miscDetailsObservable != null) {
               mShrinkMap.shrinkMapNow(mapView, custDetails, miscDetailsObservable.getValue());
            }
         }
      }
   }

   /**
    * Called through mCallback34 when the map's directions button is tapped. It forwards the
    * current restaurant details, possibly null, to openGoogleMaps. A missing listener, view model
    * or LiveData means the tap is ignored.
    */
   @Override
   public final void _internalCallbackOnButtonTapped(int sourceId, View view) {
      CrystalV4ViewModel mViewModel = this.mViewModel;
      OpenDirections mDirectionButtonListener = this.mDirectionButtonListener;
      if (mDirectionButtonListener != null && mViewModel != null) {
         LiveData<MapRestaurantDetails> restaurantDetailsObservable = mViewModel.getMapRestaurantDetailsObservable();
         if (restaurantDetailsObservable != null) {
            MapRestaurantDetails restaurantDetails = restaurantDetailsObservable.getValue();
            mDirectionButtonListener.openGoogleMaps(restaurantDetails);
         }
      }
   }

   /**
    * Uses the default binding component.
    */
   @NonNull
   public static ActivityCrystalV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * DataBindingUtil inflates activity_crystal_v4 and builds this binding from the root's tags.
    */
   @NonNull
   public static ActivityCrystalV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (ActivityCrystalV4Binding)DataBindingUtil.inflate(inflater, com.application.zomato.ordering.R.layout.activity_crystal_v4, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static ActivityCrystalV4Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates with no parent and binds the result, so no parent layout parameters apply to the
    * root.
    */
   @NonNull
   public static ActivityCrystalV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(com.application.zomato.ordering.R.layout.activity_crystal_v4, (ViewGroup)null, false), bindingComponent);
   }

   @NonNull
   public static ActivityCrystalV4Binding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Accepts only a view tagged as the root of this layout; any other view throws RuntimeException
    * with the tag in the message.
    */
   @NonNull
   public static ActivityCrystalV4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      if ("layout/activity_crystal_v4_0".equals(view.getTag())) {
         return new ActivityCrystalV4Binding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   static {
      // The include names, their binding indexes 10 to 22 and their layout ids are parallel arrays
      // that must stay in the same order. Index 1 is the ConstraintLayout that hosts them.
      sIncludes.setIncludes(1, new String[]{"crystal_v4_heading", "crystal_phaseout_popup", "crystal_v4_ask_item", "crystal_v4_rider_info", "crystal_v4_takeaway_details", "crystal_v4_rider_rating", "crystal_v4_food_rating", "crystal_v4_loyalty_item", "crystal_scratch_card", "crystal_v4_chat_item", "crystal_v4_app_rating_item", "crystal_v4_similar_restaurants", "crystal_v4_cards"}, new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22}, new int[]{R.layout.crystal_v4_heading, R.layout.crystal_phaseout_popup, R.layout.crystal_v4_ask_item, R.layout.crystal_v4_rider_info, R.layout.crystal_v4_takeaway_details, R.layout.crystal_v4_rider_rating, R.layout.crystal_v4_food_rating, R.layout.crystal_v4_loyalty_item, R.layout.crystal_scratch_card, R.layout.crystal_v4_chat_item, R.layout.crystal_v4_app_rating_item, R.layout.crystal_v4_similar_restaurants, R.layout.crystal_v4_cards});
      // Views reached by id: the progress parent at 9, four guidelines and barrier2 at 23 to 27,
      // which receive fields but no expressions.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.progress_bar_parent, 9);
      sViewsWithIds.put(R.id.guideline4, 23);
      sViewsWithIds.put(R.id.guideline5, 24);
      sViewsWithIds.put(R.id.guideline6, 25);
      sViewsWithIds.put(R.id.guideline7, 26);
      sViewsWithIds.put(R.id.barrier2, 27);
   }
}
