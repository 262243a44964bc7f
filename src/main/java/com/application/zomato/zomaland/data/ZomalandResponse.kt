package com.application.zomato.zomaland.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData
import com.zomato.ui.android.nitro.TextViewNew.ImageData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The zomaland page's rows, from the url that the tabs response's zomaland data (or a food zone) names. */
interface ZomalandApi {
    @GET
    fun getPage(@Url url: String): Call<ZomalandResponse>
}

class ZomalandResponse {
    @SerializedName("rows")
    @Expose
    val rows: List<ZomalandRow>? = null

    /** The rows as the page's items, in order; a row of a type that no delegate draws is left out. */
    fun items(): List<RecyclerItemData> = rows.orEmpty().mapNotNull { it.toItem() }
}

/** One row as the server sends it: its type is the view type of the item it becomes. */
class ZomalandRow {
    @SerializedName("type")
    @Expose
    val type: Int = 0

    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null

    @SerializedName("icon_font")
    @Expose
    val iconFont: String? = null

    @SerializedName("text")
    @Expose
    val text: String? = null

    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null

    @SerializedName("time")
    @Expose
    val time: String? = null

    @SerializedName("description")
    @Expose
    val description: String? = null

    @SerializedName("url")
    @Expose
    val url: String? = null

    @SerializedName("restaurant")
    @Expose
    val restaurant: Restaurant? = null

    fun toItem(): RecyclerItemData? = when (type) {
        1001 -> ZomalandItem(title, imageUrl)
        1002 -> IconFontTextItem(iconFont, text)
        1003 -> RestaurantHomeItem(ZUtil.getRestaurantHomeVHData(restaurant, null, null))
        1004 -> ImageItem(ImageData(title, imageUrl, 0))
        1005 -> OtherFoodZoneItem(title, subtitle, url)
        1007 -> ShowItem(imageUrl, title, time, description)
        else -> null
    }
}
