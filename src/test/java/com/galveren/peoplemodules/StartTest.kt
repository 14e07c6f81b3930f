package com.galveren.peoplemodules

import com.galveren.peoplemodules.core.helper.navController
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {

    @Test
    fun configModulesBecomeTheMenuAndUnreadCountsItsBadges() {
        grantPermissions()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        waitUntil { menu.menu.size() > 0 && menu.getBadge(R.id.nav_notification) != null }
        val titles = (0 until menu.menu.size()).map { menu.menu.getItem(it).title.toString() }
        println(titles)
        println(navController.currentDestination)
        assertTrue(titles.isNotEmpty())
        assertEquals(2, menu.getBadge(R.id.nav_notification)!!.number)
    }
}
