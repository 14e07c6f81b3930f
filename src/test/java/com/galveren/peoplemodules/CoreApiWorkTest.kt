/*
 * Runs CoreApi's submit and list calls against the PeopleServer from AppTest: reports, requests,
 * agenda, contact, surveys, toolbox, inspection, employee feed, chat and hour registrations. Each
 * test starts logged in. Most steps send something, then reload the matching list into
 * CoreDataStorage or read server.held(), and compare. The last two tests cover failure: a refused
 * update, and a server that has been stopped.
 */
package com.galveren.peoplemodules

import com.galveren.peoplemodules.core.api.CoreApi
import com.galveren.peoplemodules.core.api.isReportRecovery
import com.galveren.peoplemodules.core.api.isSickReportPanel
import com.galveren.peoplemodules.core.api.numberOfSickReports
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.InspectionHelper
import com.galveren.peoplemodules.core.model.*
import nl.alverex.controller.MediaPicker
import nl.alverex.model.LocalFile
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import java.io.File

/** Reports, surveys, feed, chat and hours through CoreApi against the server stand-in */
class CoreApiWorkTest : AppTest() {
    /**
     * An empty file map for submits that send no attachments.
     */
    private val none = hashMapOf<String, MediaPicker.MediaFile>()

    /**
     * getUser runs first, so calls that act as the logged-in employee, such as likes,
     * registrations and chat, act as emp-1.
     */
    @Before
    fun login() {
        plainActivity()
        await { CoreApi.getUser(it) }
    }

    /**
     * For submits whose handler gets a Boolean: the test fails unless it is true.
     */
    private fun ok(call: ((Boolean) -> Unit) -> Unit) = assertTrue(await(call))

    /** The item of a module's list as the server stand-in now holds it */
    private fun held(module: String, id: String) =
        server.held().getAsJsonObject("lists").getAsJsonArray(module).map { it.asJsonObject }.first { it["_id"].asString == id }

    @Test
    fun reportsAreSentAndShowInTheirLists() {
        ok { CoreApi.addAccidentReport("""{"plaats":"Hal 2"}""", none, it) }
        // Each add is followed by a reload, so the count below reflects what the server holds.
        await { CoreApi.getDamageReport(it) }
        await { CoreApi.addDamageReport("""{"kenteken":"V-9"}""", none, it) }
        await { CoreApi.getDamageReport(it) }
        assertEquals(2, CoreDataStorage.damage!!.items.size)
        await { CoreApi.getAllDeclarations(it) }
        // The receipt file has a null mime type and still arrives as one file on the newest
        // declaration.
        ok { CoreApi.addDeclaration("{}", hashMapOf("bon" to MediaPicker.MediaFile("jpg", byteArrayOf(1), null)), it) }
        await { CoreApi.getAllDeclarations(it) }
        assertEquals(1, CoreDataStorage.declaration!!.items.last().files.size)

        await { CoreApi.getAllSicknessRequests(it) }
        assertEquals(1, CoreDataStorage.sickness.size)
        // The sick-report flags follow the server: there is no panel before addSickness, and both
        // the panel and recovery flags are set after it, with the count read back as 3.
        await { CoreApi.getSickReportState(it) }
        assertFalse(isSickReportPanel)
        ok { CoreApi.addSickness("""{"omschrijving":"Rugpijn"}""", none, it) }
        await { CoreApi.getSickReportState(it) }
        assertTrue(isSickReportPanel && isReportRecovery)
        assertEquals(3L, numberOfSickReports)
        // Reporting recovery with a date-time text clears both flags once the state is reloaded.
        ok { CoreApi.reportRecoverySickness("20-03-2025 08:00", it) }
        await { CoreApi.getSickReportState(it) }
        assertFalse(isSickReportPanel || isReportRecovery)

        await { CoreApi.getAllAbsence(it) }
        // Absence and clothing requests are checked by their text appearing in the content of the
        // last reloaded item.
        await { CoreApi.sendAbsence(AbsenceToSend("01-05-2025", "02-05-2025", "Verhuizing"), it) }
        await { CoreApi.getAllAbsence(it) }
        assertTrue(CoreDataStorage.absence!!.items.last().content.contains("Verhuizing"))
        await { CoreApi.getAllClothingRequests(it) }
        await { CoreApi.sendClothingRequest(Clothing("Jas", "L"), it) }
        await { CoreApi.getAllClothingRequests(it) }
        assertTrue(CoreDataStorage.clothing!!.items.last().content.contains("Jas"))
    }

