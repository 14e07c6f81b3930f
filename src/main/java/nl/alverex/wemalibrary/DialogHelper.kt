/*
 * A singleton that builds and shows Android dialogs on `globalContext`: update prompts, yes/no and
 * OK alerts, single and multi-choice lists, a full-screen searchable list, a bottom sheet, date
 * and time pickers, and one shared loading spinner. Every show method builds a new dialog on each
 * call. It returns the user's pick through a listener, a callback or an `EditText` passed in by
 * the caller. The only shared state is `progressDialog` and the `progressShows` counter.
 * `showProgressDialog` does nothing until `createProgressDialog` or `setProgressDialog` has stored
 * a dialog, and each hide is dropped if a show came after it.
 */
package nl.alverex.wemalibrary

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar

object DialogHelper {

    /**
     * The one spinner shared by the show and hide methods. It stays null until
     * `createProgressDialog` or `setProgressDialog` fills it, and while it is null both show and
     * hide do nothing.
     */
    private var progressDialog: ProgressDialog? = null

    /** Counts showProgressDialog calls, so a hide still pending from before a show is dropped. */
    private var progressShows = 0

    fun getProgressDialog(): ProgressDialog? {
        return progressDialog
    }

    /**
     * Lets a caller supply its own dialog. Passing null turns `showProgressDialog` and
     * `hideProgressDialog` into no-ops until `createProgressDialog` runs.
     */
    fun setProgressDialog(dialog: ProgressDialog?) {
        progressDialog = dialog
    }

