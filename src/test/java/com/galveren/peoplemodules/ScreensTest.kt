/*
 * Opens MainActivity, moves to a tab through the bottom menu and checks the list screens. These
 * are the dynamic module overview, with its history, placeholder, plus button and file rows, and
 * the message and survey lists built directly on their adapters. The waiting, settling, permission
 * and server helpers come from AppTest. The private helpers here pick a tab by title, give a
 * RecyclerView a size so its rows exist, and build the expected viewer address. Rows are read only
 * through laidOut, because an unmeasured RecyclerView binds no view holders.
 */
package com.galveren.peoplemodules

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galveren.peoplemodules.core.api.CoreApi
import com.galveren.peoplemodules.core.controller.PdfWebview
import com.galveren.peoplemodules.core.controller.dynamicmodule.DynamicModuleOverviewArgs
import com.galveren.peoplemodules.core.controller.enquete.EnqueteAdapter
import com.galveren.peoplemodules.core.controller.message.MessageAdapter
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.navController
import com.galveren.peoplemodules.core.model.EnqueteDocument
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder

/** The dynamic module overview and the message and survey lists */
class ScreensTest : AppTest() {

    private fun startIn(title: String): MainActivity {
        // Emptied so that entries left by an earlier test are not reused here.
        CoreDataStorage.dynamicModule.clear()
        grantPermissions()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        waitUntil { menu.size() > 0 }
        // first throws NoSuchElementException if no tab has this title. The tab's view is then
        // looked up by the menu item's id.
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
        activity.findViewById<View>(item.itemId).performClick()
        settle()
        return activity
    }

    private fun openWerkbon(): Pair<MainActivity, RecyclerView> {
        val activity = startIn("Werkbonnen")
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return activity to list
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // Exact 1080 by 1920 specs give the list a size, so layout binds view holders for the
        // visible positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun row(list: RecyclerView, position: Int) = laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The expected viewer URL for a file: the server's address plus the path, URL-encoded and
     * appended to the embedded viewer address.
     */
    private fun viewer(path: String) = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + URLEncoder.encode(server.baseUrl() + path, "UTF-8")

    private fun pull(swipe: SwipeRefreshLayout) {
        // Setting isRefreshing does not call the listener, so the private field is read by
        // reflection and invoked. This depends on the field being named mListener.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    @Config(qualifiers = "nl")
    fun overviewListsTheHistoryAndPullReloadsIt() {
        val (activity, list) = openWerkbon()
        assertEquals(listOf("Familie Dijkstra\n12 maart 2025", "Basisschool De Esch\n14 maart 2025"),
            (0 until 2).map { (row(list, it) as TextView).text.toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.placeholder).visibility)

        // Adds a third record through the API first. The pull then has to fetch it, and the test
        // expects it as the last row.
        assertTrue(await<Boolean> { done -> CoreApi.fetchAppModelAdd(module = "Werkbon", action = "addFromApp", report = "{\"klant\":\"Familie Smit\"}", files = hashMapOf(), completionHandler = done) })
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        pull(swipe)
        waitUntil { list.adapter!!.itemCount == 3 }
        assertEquals("Familie Smit", (row(list, 2) as TextView).text.lines().first())
        // Waits for the spinner to stop, so that the refresh finishes inside this test.
        waitUntil { !swipe.isRefreshing }
    }

    @Test
    fun overviewWithoutHistoryShowsThePlaceholder() {
        val activity = startIn("Werkbonnen")
        // Navigates straight to a module that the test expects to have no history.
        navController.navigate(R.id.dynamicModuleOverview, DynamicModuleOverviewArgs("Verbetervoorstel", "Verbetervoorstel", "Voorstel indienen").toBundle())
        waitUntil { CoreDataStorage.dynamicModule["Verbetervoorstel"] != null }
        settle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.placeholder).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.list).visibility)
    }

    @Test
    fun plusOpensTheFormOfTheModule() {
        val (activity, _) = openWerkbon()
        activity.findViewById<View>(R.id.plus_btn).performClick()
        waitUntil { navController.currentDestination?.id == R.id.dynamicModuleFetchAppModel }
        val args = navController.currentBackStackEntry!!.arguments!!
        // Each key is read on its own; idToFetch is null for a new record.
        assertEquals(listOf("Nieuwe werkbon", "Werkbon", null, "Werkbon", "addFromApp"),
            listOf("titleText", "moduleToFetch", "idToFetch", "moduleToSubmit", "actionToSubmit").map { args.getString(it) })
        // The default of true would show through if isReadOnly were absent, so reading false
        // proves that the argument was passed.
        assertEquals(false, args.getBoolean("isReadOnly", true))
    }

    @Test
    fun rowWithAFileOpensItInTheViewer() {
        val (activity, list) = openWerkbon()
        row(list, 1).performClick()
        // The second row has no file, so tapping it is expected to start no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        row(list, 0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PdfWebview::class.java.name, intent.component?.className)
        assertEquals(viewer("files/werkbon-1.pdf"), intent.getStringExtra("url"))
    }

    @Test
    fun messagesAlternateShowReadStateAndOpenTheDetail() {
        val activity = startIn("Berichten")
        await { done -> CoreApi.getAllNotifications(done) }
        // The adapter is given no list, so the notifications are fetched before it is built.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = MessageAdapter() }
        // Expected backgrounds by position: light, white, light.
        val colors = listOf(R.color.colorBackgroundLight, R.color.white, R.color.colorBackgroundLight)
        val rows = (0 until 3).map { row(list, it) }
        assertEquals(colors.map { ContextCompat.getColor(activity, it) }, rows.map { (it.background as ColorDrawable).color })
        // The third row is shown as read: half alpha and no badge.
        assertEquals(listOf(1f, 1f, 0.5f), rows.map { it.alpha })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.badge).visibility })

        rows[0].performClick()
        settle()
        // The tapped notification object itself is handed over before the detail screen opens.
        assertSame(CoreDataStorage.notifications[0], CoreDataStorage.passedIntentData)
        assertEquals(R.id.messageDetail, navController.currentDestination?.id)
    }

    @Test
    @Config(qualifiers = "nl")
    fun surveysShowNameAndLongDateAndOpenTheirLink() {
        val activity = plainActivity()
        // A survey whose link the app cannot open is appended after the fetched ones. The tap on
        // row 1 expects the invalid-link snackbar.
        val surveys = await<List<EnqueteDocument>> { done -> CoreApi.getEnquetesByUser(done) } + EnqueteDocument("Kapot", "15-01-2025", "onbekend://x")
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = EnqueteAdapter(surveys) }
        val first = row(list, 0)
        assertEquals("Evaluatie inwerkperiode", first.findViewById<TextView>(R.id.name).text.toString())
        // The dd-MM-yyyy date is shown in the long Dutch form.
        assertEquals("15 januari 2025", first.findViewById<TextView>(R.id.date).text.toString())

        first.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PdfWebview::class.java.name, intent.component?.className)
        assertEquals(viewer("files/enquete-1.pdf"), intent.getStringExtra("url"))
        row(list, 1).performClick()
        settle()
        assertEquals("Geen geldige link", snackbarText())
    }
}
