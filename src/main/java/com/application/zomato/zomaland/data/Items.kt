package com.application.zomato.zomaland.data

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData
import com.zomato.ui.android.nitro.TextViewNew.ImageData

/** The rows of the event page; each type is drawn by the delegate of the same view type. */
class ZomalandItem(val title: String?, val imageUrl: String?) : RecyclerItemData {
    override fun getType() = 1001
}

class IconFontTextItem(val iconFont: String?, val text: String?) : RecyclerItemData {
    override fun getType() = 1002
}

class RestaurantHomeItem(val restaurantData: RestaurantHomeVHData) : RecyclerItemData {
    override fun getType() = 1003
}

class ImageItem(val imageData: ImageData?) : RecyclerItemData {
    override fun getType() = 1004
}

/** Another food zone of the event, which opens when tapped: its page's rows come from url. */
class OtherFoodZoneItem(val title: String?, val subtitle: String?, val url: String? = null) : RecyclerItemData {
    override fun getType() = 1005
}

class ShowItem(val imageUrl: String?, val title: String?, val time: String?, val description: String?) : RecyclerItemData {
    override fun getType() = 1007
}
