/*
 * Runs CoreApi's config, account, list, dynamic-module and failure paths against the PeopleServer
 * that AppTest starts. Each test blanks the CoreDataStorage fields it checks and calls CoreApi
 * through await with a completion handler. It then reads what the call stored, what it handed on,
 * or what server.held() shows. Steps within a test depend on the server and storage state left by
 * the earlier ones, so their order matters.
 */
package com.galveren.peoplemodules

import com.galveren.peoplemodules.core.api.AllClothingRequestsHandler
import com.galveren.peoplemodules.core.api.AllDeclarationsHandler
import com.galveren.peoplemodules.core.api.AllToolboxHandler
import com.galveren.peoplemodules.core.api.BadgeCountHandler
import com.galveren.peoplemodules.core.api.CoreApi
import com.galveren.peoplemodules.core.api.CoreApiGetConfigCallback
import com.galveren.peoplemodules.core.api.CoreApiGetDamageReportCallback
import com.galveren.peoplemodules.core.api.GetAllAbsenceCallback
import com.galveren.peoplemodules.core.helper.CoreDataStorage as S
import com.galveren.peoplemodules.core.model.*
import nl.alverex.controller.LanguageHelper
import nl.alverex.controller.MediaPicker.MediaFile
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.SharedPreferenceHelper
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test

/** CoreApi's calls against the server stand-in: what they store, hand on and change */
class CoreApiAccountTest : AppTest() {
    /**
     * Four bytes labelled as a jpg with an image/jpeg type, reused as the upload for the profile
     * image and the dynamic-module saves.
     */
    private val jpg = MediaFile("jpg", byteArrayOf(-1, -40, -1, -32), "image/jpeg")

    /**
     * CoreApi reports through globalContext, so an ApplicationActivity is put in front before each
     * test.
     */
    @Before
    fun front() {
        plainActivity()
    }

    /**
     * Pins the overload whose handler takes no value, so that references such as
     * CoreApi::getConfig can be passed straight in.
     */
    private fun done(f: (() -> Unit) -> Unit) = await(f)

    @Test
    fun launchStoresConfigAndUnreadCounts() {
        // Storage is blanked first, so the asserts below can pass only if getConfig filled it.
        S.configResponse = ConfigData()
        S.badgeCount = hashMapOf()
        Translation.user_app_title = ""
        LanguageHelper.availableLanguages = listOf()
        done(CoreApi::getConfig)
        assertEquals(listOf("News", "Notification", "Werkbon", "Profile"), S.configResponse.main.map { it.module })
        assertEquals(9, S.configResponse.more.size)
        assertEquals("Veldrijk Personeel", Translation.user_app_title)
        assertEquals(listOf("nl", "en"), LanguageHelper.availableLanguages)
        done(CoreApi::getBadgeCount)
        assertEquals(mapOf("News" to 2, "Notification" to 2, "Chat" to 2), S.badgeCount)
        // The device token saved here is what clearPushProfile removes from the server's
        // push_profiles, leaving one other token. It must be saved before the call.
        SharedPreferenceHelper.savePreferenceString(SharedPreferenceHelper.DEVICE_TOKEN_ID, "push-emp-1-toestel")
        done(CoreApi::clearPushProfile)
        assertEquals("""["push-emp-3-toestel"]""", server.held()["push_profiles"].toString())
    }

