/*
 * Wraps the app's server calls. Each method builds a parameter map that names a module and an
 * action, often adds the current language, and sends it with the shared peopleHeaders. Requests go
 * through doRegularCall, doCustomCall, or a Volley request added to volleyHelper's queue. Answers
 * come back through inline lambdas or handler classes, which store results in CoreDataStorage or
 * Translation and then run the caller's completionHandler. On failure the paths differ: they may
 * show a snackbar, skip the handler, pass false, null or an empty value, or close the progress
 * dialog. Several calls read CoreDataStorage.loggedUser.employee._id, so getUser must have filled
 * it first, and some calls chain into others after success, such as updateUser into getUser and
 * sendEnquete into getAllEnqueteForms.
 */
package com.galveren.peoplemodules.core.api

import android.os.Build
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.google.gson.Gson
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.InspectionHelper.inspectionToSend
import com.galveren.peoplemodules.core.helper.NavigationHelper
import com.galveren.peoplemodules.core.helper.getAppFirstInstallTime
import com.galveren.peoplemodules.core.helper.getAppVersionCode
import com.galveren.peoplemodules.core.helper.getAppVersionName
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.AbsenceResponse
import com.galveren.peoplemodules.core.model.AbsenceToSend
import com.galveren.peoplemodules.core.model.AgendaRegistrationToSend
import com.galveren.peoplemodules.core.model.BadgeCountResponse
import com.galveren.peoplemodules.core.model.ChatChannel
import com.galveren.peoplemodules.core.model.ChatGroupToStart
import com.galveren.peoplemodules.core.model.Clothing
import com.galveren.peoplemodules.core.model.ClothingResponse
import com.galveren.peoplemodules.core.model.ConfigResponse
import com.galveren.peoplemodules.core.model.DamageReportResponse
import com.galveren.peoplemodules.core.model.DeclarationResponse
import com.galveren.peoplemodules.core.model.DefaultInsertResponse
import com.galveren.peoplemodules.core.model.DeviceInfo
import com.galveren.peoplemodules.core.model.Employee
import com.galveren.peoplemodules.core.model.EmployeeResponse
import com.galveren.peoplemodules.core.model.EmployeeToUpdate
import com.galveren.peoplemodules.core.model.EnqueteDocument
import com.galveren.peoplemodules.core.model.FeedItem
import com.galveren.peoplemodules.core.model.FeedItemToSend
import com.galveren.peoplemodules.core.model.FetchAppModelContentBlock
import com.galveren.peoplemodules.core.model.FetchAppModelWizardResult
import com.galveren.peoplemodules.core.model.FormField
import com.galveren.peoplemodules.core.model.HistoryItem
import com.galveren.peoplemodules.core.model.HourRegistrationForm
import com.galveren.peoplemodules.core.model.InfoPage
import com.galveren.peoplemodules.core.model.InspectionForms
import com.galveren.peoplemodules.core.model.News
import com.galveren.peoplemodules.core.model.NotificationResponse
import com.galveren.peoplemodules.core.model.Payslip
import com.galveren.peoplemodules.core.model.PincodeVerify
import com.galveren.peoplemodules.core.model.Regulation
import com.galveren.peoplemodules.core.model.SicknessResponse
import com.galveren.peoplemodules.core.model.ToolboxToSend
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.api.ApiHelper.doCustomCall
import nl.alverex.api.ApiHelper.doRegularCall
import nl.alverex.api.ApiHelper.volleyHelper
import nl.alverex.api.Router
import nl.alverex.controller.LanguageHelper
import nl.alverex.controller.LanguageHelper.getCurrentLanguage
import nl.alverex.controller.MediaPicker
import nl.alverex.model.DefaultModel
import nl.alverex.model.LocalFile
import nl.alverex.model.PushResponse
import nl.alverex.wemalibrary.DialogHelper.hideProgressDialog
import nl.alverex.wemalibrary.ERROR
import nl.alverex.wemalibrary.INFO
import nl.alverex.wemalibrary.SharedPreferenceHelper.DEVICE_TOKEN_ID
import nl.alverex.wemalibrary.SharedPreferenceHelper.getLanguage
import nl.alverex.wemalibrary.SharedPreferenceHelper.getPreferenceString
import nl.alverex.wemalibrary.globalContext
import java.util.Locale

/**
 * Holds no state of its own apart from peopleHeaders; every method builds a fresh params map per
 * call, so values put in one request never leak into another.
 */
object CoreApi {

        /**
         * Built once, when CoreApi is first accessed, and the same map instance is passed to every
         * request below. The device info JSON therefore keeps the locale, language and app version
         * read at that moment for as long as the object lives.
         */
        val peopleHeaders = run {
                val gson = Gson()
                val appVersionName = getAppVersionName(globalContext)
                val appVersionCode = getAppVersionCode(globalContext)
                val locale = Locale.getDefault().language
                val model = Build.MODEL
                val device = Build.BRAND
                val osVersion = Build.VERSION.RELEASE
                val currentLanguage = LanguageHelper.getCurrentLanguage()
                val appFirstInstallTime = getAppFirstInstallTime(globalContext)

                // Arguments are positional and must follow DeviceInfo's constructor order:
                // platform, version name, a fixed version string, version code, locale, model, the
                // value named device (which holds Build.BRAND), OS release, current language and
                // first install time.
                val deviceInfo = DeviceInfo("Android", appVersionName, "1.7.4", appVersionCode, locale, model, device, osVersion, currentLanguage, appFirstInstallTime)
                // Header values are strings, so the DeviceInfo object is serialized with Gson into
                // one JSON string before it goes into the map.
                val jsonDeviceInfo = gson.toJson(deviceInfo, DeviceInfo::class.java)

                // Two headers are sent with each request that uses peopleHeaders: the fixed
                // X-App-Version string and the X-Device-Info JSON built above.
                hashMapOf(
                        "X-App-Version" to "v1.7",
                        "X-Device-Info" to jsonDeviceInfo
                )
        }

    fun clearPushProfile(completionHandler: () -> Unit) {
        // Read from shared preferences under DEVICE_TOKEN_ID; when nothing was stored, the default
        // value is sent unchanged.
        val token = getPreferenceString(DEVICE_TOKEN_ID, "")

        val params = hashMapOf(
                "action" to "clearPushProfile",
                "push_profile_id" to token
        )

        // Goes to Router.getPushUrl() rather than Router.getUrl(), and with an empty header map
        // instead of peopleHeaders.
        doCustomCall(
                Router.getPushUrl(),
                params,
                hashMapOf(),
                PushResponse::class.java,
                {
                    // completionHandler runs from both the success and the error callback, so the
                    // caller always continues, whether or not the server cleared the profile.
                    completionHandler()
                },
                {
                    completionHandler()
                }
        )
    }

