/*
 * Drives the plan page from data alone. A city change or a retry fetches the page, and showPage
 * turns the response into adapter rows and picks the first plan. Row taps come back through the
 * adapter and text-view interfaces. Mutable flags feed bound properties, and each change is
 * followed by notifyPropertyChanged. A purchase goes through onActionButtonClicked, the confirm
 * dialog and then buy, which either opens checkout or passes the plan's id and amount to the
 * communicator. Full-screen video needs onFullScreenClicked to run before syncVideoPlayback, which
 * uses the start second it stored.
 */
package com.application.zomato.red.planpage.activity

import android.os.Bundle
import android.view.View
import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData
import com.application.zomato.ordering.R
import com.application.zomato.red.data.PlanData
import com.application.zomato.red.planpage.model.data.CheckoutData
import com.application.zomato.red.planpage.model.data.CheckoutResponse
import com.application.zomato.red.planpage.model.data.PlanPageResponse
import com.application.zomato.red.planpage.network.PlanPageService
import com.application.zomato.red.planpage.view.PlanPageDialog
import com.application.zomato.red.screens.search.recyclerview.DataListItem
import com.application.zomato.red.screens.search.recyclerview.ExpandableDataItem
import com.application.zomato.red.screens.search.recyclerview.ItemSpacingDecoration
import com.application.zomato.red.screens.search.recyclerview.ItemsAdapter
import com.application.zomato.red.screens.search.recyclerview.SingleDataItem
import com.application.zomato.red.screens.search.recyclerview.TextItem
import com.application.zomato.red.screens.search.recyclerview.TitleSubtitleItem
import com.application.zomato.red.screens.search.recyclerview.viewholders.TextViewHolder
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.location.ZomatoLocationObserver
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.data.items.LineSeparatorData
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.buttons.viewmodels.AnimatedButtonViewModel
import com.zomato.ui.android.helpers.UiHelper
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.showcase.ShowcaseViewObject
import retrofit2.Call
import retrofit2.Callback as RetrofitCallback
import retrofit2.Response

/**
 * The plan page's presenter (named as a screen, but it is the page's view model). It loads the
 * page for the city that the location fetcher reports, lays its sections out as rows, keeps the
 * chosen plan, and hands every step that needs the screen to its communicator: pages, dialogs,
 * sheets, the purchase screen, the payment link, chat and full-screen video, and tells it of video
 * plays and pauses and of taps on text.
 */
