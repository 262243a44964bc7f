/*
 * Builds a row of four tappable items (bookmark, add photo, review and recommend) with thin
 * separators between them, created in onFinishInflate. Their state comes from a FloatingListener.
 * setZFloatingListener stores it and calls refresh, which posts to the main thread to rewrite each
 * item's title, icon, count badge and enabled colour. Taps go to onClick, which briefly blocks the
 * tapped view and forwards the action to an optional FloatingUiListener. The state updates and the
 * tap debounce share the disabledViews set, so the debounce never re-enables an item that the
 * listener has switched off.
 */
package com.application.zomato.newRestaurant.widgets.floating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Handler
import android.os.Looper
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.ordering.R
import com.zomato.commons.helpers.NumberUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.IconFonts.IconFont
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView
import com.zomato.ui.android.utils.ViewUtils

class ZFloatingBarContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var uiListener: FloatingUiListener? = null

    private val inflater = LayoutInflater.from(context)
    private var itemContainer: ViewGroup? = null
    private var bookmarkView: View? = null
    private var photoView: View? = null
    private var reviewView: View? = null
    private var recommendView: View? = null

    /**
     * Length of the debounce window for a tapped view, in milliseconds.
     */
    private val delayMillis = 1000L

    /**
     * Holds the items switched off by the listener's enabled checks. The delayed re-enable in
     * disableClickTemporarily skips these, so a tap cannot make a disabled item clickable again.
     */
    private val disabledViews = mutableSetOf<View>()

    private val DISABLED_STATE_COLOR by lazy {
        ResourceUtils.getColor(R.color.sushi_color_dusty_grey)
    }

    private val ENABLED_STATE_COLOR by lazy {
        ResourceUtils.getColor(R.color.sushi_color_white)
    }

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * All three separators share this one instance: a fixed narrow width, full height, and equal
     * top and bottom margins.
     */
    private val separatorLayoutParams by lazy {
        val layoutParams = LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelOffset(R.dimen.dpi_1), ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_12)
        layoutParams.bottomMargin = layoutParams.topMargin
        layoutParams
    }

    /**
     * All four items share this instance. Zero width with weight 1 splits the row's width equally
     * among them.
     */
    private val weightedLayoutParams by lazy {
        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
    }

    /**
     * Must be set through setZFloatingListener before a posted refresh runs or the bookmark or
     * recommend item is tapped. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var floatingListener: FloatingListener

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_zfloating_content, this)
        // The polite live region lets accessibility services announce changed titles and counts
        // without interrupting the user.
        ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Item views are created only here. Until this runs, the item fields are null and the
        // update methods change nothing.
        buildItems()
    }

    private fun buildItems() {
        itemContainer = findViewById<View>(R.id.itemRootView) as ViewGroup?
        itemContainer?.setOnClickListener(this)
        // Clearing first keeps a rebuild from duplicating items. The calls below fix the on-screen
        // order: bookmark, photo, review, recommend, with one separator between each pair.
        itemContainer?.removeAllViews()
        addBookmarkItem()
        addSeparator()
        addPhotoItem()
        addSeparator()
        addReviewItem()
        addSeparator()
        addRecommendItem()
    }

    private fun addSeparator() {
        itemContainer?.let {
            val view = View(it.context)
            view.layoutParams = separatorLayoutParams
            view.setBackgroundColor(ResourceUtils.getColor(R.color.z_color_separator))
            view.alpha = 0.25f
            it.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    private fun createItemView(): View {
        // The view is inflated without a parent, so its layout params are set by hand right after.
        val view = inflater.inflate(R.layout.layout_zfloating_content_item, null)
        view.layoutParams = weightedLayoutParams
        return view
    }

    private fun findTipView(view: View) = (view.findViewById<View>(R.id.tip)) as ZBaseTextView
    private fun findIconView(view: View) = (view.findViewById<View>(R.id.icon)) as IconFont
    private fun findTitleView(view: View) = (view.findViewById<View>(R.id.title)) as ZBaseTextView

    private fun applyCircleBackground(view: View?, color: Int) {
        view?.let {
            val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_2).toFloat()
            // Eight equal radii round all four corners on both axes. With no inset or inner radii,
            // the whole rounded rectangle is filled with the colour.
            val shapeDrawable = ShapeDrawable(RoundRectShape(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null))
            shapeDrawable.paint.color = color
            ViewUtils.setBackground(it, shapeDrawable)
        }
    }

    private fun addRecommendItem() {
        val view = createItemView()
        val title = findTitleView(view)
        title.text = ResourceUtils.getString(R.string.recommend).uppercase()
        applyCircleBackground(findTipView(view), ResourceUtils.getColor(R.color.color_green))
        findIconView(view).text = ResourceUtils.getString(R.string.icon_thumbs_up)
        view.setOnClickListener(this)
        itemContainer?.addView(view)
        recommendView = view
    }

    private fun addReviewItem() {
        val view = createItemView()
        val title = findTitleView(view)
        title.text = ResourceUtils.getString(R.string.action_add_review).uppercase()
        applyCircleBackground(findTipView(view), ResourceUtils.getColor(R.color.color_green))
        findIconView(view).text = ResourceUtils.getString(R.string.icon_review_add)
        view.setOnClickListener(this)
        itemContainer?.addView(view)
        reviewView = view
    }

    /**
     * Unlike the other three items, the photo item's badge gets no coloured background.
     */
    private fun addPhotoItem() {
        val view = createItemView()
        val title = findTitleView(view)
        title.text = ResourceUtils.getString(R.string.action_add_photo).uppercase()
        findIconView(view).text = ResourceUtils.getString(R.string.icon_photo_add)
        view.setOnClickListener(this)
        itemContainer?.addView(view)
        photoView = view
    }

    private fun addBookmarkItem() {
        val view = createItemView()
        val title = findTitleView(view)
        title.text = ResourceUtils.getString(R.string.action_bookmark).uppercase()
        applyCircleBackground(findTipView(view), ResourceUtils.getColor(R.color.z_red))
        findIconView(view).text = ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
        view.setOnClickListener(this)
        itemContainer?.addView(view)
        bookmarkView = view
    }

    fun refresh() {
        // Posting runs the updates on the main thread and defers them. The listener is read when
        // the runnable runs, not when refresh is called.
        mainHandler.post {
            val listener = floatingListener
            updateBookmark(listener.isBookmarked(), listener.bookmarkCount())
            updateReview()
            updateRecommend(listener.isRecommended(), listener.recommendCount())
            updatePhoto()
        }
    }

    private fun updatePhoto() {
        photoView?.let {
            setViewDisabled(it, !floatingListener.photoEnabled())
        }
    }

    private fun updateRecommend(isRecommended: Boolean, recommendCount: Int) {
        recommendView?.let {
            val title = findTitleView(it)
            title.text = ResourceUtils.getString(
                if (isRecommended) R.string.recommended else R.string.recommend
            ).uppercase()

            findIconView(it).text = ResourceUtils.getString(
                if (isRecommended) R.string.icon_thumbs_up_filled else R.string.icon_thumbs_up
            )

            val tip = findTipView(it)

            // A count of zero or less hides the badge; a count of 1 or more shows it through
            // NumberUtils.formatCount.
            if (recommendCount <= 0) {
                tip.visibility = View.GONE
            } else {
                tip.visibility = View.VISIBLE
                tip.text = NumberUtils.formatCount(recommendCount)
            }

            setViewDisabled(it, !floatingListener.recommendEnabled())
        }
    }

    private fun updateReview() {
        reviewView?.let {
            val title = findTitleView(it)
            title.text = ResourceUtils.getString(
                    if (floatingListener.hasReview()) R.string.action_edit_review else R.string.action_add_review
            ).uppercase()

            findIconView(it).text = ResourceUtils.getString(
                    if (floatingListener.hasReview()) R.string.icon_review_add_filled else R.string.icon_review_add
            )

            val tip = findTipView(it)

            // The review badge shows the plain number, so 1500 appears as "1500" rather than being
            // passed through formatCount.
            if (floatingListener.reviewCount() > 0) {
                tip.visibility = View.VISIBLE
                tip.text = floatingListener.reviewCount().toString()
            } else {
                tip.visibility = View.GONE
            }

            setViewDisabled(it, !floatingListener.reviewEnabled())
        }
    }

    private fun updateBookmark(isBookmarked: Boolean, bookmarkCount: Int) {
        bookmarkView?.let {
            val title = findTitleView(it)
            title.text = ResourceUtils.getString(
                if (isBookmarked) R.string.Bookmarked else R.string.action_bookmark
            ).uppercase()

            findIconView(it).text = ResourceUtils.getString(
                if (isBookmarked) R.string.iconfont_navbar_bookmark_filled_thick else R.string.iconfont_navbar_bookmark_thick
            )

            val tip = findTipView(it)

            // A count of zero or less hides the badge. The shown figure is read again from the
            // listener rather than taken from the parameter.
            if (bookmarkCount <= 0) {
                tip.visibility = View.GONE
            } else {
                tip.visibility = View.VISIBLE
                tip.text = NumberUtils.formatCount(floatingListener.bookmarkCount())
            }

            setViewDisabled(it, !floatingListener.bookmarkEnabled())
        }
    }

    fun setZFloatingListener(floatingListener: FloatingListener) {
        this.floatingListener = floatingListener
        // Because refresh posts its work, the new state appears on a later main-thread pass, not
        // on return.
        refresh()
    }

    /**
     * With a null listener, a tap only runs the debounce.
     */
    fun setZFloatingUIListener(zFloatingUIListener: FloatingUiListener?) {
        uiListener = zFloatingUIListener
    }

    // A true flag greys the item out and makes it unclickable.
    private fun setViewDisabled(view: View?, disabled: Boolean) {
        if (disabled) {
            disableView(view)
        } else {
            enableView(view)
        }
    }

    private fun disableView(view: View?) {
        view?.let {
            it.isClickable = false
            // Recording the view here is what keeps disableClickTemporarily from making it
            // clickable again.
            disabledViews.add(it)
            findIconView(it).setTextColor(DISABLED_STATE_COLOR)
            findTitleView(it).setTextColor(DISABLED_STATE_COLOR)
        }
    }

    private fun enableView(view: View?) {
        view?.let {
            it.isClickable = true
            disabledViews.remove(it)
            findIconView(it).setTextColor(ENABLED_STATE_COLOR)
            findTitleView(it).setTextColor(ENABLED_STATE_COLOR)
        }
    }

    // Blocks repeated taps until the delay has passed.
    private fun disableClickTemporarily(view: View?) {
        // Example: a tapped bookmark item becomes unclickable, then clickable again after 1000 ms.
        // If a refresh disabled it in between, it is in disabledViews and stays off.
        view?.isClickable = false
        view?.let {
            mainHandler.postDelayed(
                    { if (it !in disabledViews) it.isClickable = true },
                delayMillis
            )
        }
    }

    override fun onClick(view: View) {
        // The debounce runs for every tapped view, including the container, which matches none of
        // the branches below.
        disableClickTemporarily(view)
        if (view == bookmarkView) {
            // Passes the requested new state, so an item that is currently bookmarked reports
            // false.
            uiListener?.onBookmarkClick(!floatingListener.isBookmarked())
        } else if (view == reviewView) {
            uiListener?.onReviewClick()
        } else if (view == photoView) {
            uiListener?.onPhotoClick()
        } else if (view == recommendView) {
            // Like bookmark, this passes the opposite of the current recommended flag.
            uiListener?.onRecommendClick(!floatingListener.isRecommended())
        }
    }

    override fun onDetachedFromWindow() {
        // Drops pending refreshes and delayed re-enables so none of them touch the view after
        // detach. An item tapped within the last 1000 ms stays unclickable until enableView runs
        // for it again.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
