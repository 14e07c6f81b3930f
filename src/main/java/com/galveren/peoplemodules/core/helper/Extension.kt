/*
 * Shared top-level helpers for the module: snackbars, building a JSON request body from form
 * fields, parsing and formatting "dd-MM-yyyy" and "HH:mm dd-MM-yyyy" date strings, TextView
 * validators, dialogs, app restart, package info, BSN and IBAN checks, colour darkness and
 * preference clearing. The date formatters first try the date-only pattern, then the date-time
 * pattern, and finally log the input and return an empty string. On API 26 and up they use
 * java.time with SettingsHelper.currentLocale; below that they use Android's DateFormat with
 * globalContext. navController and selectedFormfield are process-wide mutable state, and
 * navController must be assigned before it is first read.
 */
package com.galveren.peoplemodules.core.helper

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavController
import com.google.gson.Gson
import com.galveren.peoplemodules.core.model.FormField
import com.galveren.peoplemodules.core.model.Translation
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import nl.alverex.controller.MediaPicker
import nl.alverex.wemalibrary.SharedPreferenceHelper
import nl.alverex.wemalibrary.globalContext
import nl.alverex.wemalibrary.showCustomSnackbar

const val EMPLOYEE_ID = "EMPLOYEE_ID"
/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var navController: NavController
const val PIN_CORRECT = 1
const val PIN_INCORRECT = -1
const val WIZARD_CANCELED = -1
const val WIZARD_FINISHED = 1
/**
 * Process-wide holder for one form field, so any screen can read or replace it; it is null until
 * something sets it.
 */
var selectedFormfield: FormField? = null

fun showCustomSnackbar(title: String, type: Int) {
    return showCustomSnackbar(title, type, Gravity.TOP)
}

/**
 * The JvmName is needed because this extension and the top-level showCustomSnackbar(String, Int)
 * would otherwise compile to the same JVM signature.
 */
@JvmName("showCustomSnackbarOf")
fun String.showCustomSnackbar(type: Int) = showCustomSnackbar(this, type)

fun showCustomDelayedSnackbar(title: String, type: Int) {
    // Posting to the main looper lets callers on any thread use this; the snackbar appears about
    // 200 ms later.
    Handler(Looper.getMainLooper()).postDelayed(
        { showCustomSnackbar(title, type, Gravity.TOP) },
        200
    )
}

/**
 * Builds JSON object text by concatenation. Each entry ends with ", ", and the last two characters
 * are cut before braces are added. objectToSend is used as a prefix, so it should be empty or end
 * with ", ". The combined text must be at least two characters long, otherwise substring throws.
 * Example: an empty prefix plus one text field "name" with localData "Ann" gives {"name": {
 * "data": "Ann" }}. The caller's files map is filled as a side effect.
 */
fun setupFormFieldsToSend(
    formFields: List<FormField>,
    files: HashMap<String, MediaPicker.MediaFile>,
    objectToSend: String
): String {
    var personalObject = objectToSend

    for (field in formFields) {
        // Fields without localData are left out of the body entirely.
        if (field.localData != null) {
            when (field.type) {
                "select" -> {
                    // The select value is inserted between quotes using its string form, while
                    // dataOptions is serialized by Gson.
                    personalObject +=
                        "\"" + field.id + "\": { \"data\": \"" + field.localData + "\",  \"dataOptions\": " + Gson().toJson(
                            field.dataOptions
                        ) + " }, "
                }
                "signature", "autograph", "media" -> {
                    // Get each image by filename, so we send also the filename
                    val fileNames = arrayListOf<String>()

                    // localData must be a List here, or the cast throws ClassCastException. The
                    // index counts every item, including non-MediaFile ones that are skipped. For
                    // field "photo" holding two files, the keys "photo_0" and "photo_1" go into
                    // files, and the JSON data becomes ["photo_0","photo_1"].
                    for ((index, it) in (field.localData as List<*>).withIndex()) {
                        if (it is MediaPicker.MediaFile) {
                            fileNames.add(field.id + "_" + index)
                            files[field.id + "_" + index] = it
                        }
                    }

                    personalObject +=
                        "\"" + field.id + "\": { \"data\": " + Gson().toJson(fileNames) + " }, "
                }
                else -> {
                    // Any other type is serialized by Gson as is, so strings get quotes and lists
                    // become arrays.
                    personalObject +=
                        "\"" + field.id + "\": { \"data\": " + Gson().toJson(field.localData) + " }, "
                }
            }
        }
    }

    // Remove last comma + space
    personalObject =
        personalObject.substring(startIndex = 0, endIndex = personalObject.length - 2)

    // Add outer brackets
    personalObject = "{$personalObject}"

    return personalObject
}