class PlanPageActivity(
    private val arguments: Bundle?,
    val communicator: PlanPageCommunicator
) : BaseViewModel(), ZomatoLocationObserver, ItemsAdapter.Interaction, TextViewHolder.Interaction {

    /**
     * Passes this view model as the adapter's interaction, so row taps land in the overrides
     * below.
     */
    val adapter = ItemsAdapter(this, null)
    val itemDecoration = ItemSpacingDecoration()

    /**
     * Zero until the first location callback; loadPage sends whatever value is held at that
     * moment.
     */
    private var cityId = 0
    /**
     * Kept after a load, for the prefix of the action label and for the country id passed to
     * checkout.
     */
    private var page: PlanPageResponse? = null
    private var selectedPlan: PlanData? = null
    private var loading = false
    private var failed = false
    /**
     * Held so that a newer load can cancel one that is still running.
     */
    private var pageCall: Call<PlanPageResponse>? = null
    /**
     * The second at which the last full-screen play began, used to work out how long the video
     * played.
     */
    private var videoStartSec = 0L

    val loaderVisibility: Int
        get() = if (loading) View.VISIBLE else View.GONE

    val errorVisibility: Int
        get() = if (failed) View.VISIBLE else View.GONE

    /**
     * Joins the page's action text and the chosen plan's price text, skipping nulls. Join and 999
     * give "Join 999", a missing action text leaves just "999", and with no chosen plan the label
     * is null.
     */
    val actionButtonText: String?
        get() = selectedPlan?.let { listOfNotNull(page?.actionText, it.priceText).joinToString(" ") }

    override fun onZomatoLocationChanged(cityId: Int) {
        this.cityId = cityId
        // Every reported city reloads the page, even when the id is unchanged.
        loadPage()
    }

    fun onRetryClicked() {
        communicator.onRetryRequested()
        loadPage()
    }

    private fun loadPage() {
        setFailed(false)
        showLoader()
        // Cancelling the older call makes its onFailure return early on isCanceled, so it cannot
        // hide the new load's loader or flag an error over it.
        pageCall?.cancel()
        pageCall = RetrofitHelper.createService(PlanPageService::class.java).getPlanPage(cityId).also {
            it.enqueue(object : RetrofitCallback<PlanPageResponse> {
                override fun onResponse(call: Call<PlanPageResponse>, response: Response<PlanPageResponse>) {
                    hideLoader()
                    val body = response.body()
                    // A non-2xx reply, or a 2xx reply with no body, counts as a failure, just as a
                    // network error does.
                    if (response.isSuccessful && body != null) showPage(body) else setFailed(true)
                }

                override fun onFailure(call: Call<PlanPageResponse>, t: Throwable) {
                    if (call.isCanceled) return
                    hideLoader()
                    setFailed(true)
                }
            })
        }
    }

    private fun showPage(response: PlanPageResponse) {
        page = response
        // A null plan list is treated as empty, which leaves no chosen plan and no plan row.
        val plans = response.plans.orEmpty()
        selectedPlan = plans.firstOrNull()
        val items = ArrayList<RecyclerViewItem>()
        items.add(TitleSubtitleItem(response.title, response.subtitle))
        if (plans.isNotEmpty()) items.add(DataListItem(plans, 0))
        response.timerSection?.let { items.add(SingleDataItem(it)) }
        response.video?.let { items.add(it) }
        // The separator goes in once, above the first question, and only when there is at least
        // one question.
        if (!response.faqs.isNullOrEmpty()) {
            items.add(LineSeparatorData())
            response.faqs.forEach { items.add(ExpandableDataItem(it)) }
        }
        response.note?.let { items.add(TextItem(it)) }
        response.privacyPolicy?.let { items.add(it) }
        // The chat button is built with no link, and that is what sends its tap to chat in
        // onWideButtonClicked.
        if (!response.chatText.isNullOrEmpty() && UiHelper.isChatEnabled()) items.add(WideButton.Data(response.chatText, null))
        adapter.setItems(items)
        // The label depends on both the new page and the chosen plan, so it is refreshed only
        // after both are set.
        notifyPropertyChanged(BR.actionButtonText)
        communicator.onPlanListUpdated()
        // Signalled only when the response had at least one plan.
        if (selectedPlan != null) communicator.onStickyShown()
        response.showcase?.let {
            // A function reference rather than a number, so the button's position is read whenever
            // the showcase asks for it, not now.
            it.anchorY = communicator::getActionButtonLocationY
            communicator.showShowcaseAction(it)
        }
    }

    private fun setFailed(failed: Boolean) {
        this.failed = failed
        // Notifies right after the flag changes, so the bound error view follows it at once.
        notifyPropertyChanged(BR.errorVisibility)
    }

    fun showLoader() {
        loading = true
        notifyPropertyChanged(BR.loaderVisibility)
    }

    fun hideLoader() {
        loading = false
        notifyPropertyChanged(BR.loaderVisibility)
    }

    /**
     * Only the selection and the label change here; the page is not reloaded.
     */
    override fun onPlanClicked(plan: PlanData) {
        selectedPlan = plan
        notifyPropertyChanged(BR.actionButtonText)
    }

    /**
     * Asks to confirm the chosen plan; declining it is a dismissal. Once confirmed, the action bar
     * slides away, then a signed-in user goes to the purchase screen, anyone else is first asked
     * for contact details.
     */
    fun onActionButtonClicked() {
        // Nothing happens when no plan is chosen, as after an empty plan list.
        val plan = selectedPlan ?: return
        // The dialog's body is the plan's description, or its price text when there is none, and
        // its confirm text is the same label as the action button.
        val view = PlanPageDialog.PlanItemView(plan, plan.title, plan.description ?: plan.priceText,
            actionButtonText, ResourceUtils.getString(R.string.gold_cancel), communicator::onDismiss)
        // The purchase waits first for the confirm callback and then for the communicator's
        // animation, so buy runs only after both.
        communicator.loadItemWithCallback(view) { communicator.runAfterAnimation { buy(it.plan) } }
    }

    private fun buy(plan: PlanData) {
        if (communicator.isLoginRequired()) {
            // When no page has loaded, the country id is 0.
            communicator.openCheckout(CheckoutData(plan.id, plan.amount, plan.title, page?.countryId ?: 0))
        } else {
            communicator.onPlanPriceSelected(plan.id, plan.amount)
        }
    }

    /**
     * Checks the chosen plan out with the buyer's contact details, then opens the payment link.
     */
    fun submitContactDetails(email: String, phone: String, countryId: Int) {
        // Requires a chosen plan; without one, no request is sent and the loader is never shown.
        val plan = selectedPlan ?: return
        showLoader()
        RetrofitHelper.createService(PlanPageService::class.java).checkout(plan.id, email, phone, countryId)
            .enqueue(object : RetrofitCallback<CheckoutResponse> {
                override fun onResponse(call: Call<CheckoutResponse>, response: Response<CheckoutResponse>) {
                    hideLoader()
                    val deeplink = response.body()?.paymentDeeplink
                    // Success needs both a 2xx reply and a non-empty payment link; anything else
                    // shows the page's error view, as a failed load does.
                    if (response.isSuccessful && !deeplink.isNullOrEmpty()) communicator.openPlanPayment(deeplink)
                    else setFailed(true)
                }

                override fun onFailure(call: Call<CheckoutResponse>, t: Throwable) {
                    hideLoader()
                    setFailed(true)
                }
            })
    }

    /**
     * Puts the video's row back where full-screen playback left it; the video paused there, after
     * playing from where its full-screen play started.
     */
    fun syncVideoPlayback(videoData: ListVideoData?, playbackInfo: PlaybackInfo?) {
        if (videoData == null || playbackInfo == null) return
        // resumePosition is divided by 1000 into whole seconds. A play started at 12,000 and
        // paused at 45,500 gives a pause second of 45 and a played length of 45 − 12 = 33.
        val pauseSec = playbackInfo.resumePosition / 1000
        communicator.trackVideoPause(videoData.videoUrl.orEmpty(), pauseSec, pauseSec - videoStartSec, false, true)
        // Rows are matched by video URL; when none matches, indexOfFirst gives -1 and no row is
        // updated.
        val position = adapter.items.indexOfFirst { it is ListVideoData && it.videoUrl == videoData.videoUrl }
        if (position >= 0) communicator.onFullScreenVideo(position, playbackInfo)
    }

    override fun onPrivacyPolicyClicked(url: String) = communicator.openWebUrl(url)

    override fun onSectionClicked(item: SingleDataItem) = communicator.openSectionDetail(item)

    /** The video row plays full screen, from where the row stood. */
    override fun onFullScreenClicked(videoData: VideoDataInterface, playbackInfo: PlaybackInfo) {
        // Stored for syncVideoPlayback, which subtracts it from the pause second.
        videoStartSec = playbackInfo.resumePosition / 1000
        communicator.trackVideoPlay(videoData.videoUrl.orEmpty(), videoStartSec, 0, videoData.isAutoPlayEnabled(), true)
        communicator.playVideoData(videoData, playbackInfo)
    }

    /** A button with a link opens it; the chat button, which has none, starts chat. */
    override fun onWideButtonClicked(data: WideButton.Data) {
        data.deeplink?.let { communicator.openDeeplink(it) } ?: communicator.onChatStarted()
    }

    override fun onTextTapped(text: String) = communicator.onTextTapped(text)

    /**
     * The animated button follows the same confirm flow as the action button.
     */
    override fun onAnimatedButtonClicked(data: AnimatedButtonViewModel.Data) = onActionButtonClicked()

    /**
     * What the plan page asks of its screen.
     */
    interface PlanPageCommunicator {
        fun openWebUrl(url: String)
        fun openCheckout(loginModel: CheckoutData)
        fun loadItemWithCallback(dualButtonData: PlanPageDialog.PlanItemView, onPositiveButtonClick: (PlanPageDialog.PlanItemView) -> Unit)
        fun openDeeplink(deeplink: String)
        fun openPlanPayment(deeplink: String)
        fun showShowcaseAction(showcaseViewObject: ShowcaseViewObject)
        fun getActionButtonLocationY(): Int
        fun onChatStarted()
        fun trackVideoPlay(url: String, timeSec: Long, duration: Long, isAutoPlay: Boolean, isFullScreen: Boolean)
        fun trackVideoPause(url: String, timeSec: Long, duration: Long, isFullPlay: Boolean, isFullScreen: Boolean)
        fun onFullScreenVideo(position: Int, playbackInfo: PlaybackInfo)
        fun playVideoData(videoData: VideoDataInterface, playbackInfo: PlaybackInfo)
        // onActionButtonClicked defers buy through this callback until the animation has finished.
        fun runAfterAnimation(onAnimationFinished: () -> Unit)
        fun onPlanPriceSelected(planId: Int, planAmount: Double)
        fun onRetryRequested()
        fun openSectionDetail(data: SingleDataItem)
        fun onStickyShown()
        fun onPlanListUpdated()
        // When this returns true, buy opens checkout; when it returns false, buy hands the plan's
        // id and amount to onPlanPriceSelected.
        fun isLoginRequired(): Boolean
        fun onDismiss()
        fun onTextTapped(text: String)
    }
}