    @Test
    fun employeeProfilePincodeAndPayslips() {
        // Reset so that every later assert checks what these calls stored, not leftovers from an
        // earlier test.
        S.loggedUser = EmployeeData()
        S.user = null
        S.payslips = listOf()
        S.employees = listOf()
        done(CoreApi::getUser)
        assertEquals("emp-1", S.loggedUser.employee._id)
        // getUser puts the very same object in both loggedUser and user.
        assertSame(S.loggedUser, S.user)
        assertEquals("Mehmet Yilmaz", await<Employee> { CoreApi.getEmployee("emp-2", it) }.name)
        // The new name must reach the stored user, which is read back here rather than from the
        // server.
        done { CoreApi.updateUser(EmployeeToUpdate(name = "Sanne Visser"), it) }
        assertEquals("Sanne Visser", S.user!!.employee.name)
        done { CoreApi.uploadProfileImage(jpg, it) }
        // The uploaded image comes back as a path under files/, not as the bytes that were sent.
        assertTrue(S.user!!.employee.profile_picture.startsWith("files/"))
        done { CoreApi.forgotPassword("sanne.devries@veldrijk.example", it) }
        done { CoreApi.addPincode("4321", it) }
        // The pin set by addPincode verifies only when it matches. After sendPincode the old pin
        // fails, so that call replaces the pin on the server.
        assertTrue(await<Boolean> { CoreApi.verifyPincode("4321", it) })
        assertFalse(await<Boolean> { CoreApi.verifyPincode("1234", it) })
        done(CoreApi::sendPincode)
        assertFalse(await<Boolean> { CoreApi.verifyPincode("4321", it) })
        done(CoreApi::getPayslips)
        assertEquals(listOf("slip-1", "slip-2"), S.payslips.map { it._id })
        done(CoreApi::getAllEmployees)
        assertEquals(listOf("emp-1", "emp-2", "emp-3", "emp-4"), S.employees.map { it._id })
    }

    @Test
    fun itemsAndReadMarks() {
        // Config and counts are loaded first, so markAsRead and clearBadges have counts to lower.
        done(CoreApi::getConfig)
        done(CoreApi::getBadgeCount)
        val feed = await<Any?> { CoreApi.getForApp("EmployeeNewsTimeline", "feed-1", FeedItem::class.java, it) }
        assertEquals("feed-1", (feed as FeedItem).data!!._id)
        // An id the server lacks hands on null rather than failing.
        assertNull(await<Any?> { CoreApi.getForApp("EmployeeNewsTimeline", "feed-9", FeedItem::class.java, it) })
        // Both calls lower the stored counts at once, before the looper runs any answer. News goes
        // to 0 and Notification goes from 2 to 1, while Chat stays at 2.
        CoreApi.markAsRead("Notification", "not-1")
        CoreApi.clearBadges("News")
        assertEquals(mapOf("News" to 0, "Notification" to 1, "Chat" to 2), S.badgeCount)
        // settle lets both fire-and-forget calls reach the server, so the reloads below show the
        // same counts coming back from it.
        settle()
        S.notifications = listOf()
        S.badgeCount = hashMapOf()
        done(CoreApi::getAllNotifications)
        assertEquals(listOf(true, false, true), S.notifications.map { it.has_read })
        done(CoreApi::getBadgeCount)
        assertEquals(mapOf("News" to 0, "Notification" to 1, "Chat" to 2), S.badgeCount)
    }

    @Test
    fun listsAreStored() {
        S.news = listOf()
        S.regulation = listOf()
        S.infoPages = listOf()
        S.notifications = listOf()
        done(CoreApi::getNews)
        assertEquals(listOf("news-1", "news-2", "news-3"), S.news.map { it._id })
        done(CoreApi::getRegulation)
        assertEquals(listOf("reg-1", "reg-2"), S.regulation.map { it._id })
        done(CoreApi::getInfoAndLinks)
        assertEquals(listOf("info-1", "info-2"), S.infoPages.map { it._id })
        done(CoreApi::getAllNotifications)
        assertEquals(listOf("Rooster week 12 staat klaar", "Vergeet je uren niet", "Kantoor gesloten op 21 april"),
            S.notifications.map { it.title.string })
    }

