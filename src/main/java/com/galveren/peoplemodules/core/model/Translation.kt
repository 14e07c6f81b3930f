/*
 * The app's texts and organisation settings, held as mutable fields of one object shared by the
 * whole process, so every screen reads the same current value. The setting fields start null,
 * empty or false and carry no value until something assigns them. The message fields start with
 * Dutch texts, which are shown as they are unless replaced.
 */
package com.galveren.peoplemodules.core.model

/**
 * The app's texts. getConfig fills the organisation's settings; the rest keep these defaults.
 */
object Translation {
    /**
     * These nullable fields stay null when nothing sets them, so each reader has to handle null.
     */
    var forceAppUpdateLink: String? = null
    var forceAppUpdateMessage: String? = null
    var user_app_title = ""
    var ko_app_logo_pin_wallpaper: String? = null
    var ko_app_logo_intro_wallpaper: String? = null
    var ko_app_logo: String? = null
    var key_ultimo_alias: String? = null
    var northwave_client_id: String? = null
    /**
     * These start empty or false; an empty address here means no value was set.
     */
    var survey_url = ""
    var ko_core_maps_activated = false
    var ko_core_maps_continuous_activated = false
    var core_mobile_qr = ""
    var core_mobile_location = ""
    var screen_help_cta_radio_url = ""

    /**
     * Snackbar and label texts; being var, they can be replaced at runtime, and each screen gets
     * the value current at the moment it reads one.
     */
    var core_error_snackbar = "Er is iets misgegaan"
    var pin_api_error = "De pincode is onjuist"
    var profile_user_not_updated_snackbar = "Je profiel is niet bijgewerkt"
    var onboarding_send_failed_snackbar = "Het formulier is niet verstuurd"
    var safety_send_failed_snackbar = "De melding is niet verstuurd"
    var toolbox_save_failed_snackbar = "De toolbox is niet opgeslagen"
    var inspection_send_form_failed_snackbar = "De inspectie is niet verstuurd"
    var declaration_send_failed_snackbar = "De declaratie is niet verstuurd"
    var sick_recovery_send_failed_snackbar = "De hersteldmelding is niet verstuurd"
    var core_loading_failed_snackbar = "Laden is mislukt"
    var inbox_loading_error_snackbar = "De berichten zijn niet geladen"
    var sickness_load_failed_snackbar = "De ziekmeldingen zijn niet geladen"
    var toolbox_loading_failed_snackbar = "De toolboxen zijn niet geladen"
    var damage_load_failed = "De schademeldingen zijn niet geladen"
    var core_invalid_email_snackbar = "Vul een geldig e-mailadres in"
    var core_invalid_phone_snackbar = "Vul een geldig telefoonnummer in"
    var core_invalid_zipcode_snackbar = "Vul een geldige postcode in"
    var core_fill_this_missing_field_label = "Vul dit veld in"
    var core_yes_label = "Ja"
    var core_no_label = "Nee"
    var menu_nav_label = "Meer"
    var app_onboarding_camera_subtitle = "Geef de app toegang tot je camera om foto's toe te voegen"
    var app_onboarding_camera_appsettings_subtitle = "Zet de toegang tot je camera aan in de instellingen"
    var app_onboarding_storage_subtitle = "Geef de app toegang tot je bestanden om documenten toe te voegen"
    var app_onboarding_storage_appsettings_subtitle = "Zet de toegang tot je bestanden aan in de instellingen"
}
