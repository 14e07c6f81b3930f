/*
 * Inflates the platform simple_list_item_1 row, whose root is cast to TextView, once for each
 * option string. Each bind sets the text and a click listener for that position. The caller passes
 * in the dialog so that the adapter can close it itself, and the handler receives an index into
 * the options list rather than the text.
 */
package nl.alverex.wemalibrary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The options of a bottom sheet; a tap hands back its position and closes the sheet */
class BottomSheetItemAdapter(
    private val options: List<String>,
    private val completionHandler: (Int) -> Unit,
    private val dialog: BottomSheetDialog
) : RecyclerView.Adapter<BottomSheetItemAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = options[position]
        holder.textView.setOnClickListener {
            // The handler is called before dismiss, so it runs while the sheet is still showing,
            // with the position captured at bind time.
            completionHandler(position)
            dialog.dismiss()
        }
    }

    override fun getItemCount() = options.size
}
