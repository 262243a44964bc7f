/*
 * Rebuilds a radio group of plans on every bind, one button with a generated id per plan, and
 * reports each new check to the view model as the button's index. The listener is cleared before
 * the rebuild and set again after it, so removing old buttons and checking the selected one are
 * not taken as a user's choice.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.zomato.red.screens.search.recyclerview.viewmodels.DataListViewModel
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * The plans as a group of choices, the selected one checked; checking another chooses it.
 */
class DataListViewHolder(itemView: View, viewModel: DataListViewModel) :
    BaseViewHolder<ViewDataBinding, DataListViewModel>(itemView, null, viewModel) {

    private val group= itemView.findViewById<RadioGroup>(R.id.plan_group)!!

    override fun bind(item: RecyclerViewItem?) {
        super.bind(item)
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        val data = viewModel?.item ?: return
        data.items.forEachIndexed { index, plan ->
            val button = RadioButton(group.context)
            button.id = View.generateViewId()
            // Null parts are dropped before joining, so a plan with no price shows only its title;
            // title "Gold" and price "99" give "Gold  99", with two spaces.
            button.text = listOfNotNull(plan.title, plan.priceText).joinToString("  ")
            group.addView(button)
            if (index == data.selectedIndex) group.check(button.id)
        }
        group.setOnCheckedChangeListener { _, checkedId ->
            viewModel?.onPlanSelected(group.indexOfChild(group.findViewById(checkedId)))
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: DataListViewModel.Interaction?) = DataListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_plan_list, parent, false),
            DataListViewModel(interaction))
    }
}
