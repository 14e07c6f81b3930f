/*
 * Models of the server's configuration answers. ConfigResponse carries the organisation's mobile
 * settings and, under data, the menu modules, languages and onboarding colours, plus the
 * sick-report switches. Every parameter of these classes except MenuItem, DeeplinkPush and
 * DeviceInfo has a default. That gives Kotlin a no-argument constructor, and a parser that uses
 * it, as Gson does, leaves any field the JSON omits at its default.
 */
package com.galveren.peoplemodules.core.model

/**
 * Launch/getForApp: the organisation's settings. SickReport/getOnResume answers in the same shape
 * with only the sick-report fields.
 */
class ConfigResponse(
    val error: String? = null,
    val force_update_url: String? = null,
    val force_update_message: String? = null,
    val mobile_settings: MobileSettings = MobileSettings(),
    val data: ConfigData? = null,
    val sick_show_pin_code: Boolean? = null,
    val is_sick_send: Boolean? = null,
    val is_report_recovery: Boolean? = null,
    val sick_show_recovery_day: Boolean? = null,
    val sick_show_last_recovery_day: Boolean? = null,
    val is_report_fully_recovered: Boolean? = null,
    val activate_sick_switching_type: Boolean? = null,
    val count_sickness_reports_app: Long? = null
)

/**
 * activeModules defaults to an empty list and urls to a MobileUrls of nulls, so neither needs a
 * null check when the JSON leaves them out.
 */
class MobileSettings(
    val app_title: String = "",
    val pin_screen_wallpaper: String? = null,
    val intro_screen_wallpaper: String? = null,
    val app_admin_logo: String? = null,
    val ultimo_api_key: String? = null,
    val northwave_key: String? = null,
    val survey_slug: String? = null,
    val survey_id: String? = null,
    val activeModules: List<String> = listOf(),
    val maps_continuous_activated: Boolean = false,
    val urls: MobileUrls = MobileUrls()
)

/**
 * Each address is null when the JSON gives none.
 */
class MobileUrls(val qr: String? = null, val location: String? = null, val radio: String? = null)

/** The modules of the bottom menu (main) and of the more menu, and the onboarding's look */
class ConfigData(
    val available_languages: List<Language> = listOf(),
    val main: List<ConfigItem> = listOf(),
    val more: List<ConfigItem> = listOf(),
    val onboarding_logo: String? = null,
    val onboarding_colors: OnBoardingColors = OnBoardingColors()
)

class Language(val id: String = "")

class ConfigItem(
    val module: String = "",
    val displayName: String = "",
    val is_dynamic_form: Boolean = false,
    val has_overview: Boolean = false,
    val submit_view_title: String = "",
    val app_icon: String? = null
)

/**
 * Each of the four colours defaults to a ColorValue holding an empty string.
 */
class OnBoardingColors(
    val primaryBackground: ColorValue = ColorValue(),
    val primaryForegroundColor: ColorValue = ColorValue(),
    val secondaryBackgroundColor: ColorValue = ColorValue(),
    val secondaryForegroundColor: ColorValue = ColorValue()
)

/**
 * color_1 holds the colour as a string, empty by default.
 */
class ColorValue(val color_1: String = "")

/** A bottom menu entry; id is the module's destination */
class MenuItem(val title: String, val iconRes: Int, val appIcon: String?, val id: Int)

/**
 * data maps a string key to a count, or is null when the JSON has no data.
 */
class BadgeCountResponse(val error: String? = null, val data: HashMap<String, Int>? = null)

/** What a push message opens */
class DeeplinkPush(val type: String, val id: String?)

/**
 * No parameter has a default, so each of the ten fields must be supplied when the object is
 * constructed.
 */
class DeviceInfo(
    val platform: String,
    val app_version: String,
    val library_version: String,
    val app_build: String,
    val locale: String,
    val model: String,
    val device: String,
    val os_version: String,
    val language: String,
    val first_install_time: String
)
