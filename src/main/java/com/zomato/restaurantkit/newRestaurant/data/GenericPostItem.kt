/*
 * Adapts a generic post into a list item: title and description come from the post, the position
 * is the one given, the type is fixed at 1006 and the footer is empty.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.zdatakit.restaurantModals.GenericPost

class GenericPostItem(val genericPost: GenericPost, private val position: Int)

    : EmptyItem, ContentItem, TypedItem {

    override fun getTitle() = genericPost.getPostTitle()

    override fun getDescription() = genericPost.getPostDescription()

    override fun getPosition() = position

    override fun getType() = 1006

    override fun getFooter()= ""
}
