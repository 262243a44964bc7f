/*
 * Holds the display data for one restaurant section item. Every field except tab and selectedLabel
 * is fixed at construction, and neither constructor sets tab, so it stays null. The full
 * constructor copies each argument as given, while the second builds a lone placeholder-image
 * entry.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.data.section.SectionType
import com.zomato.zdatakit.restaurantModals.PostMedia

class SectionItemData {

    val itemId: Int
    val resName: String
    val position: Int
    val categoryId: String
    /**
     * The placeholder constructor leaves items null, so readers must handle a missing list.
     */
    val items: List<PostMedia>?
    val source: String
    val placeHolderImageUrl: String
    val viewType: Int
    val priority: Int
    val highlighted: Boolean
    val maxCount: Int
    val visible: Boolean
    val enabled: Boolean
    val expanded: Boolean
    var tab: SectionType? = null
        private set
    var selectedLabel: String? = null

    constructor(itemId: Int,
                resName: String,
                position: Int,
                categoryId: String,
                items: List<PostMedia>?,
                source: String,
                viewType: Int,
                highlighted: Boolean,
                maxCount: Int,
                visible: Boolean,
                enabled: Boolean,
                priority: Int,
                expanded: Boolean,
                placeHolderImageUrl: String) {

        this.itemId = itemId
        this.resName = resName
        this.position = position
        this.categoryId = categoryId
        this.items = items
        this.source = source
        this.viewType = viewType
        this.highlighted = highlighted
        this.maxCount = maxCount
        this.visible = visible
        this.enabled = enabled
        this.priority = priority
        this.expanded = expanded
        this.placeHolderImageUrl = placeHolderImageUrl
    }

    /**
     * Defaults: itemId -1, empty resName and categoryId, null items, position 1, priority 0,
     * maxCount 1, visible but disabled, and neither highlighted nor expanded. imageUrl is stored
     * as placeHolderImageUrl.
     */
    constructor(imageUrl: String, viewType: Int, source: String) {
        this.itemId = -1
        this.resName = ""
        this.position = 1
        this.categoryId = ""
        this.items = null
        this.source = source
        this.placeHolderImageUrl = imageUrl
        this.viewType = viewType
        this.priority = 0
        this.highlighted = false
        this.maxCount = 1
        this.visible = true
        this.enabled = false
        this.expanded = false
    }
}
