package com.galveren.peoplemodules.core.controller.apponboarding

import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.galveren.peoplemodules.R
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.model.OnBoardingColors
import nl.alverex.wemalibrary.SharedPreferenceHelper

/**
 * The onboarding wizard, shared by its steps: which step is on screen, which were finished before,
 * and the organisation's colours.
 */
class AppOnBoardingWizardViewModel : ViewModel() {
    /** The steps in order, as destinations of nav_onboarding */
    private val views = listOf(R.id.appOnBoardingCamera, R.id.appOnBoardingStorage)

    /** The index of the step on screen; -1 before the first */
    var currentView = -1

    /** Runs after the last step, when the app goes on */
    var onFinished: () -> Unit = {}

    val onBoardingColors: OnBoardingColors get() = CoreDataStorage.configResponse.onboarding_colors

    fun saveOnBoardingFinish(view: Int) {
        SharedPreferenceHelper.savePreferenceString("onboarding_$view", "finished")
    }

    /** Opens the next step that was not finished before; after the last one the app goes on */
    fun nextView(navController: NavController) {
        currentView = (currentView + 1 until views.size).firstOrNull {
            SharedPreferenceHelper.getPreferenceString("onboarding_$it", "").isEmpty()
        } ?: views.size
        if (currentView < views.size) navController.navigate(views[currentView]) else onFinished()
    }

    fun setBackgroundColor(view: View, color: String) {
        view.setBackgroundColor(Color.parseColor(color))
    }

    /** A toolbar gets the background, and its title and icons the foreground colour */
    fun setBackgroundColor(view: View, background: String, foreground: String) {
        setBackgroundColor(view, background)
        (view as? Toolbar)?.apply {
            setTitleTextColor(Color.parseColor(foreground))
            navigationIcon?.setTint(Color.parseColor(foreground))
        }
    }

    fun setTextColor(view: TextView, color: String) {
        view.setTextColor(Color.parseColor(color))
    }

    fun setColorFilter(view: ImageView, color: String) {
        view.setColorFilter(Color.parseColor(color))
    }

    fun setStatusBarColor(window: Window, color: String) {
        window.statusBarColor = Color.parseColor(color)
    }
}
