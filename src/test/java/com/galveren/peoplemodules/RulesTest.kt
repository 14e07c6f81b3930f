/*
 * Checks helper functions and generated code without opening screens. It covers how form fields
 * become a JSON body plus a file map, how the TextView checks set and clear their error, and the
 * BSN and IBAN checks. It also covers date parsing and formatting, the navigation argument and
 * direction classes, and the data binding mapper. Only the field checks, the date helpers and the
 * binding inflation touch the lazily built activity. The nl qualifier makes the expected month
 * names Dutch.
 */
package com.galveren.peoplemodules

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import com.galveren.peoplemodules.core.controller.dynamicmodule.DynamicModuleOverviewArgs
import com.galveren.peoplemodules.core.controller.dynamicmodule.DynamicModuleOverviewDirections
import com.galveren.peoplemodules.core.controller.profile.DocumentFetchAppModelArgs
import com.galveren.peoplemodules.core.controller.profile.ProfileDirections
import com.galveren.peoplemodules.core.helper.*
import com.galveren.peoplemodules.core.model.FormField
import com.galveren.peoplemodules.core.model.Translation
import com.galveren.peoplemodules.databinding.AbsenceBalanceItemBindingImpl
import com.galveren.peoplemodules.databinding.FeedPopupMenuBindingImpl
import com.galveren.peoplemodules.databinding.UserOverviewBindingImpl
import nl.alverex.controller.MediaPicker
import nl.alverex.wemalibrary.ApplicationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the app's helpers, navigation arguments and binding mapper */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "nl")
class RulesTest {
    /**
     * Built on first use only, so tests that never touch it run without an activity.
     */
    private val activity by lazy { Robolectric.buildActivity(ApplicationActivity::class.java).setup().get() }

    @Test
    fun formFieldsBecomeJsonAndFiles() {
        val photo = MediaPicker.MediaFile("jpg", byteArrayOf(1), "image/jpeg")
        val files = HashMap<String, MediaPicker.MediaFile>()
        // The "x" entry of the media field is left out, and the photo is sent under the name
        // photos_1; the file itself goes into files under that same key. The null-valued field is
        // dropped. The prefix string is placed right after the opening brace, before the first
        // field.
        val json = setupFormFieldsToSend(listOf(
            FormField("kind", "select", "b", listOf("a", "b")),
            FormField("photos", "media", listOf("x", photo)),
            FormField("empty", "text", null),
            FormField("note", "text", "hi")
        ), files, "\"type\": \"damage\", ")
        assertEquals("{\"type\": \"damage\", \"kind\": { \"data\": \"b\",  \"dataOptions\": [\"a\",\"b\"] }, " +
            "\"photos\": { \"data\": [\"photos_1\"] }, \"note\": { \"data\": \"hi\" }}", json)
        assertEquals(mapOf("photos_1" to photo), files)
    }

    @Test
    fun fieldChecksSetAndClearTheError() {
        val field = TextView(activity)
        // For each check, both the bad text and a single space must fail and set the given message
        // as the field's error. The good text must pass and clear the error, so a stale error from
        // the failing case would be caught.
        fun rule(check: TextView.() -> Boolean, bad: String, good: String, message: String) {
            for (text in listOf(bad, " ")) {
                field.text = text
                assertFalse(field.check())
                assertEquals(message, field.error.toString())
            }
            field.text = good
            assertTrue(field.check())
            assertNull(field.error)
        }
        rule(TextView::isValidEmail, "jan@", "jan@example.nl", Translation.core_invalid_email_snackbar)
        rule(TextView::isValidPhone, "bel mij", "0612345678", Translation.core_invalid_phone_snackbar)
        // The test expects the lower-case form without a space to fail and the upper-case form
        // with a space to pass.
        rule(TextView::isValidZipcode, "1234ab", "1234 AB", Translation.core_invalid_zipcode_snackbar)
        rule(TextView::isNotEmpty, "", "x", Translation.core_fill_this_missing_field_label)
    }

    @Test
    fun bsnAndIbanChecks() {
        // Blank input counts as valid. 123456782 meets the eleven check
        // (9·1+8·2+7·3+6·4+5·5+4·6+3·7+2·8−1·2 = 154 = 14·11) and 123456781 does not. All zeros,
        // eight digits and a trailing letter are each expected to be rejected.
        assertEquals(listOf(true, true, false, false, false, false),
            listOf("123456782", " ", "123456781", "000000000", "12345678", "12345678a").map(::validateBSN))
        // Spaces and lower case are accepted, and empty input passes. Changing the last digit,
        // cutting the number short or adding a hyphen makes it fail.
        assertEquals(listOf(true, true, true, false, false, false),
            listOf("NL91 ABNA 0417 1643 00", "nl91abna0417164300", "", "NL91ABNA0417164301", "NL9", "NL91-ABNA").map(::validateIBAN))
    }

