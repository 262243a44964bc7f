/*
 * Binds a scrollable drawer layout of section containers and clickable rows to two inputs: a
 * UserPresenter that receives clicks and an observable UserViewModel that supplies per-view
 * visibility values. The setters and the view-model change callback do no view work themselves;
 * they only set bits in a shared dirty mask under the object's lock and ask for a rebind.
 * executeBindings then takes and clears that mask in one step and touches only the views whose
 * bits are set. Click handling goes through small reusable listener objects that each forward one
 * view's click to one presenter method. The constructor must finish capturing views before
 * invalidateAll schedules the first full pass.
 */
package com.application.zomato.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.application.zomato.user.drawer.UserPresenter;
import com.application.zomato.user.drawer.UserViewModel;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.actionviews.ZActionView;

/**
 * Holds the views captured from the inflated layout, the two bound variables, the dirty mask and
 * one cached listener per clickable view. Instances come from the static inflate helpers or from
 * the constructor given an already inflated root.
 */
public class DrawerBinding extends android.databinding.LiveDataBinding  {

    /**
     * Null because the layout has no included sub-bindings, so mapBindings receives nothing to
     * expand for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps six layout view ids to binding slots so mapBindings can place views that are found by
     * id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 43 to 48 sit after the tagged views' slots 0 to 42, which together fill the
        // 49-entry array requested in the constructor.
        sViewsWithIds.put(com.application.zomato.ordering.R.id.zomaland, 43);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.zomato_experiences, 44);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.online_orders, 45);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.treats_container, 46);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.table_bookings, 47);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.more_tab, 48);
    }
    // views
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView drawerItem42;
    /**
     * Public view fields are named after their binding slot or layout id; the number in a
     * drawerItem name is the array slot it was cast from.
     */
    @NonNull
    public final com.zomato.ui.android.nitro.actionviews.ZActionView drawerItem2;
    @NonNull
    public final com.zomato.ui.android.nitro.actionviews.ZActionView drawerItem33;
    @NonNull
    public final com.zomato.ui.android.nitro.actionviews.ZActionView drawerItem23;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView drawerItem40;
    @NonNull
    public final com.zomato.ui.android.nitro.actionviews.ZActionView drawerItem27;
    @NonNull
    public final com.zomato.ui.android.nitro.actionviews.ZActionView drawerItem25;
    @NonNull
    public final com.zomato.ui.android.nitro.actionviews.ZActionView drawerItem22;
    @NonNull
    public final com.zomato.ui.android.nitro.actionviews.ZActionView drawerItem35;
    @NonNull
    public final com.zomato.ui.android.nitro.actionviews.ZActionView drawerItem24;
    @NonNull
    public final com.zomato.ui.android.nitro.actionviews.ZActionView drawerItem12;
    /**
     * Taken from slot 0 of the mapped array; nothing in this class binds a value to it after
     * construction.
     */
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * Each of the eleven private section containers gets its visibility from one view-model getter
     * in executeBindings, so outside this class they can be changed only by changing the view
     * model.
     */
    @NonNull
    private final LinearLayout sectionContainer1;
    @NonNull
    private final LinearLayout sectionContainer14;
    @NonNull
    private final LinearLayout sectionContainer18;
    @NonNull
    private final LinearLayout sectionContainer20;
    @NonNull
    private final LinearLayout sectionContainer26;
    @NonNull
    private final LinearLayout sectionContainer29;
    @NonNull
    private final LinearLayout sectionContainer3;
    @NonNull
    private final LinearLayout sectionContainer31;
    @NonNull
    private final LinearLayout sectionContainer5;
    @NonNull
    private final LinearLayout sectionContainer7;
    @NonNull
    private final LinearLayout sectionContainer9;
    /**
     * This and the other five views reached through sViewsWithIds (slots 43 to 48) get neither a
     * click listener nor a visibility from this class; callers wire them directly through these
     * public fields.
     */
    @NonNull
    public final ZActionView more_tab;
    @NonNull
    public final ZActionView online_orders;
    @NonNull
    public final ZActionView order_history;
    @NonNull
    public final ZActionView payments;
    @NonNull
    public final ZActionView packlist;
    @NonNull
    public final NitroTextView drawerItem41;
    @NonNull
    public final ZActionView drawerItem13;
    @NonNull
    public final ZActionView contact_us;
    @NonNull
    public final ZActionView faqs;
    @NonNull
    public final NitroTextView drawerItem39;
    @NonNull
    public final ZActionView drawerItem4;
    @NonNull
    public final NitroTextView drawerItem38;
    @NonNull
    public final ZActionView drawerItem36;
    @NonNull
    public final ZActionView drawerItem37;
    @NonNull
    public final ZActionView table_bookings;
    @NonNull
    public final ZActionView dineout_history;
    @NonNull
    public final ZActionView drawerItem28;
    /**
     * A LinearLayout in slot 46 found by id; nothing here attaches a listener or a visibility to
     * it.
     */
    @NonNull
    public final LinearLayout treats_container;
    @NonNull
    public final ZActionView drawerItem34;
    @NonNull
    public final ZActionView drawerItem17;
    /**
     * row_15 takes clicks only, while row_16 also has its visibility bound, through bit 0x100.
     */
    @NonNull
    public final ZActionView row_15;
    @NonNull
    public final ZActionView row_16;
    @NonNull
    public final ZActionView zomaland;
    @NonNull
    public final ZActionView drawerItem6;
    @NonNull
    public final ZActionView zomato_experiences;
    @NonNull
    public final ZActionView drawerItem8;
    // variables
    @Nullable
    private UserPresenter mPresenter;
    /**
     * The only observed variable: setViewModel registers it in slot 0, so its property changes
     * arrive in onFieldChange. The presenter, by contrast, is never observed, and replacing it is
     * the only thing that sets bit 0x2.
     */
    @Nullable
    private UserViewModel mViewModel;
    /**
     * Bit 0x1 marks a new view model or BR._all, 0x2 a new presenter, 0x4 through 0x8000 one
     * view-model property each, and 0x10000 a full invalidation. Every mask tested in
     * executeBindings includes 0x10000, so that bit alone rebinds everything. The constructor
     * overwrites this start value through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private DrawerItem23ClickListener mDrawerItem23ClickListener;
    /**
     * One cached listener per clickable view. Each is created the first time a non-null presenter
     * is bound and is then reused, re-pointed at the current presenter through setValue.
     */
    private DrawerItem4ClickListener mDrawerItem4ClickListener;
    private OrderHistoryClickListener mOrderHistoryClickListener;
    private DrawerItem36ClickListener mDrawerItem36ClickListener;
    private DrawerItem13ClickListener mDrawerItem13ClickListener;
    private DrawerItem27ClickListener mDrawerItem27ClickListener;
    private Row16ClickListener mRow16ClickListener;
    private DrawerItem8ClickListener mDrawerItem8ClickListener;
    private PacklistClickListener mPacklistClickListener;
    private DrawerItem6ClickListener mDrawerItem6ClickListener;
    private DrawerItem12ClickListener mDrawerItem12ClickListener;
    private DrawerItem17ClickListener mDrawerItem17ClickListener;
    private DrawerItem38ClickListener mDrawerItem38ClickListener;
    private DrawerItem39ClickListener mDrawerItem39ClickListener;
    private DineoutHistoryClickListener mDineoutHistoryClickListener;
    private DrawerItem42ClickListener mDrawerItem42ClickListener;
    private DrawerItem28ClickListener mDrawerItem28ClickListener;
    private DrawerItem22ClickListener mDrawerItem22ClickListener;
    private ContactUsClickListener mContactUsClickListener;
    private DrawerItem25ClickListener mDrawerItem25ClickListener;
    private DrawerItem33ClickListener mDrawerItem33ClickListener;
    private DrawerItem40ClickListener mDrawerItem40ClickListener;
    private PaymentsClickListener mPaymentsClickListener;
    private DrawerItem2ClickListener mDrawerItem2ClickListener;
    private DrawerItem35ClickListener mDrawerItem35ClickListener;
    private FaqsClickListener mFaqsClickListener;
    private DrawerItem34ClickListener mDrawerItem34ClickListener;
    private DrawerItem24ClickListener mDrawerItem24ClickListener;
    private DrawerItem41ClickListener mDrawerItem41ClickListener;
    private Row15ClickListener mRow15ClickListener;
    private DrawerItem37ClickListener mDrawerItem37ClickListener;

