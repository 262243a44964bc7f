/*
 * Base location-header fragment that wires the snippet's two action buttons and reacts to chat
 * broadcasts. The first action opens bookmarks or ZomatoActivity depending on login, and the
 * second opens chat. A ChatBroadcastReceiver created in onCreate drives updateChatIcon. Location
 * taps start the LocationKit search screen and record a tracking event. showLocationPrompt
 * attaches a delayed modal tooltip whose primary button re-enters that same location flow.
 */
package com.application.zomato.tabbed.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.application.zomato.activities.ZomatoActivity
import com.application.zomato.app.AppLogger
import com.application.zomato.main.ChatBroadcastReceiver
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.helpers.UiHelper
import com.zomato.ui.android.nitro.NitroTooltip.Tooltip
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

abstract class BaseChatLocationFragment : LocationFragment(), ChatBroadcastReceiver.ChatCallback {
    /**
     * Empty interface used only as the key passed to get in onAttach.
     */
    interface TabsViewModel

    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreate.
     */
    private var tabsViewModel: TabsViewModel? = null

    /**
     * Subclasses override this; the value is sent as sourceId in the location search config.
     */
    open fun getSourceId(): Int {
        return 0
    }

    /**
     * Reapplies chat visibility from UiHelper.isChatEnabled() every time the fragment is shown,
     * which can hide a button that updateChatIcon had made visible.
     */
    override fun onFragmentShown() {
        super.onFragmentShown()
        locationSnippet?.setSecondActionVisibility(UiHelper.isChatEnabled())
    }

    /**
     * Final, so every subclass gets the same routing; subclasses customise it only through
     * onFirstActionHandled.
     */
    final override fun firstActionClickListener(): View.OnClickListener? {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                val context = getContext()
                if (context != null) {
                    if (AppLogger.isLoggedIn()) {
                        startActivity(Intent(context, NitroBookmarksActivity::class.java))
                    } else {
                        startActivity(Intent(context, ZomatoActivity::class.java))
                    }
                }
                // Runs even when the context is null and no activity was started.
                onFirstActionHandled()
            }
        }
    }

    /**
     * Yields null through getDefaultIconFont unless a subclass overrides it.
     */
    override fun firstActionIconFont(): String? {
        return getDefaultIconFont()
    }

    /**
     * Always the inactive chat glyph; updateChatIcon switches it once unread counts arrive.
     */
    final override fun secondActionIconFont(): String {
        return ResourceUtils.getString(com.application.zomato.ordering.R.string.iconfont_nav_chat)
    }

    final override fun secondActionClickListener(): View.OnClickListener? {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                UiHelper.openChat(getContext(), UiHelper.getChatParams())
            }
        }
    }

    /**
     * The receiver object is not stored; the fragment is passed in two argument positions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = getContext()
        if (context != null) {
            ChatBroadcastReceiver(context, this, this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabsViewModel = get(TabsViewModel::class.java)
    }

    /**
     * The search screen opens only when attached to an activity, but tracking below always runs.
     */
    override fun onLocationClick() {
        val activity = getActivity()
        if (activity != null) {
            val instance = LocationKit.getInstance()
            instance.startLocationSearchActivity(
                activity,
                LocationSearchActivityStarterConfig(
                    getSearchType(),
                    AppLogger.getLocationSearchMode(),
                    sourceId = getSourceId(),
                    source = sourceForLocation
                )
            )
        }
        // Uses the subtab name when present and otherwise derives a page name from
        // sourceForLocation.
        TrackerHelper.trackLocationButtonClicked(
            sourceSubtabNameForLocation ?:
            getLocationSourcePageName(
                sourceForLocation
            )
        )
    }

    /**
     * No-op hook called after every first-action click.
     */
    open fun onFirstActionHandled() {}

    /**
     * Declared Nothing?, so it can only ever return null.
     */
    fun getDefaultIconFont(): Nothing? {
        return null
    }

    open fun getSearchType(): SearchType {
        return SearchType.DEFAULT
    }

    /**
     * Forces the chat button visible whatever isChatEnabled says. For example, an unreadCount of 3
     * picks the active glyph, while 0 or a negative count picks the normal one. The active glyph
     * comes from a different R class than the normal one.
     */
    override fun updateChatIcon(unreadCount: Int) {
        locationSnippet?.setSecondActionVisibility(true)

        if (unreadCount > 0) {
            val iconFont = ResourceUtils.getString(R.string.iconfont_nav_chat_active)
            locationSnippet?.setSecondActionIconFont(iconFont)
        } else {
            val iconFont = ResourceUtils.getString(com.application.zomato.ordering.R.string.iconfont_nav_chat)
            locationSnippet?.setSecondActionIconFont(iconFont)
        }
    }

    /**
     * Does nothing when locationSnippet is null. Otherwise it builds a modal tooltip below the
     * snippet that ignores both outside and inside touches, so only its two buttons close it.
     */
    fun showLocationPrompt(zomatoLocationPrompt: ZomatoLocation.LocationPrompt) {
        val view = locationSnippet
        if (view != null) {
            val tooltip = Tooltip.Builder(getContext())
                .anchorView(view)
                .dismissOnOutsideTouch(false)
                .gravity(Gravity.BOTTOM)
                .dismissOnInsideTouch(false)
                .showArrow(false)
                .animated(false)
                .transparentOverlay(false)
                .modal(true)
                .margin(-1 * ResourceUtils.getDimension(com.application.zomato.ordering.R.dimen.nitro_padding_8))
                .backgroundColor(ResourceUtils.getColor(R.color.precise_location_dialog_background))
                .arrowDirection(1)
                .contentView(com.application.zomato.ordering.R.layout.location_tooltip)
                .focusable(true)
                .build()

            tooltip.findViewById<NitroTextView>(com.application.zomato.ordering.R.id.title).setText(zomatoLocationPrompt.getTitle())
            tooltip.findViewById<NitroTextView>(com.application.zomato.ordering.R.id.subtitle).setText(zomatoLocationPrompt.getSubtitle())

            val primaryButton = tooltip.findViewById<NitroTextView>(com.application.zomato.ordering.R.id.primary_button)
            primaryButton.setText(zomatoLocationPrompt.getPrimaryButtonText())
            // Dismisses first, then follows the same path as a tap on the location header.
            primaryButton.setOnClickListener {
                tooltip.dismiss()
                onLocationClick()
            }

            val secondaryButton = tooltip.findViewById<NitroTextView>(com.application.zomato.ordering.R.id.secondary_button)
            secondaryButton.setText(zomatoLocationPrompt.getSecondaryButtonText())
            secondaryButton.setOnClickListener {
                tooltip.dismiss()
            }

            // Text and listeners are all set before this point; the tooltip itself appears only
            // after a 500 ms delay posted on the snippet view.
            view.postDelayed({ tooltip.show() }, 500)
        }
    }
}
