/*
 * Wraps a single TimerSection; type 107 makes ItemsAdapter build a SingleDataViewHolder for it.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.TimerSection

class SingleDataItem(
        val data: TimerSection
) : SearchItem {

    override fun getType() = 107

}