    /**
     * mapBindings fills a 49-entry array, slots 0 to 48, by walking root. Views carrying binding
     * tags land at their tag index, and the six ids in sViewsWithIds land at 43 to 48. Each field
     * then casts its slot, so a layout whose view at a slot has a different type fails here with
     * ClassCastException.
     */
    public DrawerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the one setViewModel registers the
        // view model in.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.drawerItem42 = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[42];
        // Tagged views have their binding tag cleared once captured; views reached by id, such as
        // slots 48 and 45 below, are left untouched.
        this.drawerItem42.setTag(null);
        this.drawerItem2 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[2];
        this.drawerItem2.setTag(null);
        this.drawerItem33 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[33];
        this.drawerItem33.setTag(null);
        this.drawerItem23 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[23];
        this.drawerItem23.setTag(null);
        this.drawerItem40 = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[40];
        this.drawerItem40.setTag(null);
        this.drawerItem27 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[27];
        this.drawerItem27.setTag(null);
        this.drawerItem25 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[25];
        this.drawerItem25.setTag(null);
        this.drawerItem22 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[22];
        this.drawerItem22.setTag(null);
        this.drawerItem35 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[35];
        this.drawerItem35.setTag(null);
        this.drawerItem24 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[24];
        this.drawerItem24.setTag(null);
        this.drawerItem12 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[12];
        this.drawerItem12.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.sectionContainer1 = (android.widget.LinearLayout) bindings[1];
        this.sectionContainer1.setTag(null);
        this.sectionContainer14 = (android.widget.LinearLayout) bindings[14];
        this.sectionContainer14.setTag(null);
        this.sectionContainer18 = (android.widget.LinearLayout) bindings[18];
        this.sectionContainer18.setTag(null);
        this.sectionContainer20 = (android.widget.LinearLayout) bindings[20];
        this.sectionContainer20.setTag(null);
        this.sectionContainer26 = (android.widget.LinearLayout) bindings[26];
        this.sectionContainer26.setTag(null);
        this.sectionContainer29 = (android.widget.LinearLayout) bindings[29];
        this.sectionContainer29.setTag(null);
        this.sectionContainer3 = (android.widget.LinearLayout) bindings[3];
        this.sectionContainer3.setTag(null);
        this.sectionContainer31 = (android.widget.LinearLayout) bindings[31];
        this.sectionContainer31.setTag(null);
        this.sectionContainer5 = (android.widget.LinearLayout) bindings[5];
        this.sectionContainer5.setTag(null);
        this.sectionContainer7 = (android.widget.LinearLayout) bindings[7];
        this.sectionContainer7.setTag(null);
        this.sectionContainer9 = (android.widget.LinearLayout) bindings[9];
        this.sectionContainer9.setTag(null);
        // Slots 48 and 45 come from sViewsWithIds, so there is no binding tag on them to clear.
        this.more_tab = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[48];
        this.online_orders = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[45];
        this.order_history = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[21];
        this.order_history.setTag(null);
        this.payments = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[32];
        this.payments.setTag(null);
        this.packlist = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[19];
        this.packlist.setTag(null);
        this.drawerItem41 = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[41];
        this.drawerItem41.setTag(null);
        this.drawerItem13 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[13];
        this.drawerItem13.setTag(null);
        this.contact_us = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[10];
        this.contact_us.setTag(null);
        this.faqs = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[11];
        this.faqs.setTag(null);
        this.drawerItem39 = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[39];
        this.drawerItem39.setTag(null);
        this.drawerItem4 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[4];
        this.drawerItem4.setTag(null);
        this.drawerItem38 = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[38];
        this.drawerItem38.setTag(null);
        this.drawerItem36 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[36];
        this.drawerItem36.setTag(null);
        this.drawerItem37 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[37];
        this.drawerItem37.setTag(null);
        this.table_bookings = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[47];
        this.dineout_history = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[30];
        this.dineout_history.setTag(null);
        this.drawerItem28 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[28];
        this.drawerItem28.setTag(null);
        this.treats_container = (android.widget.LinearLayout) bindings[46];
        this.drawerItem34 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[34];
        this.drawerItem34.setTag(null);
        this.drawerItem17 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[17];
        this.drawerItem17.setTag(null);
        this.row_15 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[15];
        this.row_15.setTag(null);
        this.row_16 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[16];
        this.row_16.setTag(null);
        this.zomaland = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[43];
        this.drawerItem6 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[6];
        this.drawerItem6.setTag(null);
        this.zomato_experiences = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[44];
        this.drawerItem8 = (com.zomato.ui.android.nitro.actionviews.ZActionView) bindings[8];
        this.drawerItem8.setTag(null);
        // Tags the root with this binding so it can be found again from the view. invalidateAll
        // must come after every field assignment, because the first rebind reads all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are dropped. Nothing is lost, since 0x10000
        // is in every mask and makes the next pass cover all of them.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Called outside the lock, so scheduling the rebind never happens while holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set. That includes right after construction,
        // because invalidateAll leaves 0x10000 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 119 is the presenter variable id, 777 the view model variable id
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false, so a caller setting variables by id can tell this binding
        // did not accept one. A value of the wrong type for a known id throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (119 == variableId) {
            setPresenter((UserPresenter) variable);
        }
        else if (777 == variableId) {
            setViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter without registering any observer, so later changes inside the presenter
     * never trigger a rebind here. Passing null still marks bit 0x2, and the next pass then
     * removes every click listener.
     */
    public void setPresenter(@Nullable UserPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself, using the same id that setVariable accepts
        // for the presenter.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * updateRegistration moves slot 0 from the old model to the new one, so the old model's
     * changes stop reaching onFieldChange. With null, nothing stays observed and every visibility
     * falls back to 0 on the next pass.
     */
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all fourteen visibility masks, so a new model makes every visibility
            // getter run again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(777);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot this binding uses, so any other slot is reported as
        // no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((UserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view-model property id to one dirty bit and returns true to report the change as
     * relevant; ids not listed return false. The bit decides which single view is refreshed. For
     * example, BR.eventsVisibility sets 0x80, and of the per-view masks only 0x10081 contains it,
     * so only sectionContainer14's getter and setVisibility run.
     */
    private boolean onViewModelFieldChanged(UserViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Uses the same bit as replacing the view model, so a change notice for all properties
            // re-reads all fourteen visibilities.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x4 is tested only by mask 0x10005, which feeds sectionContainer1.
            case BR.loginSignUpVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Bit 0x8 feeds sectionContainer3 through mask 0x10009.
            case BR.reviewDraftsVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Bit 0x10 feeds sectionContainer5 through mask 0x10011.
            case BR.zomalandSectionVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Bit 0x20 feeds sectionContainer7 through mask 0x10021.
            case BR.goldSectionVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // Bit 0x40 feeds sectionContainer9 through mask 0x10041.
            case BR.goldSubSectionsVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Bit 0x80 feeds sectionContainer14 through mask 0x10081.
            case BR.eventsVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Bit 0x100 feeds row_16, the only row_ view with a bound visibility, through mask
            // 0x10101.
            case BR.eventsTicketsVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // This raw id sets 0x200, and of the per-view masks only 0x10201 contains that bit, so
            // it refreshes sectionContainer18 alone.
            case 442: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // Bit 0x400 feeds sectionContainer20 through mask 0x10401.
            case BR.orderSectionVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // Bit 0x800 feeds drawerItem24 through mask 0x10801.
            case BR.freeMealsVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // Bit 0x1000 feeds sectionContainer26 through mask 0x11001.
            case BR.tRVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            // This raw id sets 0x2000, which only mask 0x12001 tests, so it refreshes
            // sectionContainer29 alone.
            case 736: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // Bit 0x4000 feeds sectionContainer31 through mask 0x14001.
            case BR.accountSettingsVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            // Bit 0x8000 feeds drawerItem39, a text item rather than a container, through mask
            // 0x18001.
            case BR.reportIncidentVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        // Other view-model properties do not affect this layout, so they mark nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and zeroes it in one locked step. A property change arriving during this
        // pass therefore sets fresh bits for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works with one consistent pair even if a
        // setter runs on another thread meanwhile.
        UserPresenter Presenter = mPresenter;
        UserViewModel ViewModel = mViewModel;

        // Every listener starts null and stays null unless a presenter is present. A null listener
        // handed to setOnClickListener below removes that view's click handling.
        DrawerItem23ClickListener drawerItem23Listener = null;
        DrawerItem4ClickListener drawerItem4Listener = null;
        OrderHistoryClickListener orderHistoryListener = null;
        DrawerItem36ClickListener drawerItem36Listener = null;
        DrawerItem13ClickListener drawerItem13Listener = null;
        DrawerItem27ClickListener drawerItem27Listener = null;
        Row16ClickListener row16Listener = null;
        DrawerItem8ClickListener drawerItem8Listener = null;
        PacklistClickListener packlistListener = null;
        DrawerItem6ClickListener drawerItem6Listener = null;
        DrawerItem12ClickListener drawerItem12Listener = null;
        DrawerItem17ClickListener drawerItem17Listener = null;
        DrawerItem38ClickListener drawerItem38Listener = null;
        DrawerItem39ClickListener drawerItem39Listener = null;
        DineoutHistoryClickListener dineoutHistoryListener = null;
        DrawerItem42ClickListener drawerItem42Listener = null;
        DrawerItem28ClickListener drawerItem28Listener = null;
        DrawerItem22ClickListener drawerItem22Listener = null;
        ContactUsClickListener contactUsListener = null;
        DrawerItem25ClickListener drawerItem25Listener = null;
        DrawerItem33ClickListener drawerItem33Listener = null;
        DrawerItem40ClickListener drawerItem40Listener = null;
        PaymentsClickListener paymentsListener = null;
        DrawerItem2ClickListener drawerItem2Listener = null;
        DrawerItem35ClickListener drawerItem35Listener = null;
        FaqsClickListener faqsListener = null;
        DrawerItem34ClickListener drawerItem34Listener = null;
        DrawerItem24ClickListener drawerItem24Listener = null;
        DrawerItem41ClickListener drawerItem41Listener = null;
        Row15ClickListener row15Listener = null;
        DrawerItem37ClickListener drawerItem37Listener = null;

        // Zero equals View.VISIBLE, so a view whose bit is set while the view model is null ends
        // up shown.
        int drawerItem24Visibility = 0;
        int sectionContainer1Visibility = 0;
        int sectionContainer14Visibility = 0;
        int sectionContainer18Visibility = 0;
        int sectionContainer20Visibility = 0;
        int sectionContainer26Visibility = 0;
        int sectionContainer29Visibility = 0;
        int sectionContainer3Visibility = 0;
        int sectionContainer31Visibility = 0;
        int sectionContainer5Visibility = 0;
        int sectionContainer7Visibility = 0;
        int sectionContainer9Visibility = 0;
        int drawerItem39Visibility = 0;
        int row16Visibility = 0;

        // listeners are reused and only rebuilt when the presenter changes
        if ((dirtyFlags & 0x10002L) != 0 && Presenter != null) {
            // The listener is created once and afterwards only re-pointed. Because this branch
            // requires a non-null presenter, setValue returns the listener itself, never null.
            if (mDrawerItem23ClickListener == null) {
                mDrawerItem23ClickListener = new DrawerItem23ClickListener();
            }
            drawerItem23Listener = mDrawerItem23ClickListener.setValue(Presenter);
            if (mDrawerItem4ClickListener == null) {
                mDrawerItem4ClickListener = new DrawerItem4ClickListener();
            }
            drawerItem4Listener = mDrawerItem4ClickListener.setValue(Presenter);
            if (mOrderHistoryClickListener == null) {
                mOrderHistoryClickListener = new OrderHistoryClickListener();
            }
            orderHistoryListener = mOrderHistoryClickListener.setValue(Presenter);
            if (mDrawerItem36ClickListener == null) {
                mDrawerItem36ClickListener = new DrawerItem36ClickListener();
            }
            drawerItem36Listener = mDrawerItem36ClickListener.setValue(Presenter);
            if (mDrawerItem13ClickListener == null) {
                mDrawerItem13ClickListener = new DrawerItem13ClickListener();
            }
            drawerItem13Listener = mDrawerItem13ClickListener.setValue(Presenter);
            if (mDrawerItem27ClickListener == null) {
                mDrawerItem27ClickListener = new DrawerItem27ClickListener();
            }
            drawerItem27Listener = mDrawerItem27ClickListener.setValue(Presenter);
            if (mRow16ClickListener == null) {
                mRow16ClickListener = new Row16ClickListener();
            }
            row16Listener = mRow16ClickListener.setValue(Presenter);
            if (mDrawerItem8ClickListener == null) {
                mDrawerItem8ClickListener = new DrawerItem8ClickListener();
            }
            drawerItem8Listener = mDrawerItem8ClickListener.setValue(Presenter);
            if (mPacklistClickListener == null) {
                mPacklistClickListener = new PacklistClickListener();
            }
            packlistListener = mPacklistClickListener.setValue(Presenter);
            if (mDrawerItem6ClickListener == null) {
                mDrawerItem6ClickListener = new DrawerItem6ClickListener();
            }
            drawerItem6Listener = mDrawerItem6ClickListener.setValue(Presenter);
            if (mDrawerItem12ClickListener == null) {
                mDrawerItem12ClickListener = new DrawerItem12ClickListener();
            }
            drawerItem12Listener = mDrawerItem12ClickListener.setValue(Presenter);
            if (mDrawerItem17ClickListener == null) {
                mDrawerItem17ClickListener = new DrawerItem17ClickListener();
            }
            drawerItem17Listener = mDrawerItem17ClickListener.setValue(Presenter);
            if (mDrawerItem38ClickListener == null) {
                mDrawerItem38ClickListener = new DrawerItem38ClickListener();
            }
            drawerItem38Listener = mDrawerItem38ClickListener.setValue(Presenter);
            if (mDrawerItem39ClickListener == null) {
                mDrawerItem39ClickListener = new DrawerItem39ClickListener();
            }
            drawerItem39Listener = mDrawerItem39ClickListener.setValue(Presenter);
            if (mDineoutHistoryClickListener == null) {
                mDineoutHistoryClickListener = new DineoutHistoryClickListener();
            }
            dineoutHistoryListener = mDineoutHistoryClickListener.setValue(Presenter);
            if (mDrawerItem42ClickListener == null) {
                mDrawerItem42ClickListener = new DrawerItem42ClickListener();
            }
            drawerItem42Listener = mDrawerItem42ClickListener.setValue(Presenter);
            if (mDrawerItem28ClickListener == null) {
                mDrawerItem28ClickListener = new DrawerItem28ClickListener();
            }
            drawerItem28Listener = mDrawerItem28ClickListener.setValue(Presenter);
            if (mDrawerItem22ClickListener == null) {
                mDrawerItem22ClickListener = new DrawerItem22ClickListener();
            }
            drawerItem22Listener = mDrawerItem22ClickListener.setValue(Presenter);
            if (mContactUsClickListener == null) {
                mContactUsClickListener = new ContactUsClickListener();
            }
            contactUsListener = mContactUsClickListener.setValue(Presenter);
            if (mDrawerItem25ClickListener == null) {
                mDrawerItem25ClickListener = new DrawerItem25ClickListener();
            }
            drawerItem25Listener = mDrawerItem25ClickListener.setValue(Presenter);
            if (mDrawerItem33ClickListener == null) {
                mDrawerItem33ClickListener = new DrawerItem33ClickListener();
            }
            drawerItem33Listener = mDrawerItem33ClickListener.setValue(Presenter);
            if (mDrawerItem40ClickListener == null) {
                mDrawerItem40ClickListener = new DrawerItem40ClickListener();
            }
            drawerItem40Listener = mDrawerItem40ClickListener.setValue(Presenter);
            if (mPaymentsClickListener == null) {
                mPaymentsClickListener = new PaymentsClickListener();
            }
            paymentsListener = mPaymentsClickListener.setValue(Presenter);
            if (mDrawerItem2ClickListener == null) {
                mDrawerItem2ClickListener = new DrawerItem2ClickListener();
            }
            drawerItem2Listener = mDrawerItem2ClickListener.setValue(Presenter);
            if (mDrawerItem35ClickListener == null) {
                mDrawerItem35ClickListener = new DrawerItem35ClickListener();
            }
            drawerItem35Listener = mDrawerItem35ClickListener.setValue(Presenter);
            if (mFaqsClickListener == null) {
                mFaqsClickListener = new FaqsClickListener();
            }
            faqsListener = mFaqsClickListener.setValue(Presenter);
            if (mDrawerItem34ClickListener == null) {
                mDrawerItem34ClickListener = new DrawerItem34ClickListener();
            }
            drawerItem34Listener = mDrawerItem34ClickListener.setValue(Presenter);
            if (mDrawerItem24ClickListener == null) {
                mDrawerItem24ClickListener = new DrawerItem24ClickListener();
            }
            drawerItem24Listener = mDrawerItem24ClickListener.setValue(Presenter);
            if (mDrawerItem41ClickListener == null) {
                mDrawerItem41ClickListener = new DrawerItem41ClickListener();
            }
            drawerItem41Listener = mDrawerItem41ClickListener.setValue(Presenter);
            if (mRow15ClickListener == null) {
                mRow15ClickListener = new Row15ClickListener();
            }
            row15Listener = mRow15ClickListener.setValue(Presenter);
            if (mDrawerItem37ClickListener == null) {
                mDrawerItem37ClickListener = new DrawerItem37ClickListener();
            }
            drawerItem37Listener = mDrawerItem37ClickListener.setValue(Presenter);
        }
        // 0x1fffd is every bit except 0x2. A presenter-only change therefore skips all getter
        // calls, while any view-model bit, 0x1 or 0x10000 enters.
        if ((dirtyFlags & 0x1fffdL) != 0) {
                // Each getter runs only when its own property bit, 0x1 or 0x10000 is set. For
                // example, a mask of 0x8 from BR.reviewDraftsVisibility matches 0x10009 and reads
                // the sectionContainer3 value, and no other mask.
                if ((dirtyFlags & 0x10009L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer3Visibility = ViewModel.getSectionContainer3Visibility();
                        }
                }
                if ((dirtyFlags & 0x10201L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer18Visibility = ViewModel.getSectionContainer18Visibility();
                        }
                }
                if ((dirtyFlags & 0x11001L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer26Visibility = ViewModel.getSectionContainer26Visibility();
                        }
                }
                if ((dirtyFlags & 0x10011L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer5Visibility = ViewModel.getSectionContainer5Visibility();
                        }
                }
                // 0x18001 differs from the container masks only in its property bit, 0x8000, and
                // it targets the text item drawerItem39.
                if ((dirtyFlags & 0x18001L) != 0) {
                        if (ViewModel != null) {
                            drawerItem39Visibility = ViewModel.getDrawerItem39Visibility();
                        }
                }
                // row16Visibility is read here and applied below under the same mask 0x10101, so
                // the two checks stay in step.
                if ((dirtyFlags & 0x10101L) != 0) {
                        if (ViewModel != null) {
                            row16Visibility = ViewModel.getRow16Visibility();
                        }
                }
                if ((dirtyFlags & 0x14001L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer31Visibility = ViewModel.getSectionContainer31Visibility();
                        }
                }
                // drawerItem24 is the one ZActionView drawer item whose visibility is bound; mask
                // 0x10801 reacts to bit 0x800.
                if ((dirtyFlags & 0x10801L) != 0) {
                        if (ViewModel != null) {
                            drawerItem24Visibility = ViewModel.getDrawerItem24Visibility();
                        }
                }
                if ((dirtyFlags & 0x10401L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer20Visibility = ViewModel.getSectionContainer20Visibility();
                        }
                }
                if ((dirtyFlags & 0x12001L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer29Visibility = ViewModel.getSectionContainer29Visibility();
                        }
                }
                if ((dirtyFlags & 0x10021L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer7Visibility = ViewModel.getSectionContainer7Visibility();
                        }
                }
                // Bit 0x4 from BR.loginSignUpVisibility is what selects this read; the property
                // name and the getter name differ, so the mask is the link between them.
                if ((dirtyFlags & 0x10005L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer1Visibility = ViewModel.getSectionContainer1Visibility();
                        }
                }
                if ((dirtyFlags & 0x10041L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer9Visibility = ViewModel.getSectionContainer9Visibility();
                        }
                }
                if ((dirtyFlags & 0x10081L) != 0) {
                        if (ViewModel != null) {
                            sectionContainer14Visibility = ViewModel.getSectionContainer14Visibility();
                        }
                }
        }
        // Runs for a new presenter or a full invalidation. With a null presenter every local
        // listener is still null here, so all 31 views lose click handling instead of keeping
        // handlers bound to the previous presenter.
        if ((dirtyFlags & 0x10002L) != 0) {
            this.drawerItem42.setOnClickListener(drawerItem42Listener);
            this.drawerItem2.setOnClickListener(drawerItem2Listener);
            this.drawerItem33.setOnClickListener(drawerItem33Listener);
            this.drawerItem23.setOnClickListener(drawerItem23Listener);
            this.drawerItem40.setOnClickListener(drawerItem40Listener);
            this.drawerItem27.setOnClickListener(drawerItem27Listener);
            this.drawerItem25.setOnClickListener(drawerItem25Listener);
            this.drawerItem22.setOnClickListener(drawerItem22Listener);
            this.drawerItem35.setOnClickListener(drawerItem35Listener);
            this.drawerItem24.setOnClickListener(drawerItem24Listener);
            this.drawerItem12.setOnClickListener(drawerItem12Listener);
            this.order_history.setOnClickListener(orderHistoryListener);
            this.payments.setOnClickListener(paymentsListener);
            this.packlist.setOnClickListener(packlistListener);
            this.drawerItem41.setOnClickListener(drawerItem41Listener);
            this.drawerItem13.setOnClickListener(drawerItem13Listener);
            this.contact_us.setOnClickListener(contactUsListener);
            this.faqs.setOnClickListener(faqsListener);
            this.drawerItem39.setOnClickListener(drawerItem39Listener);
            this.drawerItem4.setOnClickListener(drawerItem4Listener);
            this.drawerItem38.setOnClickListener(drawerItem38Listener);
            this.drawerItem36.setOnClickListener(drawerItem36Listener);
            this.drawerItem37.setOnClickListener(drawerItem37Listener);
            this.dineout_history.setOnClickListener(dineoutHistoryListener);
            this.drawerItem28.setOnClickListener(drawerItem28Listener);
            this.drawerItem34.setOnClickListener(drawerItem34Listener);
            this.drawerItem17.setOnClickListener(drawerItem17Listener);
            this.row_15.setOnClickListener(row15Listener);
            this.row_16.setOnClickListener(row16Listener);
            this.drawerItem6.setOnClickListener(drawerItem6Listener);
            this.drawerItem8.setOnClickListener(drawerItem8Listener);
        }
        // Each setVisibility uses the same mask as its getter read above, so a value is applied
        // only on a pass where it was freshly read, or left at 0 for a null model.
        if ((dirtyFlags & 0x10801L) != 0) {
            this.drawerItem24.setVisibility(drawerItem24Visibility);
        }
        // Worked case: after setViewModel the mask is 0x1. Every visibility mask matches, so all
        // fourteen getters run and all fourteen setVisibility calls follow, while the 0x10002
        // listener block is skipped.
        if ((dirtyFlags & 0x10005L) != 0) {
            this.sectionContainer1.setVisibility(sectionContainer1Visibility);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.sectionContainer14.setVisibility(sectionContainer14Visibility);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.sectionContainer18.setVisibility(sectionContainer18Visibility);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            this.sectionContainer20.setVisibility(sectionContainer20Visibility);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            this.sectionContainer26.setVisibility(sectionContainer26Visibility);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            this.sectionContainer29.setVisibility(sectionContainer29Visibility);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            this.sectionContainer3.setVisibility(sectionContainer3Visibility);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.sectionContainer31.setVisibility(sectionContainer31Visibility);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            this.sectionContainer5.setVisibility(sectionContainer5Visibility);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            this.sectionContainer7.setVisibility(sectionContainer7Visibility);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.sectionContainer9.setVisibility(sectionContainer9Visibility);
        }
        // drawerItem39 is hidden or shown only through bit 0x8000. Its click listener stays
        // attached either way, but a hidden view receives no clicks.
        if ((dirtyFlags & 0x18001L) != 0) {
            this.drawerItem39.setVisibility(drawerItem39Visibility);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.row_16.setVisibility(row16Visibility);
        }
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil.
     */
    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil with layout_drawer, and the cast assumes that layout is bound
     * by this class. The root and attachToRoot values are passed through unchanged.
     */
    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DrawerBinding)android.databinding.DataBindingUtil.inflate(inflater, com.application.zomato.ordering.R.layout.layout_drawer, root, attachToRoot, bindingComponent);
    }

    /**
     * Adapts View.OnClickListener to one presenter method. setValue returns null for a null
     * presenter, so no listener gets installed, and returns this otherwise. The same instance is
     * reused across presenter changes, so the attached view always calls the latest presenter
     * given to setValue.
     */
    public static class DrawerItem37ClickListener implements View.OnClickListener {
        private UserPresenter value;
        /**
         * Stores even a null presenter; only the null return keeps this instance off the view.
         */
        public DrawerItem37ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // There is no null check here; the code relies on executeBindings attaching the
            // listener only after a non-null setValue.
            value.onDrawerItem37Click(view);
        }
    }
    /**
     * Attached to row_15 (slot 15). Unlike row_16, its visibility is not bound.
     */
    public static class Row15ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public Row15ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onRow15Click(view);
        }
    }
    /**
     * Attached to the NitroTextView in slot 41, one of the five text items, slots 38 to 42, that
     * take clicks.
     */
    public static class DrawerItem41ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem41ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem41Click(view);
        }
    }
    /**
     * Attached to drawerItem24, which also has its visibility bound through bit 0x800.
     */
    public static class DrawerItem24ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem24ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem24Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 34; it is rebound only when bit 0x2 or 0x10000 is set.
     */
    public static class DrawerItem34ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem34ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem34Click(view);
        }
    }
    /**
     * Attached to faqs in slot 10's neighbour, slot 11, next to contact_us.
     */
    public static class FaqsClickListener implements View.OnClickListener {
        private UserPresenter value;
        public FaqsClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onFaqsClick(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 35.
     */
    public static class DrawerItem35ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem35ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem35Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 2, the lowest-numbered clickable slot.
     */
    public static class DrawerItem2ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem2ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem2Click(view);
        }
    }
    /**
     * Attached to payments, captured from slot 32.
     */
    public static class PaymentsClickListener implements View.OnClickListener {
        private UserPresenter value;
        public PaymentsClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onPaymentsClick(view);
        }
    }
    /**
     * Attached to the NitroTextView in slot 40.
     */
    public static class DrawerItem40ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem40ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem40Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 33.
     */
    public static class DrawerItem33ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem33ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem33Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 25.
     */
    public static class DrawerItem25ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem25ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem25Click(view);
        }
    }
    /**
     * Attached to contact_us, captured from slot 10.
     */
    public static class ContactUsClickListener implements View.OnClickListener {
        private UserPresenter value;
        public ContactUsClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onContactUsClick(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 22.
     */
    public static class DrawerItem22ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem22ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem22Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 28.
     */
    public static class DrawerItem28ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem28ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem28Click(view);
        }
    }
    /**
     * Attached to the NitroTextView in slot 42, the highest tagged slot before the id-located
     * views.
     */
    public static class DrawerItem42ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem42ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem42Click(view);
        }
    }
    /**
     * Attached to dineout_history, captured from slot 30.
     */
    public static class DineoutHistoryClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DineoutHistoryClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDineoutHistoryClick(view);
        }
    }
    /**
     * Attached to drawerItem39, whose visibility is bound through bit 0x8000.
     */
    public static class DrawerItem39ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem39ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem39Click(view);
        }
    }
    /**
     * Attached to the NitroTextView in slot 38.
     */
    public static class DrawerItem38ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem38ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem38Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 17.
     */
    public static class DrawerItem17ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem17ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem17Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 12.
     */
    public static class DrawerItem12ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem12ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem12Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 6.
     */
    public static class DrawerItem6ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem6ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem6Click(view);
        }
    }
    /**
     * Attached to packlist, captured from slot 19.
     */
    public static class PacklistClickListener implements View.OnClickListener {
        private UserPresenter value;
        public PacklistClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onPacklistClick(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 8.
     */
    public static class DrawerItem8ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem8ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem8Click(view);
        }
    }
    /**
     * Attached to row_16, whose visibility follows bit 0x100. It keeps this listener while hidden.
     */
    public static class Row16ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public Row16ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onRow16Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 27.
     */
    public static class DrawerItem27ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem27ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem27Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 13.
     */
    public static class DrawerItem13ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem13ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem13Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 36.
     */
    public static class DrawerItem36ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem36ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem36Click(view);
        }
    }
    /**
     * Attached to order_history, captured from slot 21.
     */
    public static class OrderHistoryClickListener implements View.OnClickListener {
        private UserPresenter value;
        public OrderHistoryClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onOrderHistoryClick(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 4.
     */
    public static class DrawerItem4ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem4ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem4Click(view);
        }
    }
    /**
     * Attached to the ZActionView in slot 23. Like the other 30 listeners, it is cleared from its
     * view when the presenter is set to null.
     */
    public static class DrawerItem23ClickListener implements View.OnClickListener {
        private UserPresenter value;
        public DrawerItem23ClickListener setValue(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onDrawerItem23Click(view);
        }
    }
}