    @Test
    fun agendaContactSurveysToolboxAndInspectionAreSent() {
        await { CoreApi.getAgendaItems(it) }
        assertEquals(listOf("event-1", "event-2"), CoreDataStorage.agendaItems.map { it._id })
        await { CoreApi.registerForAgenda(AgendaRegistrationToSend("event-2", "Ik kom"), it) }
        // Read from the server's Event list: one registration carrying the logged-in employee id
        // and the remark.
        assertEquals("""[{"employee_id":"emp-1","remark":"Ik kom"}]""", held("Event", "event-2")["registrations"].toString())
        await { CoreApi.getContactCategories(it) }
        assertEquals(listOf("cat-1", "cat-2"), CoreDataStorage.contactCategory.map { it._id })
        await { CoreApi.sendContactCategory("hr", "Sanne", "cat-1", "Vraag", it) }
        val sent = server.held().getAsJsonArray("contact_messages").last().asJsonObject
        assertEquals(listOf("cat-1", "hr", "Sanne", "Vraag"), listOf("category", "receiver", "name", "message").map { sent[it].asString })

        // The list starts with one survey. sendEnquete refills enqueteForms, which was cleared
        // just before, with two forms.
        assertEquals(1, await<List<EnqueteDocument>> { CoreApi.getEnquetesByUser(it) }.size)
        CoreDataStorage.enqueteForms = listOf()
        await { CoreApi.sendEnquete("""{"feedback_form_id":"fb-1"}""", none, it) }
        assertEquals(2, CoreDataStorage.enqueteForms.size)
        val surveys = await<List<EnqueteDocument>> { CoreApi.getEnquetesByUser(it) }
        assertEquals("Tevredenheidsonderzoek 2025", surveys.last().name)

        await { CoreApi.getAllToolbox(it) }
        // Cleared before the send, so both items come from sendToolboxResult reloading the list.
        // The signature is a temporary PNG passed by path.
        CoreDataStorage.toolbox = listOf()
        val signature = File.createTempFile("signature", ".png").apply { writeBytes(byteArrayOf(1, 2)); deleteOnExit() }
        await { CoreApi.sendToolboxResult(ToolboxToSend("tb-1", listOf("ja")), LocalFile(signature.path), it) }
        assertEquals(listOf("tb-1", "tb-2"), CoreDataStorage.toolbox.map { it._id })

        await { CoreApi.getInspectionForms(it) }
        assertEquals(listOf("insp-1", "insp-2"), CoreDataStorage.inspectionForms.map { it._id })
        // sendInspection takes no form argument and sends InspectionHelper.inspectionToSend, which
        // must be set first.
        InspectionHelper.inspectionToSend = mapOf("form_id" to "insp-1", "ok" to true)
        await { CoreApi.sendInspection(it) }
    }

    @Test
    fun employeeFeedChangesShowInTheStoredFeed() {
        // A lambda, so each call reads the list as stored at that moment.
        val ids = { CoreDataStorage.employeeFeed.map { it._id } }
        await { CoreApi.getEmployeeFeeds(it) }
        assertEquals(listOf("feed-1", "feed-2"), ids())
        // Each likes() call fetches the current like list from the server.
        val likes = { await<List<Employee>> { CoreApi.getEmployeeFeedLikes("feed-2", it) }.map { it._id } }
        await { CoreApi.likeEmployeeFeed("feed-2", it) }
        assertEquals(listOf("emp-1"), likes())
        await { CoreApi.unlikeEmployeeFeed("feed-2", it) }
        assertEquals(listOf<String>(), likes())
        await { CoreApi.reactOnEmployeeFeed("feed-1", "Mooi", it) }
        // The edit shows in the stored feed without a reload.
        ok { CoreApi.updateReactionEmployeeFeed("Heel goed", "feed-1", "reaction-1", it) }
        assertEquals("Heel goed", CoreDataStorage.employeeFeed[0].reactions[0].reaction)
        // After the original reaction is deleted, only the one added by reactOnEmployeeFeed
        // remains.
        ok { CoreApi.deleteReactionEmployeeFeed("feed-1", "reaction-1", it) }
        await { CoreApi.getEmployeeFeeds(it) }
        assertEquals(listOf("Mooi"), CoreDataStorage.employeeFeed[0].reactions.map { it.reaction })

        ok { CoreApi.submitFeedItem("add", null, FeedItemToSend("Nieuw"), none, it) }
        await { CoreApi.getEmployeeFeeds(it) }
        // A new item is placed first in the reloaded feed.
        val added = CoreDataStorage.employeeFeed[0]
        assertEquals("Nieuw", added.message)
        // As with the reaction edit, the update shows in storage without a reload.
        ok { CoreApi.submitFeedItem("update", added._id, FeedItemToSend("Aangepast"), none, it) }
        assertEquals("Aangepast", CoreDataStorage.employeeFeed[0].message)
        ok { CoreApi.deleteFeedItem(added._id, it) }
        await { CoreApi.getEmployeeFeeds(it) }
        // Deleting the added item leaves the feed as it began.
        assertEquals(listOf("feed-1", "feed-2"), ids())
    }

