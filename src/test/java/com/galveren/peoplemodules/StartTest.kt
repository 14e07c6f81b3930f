/*
 * Starts MainActivity the way a launcher or a push does and checks what follows. It covers the
 * bottom menu and badges built from the config, tab and back-button behaviour, the onboarding
 * permission steps, and the screens opened by push extras named type and id. Most tests grant
 * permissions first; the onboarding test starts without them and answers each request itself. Deep
 * links are checked through the NavController's destination and back stack. Document links are
 * checked through the PdfWebview intent they start, which the later tests then build into an
 * activity.
 */
package com.galveren.peoplemodules

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galveren.peoplemodules.core.controller.PdfWebview
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.NavigationHelper
import com.galveren.peoplemodules.core.helper.navController
import com.galveren.peoplemodules.core.model.ConfigData
import com.galveren.peoplemodules.core.model.ConfigItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The launcher: config, onboarding, bottom menu with badges, and deep links from a push */
class StartTest : AppTest() {

    private fun start(type: String? = null, id: String? = null): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // Extras are added only when a type is given, and id may still be null.
        type?.let { intent.putExtra("type", it).putExtra("id", id) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun menuOf(activity: MainActivity) = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu

    @Test
    fun configModulesBecomeTheMenuAndUnreadCountsItsBadges() {
        grantPermissions()
        val activity = start().get()
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Waiting for the badge rather than for the menu also waits until the unread counts have
        // arrived.
        waitUntil { bottomNavigation.getBadge(R.id.nav_notification) != null }
        val titles = (0 until bottomNavigation.menu.size()).map { bottomNavigation.menu.getItem(it).title.toString() }
        assertEquals(listOf("Nieuws", "Berichten", "Werkbonnen", "Profiel", "Meer"), titles)
        // Two unread messages give a badge of 2 on the messages tab, while the app starts on the
        // news overview.
        assertEquals(2, bottomNavigation.getBadge(R.id.nav_notification)!!.number)
        assertEquals(R.id.newsOverview, navController.currentDestination?.id)

        bottomNavigation.selectedItemId = R.id.nav_profile
        settle()
        assertEquals(R.id.profile, navController.currentDestination?.id)
    }

    @Test
    fun aTabTapReplacesTheOtherTabAndBackReturnsToTheStartTabThenLeaves() {
        grantPermissions()
        val activity = start().get()
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val menu = menuOf(activity)
        waitUntil { menu.size() > 0 }
        // Each tab tap replaces the previous tab. So after four taps, one back press returns to
        // the start tab rather than stepping back through the others, and a second press finishes
        // the activity.
        for (title in listOf("Berichten", "Werkbonnen", "Meer", "Profiel")) {
            activity.findViewById<View>((0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }.itemId).performClick()
            settle()
        }
        assertEquals(R.id.profile, navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.newsOverview, navController.currentDestination?.id)
        assertEquals(R.id.nav_news, bottomNavigation.selectedItemId)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDynamicModuleTabShowsTheConfigsIcon() {
        grantPermissions()
        val menu = menuOf(start().get())
        // The dynamic tab's icon arrives after the menu does, so the wait also checks that it has
        // become a bitmap.
        waitUntil { menu.size() > 0 && menu.getItem(2).icon is BitmapDrawable }
        assertEquals(48, (menu.getItem(2).icon as BitmapDrawable).bitmap.width)
    }

    @Test
    fun onboardingShowsCameraThenStorageThenTheModulesAndIsSkippedNextTime() {
        val first = start()
        val activity = first.get()
        for (step in listOf(R.id.appOnBoardingCamera, R.id.appOnBoardingStorage)) {
            waitUntil { navController.currentDestination?.id == step }
            activity.findViewById<View>(R.id.next_btn).performClick()
            val request = shadowOf(activity).lastRequestedPermission
            // Zero is PERMISSION_GRANTED, so a result array of zeros grants every requested
            // permission.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        }
        waitUntil { menuOf(activity).size() > 0 }
        // The first activity is destroyed before the second start, which must then skip
        // onboarding.
        first.pause().stop().destroy()

        val shown = mutableListOf<Int>()
        val second = start().get()
        // A listener added to a NavController is called at once with the current destination, so
        // the start screen is recorded as well.
        navController.addOnDestinationChangedListener { _, destination, _ -> shown.add(destination.id) }
        waitUntil { menuOf(second).size() > 0 }
        assertFalse(shown.contains(R.id.appOnBoardingCamera) || shown.contains(R.id.appOnBoardingStorage))
        second.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = menuOf(second).getItem(2).itemId
        settle()
        // The third tab is the dynamic module, opened with the module argument Werkbon.
        assertEquals("Werkbon", navController.currentBackStackEntry?.arguments?.getString("module"))
    }

    @Test
    fun aDynamicFirstModuleIsTheStartAndBadgesFollowTheMenuPastAnUnknownModule() {
        grantPermissions()
        val activity = start().get()
        waitUntil { menuOf(activity).size() > 0 }
        // The main list holds a dynamic module first, then a module the app does not know, then
        // Notification; Chat goes under more.
        CoreDataStorage.configResponse = ConfigData(
            main = listOf(ConfigItem("Werkbon", "Werkbonnen", is_dynamic_form = true, has_overview = true), ConfigItem("Onbekend"), ConfigItem("Notification")),
            more = listOf(ConfigItem("Chat"))
        )
        CoreDataStorage.badgeCount = hashMapOf("Notification" to 3, "Chat" to 1)
        // Rebuilding the graph from this config makes the dynamic overview the start destination.
        navController.graph = NavigationHelper.generateGraph()
        settle()
        assertEquals(R.id.dynamicModuleOverview, navController.currentDestination?.id)
        val bottomNavigation = BottomNavigationView(activity)
        // A new BottomNavigationView is filled with the generated items in order, and
        // setBottomNavigationView then places the badges on it.
        NavigationHelper.generateBottomMenuItems().forEachIndexed { i, item -> bottomNavigation.menu.add(0, item.id, i, item.title) }
        NavigationHelper.setBottomNavigationView(bottomNavigation)
        // The unknown module must not shift the badges: Notification's 3 lands on its own item and
        // Chat's 1 on the more item.
        assertEquals(3, bottomNavigation.getBadge(R.id.nav_notification)!!.number)
        assertEquals(1, bottomNavigation.getBadge(R.id.nav_more)!!.number)
    }

    @Test
    fun detailLinkOpensTheDetailAboveTheOverview() {
        grantPermissions()
        start("NEWS_DETAILS", "news-2")
        waitUntil { navController.currentDestination?.id == R.id.newsDetail }
        // The overview sits below the detail on the back stack, so back leads to the news list.
        assertEquals(R.id.newsOverview, navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun linkToAMissingItemOpensTheOverview() {
        grantPermissions()
        start("notification_details", "not-99")
        // For an item the link cannot find, the app falls back to the message overview; settling
        // then checks that it stays there.
        waitUntil { navController.currentDestination?.id == R.id.messageOverview }
        settle()
        assertEquals(R.id.messageOverview, navController.currentDestination?.id)
    }

    @Test
    fun linkToAModuleOutsideTheConfigDoesNothing() {
        grantPermissions()
        val activity = start("payslip_overview", null).get()
        waitUntil { menuOf(activity).size() > 0 }
        settle()
        assertEquals(R.id.newsOverview, navController.currentDestination?.id)
        // The module is not in the config, so nothing opens and the pending push stays stored.
        assertNotNull(CoreDataStorage.deeplinkPush)
    }

    @Test
    fun profileDocumentLinkOpensThePdfInTheViewer() {
        grantPermissions()
        val activity = start("profile_send_document", "doc-1").get()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PdfWebview::class.java.name, intent.component?.className)
        assertEquals("Personeelshandboek", intent.getStringExtra("title"))
        // The PDF address is URL-encoded into the viewer address, and only the prefix up to the
        // local host is compared.
        assertTrue(intent.getStringExtra("url")!!.startsWith("https://drive.google.com/viewerng/viewer?embedded=true&url=http%3A%2F%2Flocalhost%3A"))
        // The profile screen stays current behind the viewer.
        assertEquals(R.id.profile, navController.currentDestination?.id)

        val viewer = Robolectric.buildActivity(PdfWebview::class.java, intent).setup().get()
        val download = viewer.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals("Downloaden", download.getItem(0).title)
        // The download item opens the raw file address with ACTION_VIEW, not the viewer address.
        download.performIdentifierAction(download.getItem(0).itemId, 0)
        val opened = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(server.baseUrl() + "files/personeelshandboek.pdf"), opened.data)
    }

    @Test
    fun otherDocumentLinkShowsTheAddressDecodedWithoutDownload() {
        grantPermissions()
        val activity = start("profile_send_document", "doc-2").get()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val viewer = Robolectric.buildActivity(PdfWebview::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // This document is loaded directly with its address decoded, and the toolbar gets no
        // download item.
        assertEquals(server.baseUrl() + "files/rooster.html", shadowOf(viewer.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals(0, viewer.findViewById<Toolbar>(R.id.toolbar).menu.size())
    }

    @Test
    fun pdfWebviewShowsTheGivenUrlUnderItsTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfWebview::class.java)
            .putExtra("url", "https://example.org/handboek.pdf").putExtra("title", "Handboek")
        val activity = Robolectric.buildActivity(PdfWebview::class.java, intent).setup().get()
        assertEquals("https://example.org/handboek.pdf", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("Handboek", activity.findViewById<TextView>(R.id.custom_title).text.toString())
    }
}
