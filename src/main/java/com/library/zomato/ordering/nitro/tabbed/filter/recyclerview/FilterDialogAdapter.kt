/*
 * Serves both lists of the filter dialog from one mixed item list: a FilterItemViewModel becomes a
 * bound category row, a FilterOption a check box row. Ticking a box edits the category's selected
 * list in place and then calls onOptionToggled, which the dialog's view model uses to refresh the
 * chips and the Clear and Apply states.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.FragmentFilterListDialogCollapsedFilterItemBinding
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData

/**
 * The rows of the filter dialog: collapsed categories (a FilterItemViewModel each) or the options of
 * one category, each a check box that adds the option to the category's choice or takes it out.
 */
class FilterDialogAdapter(private val onOptionToggled: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds FilterItemViewModel and FilterOption items; getItemViewType decides by class, so an
     * item of any other type gets an option row that binding leaves untouched.
     */
    private val items = ArrayList<Any>()

    /** An option of a category, shown as one check box row. */
    class FilterOption(val category: AllFilterData, val option: String)

    class CategoryViewHolder(val binding: FragmentFilterListDialogCollapsedFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the whole list and rebinds every row, as the dialog does when switching between
     * categories and options.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is FilterItemViewModel) TYPE_CATEGORY else TYPE_OPTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CATEGORY) {
            CategoryViewHolder(FragmentFilterListDialogCollapsedFilterItemBinding.inflate(inflater, parent, false))
        } else {
            // The option layout's root must be a CheckBox, since binding casts itemView to one.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_filter_option, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is FilterItemViewModel) {
            val binding = (holder as CategoryViewHolder).binding
            binding.vm = item
            binding.executePendingBindings()
        } else if (item is FilterOption) {
            val box = holder.itemView as CheckBox
            // A recycled box still carries the listener of the row it showed before; removing it
            // first stops the isChecked assignment below from editing that old option.
            box.setOnCheckedChangeListener(null)
            box.text = item.option
            box.isChecked = item.category.selected.contains(item.option)
            box.setOnCheckedChangeListener { _, checked ->
                if (checked) item.category.selected.add(item.option) else item.category.selected.remove(item.option)
                onOptionToggled()
            }
        }
    }

    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_OPTION = 1
    }
}
