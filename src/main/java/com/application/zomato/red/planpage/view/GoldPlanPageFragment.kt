/*
 * Hosts the Gold plan page. The fragment builds a PlanPageActivity presenter from its arguments
 * and an anonymous PlanPageCommunicator, binds it to the layout, and registers it with the
 * parent's location fetcher until onDestroy. The presenter drives the screen by calling the
 * communicator, which turns each request into a UI action: web pages, deeplinks, dialogs, bottom
 * sheets, chat, the membership purchase screen or full screen video. Sheet listener calls and the
 * full screen video result flow back the other way, to the presenter. Showcase dismissal and the
 * onDismiss callback end by asking the parent to open search.
 */
package com.application.zomato.red.planpage.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.application.zomato.app.AppLogger
import com.application.zomato.binding.GoldPlanBinding
import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData
import com.application.zomato.red.PlanPageCallback
import com.application.zomato.red.RedWebView
import com.application.zomato.red.bitmap.BitmapCallback
import com.application.zomato.red.bitmap.BitmapProvider
import com.application.zomato.red.nitro.cart.BuyGoldMembershipActivity
import com.application.zomato.red.planpage.activity.PlanPageActivity
import com.application.zomato.red.planpage.model.data.CheckoutData
import com.application.zomato.red.screens.search.recyclerview.SingleDataItem
import com.application.zomato.red.webview.RedWebViewData
import com.application.zomato.search.nitrosearchsuggestions.actions.SearchQueryCallback
import com.application.zomato.tabbed.home.ContextActionRunner
import com.application.zomato.tabbed.model.TrackingData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.ZomatoLocationFetcher
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.toro.ToroPlayer
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.view.FullScreenVideoActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.DebugLogger
import com.zomato.ui.android.baseClasses.TopLevelNavigable
import com.zomato.ui.android.helpers.ThemeType
import com.zomato.ui.android.helpers.UiHelper
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.ViewModelFragment
import com.zomato.ui.android.showcase.ShowcaseDialogBuilder
import com.zomato.ui.android.showcase.ShowcaseViewObject
import com.zomato.zdatakit.deeplink.DeepLinkHandler as DeeplinkHandler

/**
 * Implements the LoginSheet and GoldSignupBottomSheet listeners so those sheets can pass contact
 * details and loader requests back through this fragment to the presenter.
 */