/**
 * Multiplies by the system display density and truncates the result: 10 at density 2.75 gives 27.
 * It uses Resources.getSystem(), not an activity's resources.
 */
fun Int.pxToDp(): Int {
    val densityDpi = Resources.getSystem().displayMetrics.density
    return (this * densityDpi).toInt()
}

/**
 * If parsing fails, the stack trace is printed and the current date and time is returned instead
 * of throwing. SimpleDateFormat is lenient by default, so "31-02-2024" rolls over into March.
 */
fun String.toSimpleDate(): Date {
    return try {
        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(this)!!
    } catch (e: Exception) {
        e.printStackTrace()
        Date()
    }
}

fun TextView.setStyle(@StyleRes resId: Int) {
    this.setTextAppearance(resId)
}

/**
 * Only the first occurrence of clickableSubString gets the span. If the substring is absent,
 * indexOf returns -1 and setSpan throws.
 */
fun TextView.setClickableSubString(
    clickableSubString: String,
    underlined: Boolean? = null,
    bold: Boolean? = null,
    @ColorInt textColor: Int = this.currentTextColor,
    action: (() -> Unit)? = null
) {
    val spannableString = SpannableString(this.text)

    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            action?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)

            // A null option leaves the paint's default in place. The colour is always overwritten
            // with textColor, which defaults to the view's current colour.
            underlined?.let { ds.isUnderlineText = it }
            ds.color = textColor
            bold?.let { ds.isFakeBoldText = it }
        }
    }
    val startIndex = spannableString.indexOf(clickableSubString)
    spannableString.setSpan(
        clickableSpan,
        startIndex,
        startIndex + clickableSubString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannableString
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * style.name is passed to FormatStyle.valueOf, so only FULL, LONG, MEDIUM and SHORT work on API 26
 * and up. Any other name, such as TIME, throws inside the first try and falls through to the
 * date-time attempt. Example: "14:30 05-03-2024" with TIME yields "14:30". "05-03-2024" with TIME
 * parses in the first try but then hits valueOf, and it fails the date-time pattern, so the result
 * is "".
 */
fun String.formatDateML(
    style: DateStyle
): String {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.parse(this, DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                .format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.valueOf(style.name))
                        .withLocale(SettingsHelper.currentLocale)
                )
        } else {
            // Below API 26, DateFormat follows the device's settings rather than
            // SettingsHelper.currentLocale. SHORT and TIME fall to the numeric date format.
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(this)!!
            when (style) {
                DateStyle.FULL, DateStyle.LONG -> {
                    DateFormat.getLongDateFormat(globalContext).format(date)
                }
                DateStyle.MEDIUM -> {
                    DateFormat.getMediumDateFormat(globalContext).format(date)
                }
                else -> {
                    DateFormat.getDateFormat(globalContext).format(date)
                }
            }
        }
    } catch (e: Exception) {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (style == DateStyle.TIME) {
                    LocalDateTime.parse(this, DateTimeFormatter.ofPattern("HH:mm dd-MM-yyyy"))
                        .toLocalTime().toString()
                } else {
                    // LocalDate.parse accepts the date-time pattern and keeps only the date part.
                    LocalDate.parse(this, DateTimeFormatter.ofPattern("HH:mm dd-MM-yyyy"))
                        .format(
                            DateTimeFormatter.ofLocalizedDate(FormatStyle.valueOf(style.name))
                                .withLocale(SettingsHelper.currentLocale)
                        )
                }
            } else {
                val date = SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.getDefault()).parse(this)!!
                when (style) {
                    DateStyle.FULL, DateStyle.LONG -> {
                        DateFormat.getLongDateFormat(globalContext).format(date)
                    }
                    DateStyle.MEDIUM -> {
                        DateFormat.getMediumDateFormat(globalContext).format(date)
                    }
                    DateStyle.TIME -> {
                        DateFormat.getTimeFormat(globalContext).format(date)
                    }
                    else -> {
                        DateFormat.getDateFormat(globalContext).format(date)
                    }
                }
            }
        } catch (e: Exception) {
            // Blank input returns "" without logging, so empty values fail silently.
            if (this.isNotBlank()) {
                Log.e(
                    "Datetime",
                    "Date format not correct: $this"
                )
            }
            ""
        }
    }
}

/**
 * Same two-pattern fallback as formatDateML, fixed to the LONG date style. A time part, if
 * present, is dropped.
 */