    /**
     * Loads the app configuration into static fields of Translation and into CoreDataStorage. The
     * force-update values are copied from any answer; everything else is copied only when error is
     * null.
     */
    fun getConfig(completionHandler: () -> Unit) {
        // Here the language comes from getLanguage(globalContext) in shared preferences, while the
        // other calls in this object use getCurrentLanguage().
        val params = hashMapOf(
                "module" to "Launch",
                "action" to "getForApp",
                "language" to getLanguage(globalContext)
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                ConfigResponse::class.java,
                {
                    // Copied before the error check, so a force-update link and message reach
                    // Translation even when the answer also reports an error.
                    Translation.forceAppUpdateLink = it.force_update_url
                    Translation.forceAppUpdateMessage = it.force_update_message

                    // On an error answer none of the fields below are touched, so Translation
                    // keeps whatever values it held before this call.
                    if (it.error != null) {
                        showCustomSnackbar(Translation.core_error_snackbar + " Get config : " + it.error, ERROR)
                    } else {
                        Translation.user_app_title = it.mobile_settings.app_title
                        Translation.ko_app_logo_pin_wallpaper = it.mobile_settings.pin_screen_wallpaper
                        Translation.ko_app_logo_intro_wallpaper = it.mobile_settings.intro_screen_wallpaper

                        Translation.ko_app_logo = it.mobile_settings.app_admin_logo

                        // The same key is written both to Translation and, two lines down, to
                        // CoreDataStorage.ultimoKey, so code reading either place sees the same
                        // value.
                        Translation.key_ultimo_alias = it.mobile_settings.ultimo_api_key
                        Translation.northwave_client_id = it.mobile_settings.northwave_key

                        CoreDataStorage.ultimoKey = it.mobile_settings.ultimo_api_key

                        // Must come after user_app_title has been set above, since it passes on
                        // the title from this answer.
                        DATAMonitorHelper.setAppName(Translation.user_app_title)

                        // Example: survey_slug s and survey_id 12 give
                        // Survey/s/Report?survey_id=12&user_name=, which ends with an open
                        // user_name parameter.
                        if (it.error == null) Translation.survey_url = "Survey/${it.mobile_settings.survey_slug}/Report?survey_id=${it.mobile_settings.survey_id}&user_name="

                        // A case-insensitive substring test on the string form of activeModules,
                        // not a comparison of whole names. Any entry whose text contains location,
                        // such as Location or userLocation, turns maps on.
                        Translation.ko_core_maps_activated = it.mobile_settings.activeModules.toString().contains("location", ignoreCase = true)
                        Translation.ko_core_maps_continuous_activated = it.mobile_settings.maps_continuous_activated

                        // Each URL overrides its Translation field only when the server sends one;
                        // a null leaves the previous value in place.
                        if (it.mobile_settings.urls.qr != null) Translation.core_mobile_qr = it.mobile_settings.urls.qr
                        if (it.mobile_settings.urls.location != null) Translation.core_mobile_location = it.mobile_settings.urls.location
                        if (it.mobile_settings.urls.radio != null) Translation.screen_help_cta_radio_url = it.mobile_settings.urls.radio
                    }
                    // The callback stores the config and runs completionHandler only for an answer
                    // without error that carries data. No error callback is passed.
                    CoreApiGetConfigCallback(completionHandler, params)(it)
                }
        )
    }

