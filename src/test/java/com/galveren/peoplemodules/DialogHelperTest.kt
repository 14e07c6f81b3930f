/*
 * Drives each DialogHelper dialog under Robolectric and checks what reaches the caller: text
 * written into an EditText, a callback with the picked item or indexes, or a listener run by a
 * button. The private helpers find the newest shown dialog through ShadowDialog, press its buttons
 * or rows, and idle the main looper so posted work runs before the assertions. The nl qualifier
 * selects the Dutch resources that the expected labels and month names rely on. The progress
 * dialog is held by DialogHelper across calls, so its test resets it first.
 */
package com.galveren.peoplemodules

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import nl.alverex.wemalibrary.ApplicationActivity
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** The library's dialogs hand back what the user picks */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "nl")
class DialogHelperTest {
    private lateinit var activity: ApplicationActivity

    /**
     * Each test gets a freshly set-up ApplicationActivity. The DialogHelper calls take no context,
     * and the EditText fields are built on this activity.
     */
    @Before
    fun activity() {
        activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The cast is unchecked, so asking for the wrong dialog type fails with a ClassCastException
     * where the result is used, not here.
     */
    private fun <T : Dialog> latest(): T = ShadowDialog.getLatestDialog() as T
    private fun click(which: Int) {
        latest<AlertDialog>().getButton(which).performClick()
        idle()
    }
    /**
     * Idles first so the list has bound its rows. The !! calls fail if the list id is absent from
     * the dialog or the row is not bound.
     */
    private fun tapRow(dialog: Dialog, list: Int, row: Int) {
        idle()
        dialog.findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun choiceDialogsHandBackThePickedItemAndTheSearchNarrowsTheList() {
        val field = EditText(activity)
        DialogHelper.showChoiceDialog(listOf("Amsterdam", "Utrecht"), field, "Plaats")
        shadowOf(latest<AlertDialog>()).clickOnItem(1)
        assertEquals("Utrecht", field.text.toString())

        var picked: Pair<String, Int>? = null
        DialogHelper.showChoiceDialogWithSearchBar(listOf("Amsterdam", "Rotterdam", "Utrecht"), { c, i -> picked = c to i })
        val dialog = latest<Dialog>()
        // "DAM" matches Amsterdam and Rotterdam regardless of case, so two rows remain. Rotterdam
        // is at index 1 in both the filtered and the full list, so the check below cannot tell
        // which of the two indexes the callback receives.
        dialog.findViewById<EditText>(R.id.search_bar).setText("DAM")
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        tapRow(dialog, R.id.list, 1)
        assertEquals("Rotterdam" to 1, picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun multiSelectAndBottomSheetHandBackThePicks() {
        var picks: List<Int>? = null
        DialogHelper.showMultiSelectDialog(listOf("a", "b", "c")) { picks = it }
        val list = latest<AlertDialog>().listView
        // Row 0 is ticked and then unticked, so the picks come back as [2, 1]: in the order they
        // were ticked, not sorted.
        for (row in listOf(2, 0, 1, 0)) list.performItemClick(null, row, row.toLong())
        click(BUTTON_POSITIVE)
        assertEquals(listOf(2, 1), picks)

        var sheetPick = -1
        DialogHelper.showBottomSheetDialog(listOf("Foto", "Bestand")) { sheetPick = it }
        val sheet = latest<Dialog>()
        tapRow(sheet, R.id.sheet_list, 1)
        assertEquals(1, sheetPick)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun okAlertAndPhoneDialogsRunTheirListeners() {
        val ran = mutableListOf<String>()
        DialogHelper.showOkDialog("Opgeslagen") { _, _ -> ran += "ok" }
        click(BUTTON_POSITIVE)
        // Pressing the negative button runs onCancelClickListener, so "no" is recorded rather than
        // "yes".
        DialogHelper.showAlertDialog(message = "Verwijderen?", onClickListener = { _, _ -> ran += "yes" },
            onCancelClickListener = { _, _ -> ran += "no" })
        click(BUTTON_NEGATIVE)
        DialogHelper.showAlertDialog("Doorgaan?", { _, _ -> ran += "ja" }, null)
        click(BUTTON_POSITIVE)
        DialogHelper.showPhoneDialog("0612345678", { _, _ -> ran += "call" }, null)
        assertEquals("Bel nu", latest<AlertDialog>().getButton(BUTTON_POSITIVE).text)
        click(BUTTON_POSITIVE)
        assertEquals(listOf("ok", "no", "ja", "call"), ran)
    }

    @Test
    fun progressDialogShowsAndHidesAfterItsDelay() {
        // Clearing the stored dialog first keeps a dialog left over from an earlier test out of
        // this one.
        DialogHelper.setProgressDialog(null)
        DialogHelper.createProgressDialog()
        DialogHelper.showProgressDialog()
        idle()
        assertTrue(DialogHelper.getProgressDialog()!!.isShowing)
        DialogHelper.hideProgressDialog()
        // Hiding is delayed: the dialog still shows 100 ms after the hide call and is gone once
        // 160 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(DialogHelper.getProgressDialog()!!.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        assertFalse(DialogHelper.getProgressDialog()!!.isShowing)
    }

    @Test
    fun datePickersAndTimePickersWriteTheFormattedText() {
        val field = EditText(activity)
        DialogHelper.showDatePickerView(field)
        // Months are zero-based, so 2 is March. The text is written in the long Dutch form with a
        // two-digit day, while the hint keeps the numeric form.
        latest<DatePickerDialog>().updateDate(2024, 2, 1)
        click(BUTTON_POSITIVE)
        assertEquals("01 maart 2024", field.text.toString())
        assertEquals("01-03-2024", field.hint)

        DialogHelper.showTimePickerView(field)
        latest<TimePickerDialog>().updateTime(9, 5)
        click(BUTTON_POSITIVE)
        assertEquals("09:05", field.text.toString())

        var picked = ""
        DialogHelper.showDateTimePickerView(Calendar.getInstance()) { picked = it }
        // The date dialog leads into a time dialog, and the callback receives time first, then
        // date. So month 11 (December), day 31 and 23:59 give "23:59 31-12-2024".
        latest<DatePickerDialog>().updateDate(2024, 11, 31)
        click(BUTTON_POSITIVE)
        latest<TimePickerDialog>().updateTime(23, 59)
        click(BUTTON_POSITIVE)
        assertEquals("23:59 31-12-2024", picked)
    }
}
