package com.zomato.library.mediakit.reviews.display.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.Restaurant

/**
 * The reviews page of a restaurant, in its plainest form: the restaurant's name and its rating.
 */
class ReviewsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restaurant = intent.getSerializableExtra(KEY_RESTAURANT) as Restaurant?
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        val title = TextView(this)
        title.text = getString(R.string.reviews_title, restaurant?.name ?: "")
        page.addView(title)
        val rating = TextView(this)
        rating.text = restaurant?.rating?.rating ?: ""
        page.addView(rating)
        setContentView(page)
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
