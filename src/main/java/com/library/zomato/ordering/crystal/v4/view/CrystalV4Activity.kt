/*
 * The order-tracking activity, which builds its view model from the tab id and wires every
 * callback object the layout uses. Taps that lead elsewhere are turned into deeplinks and sent
 * through triggerDeeplink, which chooses between DeepLinkHandler and a plain ACTION_VIEW intent.
 * Observers react to the phaseout, scratch-card and open-summary sections. onDestroy stops the
 * view model's polling.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.application.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.interactions.*
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails
import com.library.zomato.ordering.crystal.v4.response.UserLocation
import com.library.zomato.ordering.crystal.v4.viewmodel.CrystalV4ViewModel
import com.library.zomato.ordering.crystal.view.MapTouchWrapper
import com.library.zomato.ordering.databinding.ActivityCrystalV4Binding
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TipViewHolder
import com.zomato.ui.android.rating.DeliveryRating
import com.zomato.ui.android.rating.RunnrDeliveryRating
import com.zomato.zdatakit.deeplink.DeepLinkHandler

/**
 * The order-tracking screen for the order tab in the TAB_ID extra: binds the tab's view model to
 * activity_crystal_v4 and answers the taps on its cards.
 */
class CrystalV4Activity : AppCompatActivity(), RiderTip,
        OrderSummaryHelper, TriggerDeeplink, OpenChat, OpenDirections, AppRatingInteractor, ShrinkMap {

    lateinit var binding: ActivityCrystalV4Binding
    lateinit var viewModel: CrystalV4ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing TAB_ID extra gives tab 0. The factory's callback ignores its second argument
        // and forwards only the link.
        val factory = CrystalV4ViewModel.Factory(this, intent.getIntExtra(TAB_ID, 0)) { deeplink, _ -> triggerDeeplink(deeplink) }
        // ViewModelProviders returns the same view model for this activity across configuration
        // changes, so the factory is only used when none exists yet.
        viewModel = ViewModelProviders.of(this, factory).get(CrystalV4ViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crystal_v4)
        // A lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        binding.orderCallback = object : OrderReceivedCallback {
            override fun onOrderReceived() = viewModel.onOrderReceived()
        }
        binding.riderTipCallback = this
        binding.orderSummaryHelper = this
        binding.triggerDeeplink = this
        binding.openChat = this
        binding.directionButtonListener = this
        binding.appRatingCallback = this
        binding.shrinkMap = this
        binding.ratingCallback = object : RunnrDeliveryRating.RatingCallback {
            override fun onRatingChanged(rating: Int) = viewModel.rateDriver(rating)
        }
        binding.foodRatingCallback = DeliveryRating.RatingCallback { viewModel.rateFood(it) }
        binding.scratchListener = object : ScratchView.OnScratchListener {
            override fun onRevealed(scratchView: ScratchView) = viewModel.cardScratched()
        }
        binding.tipsClickListener = object : TipViewHolder.TipsClickListener {
            override fun onTipClicked(amount: Int) {
                // A tip without a deeplink is ignored. Otherwise the amount is added as a query
                // parameter, so a link ending in /tip with amount 50 becomes /tip?amount=50.
                val deeplink = viewModel.tipDetailsObservable.value?.tipData?.deeplink ?: return
                triggerDeeplink(Uri.parse(deeplink).buildUpon().appendQueryParameter("amount", amount.toString()).toString())
            }
        }
        binding.touchCallback = object : MapTouchWrapper.OnDragListener {
            // While the map is being dragged, the parent scroll view stops intercepting touches,
            // so the drag moves the map instead of the page.
            override fun onDrag() = binding.parentScroll.requestDisallowInterceptTouchEvent(true)
        }
        // Retry reloads the same tab id the view model already holds.
        binding.tryAgainListener = View.OnClickListener { viewModel.refreshData(viewModel.tabID) }
        binding.dismissClickListener = View.OnClickListener { viewModel.setDismissedPhaseoutPopup() }
        binding.switchBtnClickListener = View.OnClickListener { switchApp() }
        binding.manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.cardManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.itemDecorator = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        // Recomputed each time the phaseout section changes; a null section or a null package
        // counts as not installed.
        viewModel.phaseoutDetailsObservable.observe(this, Observer { binding.appInstalled = isInstalled(it?.packageName) })
        viewModel.scratchCardDetailsObservable.observe(this, Observer { viewModel.scratchCardViewModel.setDetails(it) })
        // Opens the summary by itself whenever the server sends shouldOpen true.
        viewModel.openSummaryDetails.observe(this, Observer { if (it?.shouldOpen == true) openOrderSummary() })
    }

    override fun onDestroy() {
        // Polling is stopped before super.onDestroy so no refresh is scheduled once the screen is
        // gone.
        viewModel.stopPolling()
        super.onDestroy()
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
     */
    private fun isInstalled(packageName: String?) = packageName != null &&
            try { packageManager.getPackageInfo(packageName, 0); true } catch (e: PackageManager.NameNotFoundException) { false }

    /** Opens the app the order moved to, or its store page when it is not installed. */
    private fun switchApp() {
        val phaseout = viewModel.phaseoutDetailsObservable.value ?: return
        // getLaunchIntentForPackage gives null when there is no launchable activity, and the code
        // then falls back to the phaseout deeplink.
        val launch = phaseout.packageName?.let { packageManager.getLaunchIntentForPackage(it) }
        if (launch != null) startActivity(launch) else triggerDeeplink(phaseout.deeplink)
    }

    /** The app's own and web links open through DeepLinkHandler; others (maps, store) in the app that takes them. */
    override fun triggerDeeplink(deeplink: String?) {
        // A null or empty link does nothing.
        if (TextUtils.isEmpty(deeplink)) return
        // A link with no scheme has a null scheme and takes the ACTION_VIEW path. If no app can
        // open the link, the ActivityNotFoundException is caught and nothing happens.
        if (Uri.parse(deeplink).scheme in setOf(DeepLinkHandler.SCHEME, "http", "https")) DeepLinkHandler.handle(this, deeplink)
        else try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))) } catch (e: ActivityNotFoundException) { }
    }

    override fun onCallClicked(phone: String?, isRider: Boolean) {
        // ACTION_DIAL only opens the dialer with the number filled in. An empty or null phone does
        // nothing.
        if (!TextUtils.isEmpty(phone)) startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun openOrderSummary() = triggerDeeplink(viewModel.orderDetailsObservable.value?.button?.deeplink)

    override fun onChatClicked(userLocation: UserLocation?) {
        // Chat without a deeplink does nothing. When a user location is known, it is added as
        // query parameters.
        val deeplink = viewModel.chatSupportDetailsObservable.value?.deeplink ?: return
        val uri = Uri.parse(deeplink).buildUpon()
        userLocation?.let {
            uri.appendQueryParameter("latitude", it.latitude.toString()).appendQueryParameter("longitude", it.longitude.toString())
        }
        triggerDeeplink(uri.toString())
    }

    override fun openGoogleMaps(restaurant: MapRestaurantDetails?) {
        restaurant ?: return
        // Example: lat 12.9, lon 77.6 and name "A & B" give
        // geo:12.9,77.6?q=12.9,77.6(A%20%26%20B); a null name gives an empty label.
        val place = "${restaurant.latitude},${restaurant.longitude}"
        triggerDeeplink("geo:$place?q=$place(${Uri.encode(restaurant.name ?: "")})")
    }

    override fun onAppRatingClicked() = triggerDeeplink(viewModel.appRatingDetails.value?.button?.deeplink)

    /** Shrinks the map to the image's height. */
    override fun shrinkMapNow(mapView: View, customer: MapCustomerDetails?, misc: OrderMiscDetails?) {
        // The map view's height becomes the view model's image height; requestLayout makes the new
        // height take effect.
        mapView.layoutParams.height = viewModel.getImageHeight()
        mapView.requestLayout()
    }

    interface OrderReceivedCallback {
        fun onOrderReceived()
    }

    companion object {
        /**
         * Intent extra key that holds the order tab id read in onCreate.
         */
        const val TAB_ID = "tab_id"
    }
}
