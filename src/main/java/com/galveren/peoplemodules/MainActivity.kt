/*
 * Sets the top-level navController from the nav host and then swaps its graph twice:
 * nav_onboarding while the wizard steps run, then the graph NavigationHelper builds once the
 * wizard's onFinished fires. State passes through that top-level navController and
 * CoreDataStorage.deeplinkPush rather than through parameters.
 */
package com.galveren.peoplemodules

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.galveren.peoplemodules.core.api.CoreApi
import com.galveren.peoplemodules.core.controller.apponboarding.AppOnBoardingWizardViewModel
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.NavigationHelper
import com.galveren.peoplemodules.core.helper.navController
import com.galveren.peoplemodules.core.model.DeeplinkPush
import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.alverex.wemalibrary.ApplicationActivity
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.loadBitmap

/**
 * The app's start: loads the config, runs the onboarding, then shows the configured modules. A push
 * passes its "type" and "id" as extras, and that deep link opens once the modules are shown.
 */
class MainActivity : ApplicationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        DialogHelper.createProgressDialog()
        // navController is lateinit, so it has to be set here before the config callback or
        // showModules reads it.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Only a push with a "type" extra stores a link, and its "id" may be absent.
        intent.getStringExtra("type")?.let { CoreDataStorage.deeplinkPush = DeeplinkPush(it, intent.getStringExtra("id")) }
        CoreApi.getConfig {
            val wizard = ViewModelProvider(this)[AppOnBoardingWizardViewModel::class.java]
            // This must be set before nextView runs: when every step was finished before, nextView
            // calls onFinished straight away.
            wizard.onFinished = { showModules() }
            // The onboarding graph has to be in place before nextView navigates to one of its
            // destinations.
            navController.setGraph(R.navigation.nav_onboarding)
            wizard.nextView(navController)
        }
    }

    private fun showModules() {
        navController.graph = NavigationHelper.generateGraph()
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The list index becomes the menu order, so items appear in the order
        // generateBottomMenuItems returns them.
        NavigationHelper.generateBottomMenuItems().forEachIndexed { index, item ->
            val menuItem = bottomNavigation.menu.add(Menu.NONE, item.id, index, item.title).setIcon(item.iconRes)
            // The resource icon shows first, and the bitmap from appIcon replaces it when
            // loadBitmap calls back.
            loadBitmap(item.appIcon, ImageView.ScaleType.CENTER_INSIDE) { menuItem.icon = BitmapDrawable(resources, it) }
        }
        // A tap on an item navigates to the destination whose id matches the item's id in the
        // generated graph.
        NavigationUI.setupWithNavController(bottomNavigation, navController)
        NavigationHelper.setBottomNavigationView(bottomNavigation)
        CoreApi.getBadgeCount {}
        // This runs last, so the graph and the bottom menu already exist when the deep link opens.
        if (CoreDataStorage.deeplinkPush != null) NavigationHelper.handleDeepLinkPush()
    }
}
