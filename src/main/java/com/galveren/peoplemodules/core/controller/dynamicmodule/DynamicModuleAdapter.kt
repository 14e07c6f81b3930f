/*
 * Binds a fixed list of DynamicModuleHistory entries to rows inflated from
 * dynamic_module_overview_item. The adapter never changes the list, so changed data needs a new
 * adapter.
 */
package com.galveren.peoplemodules.core.controller.dynamicmodule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galveren.peoplemodules.R
import com.galveren.peoplemodules.core.helper.AdapterItemSelectedInterface
import com.galveren.peoplemodules.core.helper.DateStyle
import com.galveren.peoplemodules.core.helper.formatDateML
import com.galveren.peoplemodules.core.model.DynamicModuleHistory

/** A module's history, a row each; a tap hands the row's file address to the listener */
class DynamicModuleAdapter(
    private val items: List<DynamicModuleHistory>,
    private val listener: AdapterItemSelectedInterface
) : RecyclerView.Adapter<DynamicModuleAdapter.ViewHolder>() {

    /**
     * The binding is kept in its generic form, and only its root view is used.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.dynamic_module_overview_item, parent, false)
    )

    /**
     * The layout's root must be a TextView, or the cast throws. The text is the title, a newline,
     * then the date in LONG style, and the date part is empty when it cannot be parsed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.binding.root as TextView).text = "${items[position].title}\n${items[position].date.formatDateML(DateStyle.LONG)}"
        /**
         * The click listener looks the item up by the position this row was bound with.
         */
        holder.itemView.setOnClickListener { listener.onItemSelect(items[position].file) }
    }

    override fun getItemCount() = items.size
}