    @Test
    fun datesReadInBothPatternsAndInTheAppLanguage() {
        // Evaluates the lazy activity so that it exists before the date helpers run.
        activity
        // Both input patterns, date only and time plus date, are read. LONG gives the day without
        // a leading zero, SHORT gives the numeric date and TIME gives the time; empty input gives
        // an empty string.
        assertEquals(listOf("1 maart 2024", "01-03-2024", "09:05", ""), listOf(
            "01-03-2024".formatDateML(DateStyle.LONG), "09:05 01-03-2024".formatDateML(DateStyle.SHORT),
            "09:05 01-03-2024".formatDateML(DateStyle.TIME), "".formatDateML(DateStyle.LONG)))
        assertEquals(listOf("1 maart 2024", "1 maart 2024", ""),
            listOf("01-03-2024", "09:05 01-03-2024", "").map { it.toReadableDateML() })
        // The date-time form needs a time part: a date-only string gives an empty result, as empty
        // input does.
        assertEquals(listOf("1 maart 2024 09:05", "", ""),
            listOf("09:05 01-03-2024", "01-03-2024", "").map { it.toReadableDateTimeML() })
    }

    @Test
    fun navigationArgumentsSurviveTheirRoundTrips() {
        val doc = DocumentFetchAppModelArgs("Loonstrook", "documents", null, "documents", "upload", true)
        assertEquals(doc, DocumentFetchAppModelArgs.fromBundle(doc.toBundle()))
        assertEquals(doc, DocumentFetchAppModelArgs.fromSavedStateHandle(doc.toSavedStateHandle()))
        val overview = DynamicModuleOverviewArgs("absence", "Verlof", "Verzonden")
        assertEquals(overview, DynamicModuleOverviewArgs.fromBundle(overview.toBundle()))
        assertEquals(overview, DynamicModuleOverviewArgs.fromSavedStateHandle(overview.toSavedStateHandle()))
        // An empty Bundle yields the defaults of the no-argument constructor. A key that is
        // present but holds null throws IllegalArgumentException for each of the four arguments
        // tried below.
        assertEquals(DocumentFetchAppModelArgs(), DocumentFetchAppModelArgs.fromBundle(Bundle()))
        listOf(
            { DocumentFetchAppModelArgs.fromBundle(Bundle().apply { putString("actionToSubmit", null) }) },
            { DocumentFetchAppModelArgs.fromSavedStateHandle(SavedStateHandle(mapOf("isReadOnly" to null))) },
            { DynamicModuleOverviewArgs.fromBundle(Bundle().apply { putString("module", null) }) },
            { DynamicModuleOverviewArgs.fromSavedStateHandle(SavedStateHandle(mapOf("submitViewTitle" to null))) }
        ).forEach { assertThrows(IllegalArgumentException::class.java) { it() } }

        val toDocument = ProfileDirections.actionProfileToDocumentFetchAppModel("Loonstrook", "documents", "42")
        assertEquals(R.id.action_profile_to_documentFetchAppModel, toDocument.actionId)
        assertEquals(DocumentFetchAppModelArgs("Loonstrook", "documents", "42"), DocumentFetchAppModelArgs.fromBundle(toDocument.arguments))
        // This action uses the same argument names as DocumentFetchAppModelArgs, so its arguments
        // read back through that class.
        val toForm = DynamicModuleOverviewDirections.actionDynamicModuleOverviewToDynamicModuleFetchAppModel(
            "Verzonden", "absence", null, "absence", "addFromApp")
        assertEquals(R.id.action_dynamicModuleOverview_to_dynamicModuleFetchAppModel, toForm.actionId)
        assertEquals(DocumentFetchAppModelArgs("Verzonden", "absence", null, "absence", "addFromApp"),
            DocumentFetchAppModelArgs.fromBundle(toForm.arguments))
    }

    @Test
    fun bindingMapperMapsTagsToLayoutsAndBindings() {
        val mapper = DataBinderMapperImpl()
        // A known tag maps to its layout id; an unknown tag or null maps to 0.
        assertEquals(listOf(R.layout.profile, 0, 0), listOf("layout/profile_0", "layout/nope_0", null).map(mapper::getLayoutId))
        val inflater = activity.layoutInflater
        assertTrue(DataBindingUtil.inflate<AbsenceBalanceItemBindingImpl>(inflater, R.layout.absence_balance_item, null, false) is AbsenceBalanceItemBindingImpl)
        assertTrue(DataBindingUtil.inflate<FeedPopupMenuBindingImpl>(inflater, R.layout.feed_popup_menu, null, false) is FeedPopupMenuBindingImpl)
        assertTrue(mapper.getDataBinder(null, inflater.inflate(R.layout.user_overview, null), R.layout.user_overview) is UserOverviewBindingImpl)
        val wrong = View(activity).apply { tag = "layout/profile_0" }
        // A view whose tag names a different layout is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, wrong, R.layout.user_overview) }
    }
}
