/*
 * Shows the camera-permission step of an onboarding wizard, driven by a wizard view model shared
 * through the hosting activity. If the camera permission is already set, onCreate marks the step
 * finished and moves on before any view is built. Otherwise the next button either launches the
 * system permission request or, when a rationale should be shown, opens app settings. Every path
 * ends by saving the current step as finished and calling nextView, and wizard colors are applied
 * once the view exists.
 */
package com.galveren.peoplemodules.core.controller.apponboarding

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.SettingsHelper
import com.galveren.peoplemodules.core.helper.isColorDark
import com.galveren.peoplemodules.core.model.Translation
import com.galveren.peoplemodules.databinding.AppOnboardingCameraBinding
import com.galveren.peoplemodules.R
import nl.alverex.wemalibrary.ApplicationFragment
import nl.alverex.wemalibrary.globalContext
import nl.alverex.wemalibrary.loadImage

class AppOnBoardingCamera : ApplicationFragment() {

    private var _binding: AppOnboardingCameraBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: AppOnBoardingWizardViewModel
    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. The isGranted result is ignored, so a grant and a denial both
     * advance the wizard.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.saveOnBoardingFinish(viewModel.currentView)
            viewModel.nextView(findNavController())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewmodelStoreOwner = requireActivity()
        // Scoped to the activity, so every wizard fragment shares this instance and its
        // currentView.
        viewModel = ViewModelProvider(viewmodelStoreOwner).get(AppOnBoardingWizardViewModel::class.java)

        // Navigates from onCreate, so onCreateView and onViewCreated may still run for this
        // fragment afterwards.
        if (SettingsHelper.isPermissionSet(Manifest.permission.CAMERA)) {
            viewModel.saveOnBoardingFinish(viewModel.currentView)
            viewModel.nextView(findNavController())
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = AppOnboardingCameraBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupDesign()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun setupView() {
        binding.toolbar.customTitle.visibility = View.GONE
        globalContext.setupToolbar(binding.toolbar.root)

        if (CoreDataStorage.configResponse.onboarding_logo.isNullOrEmpty()) {
            binding.logoImage.visibility = View.GONE
        } else {
            binding.logoImage.loadImage(CoreDataStorage.configResponse.onboarding_logo)
        }

        // Uses the same rationale check as the click handler, so the subtitle matches what the
        // button will do.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            binding.subTitleText.text = Translation.app_onboarding_camera_subtitle
        } else {
            binding.subTitleText.text = Translation.app_onboarding_camera_appsettings_subtitle
        }

        binding.nextBtn.isEnabled = true
        binding.nextBtn.setOnClickListener {
            // Blocks repeated taps while a request or navigation is pending; it is only re-enabled
            // when setupView runs again.
            binding.nextBtn.isEnabled = false
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                // Advances immediately, without waiting for the user to return from settings or
                // checking the permission again.
                SettingsHelper.openAppSettings(binding.nextBtn.context)
                viewModel.saveOnBoardingFinish(viewModel.currentView)
                viewModel.nextView(findNavController())
            }
        }
    }

    private fun setupDesign() {
        try {
            val appOnboardingColors = viewModel.onBoardingColors
            viewModel.setBackgroundColor(binding.reportLayout, appOnboardingColors.primaryBackground.color_1)
            viewModel.setTextColor(binding.titleText, appOnboardingColors.primaryForegroundColor.color_1)
            viewModel.setTextColor(binding.subTitleText, appOnboardingColors.primaryForegroundColor.color_1)
            viewModel.setColorFilter(binding.titleImage, appOnboardingColors.primaryForegroundColor.color_1)
            viewModel.setColorFilter(binding.shadowImage, appOnboardingColors.primaryForegroundColor.color_1)
            viewModel.setBackgroundColor(binding.nextBtn, appOnboardingColors.secondaryBackgroundColor.color_1)
            viewModel.setTextColor(binding.nextBtnText, appOnboardingColors.secondaryForegroundColor.color_1)
            viewModel.setBackgroundColor(binding.toolbar.root, appOnboardingColors.primaryBackground.color_1, appOnboardingColors.primaryForegroundColor.color_1)
            viewModel.setTextColor(binding.toolbar.customTitle, appOnboardingColors.primaryForegroundColor.color_1)
            viewModel.setBackgroundColor(binding.toolbar.customTitle, appOnboardingColors.primaryBackground.color_1)
            viewModel.setStatusBarColor(requireActivity().window, appOnboardingColors.primaryBackground.color_1)

            // A blank value is skipped because Color.parseColor throws on it. A dark background
            // selects the dark camera image and a light one selects the light image.
            if (appOnboardingColors.primaryBackground.color_1.isNotBlank()) {
                val color = Color.parseColor(appOnboardingColors.primaryBackground.color_1)
                if (color.isColorDark()) {
                    binding.titleImage.setImageResource(R.drawable.app_onboarding_camera_dark)
                } else {
                    binding.titleImage.setImageResource(R.drawable.app_onboarding_camera_light)
                }
            }

        } catch (e: Exception) {
            // Swallows any failure, so the colors applied before the failing call stay, and later
            // ones fall back to the layout defaults.
            Log.e("AppOnBoarding", "OnBoarding colors are not valid")
        }
    }

}
