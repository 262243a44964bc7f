/*
 * Builds the reviews screen in code: a title and a RecyclerView whose adapter starts empty and is
 * filled once the restaurant request returns. The restaurant in the intent supplies only the title
 * and the id sent to the server, and everything else shown comes from the loaded Restaurant2. A
 * failed request or an empty body leaves the list empty.
 */
package com.zomato.library.mediakit.reviews.display.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.newRestaurant.adapter.RestaurantPageAdapter
import com.application.zomato.newRestaurant.presenter.RestaurantService
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.Restaurant
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.data.ReviewItem
import com.zomato.restaurantkit.newRestaurant.data.ReviewRatingItem
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2
import com.zomato.restaurantkit.newRestaurant.presenter.BaseRestaurantPresenter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The reviews page of a restaurant: its name, then, once the restaurant of its id is loaded, its
 * rating, the user's own review and the other reviews, in the restaurant page's review rows.
 */
class ReviewsActivity : AppCompatActivity() {
    private val adapter = RestaurantPageAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restaurant = intent.getSerializableExtra(KEY_RESTAURANT) as Restaurant?
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        val title = TextView(this)
        // A missing restaurant extra gives an empty name in the title rather than a crash.
        title.text = getString(R.string.reviews_title, restaurant?.name ?: "")
        page.addView(title)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        page.addView(list)
        setContentView(page)
        // Answers arrive on the main thread through RetrofitHelper's callback executor, so show()
        // can update the adapter directly. Without a restaurant, the request asks for res_id 0.
        RetrofitHelper.createService(RestaurantService::class.java)
            .getRestaurant(mapOf("res_id" to (restaurant?.id ?: 0).toString()))
            .enqueue(object : Callback<Restaurant2> {
                override fun onResponse(call: Call<Restaurant2>, response: Response<Restaurant2>) {
                    response.body()?.let { show(it) }
                }

                override fun onFailure(call: Call<Restaurant2>, t: Throwable) {}
            })
    }

    private fun show(restaurant: Restaurant2) {
        // The user's own review comes first when there is one, then the summary's reviews, and a
        // missing part counts as empty. For example, a user review plus three others gives four
        // reviews.
        val reviews = listOfNotNull(restaurant.userReview) + restaurant.reviewSummary?.reviews.orEmpty()
        // The rating row always comes first and is told whether any reviews follow. One ReviewItem
        // is added after it for each review.
        adapter.setData(listOf(ReviewRatingItem(BaseRestaurantPresenter.ratingStars(restaurant.ratingDistribution?.ratingCounts.orEmpty()), reviews.isNotEmpty(), restaurant.userRating))
                + reviews.map { ReviewItem(it) })
    }

    companion object {
        const val KEY_RESTAURANT = "restaurant"

        fun newIntent(context: Context, restaurant: Restaurant?): Intent {
            val intent = Intent(context, ReviewsActivity::class.java)
            intent.putExtra(KEY_RESTAURANT, restaurant)
            return intent
        }
    }
}
