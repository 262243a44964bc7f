/*
 * Draws the order's points on its own canvas rather than on map tiles. Each update method stores
 * its section and calls invalidate, so the next onDraw uses the latest data. onDraw collects route
 * points and markers, fits their bounding box into the view, draws the route and then the markers
 * over it. The shrink state and the shrink listener can arrive in either order, because both
 * toShrinkOrNot and shrinkView end in notifyShrink; every call to either one while shrink is true
 * tells the listener again.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.library.zomato.ordering.crystal.v4.response.*
import com.library.zomato.ordering.crystal.view.MapTouchWrapper

/**
 * The order's map: the restaurant (red), the rider (blue), the customer (green), the user's own
 * location (purple) and the rider's route, drawn to fit the view, with a directions button.
 */
class CrystalMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        MapTouchWrapper(context, attrs) {

    var customer: MapCustomerDetails? = null
    var rider: MapRiderDetails? = null
    var restaurant: MapRestaurantDetails? = null
    var path: PathDetails? = null
    var userLocation: UserLocation? = null
    /**
     * Public so the binding can reach it; it stays hidden until updateDirectionsButton receives a
     * non-empty title.
     */
    val directionsButton = Button(context)
    private var directionsListener: OnDirectionsButtonClickListener? = null
    private var shrinkListener: OnShrinkListener? = null
    private var shrink = false
    /**
     * One Paint is shared by all drawing steps; onDraw resets its colour before each line or
     * circle.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 6f }

    init {
        // Turns drawing back on for this view, so onDraw runs even if a base class had it switched
        // off.
        setWillNotDraw(false)
        directionsButton.visibility = View.GONE
        directionsButton.setOnClickListener { directionsListener?.onButtonTapped(it) }
        addView(directionsButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun updateCustomer(details: MapCustomerDetails?) { customer = details; invalidate() }

    fun updateRider(details: MapRiderDetails?) { rider = details; invalidate() }

    fun updateRestaurant(details: MapRestaurantDetails?) { restaurant = details; invalidate() }

    fun updatePolyline(details: PathDetails?) { path = details; invalidate() }

    fun updateDirectionsButton(details: DirectionsButton?) {
        directionsButton.text = details?.title
        // A null section or an empty title hides the button; any other title shows it.
        directionsButton.visibility = if (TextUtils.isEmpty(details?.title)) View.GONE else View.VISIBLE
    }

    fun showUserLocation(misc: OrderMiscDetails?) { userLocation = misc?.userLocation; invalidate() }

    /** The order asks for a small map: the shrink listener is told, now or once it is set. */
    fun toShrinkOrNot(misc: OrderMiscDetails?) {
        // A null misc or a null shrinkMap both count as no shrink.
        shrink = misc?.shrinkMap == true
        notifyShrink()
    }

    fun shrinkView(listener: OnShrinkListener?) {
        shrinkListener = listener
        notifyShrink()
    }

    private fun notifyShrink() {
        if (shrink) shrinkListener?.onStatusChanged(this)
    }

    fun addCallback(listener: OnDragListener?) { onDragListener = listener }

    fun addDirectionsListener(listener: OnDirectionsButtonClickListener?) { directionsListener = listener }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Points with fewer than two values are dropped, and any values after the first two are
        // ignored.
        val route = path?.points.orEmpty().filter { it.size >= 2 }.map { Pair(it[0], it[1]) }
        val marks = listOfNotNull(restaurant?.let { Triple(it.latitude, it.longitude, Color.RED) },
                rider?.let { Triple(it.latitude, it.longitude, Color.BLUE) },
                customer?.let { Triple(it.latitude, it.longitude, Color.GREEN) },
                userLocation?.let { Triple(it.latitude, it.longitude, Color.MAGENTA) })
        // The route and the markers are measured together, so the fitted box contains all of them.
        val lats = route.map { it.first } + marks.map { it.first }
        val lons = route.map { it.second } + marks.map { it.second }
        // With no route and no markers there is nothing to draw, and min() and max() are never
        // called on an empty list.
        if (lats.isEmpty()) return
        val minLat = lats.min(); val maxLat = lats.max(); val minLon = lons.min(); val maxLon = lons.max()
        val pad = 32f
        // Maps longitude linearly into the padded width. Example: minLon 77.0, maxLon 77.2, width
        // 400 puts lon 77.1 at 32 + 0.5 × 336 = 200. When every longitude is equal, 0.5 centres
        // the point.
        fun x(lon: Double) = (pad + (if (maxLon > minLon) (lon - minLon) / (maxLon - minLon) else 0.5) * (width - 2 * pad)).toFloat()
        // Flipped so that a larger latitude sits higher on screen (a smaller y); equal latitudes
        // centre vertically.
        fun y(lat: Double) = (pad + (if (maxLat > minLat) (maxLat - lat) / (maxLat - minLat) else 0.5) * (height - 2 * pad)).toFloat()
        paint.color = Color.DKGRAY
        // zipWithNext draws n − 1 segments, so a route with a single point draws no line.
        route.zipWithNext { a, b -> canvas.drawLine(x(a.second), y(a.first), x(b.second), y(b.first), paint) }
        // Markers are drawn after the route so they sit on top of it; a later marker covers an
        // earlier one where they overlap.
        marks.forEach { paint.color = it.third; canvas.drawCircle(x(it.second), y(it.first), 16f, paint) }
    }
}
