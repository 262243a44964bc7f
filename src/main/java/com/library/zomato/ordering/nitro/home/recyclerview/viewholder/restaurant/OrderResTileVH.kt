/*
 * Renders one restaurant tile in a RecyclerView list and reports taps and ad impressions for it.
 * The constructor looks up every child view once. bind then fills them from a
 * RestaurantHomeVHData, either passed directly or unwrapped from a Suggestions row. It sizes the
 * image column from the screen width, shows or hides the promo, cost, loyalty and footer sections,
 * dims restaurants that are not delivering, and installs a debounced click that hands the
 * restaurant's details to RestaurantHomeVHInterface. The footer helpers share trackTV's weight and
 * etaTV's gravity, so the left footer is set before the right one. The discount shimmer only runs
 * between calls to startShimmerAnimation and stopShimmerAnimation.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.TextViewObject
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.nitro.home.trackers.RestaurantAdImpressionClickTracker
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.images.ImageLoader
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.CustomViews.ZRatingView
import com.zomato.ui.android.Helpers.DebouncedOnClickListener
import com.zomato.ui.android.SeparatorNew.NitroZSeparator
import com.zomato.ui.android.Tags.RestaurantTag
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.utils.ColorUtils as ColorParser
import com.zomato.ui.android.utils.CustomTypefaceSpan
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.fonts.FontWrapper

/**
 * Keeps the image views, the promo layout and the address view protected so subclasses can change
 * them, and meets RestaurantAdImpressionClickTracker by sending ad metadata straight to ZTracker.
 */
open class OrderResTileVH(protected val rootView: View, private val restaurantHomeVHInterface: RestaurantHomeVHInterface) : RecyclerView.ViewHolder(rootView), RestaurantAdImpressionClickTracker {

    private val topSeparator: NitroZSeparator
    private val imageContainer: FrameLayout
    protected val resImgView: ImageView
    protected val resImgViewLayout: RelativeLayout
    protected val surfacePromoLayout: LinearLayout
    private val exclusiveTag: RestaurantTag
    private val discountTag: RestaurantTag
    private val adTV: NitroTextView
    private val shimmerView: ImageView
    private val ratingView: ZRatingView
    private val titleTV: NitroIconFontTextView
    private val subtitleTV: NitroIconFontTextView
    private val descTV: NitroIconFontTextView
    private val priceTV: NitroIconFontTextView
    private val cftSeparator: NitroZSeparator
    private val piggybankTV: NitroIconFontTextView
    private val trackTV: NitroIconFontTextView
    private val etaTV: NitroIconFontTextView
    private val bottomLeftText: NitroTextView
    private val bottomLeftTextTop: NitroTextView
    private val bottomLeftTextLayout: View
    private val bottomRightText: NitroTextView
    protected val addressTV: NitroTextView
    /**
     * Checked by startShimmerAnimation before it animates; it starts as true and nothing here
     * changes it.
     */
    private var showShimmer = true
    /**
     * Set to zero saturation in init and used to build the greyscale filter.
     */
    val matrix = ColorMatrix()
    // Greyscale filter for restaurants that are not delivering
    private val filter: ColorMatrixColorFilter