    @Test
    fun chatMessagesChannelsAndGroupMembers() {
        assertEquals(listOf("chat-1", "chat-2"), await<List<ChatChannel>> { CoreApi.getAllChatChannels(it) }.map { it._id })
        // Each channel() call fetches the channel afresh from the server.
        val channel = { id: String -> await<ChatChannel> { CoreApi.getChatChannel(id, it) } }
        assertEquals(2, channel("chat-1").messages.size)
        await { CoreApi.handleNewMessage("chat-1", "Prima", it) }
        // New messages are stored with the sender's id, here the logged-in employee.
        assertEquals("emp-1:Prima", channel("chat-1").messages.last().run { "$user_id:$message" })
        await<Long> { CoreApi.markChannelAsRead("chat-1", it) }
        // Every message in the channel must list emp-1 among its readers.
        assertTrue(held("Chat", "chat-1").getAsJsonArray("messages").all { it.asJsonObject["read_by"].toString().contains("\"emp-1\"") })

        // The new channel's id comes back through the handler, and its members are the logged-in
        // employee and the one invited.
        val private = await<String> { CoreApi.startPrivateChat("emp-4", it) }
        assertEquals(listOf("emp-1", "emp-4"), channel(private).members)
        // The group starts with its creator and emp-2, grows by emp-3, then shrinks back.
        val group = await<String> { CoreApi.startGroupChat(ChatGroupToStart("Planning", listOf("emp-2")), it) }
        await { CoreApi.addToGroupChat(group, listOf("emp-3"), it) }
        assertEquals(listOf("emp-1", "emp-2", "emp-3"), channel(group).members)
        await { CoreApi.deleteFromGroupChat(group, "emp-3", it) }
        assertEquals(listOf("emp-1", "emp-2"), channel(group).members)
        await { CoreApi.updateGroupChat(group, ChatGroupToStart("Team", listOf("emp-2")), it) }
        assertEquals("Team", held("Chat", group)["name"].asString)
    }

    @Test
    fun hourRegistrationsAreAddedChangedAndRemoved() {
        // Reloads the history and returns what was stored.
        val history = {
            await { CoreApi.getHourRegistrationHistory(it) }
            CoreDataStorage.hourRegistrationHistory
        }
        assertEquals(listOf("uren-1"), history().map { it._id })
        // Maps each content block id to its value for one registration.
        val values = { id: String -> await<List<FetchAppModelContentBlock>> { CoreApi.getHourRegistration(id, it) }.associate { it.id to it.value } }
        assertEquals(mapOf("project" to "Renovatie De Esch", "datum" to "14-03-2025", "uren" to "8"), values("uren-1"))
        await { CoreApi.getHourRegistrationForms(it) }
        assertEquals(listOf("hrf-1", "hrf-2"), CoreDataStorage.hourRegistrationForms.map { it._id })

        ok { CoreApi.addHourRegistration("hrf-2", """{"van":"Assen"}""", none, it) }
        val added = history().last()._id
        // Fields that form hrf-2 defines but the submit left out come back as null.
        assertEquals(mapOf("van" to "Assen", "naar" to null, "uren" to null), values(added))
        ok { CoreApi.updateHourRegistration(added, """{"van":"Haren"}""", none, it) }
        assertEquals("Haren", values(added)["van"])
        await { CoreApi.removeHourRegistration(added, it) }
        assertEquals(listOf("uren-1"), history().map { it._id })
    }

    @Test
    fun refusedSubmitHandsOnFalseAndShowsTheReason() {
        // Updating an unknown id hands on false and shows the server's reason in a snackbar.
        assertFalse(await<Boolean> { CoreApi.updateHourRegistration("uren-9", "{}", none, it) })
        waitUntil { snackbarText()?.contains("Registratie niet gevonden") == true }
    }

    @Test
    fun aSubmitThatCannotReachTheServerClosesTheLoader() {
        val signature = File.createTempFile("signature", ".png").apply { writeBytes(byteArrayOf(1, 2)); deleteOnExit() }
        // With the server stopped, every submit fails to connect, and the loader must still close
        // for each one.
        server.stop()
        listOf<() -> Unit>(
            { CoreApi.sendToolboxResult(ToolboxToSend("tb-1", listOf("ja")), LocalFile(signature.path)) {} },
            { CoreApi.sendInspection {} },
            { CoreApi.sendEnquete("{}", none) {} },
            { CoreApi.addDamageReport("{}", none) {} },
            { CoreApi.uploadProfileImage(MediaPicker.MediaFile("jpg", byteArrayOf(1), null)) {} }
        ).forEach(::closesTheLoader)
    }
}
