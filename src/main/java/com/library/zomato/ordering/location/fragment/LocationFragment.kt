package com.library.zomato.ordering.location.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationKit

/**
 * A fragment shown as the location header (LocationSnippet): the current location, whose tap
 * calls onLocationClick, and the two actions whose icons and taps subclasses give. Each time the
 * fragment shows, onFragmentShown brings the location up to date.
 */
abstract class LocationFragment : Fragment() {

    var locationSnippet: LocationSnippet? = null
        private set

    /** Where the location search is opened from; subclasses name their page. */
    open val sourceForLocation: String?
        get() = null

    /** The subtab the header shows in, when there is one; tracking names it before the page. */
    open val sourceSubtabNameForLocation: String?
        get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val snippet = inflater.inflate(R.layout.location_fragment, container, false) as LocationSnippet
        snippet.setOnLocationClickListener(View.OnClickListener { onLocationClick() })
        snippet.setFirstAction(firstActionIconFont(), firstActionClickListener())
        snippet.setSecondAction(secondActionIconFont(), secondActionClickListener())
        locationSnippet = snippet
        return snippet
    }

    override fun onResume() {
        super.onResume()
        onFragmentShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        locationSnippet = null
    }

    open fun onFragmentShown() {
        locationSnippet?.setLocation(LocationKit.getInstance().getCurrentZomatoLocation())
    }

    open fun firstActionIconFont(): String? = null

    open fun firstActionClickListener(): View.OnClickListener? = null

    open fun secondActionIconFont(): String? = null

    open fun secondActionClickListener(): View.OnClickListener? = null

    abstract fun onLocationClick()

    /** The page name tracked for a location source. */
    fun getLocationSourcePageName(source: String?): String = source ?: ""

    /** The host, the parent fragment or else the activity, as the given type; null when it is neither. */
    fun <T> get(type: Class<T>): T? {
        val parent = parentFragment
        val activity = activity
        return when {
            type.isInstance(parent) -> type.cast(parent)
            type.isInstance(activity) -> type.cast(activity)
            else -> null
        }
    }
}