fun String.toReadableDateML(): String {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.parse(this, DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                .format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                        .withLocale(SettingsHelper.currentLocale)
                )
        } else {
            DateFormat.getLongDateFormat(globalContext)
                .format(SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(this)!!)
        }
    } catch (e: Exception) {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDate.parse(this, DateTimeFormatter.ofPattern("HH:mm dd-MM-yyyy"))
                    .format(
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                            .withLocale(SettingsHelper.currentLocale)
                    )
            } else {
                DateFormat.getLongDateFormat(globalContext)
                    .format(SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.getDefault()).parse(this)!!)
            }
        } catch (e: Exception) {
            if (this.isNotBlank()) {
                Log.e(
                    "Datetime",
                    "Date format not correct: $this"
                )
            }
            ""
        }
    }
}

/**
 * Accepts only "HH:mm dd-MM-yyyy" and returns the LONG date followed by a space and the short
 * time. On API 26 and up, the time part has no withLocale, so it follows the JVM default locale.
 */
fun String.toReadableDateTimeML(): String {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.parse(this, DateTimeFormatter.ofPattern("HH:mm dd-MM-yyyy"))
                .format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                        .withLocale(SettingsHelper.currentLocale)
                ) + " " + LocalDateTime.parse(this, DateTimeFormatter.ofPattern("HH:mm dd-MM-yyyy"))
                .format(
                    DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                )
        } else {
            val date = SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.getDefault()).parse(this)!!
            DateFormat.getLongDateFormat(globalContext).format(date) + " " +
                    DateFormat.getTimeFormat(globalContext).format(date)
        }
    } catch (e: Exception) {
        if (this.isNotBlank()) {
            Log.e(
                "Datetime",
                "Datetime format not correct: $this"
            )
        }
        ""
    }
}

/**
 * The validators below share one rule: blank text counts as invalid, and the view's error is set
 * on failure and cleared to null on success.
 */
fun TextView.isValidEmail(): Boolean {
    return if (this.text.toString().isNotBlank()) {
        if (Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()) {
            this.error = null
            true
        } else {
            this.error = Translation.core_invalid_email_snackbar
            false
        }
    } else {
        this.error = Translation.core_invalid_email_snackbar
        false
    }
}

fun TextView.isValidPhone(): Boolean {
    return if (this.text.toString().isNotBlank()) {
        if (Patterns.PHONE.matcher(text.toString()).matches()) {
            this.error = null
            true
        } else {
            this.error = Translation.core_invalid_phone_snackbar
            false
        }
    } else {
        this.error = Translation.core_invalid_phone_snackbar
        false
    }
}

fun TextView.isValidZipcode(): Boolean {
    return if (this.text.toString().isNotBlank()) {
        // Four digits, optional whitespace, then two uppercase letters: "1234 AB" and "1234AB"
        // pass, but "1234 ab" fails.
        if (Pattern.compile("^(\\d{4})\\s*([A-Z]{2})\$")
                .matcher(text.toString())
                .matches()
        ) {
            this.error = null
            true
        } else {
            this.error = Translation.core_invalid_zipcode_snackbar
            false
        }
    } else {
        this.error = Translation.core_invalid_zipcode_snackbar
        false
    }
}

fun TextView.isNotEmpty(): Boolean {
    return if (this.text.toString().isNotBlank()) {
        this.error = null
        true
    } else {
        this.error = Translation.core_fill_this_missing_field_label
        false
    }
}

/**
 * When onCancelClickListener is null, the No button just cancels the dialog. setCancelable(true)
 * also lets back or an outside tap dismiss it without calling either listener.
 */
fun showYesNoDialog(
    title: String,
    onClickListener: DialogInterface.OnClickListener,
    onCancelClickListener: DialogInterface.OnClickListener?
) {
    val builder = AlertDialog.Builder(globalContext)
    builder.setMessage(title)
    builder.setCancelable(true)
    builder.setPositiveButton(
        Translation.core_yes_label,
        onClickListener
    )

    if (onCancelClickListener == null) {
        builder.setNegativeButton(
            Translation.core_no_label
        ) { dialog, id -> dialog.cancel() }
    } else {
        builder.setNegativeButton(Translation.core_no_label, onCancelClickListener)
    }


    val alert = builder.create()
    alert.show()
}

fun restartApp() {
    val packageManager: PackageManager = globalContext.packageManager
    val componentName: ComponentName =
        packageManager.getLaunchIntentForPackage(globalContext.packageName)?.component!!
    val intent =
        Intent.makeRestartActivityTask(componentName)
    globalContext.startActivity(intent)
    // exit(0) ends the current process right after the new task is requested, so no code after
    // this call runs.
    Runtime.getRuntime().exit(0)
}

@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(
    packageName: String,
    flags: Int = 0
): PackageInfo {
    // API 33 and up requires the PackageInfoFlags overload, and older versions use the deprecated
    // Int overload. Both throw NameNotFoundException for an unknown package.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(flags.toLong())
        )
    } else getPackageInfo(packageName, flags)
}

