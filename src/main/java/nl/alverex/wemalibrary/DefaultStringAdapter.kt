/*
 * Shows an ArrayList of strings as platform simple_list_item_1 rows, each cast to TextView. The
 * click listener captures only the position and reads items[position] when tapped. So if the list
 * was changed in place without a notify, the handler gets whatever entry is now at that index.
 */
package nl.alverex.wemalibrary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One text row per item; a tap hands back the item and its position */
class DefaultStringAdapter(private val items: ArrayList<String>, private val onClick: (String, Int) -> Unit) :
    RecyclerView.Adapter<DefaultStringAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = items[position]
        holder.textView.setOnClickListener { onClick(items[position], position) }
    }

    override fun getItemCount() = items.size
}
