/*
 * Shows the shared notification list from CoreDataStorage as rows in a RecyclerView, reading that
 * list directly for count, binding and clicks instead of keeping its own copy. Each bind colors
 * the row by position parity, fills it through ViewHolder.bind and sets a click that stores the
 * tapped notification in CoreDataStorage.passedIntentData before navigating to the message detail
 * screen.
 */
package com.galveren.peoplemodules.core.controller.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galveren.peoplemodules.R
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.navController
import com.galveren.peoplemodules.core.helper.toReadableDateML
import com.galveren.peoplemodules.core.model.Notification
import com.galveren.peoplemodules.databinding.MessageListItemBinding
import nl.alverex.wemalibrary.globalContext

class MessageAdapter : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageAdapter.ViewHolder {
        val binding = MessageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageAdapter.ViewHolder, position: Int) {

        // Background alternating color for rows
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(globalContext, R.color.colorBackgroundLight))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(globalContext, R.color.white))
        }

        // Perform data binding
        holder.bind(CoreDataStorage.notifications[position])

        // Perform Click
        holder.itemView.setOnClickListener {
            // The index is the position captured at bind time, so the list must still hold that
            // entry when the row is tapped.
            CoreDataStorage.passedIntentData = CoreDataStorage.notifications[position]
            navController.navigate(R.id.messageDetail)
        }

    }

    override fun getItemCount(): Int {
        // The count and the items in onBindViewHolder both come from the same shared list, so they
        // stay in step.
        return CoreDataStorage.notifications.size
    }


    class ViewHolder(val binding: MessageListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Notification) {
            binding.notification.setText(item.title.string)
            binding.date.setText( item.publish_datetime.string.toReadableDateML())
            // Both branches set alpha and badge, since a recycled row keeps the last item's look;
            // GONE also frees the badge's space.
            if (!item.has_read) {
                itemView.setAlpha(1.0f)
                binding.badge.visibility = View.VISIBLE
            } else {
                itemView.setAlpha(0.5f)
                binding.badge.visibility = View.GONE
            }
        }
    }

}