/**
 * Blank input returns true, so an empty optional field passes. Otherwise the value must be exactly
 * nine digits and not all zeros.
 */
fun validateBSN(bsn: String): Boolean {
    if (bsn.isBlank()) {
        return true
    }

    if (bsn.length != 9 || !bsn.all { it.isDigit() }) {
        return false
    }

    if (bsn == "000000000") {
        return false
    }

    // De 11-proef: Vermenigvuldig elk van de eerste acht cijfers
    // met opeenvolgend 9 tot en met 2, en tel deze op. Van deze som
    // trekt u het laatste cijfer af. Als de rest gelijk is aan nul en
    // de rekenkundige bewerkingen correct zijn uitgevoerd, hebt u
    // een geldig burgerservicenummer.
    val weights = intArrayOf(9, 8, 7, 6, 5, 4, 3, 2, -1)
    // Example "111222333": 9+8+7+12+10+8+9+6 = 69, minus 3 gives 66. 66 % 11 == 0, so it is valid.
    var sum = 0
    for (i in 0..8) {
        sum += bsn[i].digitToInt() * weights[i]
    }
    return sum % 11 == 0
}

/**
 * Blank input after removing whitespace returns true. The first four characters are moved to the
 * end, and each letter becomes two digits (A=10, so N=23 and L=21). The whole digit string is read
 * as a BigInteger, and the IBAN is valid when it mod 97 equals 1. The length check guards
 * substring(4).
 */
fun validateIBAN(iban: String): Boolean {
    val formattedIban = iban.replace("\\s".toRegex(), "").uppercase()

    if (formattedIban.isBlank()) {
        return true
    }

    if (formattedIban.length < 4 || !formattedIban.matches("^[A-Z0-9]*$".toRegex())) {
        return false
    }

    val subStr1 = formattedIban.substring(4)
    val subStr2 = formattedIban.substring(0, 4)

    var finalSum = ""
    for (char in "$subStr1$subStr2") {
        finalSum += if (char.isDigit()) {
            char.toString()
        } else {
            // Convert char to the index of the ASCII alphabet
            // Add value + 10
            (char.code - 'A'.code + 10).toString()
        }
    }

    val modulo = finalSum.toBigInteger().rem(97.toBigInteger())
    return modulo == 1.toBigInteger()
}

fun String.isColorDark(): Boolean {
    // parseColor throws IllegalArgumentException for strings it cannot parse, such as a missing
    // '#'.
    return Color.parseColor(this).isColorDark()
}

fun @receiver:ColorInt Int.isColorDark(): Boolean {
    // Relative luminance runs from 0 for black to 1 for white, so "#000000" is dark and "#FFFFFF"
    // is not.
    return ColorUtils.calculateLuminance(this) < 0.5
}

fun Date.addDays(days: Int): Date {
    val cal: Calendar = Calendar.getInstance()
    cal.time = this
    // Calendar.add rolls over months and years, and negative days go backwards.
    cal.add(Calendar.DATE, days)
    return cal.time
}

@Suppress("DEPRECATION")
fun getAppVersionName(context: Context): String {
    val pInfo: PackageInfo? = context.packageManager?.let { it.getPackageInfoCompat(context.packageName, 0) }
    return pInfo?.versionName ?: ""
}

@Suppress("DEPRECATION")
fun getAppVersionCode(context: Context): String {
    val pInfo: PackageInfo? = context.packageManager?.let { it.getPackageInfoCompat(context.packageName, 0) }
    // toInt keeps only the low 32 bits of the long version code, so the versionCodeMajor part is
    // dropped.
    return pInfo?.let { PackageInfoCompat.getLongVersionCode(it).toInt().toString() } ?: ""
}

@Suppress("DEPRECATION")
fun getAppFirstInstallTime(context: Context): String {
    val pInfo: PackageInfo? = context.packageManager?.let { it.getPackageInfoCompat(context.packageName, 0) }
    val date = pInfo?.let { Date(it.firstInstallTime) }
    // Locale.US with the "HH:mm dd-MM-yyyy" pattern produces text in the same shape the date-time
    // helpers above parse.
    return date?.let { SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.US).format(it) } ?: ""
}

fun SharedPreferenceHelper.clearAllExceptDevice() {
    // The device token must be read before clear() wipes it. It is written back only if it was
    // non-empty.
    val deviceId = this.getPreferenceString(this.DEVICE_TOKEN_ID, "")

    this.clear()

    if (deviceId.isNotEmpty()) {
        this.savePreferenceString(this.DEVICE_TOKEN_ID, deviceId)
    }
}