    /**
     * Because the dialog is not cancelable, the user can only close it with the Updaten button.
     * That button opens the store page for this app's own package through a `market:` link.
     */
    fun showUpdateDialog() {
        val alertDialog = AlertDialog.Builder(
            globalContext,
            R.style.Theme_AppCompat_Light_Dialog_Alert
        )
        alertDialog.setMessage("Er is een nieuwe versie van de app beschikbaar!")
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton("Updaten") { _, _ ->
            val updateIntent = Intent(Intent.ACTION_VIEW)
            updateIntent.data =
                Uri.parse("market://details?id=${globalContext.packageName}")
            globalContext.startActivity(updateIntent)
        }
        // getButton only returns a button after show(), which is why the colour is set on show()'s
        // result.
        alertDialog.show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            globalContext.getColor(
                R.color.colorPrimary
            )
        )
    }

    fun showChoiceDialog(
        options: List<String>,
        listener: DialogInterface.OnClickListener,
        title: String? = null
    ) {
        // An empty list returns at once, so no empty dialog is ever shown. The other list dialogs
        // below follow the same rule.
        if (options.isEmpty()) return
        val alertDialog = AlertDialog.Builder(globalContext)
            .setItems(options.toTypedArray(), listener).create()

        val listView = alertDialog.listView
        // Draws a 1-pixel grey line between the items of the list.
        val drawable = ColorDrawable(Color.parseColor("#b2b2b2"))
        listView.divider = drawable
        listView.dividerHeight = 1

        // The title goes through `Html.fromHtml`, so it is rendered as HTML and any markup in
        // `title` is interpreted rather than shown as-is.
        title?.let { alertDialog.setTitle(Html.fromHtml("<br>$title</br>")) }

        alertDialog.show()
    }

    /**
     * Unchecking the box or pressing back never calls `listener`, and only the Selecteren button
     * does. The positions arrive in the order they were checked, not sorted.
     */
    fun showMultiSelectDialog(options: List<String>, listener: (List<Int>) -> Unit){
        if (options.isEmpty()) return

        val alertDialog = AlertDialog.Builder(globalContext)
        // Holds the indexes into `options` that are checked now. For example, checking 2, then 0,
        // then unchecking 2 leaves [0].
        val selectedPositions = java.util.ArrayList<Int>()

        alertDialog.setMultiChoiceItems(options.toTypedArray(), null) { _, which, isChecked ->
            if (isChecked) {
                selectedPositions.add(which)
            } else if (selectedPositions.contains(which)) {
                // With a boxed Int on a Kotlin list, `remove` removes the element equal to
                // `which`, not the item at that index.
                selectedPositions.remove(which)
            }
        }

        // Passes the live `selectedPositions` list itself, not a copy.
        alertDialog.setPositiveButton("Selecteren") { _, _ ->
            listener(selectedPositions)
        }

        alertDialog.show()
    }

    fun showChoiceDialogWithSearchBar(
        options: List<String>,
        completionHandler: (String, Int) -> Unit,
        title: String? = null
    ) {
        if (options.isEmpty()) return
        // The list the adapter displays. It is refilled on each search, while `options` stays the
        // full, unchanged source.
        val locationOptions = java.util.ArrayList<String>()
        locationOptions.addAll(options)
        val dialog = Dialog(globalContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.choice_dialog_searchbar)
        dialog.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(globalContext)
        // A choice first runs `completionHandler` and then closes the dialog.
        dialog.findViewById<RecyclerView>(R.id.list).adapter =
            DefaultStringAdapter(locationOptions) { choice: String, position: Int ->
                completionHandler(choice, position)
                dialog.dismiss()
            }
        dialog.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<EditText>(R.id.search_bar).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Narrows the shown options down to those containing the entered text
                override fun afterTextChanged(s: Editable?) {
                    locationOptions.clear()
                    // The match ignores case. For example, options Amsterdam, Rotterdam and
                    // Utrecht with the query "DAM" keep the first two. An empty query matches
                    // every option, so clearing the search bar restores the full list.
                    locationOptions.addAll(options.filter { it.contains(s.toString(), ignoreCase = true) })
                    // Needed because `locationOptions` was changed in place. Without this call,
                    // the `RecyclerView` would keep drawing the old rows.
                    dialog.findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()
                }
            }
        )
        val window: Window? = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Turns off the system dim and sets the window background to a partly transparent black
        // instead, which gives the full-screen dialog its own dark backdrop.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#b2000000")))
        dialog.show()
    }

    /**
     * The `!!` calls throw if `bottom_sheet_dialog` lacks `sheet_list` or `cancel_btn`, because
     * `BottomSheetDialog.findViewById` returns null for missing ids.
     */
    fun showBottomSheetDialog(options: List<String>, completionHandler: (Int) -> Unit) {
        if (options.isEmpty()) return
        val dialog = BottomSheetDialog(globalContext)
        dialog.setContentView(R.layout.bottom_sheet_dialog)

        val itemAdapter = BottomSheetItemAdapter(options, completionHandler, dialog)
        dialog.findViewById<RecyclerView>(R.id.sheet_list)!!.adapter = itemAdapter
        dialog.findViewById<TextView>(R.id.cancel_btn)!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Writes the chosen string into `editText`. Unlike the listener overload, the title here is
     * set as plain text with no HTML parsing and no divider styling.
     */
    fun showChoiceDialog(options: List<String>, editText: EditText, title: String? = null) {
        if (options.isEmpty()) return
        val alertDialog = AlertDialog.Builder(globalContext)
            .setItems(options.toTypedArray()) { _, which ->
                val choice = options[which]
                editText.setText(choice)

            }.create()

        title?.let { alertDialog.setTitle(title) }

        alertDialog.show()
    }

    /**
     * The `title` argument is shown as the dialog's message, not as a title bar. Tapping outside
     * or pressing back closes it without calling `onClickListener`.
     */
    fun showOkDialog(title: String, onClickListener: DialogInterface.OnClickListener) {
        val alertDialog = AlertDialog.Builder(globalContext)
        alertDialog.setMessage(title)
        alertDialog.setCancelable(true)
        alertDialog.setPositiveButton("Ok", onClickListener)
        alertDialog.create().show()
    }

    /**
     * `title` comes before the required `message` and has a default, so callers that leave it out
     * must name the later arguments.
     */
    fun showAlertDialog(
        title: String? = null,
        message: String,
        onClickListener: DialogInterface.OnClickListener,
        onCancelClickListener: DialogInterface.OnClickListener? = null,
        positiveText: String = "Ja",
        negativeText: String = "Nee",
        cancelable: Boolean = true,
    ) {
        val alertDialog = AlertDialog.Builder(globalContext)
        title?.let { alertDialog.setTitle(title) }
        alertDialog.setMessage(message)
        alertDialog.setCancelable(cancelable)
        alertDialog.setPositiveButton(positiveText, onClickListener)
        // With no cancel listener, the negative button just cancels the dialog. This fires the
        // dialog's cancel callback rather than a caller's click handler.
        if (onCancelClickListener == null) {
            alertDialog.setNegativeButton(negativeText) { dialog, _ -> dialog.cancel() }
        } else {
            alertDialog.setNegativeButton(negativeText, onCancelClickListener)
        }
        alertDialog.create().show()
    }

    /**
     * A fixed Ja/Nee variant in which `title` is again used as the message text.
     */
    fun showAlertDialog(
        title: String,
        onClickListener: DialogInterface.OnClickListener,
        onCancelClickListener: DialogInterface.OnClickListener?
    ) {
        val alertDialog = AlertDialog.Builder(globalContext)
        alertDialog.setMessage(title)
        alertDialog.setCancelable(true)
        alertDialog.setPositiveButton("Ja", onClickListener)
        if (onCancelClickListener == null) {
            alertDialog.setNegativeButton("Nee") { dialog, _ -> dialog.cancel() }
        } else {
            alertDialog.setNegativeButton("Nee", onCancelClickListener)
        }
        alertDialog.create().show()
    }
    /**
     * Has the same structure as the overload above, with Bel nu and Annuleren labels. The call
     * itself is left to `onClickListener`.
     */
    fun showPhoneDialog(
        title: String,
        onClickListener: DialogInterface.OnClickListener,
        onCancelClickListener: DialogInterface.OnClickListener?
    ) {
        val alertDialog = AlertDialog.Builder(globalContext)
        alertDialog.setMessage(title)
        alertDialog.setCancelable(true)
        alertDialog.setPositiveButton("Bel nu", onClickListener)
        if (onCancelClickListener == null) {
            alertDialog.setNegativeButton("Annuleren") { dialog, _ -> dialog.cancel() }
        } else {
            alertDialog.setNegativeButton("Annuleren", onCancelClickListener)
        }
        alertDialog.create().show()
    }

    /**
     * Replaces any existing spinner. It first closes one that is showing, so two loaders never
     * stack, then builds a new indeterminate spinner. It does not show the dialog or set its
     * layout; `showProgressDialog` does both.
     */
    fun createProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.cancel()
                progressDialog!!.dismiss()
            }
            progressDialog = null
        }
        progressDialog = ProgressDialog(globalContext, R.style.CustomAlertDialogStyle)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    }

    /**
     * Works only after a dialog has been stored. If `progressDialog` is null, only the counter
     * changes and nothing appears.
     */
    fun showProgressDialog() {
        // Counted before any other check, so even a show that finds the loader already visible
        // cancels a hide still waiting from before.
        progressShows++
        if (progressDialog != null) {
            if (!progressDialog!!.isShowing) {
                // Each fresh show builds a new dialog through `createProgressDialog` instead of
                // reusing the old one.
                createProgressDialog()
                try {
                    @SuppressLint("InflateParams") val v =
                        View.inflate(globalContext, R.layout.custom_loading_dialog, null)
                    progressDialog!!.show()
                    // Set after `show()`, so the custom loading layout replaces the content the
                    // dialog installs while it is being created.
                    progressDialog!!.setContentView(v)
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Nothing is scheduled unless the spinner is visible at the time of the call. A hide sent
     * before the dialog appears is therefore lost.
     */
    fun hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                // The dismiss runs 150 ms later, so a show quickly followed by a hide still shows
                // the loader briefly. The no-argument Handler binds to the calling thread's
                // Looper, so this must be called from a thread that has one. A show during the
                // delay keeps the loader up for its own operation.
                val shows = progressShows
                // `globalContext` is used as an `Activity` here, through `runOnUiThread`,
                // `isFinishing` and `isDestroyed`, so the dismiss always runs on the UI thread.
                Handler().postDelayed({
                    globalContext.runOnUiThread {
                        // Worked example: a hide while the counter is 3 stores 3, and a show 100
                        // ms later raises it to 4. When the posted task runs, it sees 4, not 3,
                        // and leaves the loader up.
                        if (progressDialog != null && !globalContext.isFinishing && progressShows == shows) {
                            if (!globalContext.isDestroyed) {
                                val window: Window? = progressDialog!!.window
                                if (window != null) {
                                    if (window.decorView != null) {
                                        // Dismiss is called only while the dialog's decor view is
                                        // still attached. Dismissing a dialog whose window has
                                        // already gone makes Android throw an
                                        // `IllegalArgumentException`.
                                        if (ViewCompat.isAttachedToWindow(
                                                window.decorView
                                            )
                                        ) {
                                            progressDialog!!.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, 150)
            }
        }
    }

    /**
     * `minDate` is in epoch milliseconds, and earlier days cannot be picked. The picker opens on
     * today.
     */
    fun showMinDatePickerView(textView: EditText, minDate: Long) {
        val myCalendar = Calendar.getInstance()
        val datePicker: DatePickerDialog = DatePickerDialog(globalContext,
            { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                val myFormat = "dd-MM-yyyy"
                val dateFormat = SimpleDateFormat(myFormat)
                // The hint gets the numeric `dd-MM-yyyy` form, while the visible text gets the
                // month spelled out in the default locale through `dd MMMM yyyy`.
                textView.hint = dateFormat.format(myCalendar.time)
                val myFormat2 = "dd MMMM yyyy"
                val dateFormat2 = SimpleDateFormat(myFormat2)
                textView.setText(dateFormat2.format(myCalendar.time))
            },
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.datePicker.minDate = minDate
        datePicker.show()
    }

    /**
     * Same flow as `showMinDatePickerView` but without a lower limit: it opens on today, puts the
     * numeric date in the hint and the spelled-out date in the text.
     */
    fun showDatePickerView(textView: EditText) {
        val myCalendar = Calendar.getInstance()
        val datePicker: DatePickerDialog = DatePickerDialog(globalContext,
            { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                val myFormat = "dd-MM-yyyy"
                val dateFormat = SimpleDateFormat(myFormat)
                textView.hint = dateFormat.format(myCalendar.time)
                val myFormat2 = "dd MMMM yyyy"
                val dateFormat2 = SimpleDateFormat(myFormat2)
                textView.setText(dateFormat2.format(myCalendar.time))
            },
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    /**
     * A date pick opens a 24-hour time picker, and the field is written only after both are
     * confirmed. Cancelling the time step leaves the text unchanged. The time picker starts at the
     * current hour and minute, because only the date fields were changed.
     */
    fun showDateTimePickerView(textView: EditText) {
        val myCalendar = Calendar.getInstance()
        val datePicker: DatePickerDialog = DatePickerDialog(
            globalContext,
            { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                // The theme argument 0 makes `TimePickerDialog` use the context's default dialog
                // theme.
                TimePickerDialog(
                    globalContext,
                    0,
                    { _, hour, minute ->
                        myCalendar.set(Calendar.HOUR_OF_DAY, hour)
                        myCalendar.set(Calendar.MINUTE, minute)
                        textView.setText(SimpleDateFormat("HH:mm dd-MM-yyyy").format(myCalendar.time))
                    },
                    myCalendar.get(Calendar.HOUR_OF_DAY),
                    myCalendar.get(Calendar.MINUTE),
                    true
                ).show()
            },
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )

        datePicker.show()
    }

    /**
     * A non-null `calendar` supplies the starting date and time and is changed in place, so the
     * caller's object ends up holding the picked value. The handler receives `HH:mm dd-MM-yyyy`.
     */
    fun showDateTimePickerView(calendar: Calendar?, completionHandler: (String) -> Unit) {
        val myCalendar = calendar ?: Calendar.getInstance()
        val datePicker: DatePickerDialog = DatePickerDialog(
            globalContext,
            { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                TimePickerDialog(
                    globalContext,
                    0,
                    { _, hour, minute ->
                        myCalendar.set(Calendar.HOUR_OF_DAY, hour)
                        myCalendar.set(Calendar.MINUTE, minute)
                        completionHandler(
                            SimpleDateFormat("HH:mm dd-MM-yyyy").format(
                                myCalendar.time
                            )
                        )
                    },
                    myCalendar.get(Calendar.HOUR_OF_DAY),
                    myCalendar.get(Calendar.MINUTE),
                    true
                ).show()
            },
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    /**
     * Always starts at 00:00 rather than the current time. Only hour and minute are written into
     * the field, as `HH:mm`.
     */
    fun showTimePickerView(textView: EditText) {
        val myCalendar = Calendar.getInstance()
        TimePickerDialog(
            globalContext,
            0,
            { _, hour, minute ->
                myCalendar.set(Calendar.HOUR_OF_DAY, hour)
                myCalendar.set(Calendar.MINUTE, minute)
                textView.setText(SimpleDateFormat("HH:mm").format(myCalendar.time))
            },
            0,
            0,
            true
        ).show()
    }

    fun showTimePickerView(calendar: Calendar?, completionHandler: (String) -> Unit) {
        // With no calendar, the picker opens at midnight of today. A passed calendar opens at its
        // own time and is overwritten with the pick.
        val myCalendar = calendar ?: Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }
        TimePickerDialog(
            globalContext,
            0,
            { _, hour, minute ->
                myCalendar.set(Calendar.HOUR_OF_DAY, hour)
                myCalendar.set(Calendar.MINUTE, minute)
                completionHandler(SimpleDateFormat("HH:mm").format(myCalendar.time))
            },
            myCalendar.get(Calendar.HOUR_OF_DAY),
            myCalendar.get(Calendar.MINUTE),
            true
        ).show()
    }

    /**
     * The two branches differ only in which calendar they use. A passed calendar sets the starting
     * day and is changed in place, and the handler gets `dd-MM-yyyy`.
     */
    fun showDatePickerView(myCalendar: Calendar?, completionHandler: (String) -> Unit) {
        if (myCalendar == null) {
            val calendar = Calendar.getInstance()
            DatePickerDialog(globalContext,
                { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    completionHandler(SimpleDateFormat("dd-MM-yyyy").format(calendar.time))
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        } else {
            DatePickerDialog(globalContext,
                { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, month)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    completionHandler(SimpleDateFormat("dd-MM-yyyy").format(myCalendar.time))
                },
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * Both limits are epoch milliseconds. After a pick it formats the date like
     * `showMinDatePickerView` and also clears any error shown on `textView`.
     */
    fun showMinMaxDatePickerView(textView: EditText, minDate: Long, maxDate: Long) {
        val myCalendar = Calendar.getInstance()
        val datePicker: DatePickerDialog = DatePickerDialog(globalContext,
            { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                val myFormat = "dd-MM-yyyy"
                val dateFormat = SimpleDateFormat(myFormat)
                textView.hint = dateFormat.format(myCalendar.time)
                val myFormat2 = "dd MMMM yyyy"
                val dateFormat2 = SimpleDateFormat(myFormat2)
                textView.setText(dateFormat2.format(myCalendar.time))
                // Clears a validation error that may have been set while the field was empty, once
                // a date has been chosen.
                textView.error = null
            },
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.datePicker.minDate = minDate
        datePicker.datePicker.maxDate = maxDate
        datePicker.show()
    }
}
