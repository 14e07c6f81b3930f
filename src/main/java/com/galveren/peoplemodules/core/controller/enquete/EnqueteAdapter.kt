/*
 * Shows enquete documents in a RecyclerView, each row with its name and its date formatted in the
 * long style. Tapping a row opens PdfWebview through globalContext with two extras: "url", which
 * wraps the document link in an embedded viewer address, and "downloadurl", the link itself. If
 * building either link or starting the activity throws, a snackbar reports an invalid link
 * instead. Row count and binding both read the reports list directly, so after it is reassigned
 * they reflect the new list.
 */
package com.galveren.peoplemodules.core.controller.enquete

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galveren.peoplemodules.core.controller.PdfWebview
import com.galveren.peoplemodules.core.helper.DateStyle
import com.galveren.peoplemodules.core.helper.formatDateML
import com.galveren.peoplemodules.core.model.EnqueteDocument
import com.galveren.peoplemodules.databinding.EnqueteOverviewItemBinding
import nl.alverex.wemalibrary.INFO
import nl.alverex.wemalibrary.globalContext
import nl.alverex.wemalibrary.showSnackbar
import nl.alverex.wemalibrary.toUrl

class EnqueteAdapter(var reports: List<EnqueteDocument>) : RecyclerView.Adapter<EnqueteAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EnqueteOverviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(reports[position])
        // The listener is set again on each bind and reads reports[position] only when tapped, so
        // the link is resolved at click time.
        holder.itemView.setOnClickListener {
            // Shows the document through the embedded Google Docs viewer
            try {
                globalContext.startActivity(Intent(globalContext, PdfWebview::class.java)
                        .putExtra("url",
                                "https://drive.google.com/viewerng/viewer?embedded=true&url=" +
                                        Uri.encode(reports[position].url.toUrl()))
                        .putExtra("downloadurl", reports[position].url.toUrl())
                )
            } catch (e: Exception) {
                showSnackbar("Geen geldige link", INFO)
            }
        }

    }

    override fun getItemCount() = reports.size

    class ViewHolder(val binding: EnqueteOverviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EnqueteDocument) {
            binding.name.text = item.name
            // The date is always formatted with DateStyle.LONG.
            binding.date.text = item.date.formatDateML(DateStyle.LONG)
        }
    }
}