    @Test
    fun dynamicModuleFormsAndHistory() {
        // Each of the three form calls for Werkbon must return these five ids in this order.
        val ids = listOf("klant", "adres", "werkzaamheden", "uren", "fotos")
        assertEquals(ids, await<List<FormField>> { CoreApi.fetchFields("Werkbon", it) }.map { it.id })
        assertEquals(ids, await<List<FetchAppModelContentBlock>> { CoreApi.fetchAppModel("Werkbon", null, it) }.map { it.id })
        val wizard = await<FetchAppModelWizardResult> { CoreApi.fetchAppModelStart("Werkbon", it) }
        // The view needs the wizard id and the first view id from fetchAppModelStart, so start
        // must run first.
        val view = await<FetchAppModelWizardResult.WizardView> { CoreApi.fetchAppModelView("Werkbon", wizard._id, wizard.views[0].id, it) }
        assertEquals("Nieuwe werkbon", view.title)
        assertEquals(ids, view.content_blocks.map { it.id })
        assertTrue(await<Boolean> { CoreApi.fetchAppModelSave("Werkbon", "save", wizard._id, view.id, """{"klant":"Mulder"}""", hashMapOf("foto" to jpg), it) })
        // Cleared so that the count of two comes only from getDynamicModuleHistory.
        S.dynamicModule.clear()
        done { CoreApi.getDynamicModuleHistory("Werkbon", it) }
        assertEquals(2, S.dynamicModule["Werkbon"]!!.size)
        assertTrue(await<Boolean> { CoreApi.fetchAppModelAdd(null, "Werkbon", "addFromApp", """{"klant":"Familie Mulder"}""", hashMapOf("foto" to jpg), it) })
        done { CoreApi.getDynamicModuleHistory("Werkbon", it) }
        // The added item comes last in history and carries a file because a photo was sent with
        // it.
        val added = S.dynamicModule["Werkbon"]!!.last()
        assertEquals("Familie Mulder", added.title)
        assertTrue(added.file.isNotEmpty())
        assertEquals(listOf("Familie Dijkstra", "Basisschool De Esch", "Familie Mulder"),
            await<List<HistoryItem>> { CoreApi.getHistoryOverview("Werkbon", it) }.map { it.title })
    }

    @Test
    fun failedAnswersShowASnackbarCloseTheLoaderAndDoNotComplete() {
        var completed = false
        // The server rejects this unknown action. The snackbar shows the error prefix followed by
        // the server's text, and the handler is not called.
        CoreApi.getDynamicModuleHistory("Onbekend") { completed = true }
        waitUntil { snackbarText() != null }
        assertEquals("${Translation.core_error_snackbar} : Onbekende actie: Onbekend/getHistory", snackbarText())
        val params = hashMapOf("module" to "Launch")
        // Each handler is fed an empty response with neither data nor error text, which should
        // show the loading-failed snackbar.
        listOf<() -> Unit>(
            { BadgeCountHandler({ completed = true }, params)(BadgeCountResponse()) },
            { AllDeclarationsHandler({ completed = true }, params)(DeclarationResponse()) },
            { CoreApiGetConfigCallback({ completed = true }, params)(ConfigResponse()) }
        ).forEach {
            // A new activity each round has no snackbar yet, so the wait sees only this handler's
            // snackbar.
            plainActivity()
            it()
            waitUntil { snackbarText() == Translation.core_loading_failed_snackbar }
        }
        // Each of these fails, through an unknown address or an error text in the answer, and must
        // still close a loader that was put up.
        listOf<() -> Unit>(
            { CoreApi.forgotPassword("onbekend@veldrijk.example") { completed = true } },
            { AllClothingRequestsHandler({ completed = true }, params)(ClothingResponse("Geen toegang")) },
            { AllDeclarationsHandler({ completed = true }, params)(DeclarationResponse("Geen toegang")) },
            { GetAllAbsenceCallback({ completed = true }, params)(AbsenceResponse("Geen toegang")) },
            { CoreApiGetDamageReportCallback({ completed = true }, params)(DamageReportResponse("Geen toegang")) },
            { CoreApiGetConfigCallback({ completed = true }, params)(ConfigResponse("Geen toegang")) },
            { AllToolboxHandler({ completed = true }, params)(DefaultModel("Geen toegang")) }
        ).forEach(::closesTheLoader)
        // After everything has settled, no call may have run its completion handler.
        settle()
        assertFalse(completed)
    }
}