class GoldPlanPageFragment : ViewModelFragment<PlanPageActivity>(),
    LoginSheet.Listener,
    GoldSignupBottomSheet.Listener,
    TopLevelNavigable {

    /**
     * The plan dialog currently on screen, or null; it is cleared whenever either of its buttons
     * closes it.
     */
    var planPageDialog: PlanPageDialog? = null
    private var planPageCallback: PlanPageCallback? = null
    /**
     * A single shared instance that removes itself after its first scroll, so onRetryRequested can
     * attach it again on each retry.
     */
    val scrollListener: RecyclerView.OnScrollListener =
        HideKeyboardScrollListener()

    companion object {

        private const val SOURCE_KEY = "source"
        private const val TITLE_KEY = "title"
        private const val URL_KEY = "url"
        private const val ID_KEY = "id"
        val TAG = "GoldPlanPageFragment"

        // Tracking data goes under TRACKING_DATA_BUNDLE_KEY, even when null. A bundle passed by
        // the caller is written into and reused as the arguments; otherwise a new bundle is made.
        fun newInstance(
            bundle: Bundle? = null,
            trackingData: TrackingData? = null
        ) : GoldPlanPageFragment {
            val fragment = GoldPlanPageFragment()
            bundle?.let {
                it.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
                fragment.arguments = it
            } ?: run {
                val args = Bundle()
                args.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
                fragment.arguments = args
            }
            return fragment
        }
    }

    private var binding: GoldPlanBinding? = null
    override val layoutResourceId: Int
        get() = com.application.zomato.ordering.R.layout.gold_plan_fragment

    /**
     * Reports whether it scrolled: first visible position 4 starts a smooth scroll and returns
     * true, while position 0 returns false. It also returns false when the list or its layout
     * manager is missing. The layout manager must be a LinearLayoutManager, or the cast throws.
     */
    override fun goToTopLevel(): Boolean {
        if (binding?.recyclerView != null && binding?.recyclerView?.layoutManager != null) {
            if ((binding?.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0) {
                binding?.recyclerView?.smoothScrollToPosition(0)
                return true
            }
        }
        return false
    }

    /**
     * Unregisters the presenter from the parent's location fetcher, undoing the registration made
     * in onViewInflated, before the superclass teardown.
     */
    override fun onDestroy() {
        planPageCallback?.release()
        presenter?.let {
            getFromParent(ZomatoLocationFetcher::class.java)?.removeZomatoLocationObserver(
                it
            )
        }
        super.onDestroy()
    }

    /**
     * Gives the binding the presenter so the layout binds to it, then subscribes the presenter to
     * location updates if the parent provides a ZomatoLocationFetcher.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        binding = viewBinding as GoldPlanBinding?
        binding?.presenter = presenter
        presenter?.let {
            getFromParent(ZomatoLocationFetcher::class.java)?.addZomatoLocationObserver(it)
        }
    }

    /**
     * The presenter receives the fragment arguments, including the tracking data from newInstance,
     * and the communicator through which it asks for UI actions.
     */
    override fun createPresenter(callback: BaseViewModel.Callback?): PlanPageActivity {
        return PlanPageActivity(arguments, createPlanPageCallbacks())
    }

    /**
     * Passes the plan as plan_id and plan_amount extras; nothing happens once the fragment has no
     * context.
     */
    private fun openBuyMembership(id: Int, amount: Double) {
        context?.also {
            val buyGoldYearlyIntent = Intent(it, BuyGoldMembershipActivity::class.java)
            val extras = Bundle()
            extras.putInt("plan_id", id)
            extras.putDouble("plan_amount", amount)
            buyGoldYearlyIntent.putExtras(extras)
            startActivity(buyGoldYearlyIntent)
        }
    }

    /**
     * The bitmap may be null and is then passed on as a null drawable. Dismissing the dialog
     * always hands off to search.
     */
    private fun showBitmapDialog(bitmap: Bitmap?, action: ShowcaseViewObject) {
        context?.also {
            val dialog = ShowcaseDialogBuilder.build(it, bitmap?.let { bitmap -> BitmapDrawable(ResourceUtils.getResources(), bitmap) }, action)
            dialog.setOnDismissListener {
                openNitroSearch()
            }
            dialog.show()
        }
    }

    /**
     * TAG is passed as the source; nothing happens if no parent provides a SearchQueryCallback.
     */
    private fun openNitroSearch() {
        getFromParent(SearchQueryCallback::class.java)?.onCallback(TAG)
    }

    /**
     * These listener calls reach the presenter through the binding, so they are dropped while the
     * view is not inflated.
     */
    override fun submitContactDetails(email: String, phone: String, countryId: Int) {
        binding?.presenter?.submitContactDetails(email, phone, countryId)
    }

    override fun showLoader() {
        binding?.presenter?.showLoader()
    }

    override fun hideLoader() {
        binding?.presenter?.hideLoader()
    }

    override fun onSearchRequested() {
        openNitroSearch()
    }

    /**
     * Each method reads context, binding and activity when it runs, not when this object is
     * created. Requests that arrive without a view or context therefore skip the parts that need
     * them.
     */
    private fun createPlanPageCallbacks(): PlanPageActivity.PlanPageCommunicator {
        return object : PlanPageActivity.PlanPageCommunicator {

            override fun openWebUrl(url: String) {
                // The intent is built from the hosting Activity, so nothing happens if the context
                // is not one.
                val activity = context as? Activity
                activity?.run {
                    val bundle = RedWebViewData(url)
                    val intent = RedWebView.newIntent(this, bundle)
                    this@GoldPlanPageFragment.startActivity(intent)
                }
            }

            override fun openCheckout(loginModel: CheckoutData) {
                (context as? ContextActionRunner)?.also {
                    it.runWithContext {
                        LoginSheet(it, loginModel)
                    }
                }
            }

            override fun loadItemWithCallback(
                dualButtonData: PlanPageDialog.PlanItemView,
                onPositiveButtonClick: (PlanPageDialog.PlanItemView) -> Unit
            ) {
                planPageDialog?.dismiss()
                context?.also {
                    // Any earlier dialog is closed first, so only one is tracked. The positive
                    // button closes and forgets the dialog, then hands the chosen item to the
                    // caller. The negative button only closes and forgets it.
                    planPageDialog = PlanPageDialog(it, dualButtonData, {
                        planPageDialog?.dismiss()
                        planPageDialog = null
                        onPositiveButtonClick(it)
                    }, {
                        planPageDialog?.dismiss()
                        planPageDialog = null
                    })
                    planPageDialog?.show()
                }
            }

            override fun openDeeplink(deeplink: String) {
                context?.run {
                    DeeplinkHandler.handle(this, deeplink)
                }
            }

            override fun openPlanPayment(deeplink: String) {
                context?.run {
                    DeeplinkHandler.handle(this, deeplink)
                }
            }

            override fun showShowcaseAction(showcaseViewObject: ShowcaseViewObject) {
                // The bitmap arrives asynchronously, and the showcase dialog is shown even if it
                // comes back null.
                BitmapProvider.getBitmap(
                    context,
                    object : BitmapCallback {
                        override fun onBitmapReady(bitmap: Bitmap?) {
                            showBitmapDialog(bitmap, showcaseViewObject)
                        }
                    }
                )
            }

            override fun getActionButtonLocationY(): Int {
                // getLocationOnScreen writes x and then y, so index 1 is the button's top edge in
                // screen pixels. If the binding or button is missing, the array stays zeros and 0
                // is returned.
                return IntArray(2).apply { binding?.actionButton?.getLocationOnScreen(this) }[1]
            }

            override fun onChatStarted() {
                UiHelper.applyTheme(
                    context,
                    ThemeType.RED
                )
                UiHelper.openChat(context, UiHelper.getChatParams())
            }

            override fun trackVideoPlay(
                url: String,
                timeSec: Long,
                duration: Long,
                isAutoPlay: Boolean,
                isFullScreen: Boolean
            ) {

            }

            override fun trackVideoPause(
                url: String,
                timeSec: Long,
                duration: Long,
                isFullPlay: Boolean,
                isFullScreen: Boolean
            ) {

            }

            /**
             * Takes playback state back from the full screen player. If the row at position is an
             * attached ToroPlayer, its stored info is replaced, it is marked changed so it
             * rebinds, and it is initialized to resume from that info. Any other row is left
             * alone, because the return exits the whole method.
             */
            override fun onFullScreenVideo(position: Int, playbackInfo: PlaybackInfo) {

                DebugLogger.log("play_test", "update called ")
                binding?.recyclerView?.also { rv->
                    rv.findViewHolderForAdapterPosition(position)?.also { vh ->
                        if (vh !is ToroPlayer) return
                        rv.updatePlaybackInfo(vh.playerOrder, playbackInfo)

                        (vh as? RecyclerView.ViewHolder)?.adapterPosition?.also {

                            rv.adapter?.also {adapter-> adapter.notifyItemChanged(it)}
                        }
                        vh.initialize(rv, playbackInfo)
                    }
                }
            }

            override fun playVideoData(videoData: VideoDataInterface, playbackInfo: PlaybackInfo) {
                // Request code 111 is matched in onActivityResult, which returns the playback
                // state to the presenter.
                FullScreenVideoActivity.start(this@GoldPlanPageFragment, -1, videoData, playbackInfo, null, 111)
            }

            /**
             * Shows the bottom container and slides it out. The caller's action runs only in
             * onAnimationEnd, after the slide has finished.
             */
            override fun runAfterAnimation(onAnimationFinished: () -> Unit) {
                val slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom_fast)
                slideOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        onAnimationFinished()
                    }

                    override fun onAnimationStart(animation: Animation?) {

                    }
                })
                binding?.bottomContainer?.visibility = View.VISIBLE
                binding?.bottomContainer?.startAnimation(slideOut)
            }

            override fun onPlanPriceSelected(planId: Int, planAmount: Double) {
                openBuyMembership(planId, planAmount)
            }

            override fun onRetryRequested() {
                // The scroll listener hides the keyboard on the next scroll
                binding?.recyclerView?.postDelayed({
                    binding?.recyclerView?.addOnScrollListener(scrollListener)
                }, 700)

            }

            override fun openSectionDetail(data: SingleDataItem) {
                // onPlanListUpdated looks the sheet up by this tag, so the two tags must stay the
                // same.
                val fragment = GoldSignupBottomSheet.newInstance(data)
                fragment.show(
                    childFragmentManager,
                    "GoldSignupBottomSheet"
                )
            }

            override fun onStickyShown() {
                val bottomContainerAnimation =
                    AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom_fast)
                binding?.bottomContainer?.visibility = View.VISIBLE
                binding?.bottomContainer?.startAnimation(bottomContainerAnimation)
            }

            /**
             * Closes the signup sheet opened by openSectionDetail, if it is still attached.
             */
            override fun onPlanListUpdated() {
                (childFragmentManager.findFragmentByTag("GoldSignupBottomSheet") as? GoldSignupBottomSheet)?.dismiss()
            }

            override fun isLoginRequired(): Boolean {
                return AppLogger.isLoginRequired()
            }

            override fun onDismiss() {
                openNitroSearch()
            }

            override fun onTextTapped(text: String) {

            }

        }
    }

    /**
     * The cast uses as?, so a videoData extra of another type reaches the presenter as null.
     * Cancelled results, missing data and other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 111 is the request code used when opening the full screen video
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            val videoData = data.getSerializableExtra("videoData") as? ListVideoData
            val playbackInfo = data.getParcelableExtra<PlaybackInfo>("playbackInfo")
            presenter?.syncVideoPlayback(videoData, playbackInfo)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