    init {
        topSeparator = rootView.findViewById<NitroZSeparator>(R.id.item_order_top_separator)
        imageContainer = rootView.findViewById<FrameLayout>(R.id.item_order_image_container)
        resImgView = rootView.findViewById<ImageView>(R.id.item_order_res_image)
        resImgViewLayout = rootView.findViewById<RelativeLayout>(R.id.item_order_res_image_layout)
        surfacePromoLayout = rootView.findViewById<LinearLayout>(R.id.bottom_promo_layout)
        exclusiveTag = rootView.findViewById<RestaurantTag>(R.id.item_order_tag_zomato_exclusive)
        discountTag = rootView.findViewById<RestaurantTag>(R.id.item_order_tag_discount)
        adTV = rootView.findViewById<NitroTextView>(R.id.item_order_ad)
        shimmerView = rootView.findViewById<ImageView>(R.id.item_order_discount_tag_shimmer)
        ratingView = rootView.findViewById<ZRatingView>(R.id.item_order_res_rating)
        titleTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_title)
        subtitleTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_subtitle)
        descTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_description)
        priceTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_price_text)
        cftSeparator = rootView.findViewById<NitroZSeparator>(R.id.cft_separator)
        piggybankTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_piggybank_text)
        trackTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_track)
        etaTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_eta)
        bottomLeftText = rootView.findViewById<NitroTextView>(R.id.bottom_left_text)
        bottomLeftTextTop = rootView.findViewById<NitroTextView>(R.id.bottom_left_top_text)
        bottomLeftTextLayout = rootView.findViewById(R.id.bottom_left_text_layout)
        bottomRightText = rootView.findViewById<NitroTextView>(R.id.bottom_right_text)
        addressTV = rootView.findViewById<NitroTextView>(R.id.item_order_address)

        // Rounds the shimmer strip's corners so it matches the shape of the discount tag it sweeps
        // across.
        ViewModelBindingAdapter.setCornerRadius(shimmerView, ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_4))
        // Clips the image to its view's outline, so the picture follows any rounded background
        // shape instead of drawing square corners.
        resImgView.setClipToOutline(true)

        // A saturation of 0 removes all colour, which is what gives the greyscale look.
        matrix.setSaturation(0f)
        filter = ColorMatrixColorFilter(matrix)
    }

    /**
     * Rows whose item is not a RestaurantHomeVHData are skipped, so the holder keeps whatever the
     * previous bind left on screen.
     */
    open fun bind(data: Suggestions) {
        val item = data.item
        if (item !is RestaurantHomeVHData)
            return
        bind(item)
    }

    /**
     * Holders are recycled, so most sections below set both their shown and hidden state on every
     * bind; otherwise a previous restaurant's tags, promo or footer would remain visible.
     */
    open fun bind(data: RestaurantHomeVHData) {
        (rootView.findViewById<LinearLayout>(R.id.item_order_res_horizontal_container)).setPadding(0, data.topPadding, 0, data.bottomPadding)
        // The first tile in the list has no separator above it.
        topSeparator.setVisibility(if (data.isFirst) View.GONE else View.VISIBLE)
        ratingView.setRating(data.rating)

        // The image column is 40% of the screen width minus the side padding on both sides; for
        // example, a 1080px screen with a 16px padding gives 432 − 32 = 400px. The same width goes
        // to the promo layout, the image layout and the image so they line up.
        surfacePromoLayout.getLayoutParams().width = (ViewUtils.getScreenWidth() * 0.4).toInt() - ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding) * 2
        resImgViewLayout.getLayoutParams().width = (ViewUtils.getScreenWidth() * 0.4).toInt() - ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding) * 2
        resImgView.getLayoutParams().width = (ViewUtils.getScreenWidth() * 0.4).toInt() - ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding) * 2
        // Changing the layout params fields alone does not trigger a new layout, so one is
        // requested here.
        resImgView.requestLayout()

        ImageLoader.loadImage(resImgView, null, data.imageUrl, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder)
        // The title doubles as the shared-element transition name, so two tiles with the same
        // title get the same name.
        ViewCompat.setTransitionName(resImgView, data.title)
        adTV.setVisibility(if (data.isBoostedAd) View.VISIBLE else View.GONE)
        setRestaurantExclusivity(data)
        setRestaurantDiscount(data)
        titleTV.setTextColor(ResourceUtils.getColor(R.color.z_text_color))
        titleTV.setFormattedText(data.title, TextView.BufferType.SPANNABLE)
        // Applies the searchTitle span over the title, which is set as spannable text just above.
        titleTV.setSpan(data.searchTitle)
        subtitleTV.setFormattedText(data.cuisines, null)
        // The server-supplied colour is parsed with the default text colour passed as the
        // fallback; the same pattern is used for every coloured text below.
        descTV.setTextColor(ColorParser.parseColor(data.o2InfoString?.color, ResourceUtils.getColor(R.color.z_text_color)))
        descTV.setFormattedText(data.o2InfoString?.text, null)
        priceTV.setTextColor(ColorParser.parseColor(data.cftObject?.title?.color, ResourceUtils.getColor(R.color.z_text_color)))
        // getIconFontPlaceholderText prefixes "$ " so that setTextWithIcons has a spot to put the
        // icon character; an empty title becomes "" and shows nothing.
        priceTV.setTextWithIcons(getIconFontPlaceholderText(data.cftObject?.title?.text), arrayOf(ViewUtils.getIconFontCharacter(data.cftObject?.icon?.text)), intArrayOf(ColorParser.parseColor(data.cftObject?.icon?.color)), null)
        piggybankTV.setTextColor(ColorParser.parseColor(data.loyaltyObj?.title?.color, ResourceUtils.getColor(R.color.z_text_color)))
        // Unlike the cost icon, a missing loyalty icon colour falls back explicitly to "#000000".
        piggybankTV.setTextWithIcons(getIconFontPlaceholderText(data.loyaltyObj?.title?.text), arrayOf(ViewUtils.getIconFontCharacter(data.loyaltyObj?.icon?.text)), intArrayOf(ColorParser.parseColor(data.loyaltyObj?.icon?.color ?: "#000000")), null)

        // The separator only appears when at least one of cost, loyalty or promo is present.
        if (data.cftObject == null && data.loyaltyObj == null && data.resPromoObject == null)
            cftSeparator.setVisibility(View.GONE)
        else
            cftSeparator.setVisibility(View.VISIBLE)

        if (data.resPromoObject != null) {
            surfacePromoLayout.setVisibility(View.VISIBLE)

            bottomLeftTextTop.text = data.resPromoObject?.bottomLeft?.smallText
            bottomLeftText.text =  data.resPromoObject?.bottomLeft?.largeText

            // The small text was already assigned above; here it is reassigned and its view is
            // hidden when empty, so a blank top line takes up no height.
            if (!TextUtils.isEmpty(data.resPromoObject?.bottomLeft?.smallText)) {
                bottomLeftTextTop.text = data.resPromoObject?.bottomLeft?.smallText
                bottomLeftTextTop.visibility = View.VISIBLE
            } else {
                bottomLeftTextTop.visibility = View.GONE
            }
            // The bottom-right promo text is drawn at half opacity.
            bottomRightText.alpha = 0.5f
            bottomRightText.text = data.resPromoObject?.bottomRight?.text
            // The plain bottom-right text is set first. When it holds the voucher code, the styled
            // voucher version replaces it on a later UI-thread pass, once the view has a text size
            // to read.
            val bottomRight = data.resPromoObject?.bottomRight
            // This is true only when voucherCode and text are both non-null and text contains the
            // code; for example, text "Use SAVE50" with code "SAVE50".
            if (bottomRight?.voucherCode?.let { bottomRight.text?.contains(it) } == true)
                bottomRightText.post(Runnable { bottomRightText.text = getBoldVoucher(data) })
            // The eight radii are x/y pairs for each corner: only the third pair is rounded on the
            // right box, while the second and fourth pairs are rounded on the left box, so the two
            // halves form one pill.
            ViewUtils.setBackgroundWithCornerRadii(bottomRightText, ColorParser.parseColor(data.resPromoObject?.bottomRight?.backgroundColor), floatArrayOf(0f, 0f, 0f, 0f, ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding), 0f, 0f))
            ViewUtils.setBackgroundWithCornerRadii(bottomLeftTextLayout, ColorParser.parseColor(data.resPromoObject?.bottomLeft?.backgroundColor), floatArrayOf(0f, 0f, ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding), 0f, 0f, ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding)), -1, ResourceUtils.getColor(com.library.zomato.ordering.R.color.green_highlighter_feedback))
        } else {
            // INVISIBLE rather than GONE keeps the space reserved, so tiles with and without a
            // promo keep the same layout.
            surfacePromoLayout.visibility = View.INVISIBLE
        }

        // With a runner object the left footer takes weight 2 and the ETA aligns to the end.
        // Without one, the left footer is cleared and collapsed, and the ETA moves to the start.
        if (data.runnerObject != null) {
            setLeftFooterText(data.runnerObject!!)
            (trackTV.layoutParams as LinearLayout.LayoutParams).weight = 2f
            etaTV.gravity = Gravity.END
        } else {
            trackTV.text = ""
            (trackTV.layoutParams as LinearLayout.LayoutParams).weight = 0f
            etaTV.gravity = Gravity.START
        }

        // This runs after the left footer because setRightFooterText reads trackTV's text to
        // decide the layout.
        if (data.ddtObject != null)
            setRightFooterText(data.ddtObject!!)
        else
            etaTV.text = ""

        // A new listener is set on every bind, replacing the old one and capturing this bind's
        // data.
        rootView.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                var chainOutlets: ArrayList<RestaurantHomeVHData>? = null
                var outlet: RestaurantHomeVHData? = null

                SearchTrackingHelper.trackGenericTap(data.searchTrackingData)
                if (data.isBoostedAd && data.adsMetaData != null)
                    trackRestaurantAdClicked(data.adsMetaData!!)

                chainOutlets = data.chainOutlets

                // For a chain, a light outlet object is built that carries only the title, image,
                // cuisines and outlet list.
                if (!ListUtils.isEmpty(chainOutlets)) {
                    outlet = RestaurantHomeVHData()

                    outlet!!.title = data.title
                    outlet!!.imageUrl = data.imageUrl
                    outlet!!.cuisines = data.cuisines

                    outlet!!.outlets = data.outlets
                }
                // adapterPosition is read when the tap happens. The query passed on is queryParam,
                // then searchTitle, then "" when both are null.
                restaurantHomeVHInterface.onRestaurantClickedViewHolder(adapterPosition,
                                                                        data.resId,
                                                                        if (data.queryParam == null) (if (data.searchTitle == null) "" else data.searchTitle!!) else data.queryParam!!,
                                                                        data.preAddress,
                                                                        data.vendorID,
                                                                        chainOutlets,
                                                                        outlet,
                                                                        data.trackingData,
                                                                        if (data.searchTitle == null) "" else data.searchTitle!!,
                                                                        ImageProperties(data.imageUrl, resImgView),
                                                                        data.isPickUp)
                // Click tracking runs after the navigation callback has been sent.
                restaurantHomeVHInterface.trackResClick(adapterPosition, data)
            }
        })

        if (data.isRestaurantDelivering) {
            // Restores full opacity and removes the greyscale filter, undoing what the
            // non-delivering branch may have applied to a recycled holder.
            ViewUtils.setAlphaForChildren(rootView as ViewGroup, 1f, null, arrayOfNulls<View>(1))
            resImgView.colorFilter = null
            imageContainer.alpha = 1f
        } else {
            // For a restaurant that is not delivering, the tile's children are set to half
            // opacity, the image container to 0.5 alpha, and the image is drawn in greyscale.
            ViewUtils.setAlphaForChildren(rootView as ViewGroup, 0.5f, imageContainer, arrayOf<View>(descTV))
            imageContainer.alpha = 0.5f
            resImgView.colorFilter = filter
        }

        // The flag is stored on the data object, so scrolling a tile back into view does not fire
        // its search or ad impression again.
        if (!data.impressionTracked) {
            SearchTrackingHelper.trackImpression(data.searchTrackingData)
            if (data.isBoostedAd && data.adsMetaData != null)
                trackRestaurantAdImpression(data.adsMetaData!!)
            data.impressionTracked = true
        }
    }

    /**
     * Builds the left promo text. With no small text it returns the large text alone in bold.
     * Otherwise it formats "$\n" + large text in bold and then swaps the "$" for the small text
     * set in a thin typeface. For example, small "Flat" and large "50% OFF" become "Flat\n50%
     * OFF". The large text must be non-null.
     */
    private fun getLeftText(data: RestaurantHomeVHData): SpannableStringBuilder {
        val largeText = "$" + "\n" + data.resPromoObject?.bottomLeft?.largeText

        if (TextUtils.isEmpty(data.resPromoObject?.bottomLeft?.smallText)) {
            return getLargeText(data.resPromoObject!!.bottomLeft!!.largeText!!)
        } else {
            val smallTextSpan = SpannableString(data.resPromoObject?.bottomLeft?.smallText)
            smallTextSpan.setSpan(CustomTypefaceSpan(FontWrapper.getTypeface(FontWrapper.Fonts.Thin), ResourceUtils.getColor(R.color.color_white), ResourceUtils.getDimension(R.dimen.textview_tag_baby)), 0, smallTextSpan.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            if (!TextUtils.isEmpty(smallTextSpan)) {
                // A negative top margin pulls the large line up under the small line.
                bottomLeftText.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.nitro_padding_1))
                (bottomLeftText.layoutParams as LinearLayout.LayoutParams).topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2) * -1
            } else {
                bottomLeftText.setPadding(0, ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2), 0, ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2))
                (bottomLeftText.layoutParams!! as LinearLayout.LayoutParams).topMargin = 0
            }
            val finalString = getLargeText(largeText)
            // largeText always begins with "$\n", so start is 0, and only the single "$" character
            // is replaced.
            val start = largeText.indexOf("$" + "\n")
            finalString.replace(start, start + "$".length, smallTextSpan)
            return finalString
        }
    }

    /**
     * Styles the whole text as bold white at the textview_smallactionbarbutton size.
     * INCLUSIVE_INCLUSIVE makes text inserted at either edge take the same style.
     */
    private fun getLargeText(text: String): SpannableStringBuilder {
        val largeTextSpan = SpannableStringBuilder(text)
        largeTextSpan.setSpan(CustomTypefaceSpan(FontWrapper.getTypeface(FontWrapper.Fonts.Bold), ResourceUtils.getColor(R.color.color_white), ResourceUtils.getDimension(R.dimen.textview_smallactionbarbutton)), 0, largeTextSpan.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return largeTextSpan
    }

    /**
     * The whole text is set regular white at the view's text size minus nitro_padding_1 pixels,
     * and the first occurrence of the voucher is replaced by a bold copy at full size. For
     * example, in "Use SAVE50 now" the code starts at index 4 and covers 4 to 10. It reads
     * bottomRightText.textSize, which is why bind runs it from a posted runnable.
     */
    private fun getBoldVoucher(data: RestaurantHomeVHData): SpannableStringBuilder {
        var text = data.resPromoObject?.bottomRight?.text
        val voucherCode = data.resPromoObject?.bottomRight?.voucherCode
        val boldVoucher = SpannableString(voucherCode)
        boldVoucher.setSpan(CustomTypefaceSpan(FontWrapper.getTypeface(FontWrapper.Fonts.Bold), ResourceUtils.getColor(R.color.color_white), bottomRightText.textSize), 0, boldVoucher.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val finalText = SpannableStringBuilder(text)
        finalText.setSpan(CustomTypefaceSpan(FontWrapper.getTypeface(FontWrapper.Fonts.Regular), ResourceUtils.getColor(R.color.color_white), bottomRightText.textSize - ResourceUtils.getDimensionPixelSize(R.dimen.nitro_padding_1)), 0, finalText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val start = text!!.indexOf(voucherCode!!)
        finalText.replace(start, start + voucherCode.length, boldVoucher)
        return finalText
    }

    /**
     * If the left footer is empty, the right footer takes over the row: the left weight drops to 0
     * and the ETA aligns to the start. Then the ETA text is set with its icon and colour.
     */
    protected fun setRightFooterText(textViewObject: TextViewObject) {
        val leftText = trackTV.text
        if (leftText.length == 0) {
            (trackTV.layoutParams as LinearLayout.LayoutParams).weight = 0f
            etaTV.gravity = Gravity.START
        }

        etaTV.setTextColor(ColorParser.parseColor(textViewObject.title?.color, ResourceUtils.getColor(R.color.z_text_color)))
        etaTV.setTextWithIcons(getIconFontPlaceholderText(textViewObject.title?.text), arrayOf(ViewUtils.getIconFontCharacter(textViewObject.icon?.text)), intArrayOf(ColorParser.parseColor(textViewObject.icon?.color)), null)
    }

    /**
     * Gives the left footer weight 2 and pushes the ETA to the end. It shows shortText when
     * present, otherwise the full title text.
     */
    protected fun setLeftFooterText(textViewObject: TextViewObject) {
        (trackTV.layoutParams as LinearLayout.LayoutParams).weight = 2f
        etaTV.gravity = Gravity.END

        trackTV.setTextColor(ColorParser.parseColor(textViewObject.title?.color, ResourceUtils.getColor(R.color.z_text_color)))
        trackTV.setTextWithIcons(getIconFontPlaceholderText(if (TextUtils.isEmpty(textViewObject.title?.shortText))
                                 textViewObject.title?.text
                             else
                                 textViewObject.title?.shortText), arrayOf(ViewUtils.getIconFontCharacter(textViewObject.icon?.text)), intArrayOf(ColorParser.parseColor(textViewObject.icon?.color)), null)
    }

    /**
     * The discount tag is shown only when the discount text is non-empty.
     */
    private fun setRestaurantDiscount(data: RestaurantHomeVHData) {
        if (!TextUtils.isEmpty(data.discount)) {
            discountTag.setVisibility(View.VISIBLE)
            discountTag.setText(data.discount)
        } else {
            discountTag.setVisibility(View.GONE)
        }
    }

    /**
     * The exclusive tag is shown with its text only when the restaurant is flagged as exclusive.
     */
    private fun setRestaurantExclusivity(data: RestaurantHomeVHData) {
        if (data.isZomatoExclusive) {
            exclusiveTag.setVisibility(View.VISIBLE)
            exclusiveTag.setText(data.zomatoExclusiveText)
        } else {
            exclusiveTag.setVisibility(View.GONE)
        }
    }

    /**
     * Hides the address view for null or empty text, so it takes up no space.
     */
    protected fun setAddressText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            addressTV.setVisibility(View.GONE)
        } else {
            addressTV.text = text
            addressTV.setVisibility(View.VISIBLE)
        }
    }

    // The leading "$" marks where the icon is placed
    private fun getIconFontPlaceholderText(text: String?): String {
        // For example, "20 min" becomes "$ 20 min", and null becomes "".
        return if (TextUtils.isEmpty(text)) "" else "$" + " " + text
    }

    /**
     * Does nothing when shimmer is off or the discount tag is GONE. Otherwise it slides the
     * shimmer from 0 across the tag width plus the shimmer width plus a padding, over 2 seconds
     * with ease-in-out. Widths are 0 before layout, so the slide only covers the tag once it has
     * been measured.
     */
    fun startShimmerAnimation() {
        if (!showShimmer || discountTag.getVisibility() == View.GONE)
            return
        val translateAnimation = TranslateAnimation(0f, discountTag.width + shimmerView.width + ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_4), 0.0f, 0.0f)
        translateAnimation.setDuration(2000L)
        // Without fill-after, the shimmer jumps back to its start position at the end of each
        // pass.
        translateAnimation.setFillAfter(false)
        translateAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        translateAnimation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                //No action needed
            }

            // Restarting the same animation on end makes the shimmer loop until
            // stopShimmerAnimation drops this listener and clears it.
            override fun onAnimationEnd(animation: Animation) {
                shimmerView.startAnimation(animation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // No action needed
            }

        })

        // The listener is already attached, so the first pass begins the loop.
        shimmerView.startAnimation(translateAnimation)
    }

    /**
     * The listener is removed before clearing, so nothing restarts the shimmer while its animation
     * is being cleared.
     */
    fun stopShimmerAnimation() {
        shimmerView.animation?.setAnimationListener(null)
        shimmerView.clearAnimation()
    }

    /**
     * Sends the ad metadata map as-is to ZTracker's impression tracking.
     */
    override fun trackRestaurantAdImpression(adsMetaData: Map<String, String>) {
        ZTracker.impressionAdTracking(adsMetaData)
    }

    /**
     * Sends the ad metadata map as-is to ZTracker's click tracking.
     */
    override fun trackRestaurantAdClicked(adsMetaData: Map<String, String>) {
        ZTracker.clickAdTracking(adsMetaData)
    }
}