    /**
     * Refreshes badge counts. An error answer goes to splashscreen() instead of updateBadgeCount.
     */
    fun getBadgeCount(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Launch",
                "action" to "getBadgeCounts",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                BadgeCountResponse::class.java,
                {
                    if (it.error != null) splashscreen()
                    else updateBadgeCount(it)

                    // Reached after either branch, so the caller's handler runs even after
                    // splashscreen(), and it runs inside runOnUiThread.
                    runOnUiThread{ completionHandler() }
                }
        )
    }

    /**
     * Sends only module, action and language, with no pincode or user field; the callback calls
     * completionHandler without reading the answer.
     */
    fun sendPincode(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Employee",
                "action" to "forgotPincode",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                {
                    completionHandler()
                }
        )
    }

    /**
     * The pincode is sent as a request parameter. The answer is not checked, so the caller
     * continues even if the server reports an error.
     */
    fun addPincode(pincode: String, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Employee",
                "action" to "savePincode",
                "pincode" to pincode,
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                {
                    completionHandler()
                }
        )
    }

    fun verifyPincode(pincode: String, completionHandler: (Boolean) -> Unit) {
        val params = hashMapOf(
                "module" to "Employee",
                "action" to "verifyPincode",
                "pincode" to pincode,
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                PincodeVerify::class.java,
                {
                    // Only the status wrong_user gives false, after a snackbar of pin_api_error
                    // followed by it.error. Any other status passes true, including a different
                    // failure status.
                    when(it.data.status == "wrong_user") {
                        true -> {
                            showCustomSnackbar(Translation.pin_api_error + " : " + it.error, ERROR)
                            completionHandler(false)
                        }
                        else -> completionHandler(true)
                    }
                }
        )
    }

    /**
     * Reloads the logged-in employee, sending no id, and stores it through updateLoggedInUser.
     * updateUser and uploadProfileImage call this after a change so the stored user matches the
     * server.
     */
    fun getUser(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Employee",
                "action" to "getForApp",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                EmployeeResponse::class.java,
                {
                    // An error answer ends in logout() after the snackbar, and completionHandler
                    // is not called on this path.
                    if (it.error != null) {
                        showCustomSnackbar(Translation.core_error_snackbar + " Get Employee : " + it.error, ERROR)
                        logout()
                    } else {
                        // The stored user is replaced before completionHandler runs on the UI
                        // thread, so the handler already sees the new data.
                        updateLoggedInUser(it)
                        runOnUiThread { completionHandler() }
                    }
                }
        )
    }

    /**
     * Same module and action as getUser, but an id is sent. The result goes to the caller through
     * CoreApiGetEmployeeCallback rather than through updateLoggedInUser.
     */
    fun getEmployee(userId: String, completionHandler: (Employee) -> Unit) {
        val params = hashMapOf(
                "module" to "Employee",
                "action" to "getForApp",
                "id" to userId,
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                EmployeeResponse::class.java,
                {
                    // On error only the snackbar appears; completionHandler is not called.
                    if(it.error != null) {
                        showCustomSnackbar(Translation.core_error_snackbar + " Get Employee : " + it.error, ERROR)
                    } else CoreApiGetEmployeeCallback(completionHandler, params)(it)
                }
        )
    }

    /**
     * The email argument is sent under the key user_name. ForgotPasswordCallback receives the raw
     * answer together with the handler and params.
     */
    fun forgotPassword(email: String, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Employee",
                "action" to "requestPasswordReset",
                "language" to getCurrentLanguage(),
                "user_name" to email
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                {
                    ForgotPasswordCallback(completionHandler, params)(it)
                }
        )
    }

    /**
     * Needs CoreDataStorage.loggedUser to be loaded, because its employee _id names the record to
     * update. The EmployeeToUpdate is sent as a Gson JSON string under content.
     */
    fun updateUser(employee: EmployeeToUpdate, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Employee",
                "action" to "update",
                "id" to CoreDataStorage.loggedUser.employee._id,
                "content" to Gson().toJson(employee),
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                {
                    // Success does not call completionHandler directly. It reloads the user
                    // through getUser, which calls the handler once the new data is stored. On
                    // error the handler is never called.
                    if (it.error == null) {
                        getUser(completionHandler)
                    } else showCustomSnackbar(Translation.profile_user_not_updated_snackbar + " : " + it.error, ERROR)
                }
        )
    }

    /**
     * Sends the image under the file key profile_picture through FetchAppModelAddRequest on
     * volleyHelper's queue. No language parameter is sent.
     */
    fun uploadProfileImage(image: MediaPicker.MediaFile, completionHandler: () -> Unit) {
        val params = hashMapOf(
            "module" to "Employee",
            "action" to "updateProfilePicture"
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")


        val request = FetchAppModelAddRequest(
                params,
                hashMapOf("profile_picture" to image),
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    Log.e("response", String(networkResponse.data))
                    // The answer body is only logged, not parsed, so any response that reaches
                    // this listener reloads the user through getUser, which then runs
                    // completionHandler.
                    getUser(completionHandler)
                },
                Response.ErrorListener {
                    it.printStackTrace()
                    // On a network error completionHandler is not called; the snackbar and
                    // hideProgressDialog end the flow instead.
                    showCustomSnackbar(Translation.core_error_snackbar, ERROR)
                    hideProgressDialog()
                }
        )

        // DefaultRetryPolicy takes the timeout in milliseconds, the number of retries and the
        // backoff multiplier. 100000 ms is a 100 second timeout, 0 retries means a single attempt,
        // and a multiplier of 1 leaves the timeout unchanged.
        request.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)
        // Nothing is sent until the request is added to the queue; the listeners above run when
        // Volley delivers the result.
        volleyHelper.addToRequestQueue(request)
    }

    /**
     * Fetches one object for any module. module and id pick the record, and objectModel is passed
     * to doCustomCall as the response type.
     */
    fun getForApp(module: String, id: String, objectModel: Class<*>, completionHandler: (Any?) -> Unit) {
        val params = hashMapOf(
                "module" to module,
                "action" to "getForApp",
                "id" to id,
                "language" to getCurrentLanguage()
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                objectModel,
                // The value is handed over untyped; the caller casts it to objectModel's type. A
                // missing object, which the server answers with an error status, is handed on as
                // null.
                CoreApiGetForAppCallback(objectModel, completionHandler, params),
                { completionHandler(null) }
        )
    }

    fun getNews(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "News",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                {
                    // StoreItemsHandler receives the array type to read, a setter that writes the
                    // result to CoreDataStorage.news, the completion handler and params.
                    // getRegulation, getPayslips, getInfoAndLinks and the hour registration
                    // loaders use the same handler with their own types and setters.
                    StoreItemsHandler(Array<News>::class.java, { CoreDataStorage.news = it }, completionHandler, params)(it)
                }
        )
    }

    /**
     * readAll defaults to false and is passed on to NavigationHelper.updateBadgeCount; clearBadges
     * passes true for a whole module.
     */
    fun markAsRead(module: String, id: String, readAll: Boolean = false) {
        val params = hashMapOf(
                "module" to module,
                "action" to "markAsRead",
                "language" to getCurrentLanguage(),
                "id" to id
        )

        // The local badge count changes before the request is sent and is not restored if the
        // server answers with an error; that error only shows as an INFO snackbar.
        NavigationHelper.updateBadgeCount(module, readAll)

        doRegularCall(
                params,
                peopleHeaders,
                {
                    if (it.error != null) showCustomSnackbar("${it.error}", INFO)
                }
        )
    }

    /**
     * Sends clearBadges with no id. As in markAsRead, the local badge is updated first, here with
     * readAll set to true, and a server error is only shown as a snackbar.
     */
    fun clearBadges(module: String) {
        val params = hashMapOf(
                "module" to module,
                "action" to "clearBadges",
                "language" to getCurrentLanguage()
        )

        NavigationHelper.updateBadgeCount(module, true)

        doRegularCall(
                params,
                peopleHeaders,
                {
                    if (it.error != null) showCustomSnackbar("${it.error}", INFO)
                }
        )
    }

    /**
     * Stores the regulation array in CoreDataStorage.regulation through StoreItemsHandler, the
     * same way getNews stores news.
     */
    fun getRegulation(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Regulation",
                "action" to "getRegulation",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                {
                        StoreItemsHandler(Array<Regulation>::class.java, { CoreDataStorage.regulation = it }, completionHandler, params)(it)
                }
        )
    }

        /**
         * Sends no id, unlike getEmployee; AllEmployeesHandler takes the raw answer along with the
         * completion handler and params.
         */
        fun getAllEmployees(completionHandler: () -> Unit) {
                val params = hashMapOf(
                        "module" to "Employee",
                        "action" to "getAllForApp",
                        "language" to getCurrentLanguage()
                )

                Log.e("response", "${params["module"]} - ${params["action"]}")

                doRegularCall(
                        params,
                        peopleHeaders,
                        {
                                AllEmployeesHandler(completionHandler, params)(it)
                        }
                )
        }


    /**
     * Unlike the list loaders that use doRegularCall, this one passes NotificationResponse to
     * doCustomCall as the response type.
     */
    fun getAllNotifications(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Notification",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                NotificationResponse::class.java,
                {
                    AllNotificationsHandler(completionHandler, params)(it)
                }
        )
    }

    /**
     * Uses the same fetchAppModel action as fetchAppModel but never sends an id, and the caller
     * receives a FormField list through FetchFieldsCallback instead of content blocks.
     */
    fun fetchFields(module: String, completionHandler: (List<FormField>) -> Unit) {
        val params = hashMapOf(
                "module" to module,
                "action" to "fetchAppModel",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                {
                    FetchFieldsCallback(completionHandler, params)(it)
                }
        )
    }

    fun fetchAppModel(module: String, id: String? = null, completionHandler: (List<FetchAppModelContentBlock>) -> Unit) {
        val params = hashMapOf(
                "module" to module,
                "action" to "fetchAppModel",
                "language" to getCurrentLanguage()
        )

        // hashMapOf infers a mutable HashMap<String, String>, so the id can be added afterwards.
        // Without an id the server receives no id key at all.
        if (id != null) params["id"] = id

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                {
                    // The data items are the content blocks. On error completionHandler is not
                    // reached.
                    FetchAppModelCallback(completionHandler, params)(it)
                }
        )
    }

    /**
     * Opens a wizard with the start action. The answer is read as a FetchAppModelWizardResult and
     * passed on by FetchAppModelStartCallback.
     */
    fun fetchAppModelStart(module: String, completionHandler: (FetchAppModelWizardResult) -> Unit) {
        val params = hashMapOf(
                "module" to module,
                "action" to "start",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                FetchAppModelWizardResult::class.java,
                {
                    FetchAppModelStartCallback(completionHandler, params)(it)
                }
        )

    }

    /**
     * Fetches one view of a wizard: id picks the record and view picks the page. The response type
     * is the nested WizardViewResponse, while the caller receives a WizardView.
     */
    fun fetchAppModelView(module: String, id: String, viewId: String, completionHandler: (FetchAppModelWizardResult.WizardView) -> Unit) {
        val params = hashMapOf(
                "module" to module,
                "action" to "fetchAppModel",
                "language" to getCurrentLanguage(),
                "id" to id,
                "view" to viewId
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                FetchAppModelWizardResult.WizardViewResponse::class.java,
                FetchAppModelViewCallback(completionHandler, params)
        )

    }

    /**
     * Posts wizard content and files with the action the caller names; no language parameter is
     * sent. completionHandler gets true only when the answer parses and carries no error.
     */
    fun fetchAppModelSave(module: String, action: String, id: String, viewId: String, content: String, files: HashMap<String, MediaPicker.MediaFile>, completionHandler: (Boolean) -> Unit) {
        val params = hashMapOf(
                "module" to module,
                "action" to action,
                "id" to id,
                "view" to viewId,
                "content" to content
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        val request = FetchAppModelSaveRequest(
            params,
            files,
            Router.getUrl(),
            peopleHeaders,
            Response.Listener { networkResponse ->
                try {
                    // Parsing sits inside try, so a body that is not valid JSON ends as false,
                    // with the exception message in the snackbar, rather than escaping the
                    // listener.
                    val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                    if (response.error == null) {

                        completionHandler(true)
                    }
                    else
                    {
                        showCustomSnackbar(Translation.onboarding_send_failed_snackbar + " : " + response.error, ERROR)
                        Log.e("fetchAppModelSave", "${response.error}")
                        completionHandler(false)
                    }
                } catch (e: Exception) {
                    showCustomSnackbar(Translation.onboarding_send_failed_snackbar + " : " + e.message, ERROR)
                    Log.e("fetchAppModelSave", "${e.message}")
                    completionHandler(false)
                }
            },
            Response.ErrorListener {
                // A network failure answers false without a snackbar, unlike the two failure
                // branches above.
                it.printStackTrace()
                completionHandler(false)
            }
        )

        // A timeout of 10000000 ms is about 2 hours 47 minutes, with 0 retries and no backoff
        // growth. The other upload methods here use the same policy, apart from uploadProfileImage
        // and submitFeedItem.
        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }


    /**
     * Because id comes first and has a default, callers that leave it out must name the arguments
     * that follow it. The report string is sent as content.
     */
    fun fetchAppModelAdd(id: String? = null, module: String,  action: String, report: String,  files: HashMap<String, MediaPicker.MediaFile>, completionHandler: (Boolean) -> Unit) {
        val params = hashMapOf(
                "module" to module,
                "action" to action,
                "language" to getCurrentLanguage(),
                "content" to report
        )

        // Added only when the caller passes one; otherwise the request has no id key.
        if (id != null) params["id"] = id

        val request = FetchAppModelAddRequest(
                params,
                files,
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    try {
                        val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                        if(response.error == null)  completionHandler(true)
                        else
                        {
                            showCustomSnackbar(Translation.core_error_snackbar + " : " + response.error, ERROR)
                            completionHandler(false)
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(Translation.core_error_snackbar + " : " + e.message, ERROR)
                        completionHandler(false)
                    }
                },
                Response.ErrorListener {
                    it.printStackTrace()
                    completionHandler(false)
                }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }

    /**
     * Handles the request and answer like fetchAppModelAdd, with module AccidentReport and action
     * addFromApp fixed, but failures show safety_send_failed_snackbar.
     */
    fun addAccidentReport(report: String,  files: HashMap<String, MediaPicker.MediaFile>, completionHandler: (Boolean) -> Unit) {
        val params = hashMapOf(
                "module" to "AccidentReport",
                "action" to "addFromApp",
                "language" to getCurrentLanguage(),
                "content" to report
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        val request = FetchAppModelAddRequest(
                params,
                files,
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    try {
                        val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                        if(response.error == null)  completionHandler(true)
                        else
                        {
                            showCustomSnackbar(Translation.safety_send_failed_snackbar + " : " + response.error, ERROR)
                            completionHandler(false)
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(Translation.safety_send_failed_snackbar + " : " + e.message, ERROR)
                        completionHandler(false)
                    }
                },
                Response.ErrorListener {
                    it.printStackTrace()
                    completionHandler(false)
                }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }

    /**
     * AllToolboxHandler is passed directly as the callback. sendToolboxResult calls this method
     * again after a result is saved.
     */
    fun getAllToolbox(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Toolbox",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                AllToolboxHandler(completionHandler, params)
        )
    }

    /**
     * The ToolboxToSend is sent as JSON under result, not content. The optional signature goes to
     * SendToolboxResultRequest as a LocalFile, which may be null.
     */
    fun sendToolboxResult(toolboxToSend: ToolboxToSend, signature: LocalFile?, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Toolbox",
                "action" to "sendResult",
                "result" to Gson().toJson(toolboxToSend),
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        val request = SendToolboxResultRequest(
                params,
                signature,
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    try {
                        Log.e("response", String(networkResponse.data))

                        val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                        // On success the toolbox list is reloaded first, and the caller is
                        // answered through SendToolboxResultCallback after that reload.
                        if (response.error == null) getAllToolbox(SendToolboxResultCallback(completionHandler))
                        else {
                            // On a server error, a parse failure or a network error,
                            // completionHandler is not called; each of these paths shows
                            // toolbox_save_failed_snackbar and closes the progress dialog instead.
                            showCustomSnackbar(Translation.toolbox_save_failed_snackbar + " : " + response.error, ERROR)
                            hideProgressDialog()
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(Translation.toolbox_save_failed_snackbar + " : " + e.message, ERROR)
                        hideProgressDialog()
                    }
                },
                Response.ErrorListener {
                    it.printStackTrace()
                    showCustomSnackbar(Translation.toolbox_save_failed_snackbar, ERROR)
                    hideProgressDialog()
                }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }

    fun getInspectionForms(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "InspectionForm",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                InspectionForms::class.java,
                {
                    if (it.error == null) {
                        // A null data list is stored as an empty list, so this path never puts
                        // null into CoreDataStorage.inspectionForms. On error completionHandler is
                        // skipped.
                        CoreDataStorage.inspectionForms = it.data ?: listOf()
                        completionHandler()
                    } else showCustomSnackbar("${Translation.core_error_snackbar} : ${it.error}", INFO)
                }
        )
    }

    /**
     * Serializes InspectionHelper.inspectionToSend when the call is made, so it must be filled
     * first, and later edits do not change this request. No files and no language are sent.
     */
    fun sendInspection(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "InspectionResult",
                "action" to "sendResult",
                "result" to Gson().toJson(inspectionToSend)
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        val request = FetchAppModelAddRequest(
                params,
                hashMapOf(),
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    try {
                        Log.e("response", String(networkResponse.data))

                        val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                        // Only a parsed answer without error reaches completionHandler. The other
                        // paths show inspection_send_form_failed_snackbar and close the progress
                        // dialog.
                        if (response.error == null) completionHandler()
                        else {
                            showCustomSnackbar(Translation.inspection_send_form_failed_snackbar + " : " + response.error, ERROR)
                            hideProgressDialog()
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(Translation.inspection_send_form_failed_snackbar + " : " + e.message, ERROR)
                        hideProgressDialog()
                    }
                },
                Response.ErrorListener {
                    it.printStackTrace()
                    showCustomSnackbar(Translation.inspection_send_form_failed_snackbar, ERROR)
                    hideProgressDialog()
                }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }

    /**
     * Needs the logged-in employee's _id, sent as id. Payslips are stored in
     * CoreDataStorage.payslips through StoreItemsHandler.
     */
    fun getPayslips(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Employee",
                "action" to "getPayslips",
                "id" to CoreDataStorage.loggedUser.employee._id,
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doRegularCall(
                params,
                peopleHeaders,
                StoreItemsHandler(Array<Payslip>::class.java, { CoreDataStorage.payslips = it }, completionHandler, params)
        )
    }

        /**
         * Loads the EmployeeNewsTimeline list. CoreApiGetEmployeeFeedsCallback is passed as the
         * callback directly, without a wrapping lambda.
         */
        fun getEmployeeFeeds(completionHandler: () -> Unit) {
                val params = hashMapOf(
                        "module" to "EmployeeNewsTimeline",
                        "action" to "getAllForApp",
                        "language" to getCurrentLanguage()
                )

                Log.e("response", "${params["module"]} - ${params["action"]}")

                doRegularCall(
                        params,
                        peopleHeaders,
                        CoreApiGetEmployeeFeedsCallback(completionHandler, params)
                )
        }

        /**
         * Like and unlike send only the item id, with no language, and call completionHandler
         * without reading the answer, so the caller is not told when a like fails.
         */
        fun likeEmployeeFeed(personalId: String, completionHandler: () -> Unit) {
                val params = hashMapOf(
                        "module" to "EmployeeNewsTimeline",
                        "action" to "markAsLiked",
                        "id" to personalId
                )

                doRegularCall(
                        params,
                        peopleHeaders,
                        { completionHandler() }
                )
        }

        fun unlikeEmployeeFeed(personalId: String, completionHandler: () -> Unit) {
                val params = hashMapOf(
                        "module" to "EmployeeNewsTimeline",
                        "action" to "removeLike",
                        "id" to personalId
                )

                doRegularCall(
                        params,
                        peopleHeaders,
                        { completionHandler() }
                )
        }

        /**
         * The list of employees who liked the feed item is the answer's data.
         */
        fun getEmployeeFeedLikes(feedId: String, completionHandler: (List<Employee>) -> Unit) {
                val params = hashMapOf(
                        "module" to "EmployeeNewsTimeline",
                        "action" to "getLikesEmployees",
                        "id" to feedId,
                        "language" to getCurrentLanguage()
                )

                doRegularCall(params,
                        peopleHeaders,
                        CoreApiGetEmployeeFeedLikesCallback(completionHandler, params)
                )
        }

        /**
         * The reaction text is sent as given and no language is added. The answer is not read
         * before completionHandler runs.
         */
        fun reactOnEmployeeFeed(feedId: String, reaction: String, completionHandler: () -> Unit) {
                val params = hashMapOf(
                        "module" to "EmployeeNewsTimeline",
                        "action" to "addReaction",
                        "id" to feedId,
                        "reaction" to reaction
                )

                doRegularCall(
                        params,
                        peopleHeaders,
                        { completionHandler() }
                )
        }

        /**
         * Needs both the feed id and the reaction id. UpdateReactionEmployeeFeedCallback also
         * receives the new reaction text and both ids, and answers the caller with a Boolean.
         */
        fun updateReactionEmployeeFeed(reaction: String, feedId: String, reactionId: String, completionHandler: (Boolean) -> Unit) {
                val params = hashMapOf(
                        "module" to "EmployeeNewsTimeline",
                        "action" to "updateReaction",
                        "language" to getCurrentLanguage(),
                        "id" to feedId,
                        "reaction_id" to reactionId,
                        "reaction" to reaction
                )

                doRegularCall(
                        params,
                        peopleHeaders,
                        UpdateReactionEmployeeFeedCallback(reaction, completionHandler, params, feedId, reactionId)
                )
        }

        /**
         * Unlike updateReactionEmployeeFeed, this goes through doCustomCall with
         * DefaultInsertResponse, so the error field can be checked in the lambda.
         */
        fun deleteReactionEmployeeFeed(feedId: String, reactionId: String, completionHandler: (Boolean) -> Unit) {
                val params = hashMapOf(
                        "module" to "EmployeeNewsTimeline",
                        "action" to "deleteReaction",
                        "id" to feedId,
                        "reaction_id" to reactionId,
                        "language" to getCurrentLanguage()
                )

                doCustomCall(
                        Router.getUrl(),
                        params,
                        peopleHeaders,
                        DefaultInsertResponse::class.java,
                        {
                                // completionHandler(false) after an error snackbar; otherwise the
                                // callback answers true when the server confirms the delete.
                                if(it.error != null) {
                                        showCustomSnackbar("${it.error}", INFO)
                                        completionHandler(false)
                                } else DeleteReactionEmployeeFeedCallback(completionHandler, params)(it)
                        }
                )
        }

        /**
         * One method both creates and updates: the caller chooses the action, and a non-null
         * feedIdToUpdate is sent as id and triggers the refetch below. The item is sent as Gson
         * JSON under content.
         */
        fun submitFeedItem(action: String, feedIdToUpdate: String?, feedItem: FeedItemToSend, files: HashMap<String, MediaPicker.MediaFile>, completionHandler: (Boolean) -> Unit) {
                val params = hashMapOf(
                        "module" to "EmployeeNewsTimeline",
                        "action" to action,
                        "content" to Gson().toJson(feedItem)
                )
                if (feedIdToUpdate != null) params["id"] = feedIdToUpdate

                val request = FetchAppModelAddRequest(
                        params,
                        files,
                        Router.getUrl(),
                        peopleHeaders,
                        Response.Listener {
                                try {
                                        Log.e("response", String(it.data))
                                        val response = Gson().fromJson(String(it.data), DefaultModel::class.java)

                                        if(response.error == null) {
                                                // After an update, the edited item is fetched again
                                                // with getForApp, and the caller is answered through
                                                // SubmitFeedItemCallback. A new item answers true
                                                // straight away.
                                                if (feedIdToUpdate != null) getForApp("EmployeeNewsTimeline", feedIdToUpdate, FeedItem::class.java, SubmitFeedItemCallback(completionHandler, feedIdToUpdate))
                                                else completionHandler(true)
                                        } else {
                                                showCustomSnackbar("${response.error}", INFO)
                                                completionHandler(false)
                                        }
                                } catch (e: Exception) {
                                        // Reached when parsing fails, or when starting the
                                        // getForApp refetch throws. The caller then gets false
                                        // after the generic snackbar.
                                        Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${e.message ?: ""} ")
                                        showCustomSnackbar(Translation.core_error_snackbar, INFO)
                                        completionHandler(false)
                                }
                        },
                        Response.ErrorListener {
                                it.printStackTrace()
                                showCustomSnackbar(Translation.core_error_snackbar, INFO)
                                completionHandler(false)
                        }
                )

                // A 100000 ms (100 second) timeout with a single attempt, the same policy as
                // uploadProfileImage and far shorter than the other uploads here.
                request.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)
                volleyHelper.addToRequestQueue(request)
        }

        /**
         * Answers true whenever the answer has no error field; nothing is refetched or removed
         * from local storage here.
         */
        fun deleteFeedItem(feedId: String, completionHandler: (Boolean) -> Unit) {
                val params = hashMapOf(
                        "module" to "EmployeeNewsTimeline",
                        "action" to "delete",
                        "id" to feedId,
                        "language" to getCurrentLanguage()
                )

                doCustomCall(
                        Router.getUrl(),
                        params,
                        peopleHeaders,
                        DefaultInsertResponse::class.java,
                        {
                                if(it.error != null) {
                                        showCustomSnackbar("${it.error}", INFO)
                                        completionHandler(false)
                                } else completionHandler(true)
                        })
        }

    /**
     * GetAllAbsenceCallback is passed directly, so reading the AbsenceResponse, including any
     * error, happens in that callback.
     */
    fun getAllAbsence(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Absence",
                "action" to "getForApp",
                "language" to getCurrentLanguage()
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                AbsenceResponse::class.java,
                GetAllAbsenceCallback(completionHandler, params)
        )
    }

    /**
     * The absence is sent as JSON under content. completionHandler runs without checking the
     * answer's error, and registerForAgenda and sendClothingRequest follow the same pattern.
     */
    fun sendAbsence(absence: AbsenceToSend, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Absence",
                "action" to "add",
                "content" to Gson().toJson(absence),
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                { completionHandler() }
        )
    }

    fun getAllDeclarations(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Declaration",
                "action" to "getForApp",
                "language" to getCurrentLanguage()
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                DeclarationResponse::class.java,
                AllDeclarationsHandler(completionHandler, params)
        )
    }

    /**
     * Handled like fetchAppModelAdd, except that failures show declaration_send_failed_snackbar
     * and the raw body is logged before parsing.
     */
    fun addDeclaration(report: String, files: HashMap<String, MediaPicker.MediaFile>, completionHandler: (Boolean) -> Unit) {
        val params = hashMapOf(
                "module" to "Declaration",
                "action" to "addFromApp",
                "language" to getCurrentLanguage(),
                "content" to report
        )

        val request = FetchAppModelAddRequest(
                params,
                files,
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    try {
                        Log.e("response", String(networkResponse.data))

                        val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                        if(response.error == null)  completionHandler(true)
                        else
                        {
                            showCustomSnackbar(Translation.declaration_send_failed_snackbar + " : " + response.error, ERROR)
                            completionHandler(false)
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(Translation.declaration_send_failed_snackbar + " : " + e.message, ERROR)
                        completionHandler(false)
                    }
                },
                Response.ErrorListener {
                    it.printStackTrace()
                    completionHandler(false)
                }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }

    fun getAgendaItems(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Event",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                GetAgendaItemsCallback(completionHandler, params)
        )
    }

    /**
     * The registration is sent as JSON content, and the handler runs whatever the server answers.
     */
    fun registerForAgenda(registration: AgendaRegistrationToSend, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Event",
                "action" to "register",
                "language" to getCurrentLanguage(),
                "content" to Gson().toJson(registration)
        )

        doRegularCall(
                params,
                peopleHeaders,
                { completionHandler() }
        )
    }


    fun getAllSicknessRequests(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "SickReport",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                SicknessResponse::class.java,
                AllSicknessRequestsHandler(completionHandler, params)
        )
    }

    /**
     * Reads the sick-report settings from an answer typed as ConfigResponse and stores them in the
     * isPincodeNeeded group of fields before completionHandler runs.
     */
    fun getSickReportState(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "SickReport",
                "action" to "getOnResume",
                "language" to getCurrentLanguage()
        )

        Log.e("response", "${params["module"]} - ${params["action"]}")

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                ConfigResponse::class.java,
                {
                    // The answer must carry all seven fields as booleans, since each one is cast
                    // with as Boolean.
                    isPincodeNeeded = it.sick_show_pin_code as Boolean
                    isSickReportPanel = it.is_sick_send as Boolean
                    isReportRecovery = it.is_report_recovery as Boolean
                    isFirstRecoveryDayNeeded = it.sick_show_recovery_day as Boolean
                    isLastRecoveryDayNeeded = it.sick_show_last_recovery_day as Boolean
                    isReportDischarged = it.is_report_fully_recovered as Boolean
                    isSwitchingType = it.activate_sick_switching_type as Boolean

                    // The as Long cast applies before the addition, so one is added to the server
                    // count: a count_sickness_reports_app of 3 sets numberOfSickReports to 4.
                    numberOfSickReports = it.count_sickness_reports_app as Long + 1

                    completionHandler()
                }
        )
    }

    /**
     * Follows the same flow as fetchAppModelAdd for SickReport addFromApp, with
     * core_error_snackbar on failure.
     */
    fun addSickness(report: String,  files: HashMap<String, MediaPicker.MediaFile>, completionHandler: (Boolean) -> Unit) {
        val params = hashMapOf(
                "module" to "SickReport",
                "action" to "addFromApp",
                "language" to getCurrentLanguage(),
                "content" to report
        )

        val request = FetchAppModelAddRequest(
            params,
            files,
            Router.getUrl(),
            peopleHeaders,
            Response.Listener { networkResponse ->
                try {
                    Log.e("response", String(networkResponse.data))

                    val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                    if (response.error == null) completionHandler(true)
                    else {
                        showCustomSnackbar(Translation.core_error_snackbar + " : " + response.error, ERROR)
                        completionHandler(false)
                    }
                } catch (e: Exception) {
                    showCustomSnackbar(Translation.core_error_snackbar + " : " + e.message, ERROR)
                    completionHandler(false)
                }
            },
            Response.ErrorListener {
                it.printStackTrace()
                completionHandler(false)
            }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }

    /**
     * The date-time string is sent unchanged as recovery_datetime. On an error answer, false
     * follows the sick_recovery_send_failed_snackbar.
     */
    fun reportRecoverySickness(recoveryDateTime: String, completionHandler: (Boolean) -> Unit) {
        val params = hashMapOf(
                "module" to "SickReport",
                "action" to "reportRecovery",
                "language" to getCurrentLanguage(),
                "recovery_datetime" to recoveryDateTime
        )

        doRegularCall(
                params,
                peopleHeaders,
                {
                    if(it.error == null) completionHandler(true)
                    else
                    {
                        showCustomSnackbar(Translation.sick_recovery_send_failed_snackbar + " : " + it.error, ERROR)
                        completionHandler(false)
                    }
                }
        )
    }

    /**
     * Passes CoreApiGetDamageReportCallback directly with DamageReportResponse as the response
     * type.
     */
    fun getDamageReport(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "DamageReport",
                "action" to "getForApp",
                "language" to getCurrentLanguage()
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                DamageReportResponse::class.java,
                CoreApiGetDamageReportCallback(completionHandler, params)
        )
    }


    /**
     * Unlike the other add methods, completionHandler takes no Boolean and runs only on success.
     */
    fun addDamageReport(report: String,  files: HashMap<String, MediaPicker.MediaFile>, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "DamageReport",
                "action" to "add",
                "language" to getCurrentLanguage(),
                "content" to report
        )

        val request = FetchAppModelAddRequest(
                params,
                files,
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    try {
                        Log.e("response", String(networkResponse.data))

                        val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                        if(response.error == null)  completionHandler()
                        else
                        {
                            // A server error or an unparsable answer only closes the progress
                            // dialog; no snackbar is shown.
                            hideProgressDialog()
                        }
                    } catch (e: Exception) {
                        hideProgressDialog()
                    }
                },
                Response.ErrorListener {
                    // A network error closes the progress dialog, as the other failures do;
                    // completionHandler does not run.
                    it.printStackTrace()
                    hideProgressDialog()
                }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }

    /**
     * Stores the InfoPage array in CoreDataStorage.infoPages through StoreItemsHandler.
     */
    fun getInfoAndLinks(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "InfoPage",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        doRegularCall(params,
                peopleHeaders,
                StoreItemsHandler(Array<InfoPage>::class.java, { CoreDataStorage.infoPages = it }, completionHandler, params)
        )
    }

    fun getAllClothingRequests(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "ClothingOrder",
                "action" to "getForApp",
                "language" to getCurrentLanguage()
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                ClothingResponse::class.java,
                AllClothingRequestsHandler(completionHandler, params)
        )
    }

    /**
     * The clothing order is sent as JSON content, and completionHandler runs without checking the
     * answer, as in sendAbsence.
     */
    fun sendClothingRequest(clothing: Clothing, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "ClothingOrder",
                "action" to "add",
                "content" to Gson().toJson(clothing),
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                { completionHandler() }
        )
    }

    /**
     * The module name is chosen by the caller, so one call serves every module's history. Items
     * are the answer's data.
     */
    fun getHistoryOverview(module: String, completionHandler: (List<HistoryItem>) -> Unit) {
        val params = hashMapOf(
                "module" to module,
                "action" to "getHistoryOverview",
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                CoreApiGetHistoryOverviewCallback(completionHandler, params)
        )
    }

    fun getContactCategories(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "ContactCategory",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                CoreApiGetContactCategoriesCallback(completionHandler, params)
        )
    }

    /**
     * receiver, name, category and message are sent as separate parameters, each exactly as
     * passed. The answer is ignored before completionHandler runs.
     */
    fun sendContactCategory(receiver: String, name: String, category: String, message: String, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "ContactCategory",
                "action" to "send",
                "receiver" to receiver,
                "name" to name,
                "category" to category,
                "message" to message,
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                { completionHandler() }
        )
    }

    /**
     * The list is the data of the FeedbackResult response.
     */
    fun getEnquetesByUser(completionHandler: (List<EnqueteDocument>) -> Unit) {
        val params = hashMapOf(
                "module" to "FeedbackResult",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                CoreApiGetEnquetesByUserCallback(completionHandler, params)
        )
    }

    /**
     * AllEnqueteFormsHandler receives only the completion handler, without params. sendEnquete
     * reuses this method to answer its own caller.
     */
    fun getAllEnqueteForms(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "FeedbackForm",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                AllEnqueteFormsHandler(completionHandler)
        )
    }

    fun sendEnquete(report: String,  files: HashMap<String, MediaPicker.MediaFile>, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "FeedbackResult",
                "action" to "sendResult",
                "language" to getCurrentLanguage(),
                "content" to report
        )

        val request = FetchAppModelAddRequest(
                params,
                files,
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    try {
                        Log.e("response", String(networkResponse.data))

                        val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                        // A successful send reloads the forms and lets getAllEnqueteForms call
                        // completionHandler. On an error answer the handler is skipped and the
                        // dialog closed.
                        if (response.error == null) getAllEnqueteForms(completionHandler)
                        else {
                            Log.e("sendEnquete", "${params["module"]} - ${params["action"]} - ${params["language"]}")
                            showCustomSnackbar(Translation.core_error_snackbar + " : ${response.error}", INFO)
                            hideProgressDialog()
                        }
                    } catch (e: Exception) {
                        // An unparsable answer is only logged and closes the dialog, without a
                        // snackbar and without calling completionHandler.
                        Log.e("sendEnquete", "${params["module"]} - ${params["action"]} - ${params["language"]} - ${e.message}")
                        hideProgressDialog()
                    }
                },
                Response.ErrorListener {
                    it.printStackTrace()
                    showCustomSnackbar(Translation.core_error_snackbar, INFO)
                    hideProgressDialog()
                }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }

    /**
     * Sends the logged-in employee's _id as id, so CoreDataStorage.loggedUser must be set first.
     */
    fun getAllChatChannels(completionHandler: (List<ChatChannel>) -> Unit) {
        val params = hashMapOf(
                "module" to "Chat",
                "action" to "getAllForApp",
                "id" to CoreDataStorage.loggedUser.employee._id,
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                GetAllChatChannelsCallback(completionHandler)
        )
    }

    fun getChatChannel(channelId: String, completionHandler: (ChatChannel) -> Unit) {
        val params = hashMapOf(
                "module" to "Chat",
                "action" to "getForApp",
                "id" to channelId
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                ChatChannel::class.java,
                {
                    // No language is sent. On error the caller still receives a value: a new
                    // ChatChannel() built with its defaults, after the snackbar.
                    if(it.error != null) {
                        showCustomSnackbar("${it.error}", INFO)
                        completionHandler(ChatChannel())
                    } else ChatChannelHandler(completionHandler, params)(it)
                }
        )
    }

    /**
     * Sends the message text with the channel id and the sender's id taken from the logged-in
     * user. completionHandler runs without reading the answer.
     */
    fun handleNewMessage(channelId: String, messages: String, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Chat",
                "action" to "handleNewMessage",
                "id" to channelId,
                "user_id" to CoreDataStorage.loggedUser.employee._id,
                "message" to messages
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                DefaultInsertResponse::class.java,
                { completionHandler() }
        )
    }

    fun markChannelAsRead(channelId: String, completionHandler: (Long) -> Unit) {
        val params = hashMapOf(
                "module" to "Chat",
                "action" to "markAsRead",
                "id" to channelId,
                "user_id" to CoreDataStorage.loggedUser.employee._id
        )

        // The result is handled by MarkChannelAsReadCallback, which receives the channel id and
        // hands a Long to completionHandler.
        doRegularCall(
                params,
                peopleHeaders,
                MarkChannelAsReadCallback(channelId, completionHandler)
        )
    }

    /**
     * The current employee goes as id and the other employee as target. On success the caller
     * receives the answer's data string; after an error it receives "" instead.
     */
    fun startPrivateChat(targetEmployeeId: String, completionHandler: (String) -> Unit) {
        val params = hashMapOf(
                "module" to "Chat",
                "action" to "startPrivateChat",
                "id" to CoreDataStorage.loggedUser.employee._id,
                "target" to targetEmployeeId
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                DefaultInsertResponse::class.java,
                {
                    if(it.error != null) {
                        showCustomSnackbar("${it.error}", INFO)
                        completionHandler("")
                    } else completionHandler(it.data)
                }
        )
    }

    /**
     * Works like startPrivateChat, but the group description is sent as JSON under content.
     */
    fun startGroupChat(groupToStart: ChatGroupToStart, completionHandler: (String) -> Unit) {
        val params = hashMapOf(
                "module" to "Chat",
                "action" to "startGroupChat",
                "id" to CoreDataStorage.loggedUser.employee._id,
                "content" to Gson().toJson(groupToStart)
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                DefaultInsertResponse::class.java,
                {
                    if(it.error != null) {
                        showCustomSnackbar("${it.error}", INFO)
                        completionHandler("")
                    } else completionHandler(it.data)
                }
        )
    }

    /**
     * The user ids go as one JSON array string; two ids a and b become ["a","b"]. The answer is
     * not checked.
     */
    fun addToGroupChat(channelId: String, users: List<String>, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Chat",
                "action" to "addToGroupChat",
                "id" to channelId,
                "user_ids" to Gson().toJson(users)
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                DefaultInsertResponse::class.java,
                { completionHandler() }
        )
    }

    /**
     * Reuses the ChatGroupToStart shape for an existing channel, sent as JSON content.
     * completionHandler runs without reading the answer.
     */
    fun updateGroupChat(channelId: String, groupToStart: ChatGroupToStart, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Chat",
                "action" to "updateGroupChat",
                "id" to channelId,
                "content" to Gson().toJson(groupToStart)
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                DefaultInsertResponse::class.java,
                { completionHandler() }
        )
    }

    /**
     * Removes one user from the channel. The answer is typed as DefaultInsertResponse but is not
     * checked.
     */
    fun deleteFromGroupChat(channelId: String, userId: String, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "Chat",
                "action" to "deleteFromGroupChat",
                "id" to channelId,
                "user_id" to userId
        )

        doCustomCall(
                Router.getUrl(),
                params,
                peopleHeaders,
                DefaultInsertResponse::class.java,
                { completionHandler() }
        )
    }

    /**
     * Stores the HistoryItem array in CoreDataStorage.hourRegistrationHistory through
     * StoreItemsHandler.
     */
    fun getHourRegistrationHistory(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "HourRegistration",
                "action" to "getHistory",
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                StoreItemsHandler(Array<HistoryItem>::class.java, { CoreDataStorage.hourRegistrationHistory = it }, completionHandler, params)
        )
    }

    /**
     * Reuses FetchAppModelCallback, so one hour registration comes back as the same content-block
     * list that fetchAppModel returns.
     */
    fun getHourRegistration(id: String, completionHandler: (List<FetchAppModelContentBlock>) -> Unit) {
        val params = hashMapOf(
                "module" to "HourRegistration",
                "action" to "getForApp",
                "id" to id,
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                FetchAppModelCallback(completionHandler, params)
        )
    }

    fun getHourRegistrationForms(completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "HourRegistrationForm",
                "action" to "getAllForApp",
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                StoreItemsHandler(Array<HourRegistrationForm>::class.java, { CoreDataStorage.hourRegistrationForms = it }, completionHandler, params)
        )
    }

    /**
     * The id is always sent here, unlike in fetchAppModelAdd where it is optional. Otherwise the
     * answer handling is the same: true, or false after a snackbar.
     */
    fun addHourRegistration(id: String, report: String,  files: HashMap<String, MediaPicker.MediaFile>, completionHandler: (Boolean) -> Unit) {
        val params = hashMapOf(
                "module" to "HourRegistration",
                "action" to "addFromApp",
                "language" to getCurrentLanguage(),
                "id" to id,
                "content" to report
        )

        val request = FetchAppModelAddRequest(
                params,
                files,
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    try {
                        Log.e("response", String(networkResponse.data))

                        val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                        if (response.error == null) completionHandler(true)
                        else {
                            showCustomSnackbar(Translation.core_error_snackbar + " : " + response.error, ERROR)
                            completionHandler(false)
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(Translation.core_error_snackbar + " : " + e.message, ERROR)
                        completionHandler(false)
                    }
                },
                Response.ErrorListener {
                    it.printStackTrace()
                    completionHandler(false)
                }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }


    /**
     * Differs from addHourRegistration only in the action, updateFromApp, and in the order of
     * parameters in the map.
     */
    fun updateHourRegistration(id: String, report: String, files: HashMap<String, MediaPicker.MediaFile>, completionHandler: (Boolean) -> Unit) {
        val params = hashMapOf(
                "module" to "HourRegistration",
                "action" to "updateFromApp",
                "id" to id,
                "language" to getCurrentLanguage(),
                "content" to report
        )

        val request = FetchAppModelAddRequest(
                params,
                files,
                Router.getUrl(),
                peopleHeaders,
                Response.Listener { networkResponse ->
                    try {
                        Log.e("response", String(networkResponse.data))

                        val response = Gson().fromJson(String(networkResponse.data), DefaultModel::class.java)
                        if (response.error == null) completionHandler(true)
                        else {
                            showCustomSnackbar(Translation.core_error_snackbar + " : " + response.error, ERROR)
                            completionHandler(false)
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(Translation.core_error_snackbar + " : " + e.message, ERROR)
                        completionHandler(false)
                    }
                },
                Response.ErrorListener {
                    it.printStackTrace()
                    completionHandler(false)
                }
        )

        request.retryPolicy = DefaultRetryPolicy(10000000, 0, 1f)
        volleyHelper.addToRequestQueue(request)
    }

    /**
     * Sends the given string as id, with no language; the answer is not checked before
     * completionHandler runs.
     */
    fun removeHourRegistration(hourRegistration: String, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to "HourRegistration",
                "action" to "delete",
                "id" to hourRegistration
        )

        doRegularCall(
                params,
                peopleHeaders,
                { completionHandler() }
        )
    }

    /**
     * Works for any module name passed in. CoreApiGetDynamicModuleHistoryCallback also receives
     * that module next to the handler and params.
     */
    fun getDynamicModuleHistory(module: String, completionHandler: () -> Unit) {
        val params = hashMapOf(
                "module" to module,
                "action" to "getHistory",
                "language" to getCurrentLanguage()
        )

        doRegularCall(
                params,
                peopleHeaders,
                CoreApiGetDynamicModuleHistoryCallback(module, completionHandler, params)
        )
    }
}
