/*
 * Shows an onboarding wizard step that asks for external storage read and write permissions, and
 * skips the step when both are already held. The fragment shares the activity-scoped wizard view
 * model, which records that this step is finished and moves to the next one. Every exit path calls
 * saveOnBoardingFinish before nextView. The next button either requests both permissions through
 * an activity-result launcher or, when a rationale is due, opens the app settings instead. Colors
 * come from the view model's onboarding palette, which also decides between a dark and a light
 * illustration.
 */
package com.galveren.peoplemodules.core.controller.apponboarding

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.galveren.peoplemodules.R
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.SettingsHelper
import com.galveren.peoplemodules.core.helper.isColorDark
import com.galveren.peoplemodules.core.model.Translation
import com.galveren.peoplemodules.databinding.AppOnboardingStorageBinding
import nl.alverex.wemalibrary.ApplicationFragment
import nl.alverex.wemalibrary.globalContext
import nl.alverex.wemalibrary.loadImage

class AppOnBoardingStorage : ApplicationFragment() {

    private var _binding: AppOnboardingStorageBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: AppOnBoardingWizardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every wizard fragment shares one instance and the same
        // currentView.
        viewModel = ViewModelProvider(requireActivity()).get(AppOnBoardingWizardViewModel::class.java)

        // When both permissions are already held, the step is marked finished and the wizard
        // advances before any view is inflated.
        if (SettingsHelper.isPermissionSet(Manifest.permission.WRITE_EXTERNAL_STORAGE) && SettingsHelper.isPermissionSet(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            viewModel.saveOnBoardingFinish(viewModel.currentView)
            viewModel.nextView(findNavController())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AppOnboardingStorageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupDesign()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    private fun setupView() {
        binding.toolbar.customTitle.visibility = View.GONE
        globalContext.setupToolbar(binding.toolbar.root)

        // With a null or empty configured logo, the image view is hidden rather than loaded.
        if (CoreDataStorage.configResponse.onboarding_logo.isNullOrEmpty()) {
            binding.logoImage.visibility = View.GONE
        } else {
            binding.logoImage.loadImage(CoreDataStorage.configResponse.onboarding_logo)
        }

        // This is true once the user has declined a request without blocking further prompts. That
        // state selects the alternate subtitle and the settings branch of the click handler.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            binding.subTitleText.text = Translation.app_onboarding_storage_appsettings_subtitle
        } else {
            binding.subTitleText.text = Translation.app_onboarding_storage_subtitle
        }

        binding.nextBtn.isEnabled = true
        binding.nextBtn.setOnClickListener {
            // Disabled on the first tap to block repeated taps; it is only re-enabled when
            // setupView runs again.
            binding.nextBtn.isEnabled = false
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The step is marked finished and the wizard advances right away, without waiting
                // for the user to return from settings or checking the permission state.
                SettingsHelper.openAppSettings(binding.nextBtn.context)
                viewModel.saveOnBoardingFinish(viewModel.currentView)
                viewModel.nextView(findNavController())
            } else {
                // Both permissions are requested in one dialog; the outcome arrives in
                // requestPermissionLauncher.
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }

    private fun setupDesign() {
        // Any exception from reading the palette or from Color.parseColor is caught and logged.
        // The setters after the failing one are then left unapplied.
        try {
            val onBoardingColors = viewModel.onBoardingColors
            viewModel.setBackgroundColor(binding.reportLayout, onBoardingColors.primaryBackground.color_1)
            viewModel.setTextColor(binding.titleText, onBoardingColors.primaryForegroundColor.color_1)
            viewModel.setTextColor(binding.subTitleText, onBoardingColors.primaryForegroundColor.color_1)
            viewModel.setColorFilter(binding.titleImage, onBoardingColors.primaryForegroundColor.color_1)
            viewModel.setColorFilter(binding.shadowImage, onBoardingColors.primaryForegroundColor.color_1)
            viewModel.setBackgroundColor(binding.nextBtn, onBoardingColors.secondaryBackgroundColor.color_1)
            viewModel.setTextColor(binding.nextBtnText, onBoardingColors.secondaryForegroundColor.color_1)
            viewModel.setBackgroundColor(binding.toolbar.root, onBoardingColors.primaryBackground.color_1, onBoardingColors.primaryForegroundColor.color_1)
            viewModel.setTextColor(binding.toolbar.customTitle, onBoardingColors.primaryForegroundColor.color_1)
            viewModel.setBackgroundColor(binding.toolbar.customTitle, onBoardingColors.primaryBackground.color_1)
            viewModel.setStatusBarColor(requireActivity().window, onBoardingColors.primaryBackground.color_1)
            // A blank color skips the illustration swap and keeps the layout's default image,
            // since parseColor would throw on it.
            if (viewModel.onBoardingColors.primaryBackground.color_1.isNotBlank()) {
                if (Color.parseColor(viewModel.onBoardingColors.primaryBackground.color_1).isColorDark()) {
                    binding.titleImage.setImageResource(R.drawable.app_onboarding_storage_dark)
                } else {
                    binding.titleImage.setImageResource(R.drawable.app_onboarding_storage_light)
                }
            }
        } catch (exception: Exception) {
            Log.e("AppOnBoarding", "OnBoarding colors are not valid")
        }
    }

    /**
     * Registered as a property initializer so that registration happens before the fragment
     * starts, as the activity-result API requires. The callback ignores the grant map, so granting
     * and denying both mark the step finished and advance the wizard.
     */
    private val requestPermissionLauncher = registerForActivityResult<Array<String>, Map<String, Boolean>>(ActivityResultContracts.RequestMultiplePermissions()) { isGranted: Map<String, Boolean> ->
        run {
            viewModel.saveOnBoardingFinish(viewModel.currentView)
            viewModel.nextView(findNavController())
        }
    }
}
