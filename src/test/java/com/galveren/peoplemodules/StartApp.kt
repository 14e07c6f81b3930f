/*
 * Runs the app once under Robolectric with permissions granted and prints what the screen shows.
 * The output covers each bottom menu title with its visible badge count and a marker on the
 * selected tab, the current destination's resource name, and every visible text in the window. It
 * asserts nothing; the output is meant for reading.
 */
package com.galveren.peoplemodules

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galveren.peoplemodules.core.helper.navController
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The README's start command: the app under Robolectric, its host here, against the server
 * stand-in, as a user who granted its permissions; prints what the screen shows.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        grantPermissions()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        waitUntil { bottomNavigation.menu.size() > 0 }
        settle()
        println("Bottom menu:")
        for (i in 0 until bottomNavigation.menu.size()) {
            val item = bottomNavigation.menu.getItem(i)
            // A badge that exists but is hidden adds nothing to the line.
            val badge = bottomNavigation.getBadge(item.itemId)?.takeIf { it.isVisible }?.let { " (${it.number})" } ?: ""
            println("  ${item.title}$badge" + if (item.itemId == bottomNavigation.selectedItemId) "  <" else "")
        }
        println("Current destination: ${navController.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }}")
        println("Visible texts:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /**
     * Recursion stops at any view that is not visible, so texts inside hidden containers are
     * skipped; blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
