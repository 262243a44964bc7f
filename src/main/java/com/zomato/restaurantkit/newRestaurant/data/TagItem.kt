/*
 * Holds a tag title, built either directly or from the title of a TagButton.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.models.TagButton

class TagItem(val title: String?) {
    constructor(button: TagButton) : this(button.title)
}
