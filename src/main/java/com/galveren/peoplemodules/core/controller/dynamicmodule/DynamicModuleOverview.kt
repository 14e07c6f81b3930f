/*
 * Shows the history entries of one module as a list, or a placeholder when there are none. Entries
 * are read from CoreDataStorage.dynamicModule under args.module. onResume shows any cached entries
 * at once, then calls CoreApi.getDynamicModuleHistory, and its callback rebuilds the list. The
 * plus button calls CoreApi.fetchAppModel first and navigates to the add screen only afterwards.
 * Selecting an entry opens PdfWebview with a viewer URL and a download URL.
 */
package com.galveren.peoplemodules.core.controller.dynamicmodule

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.galveren.peoplemodules.core.api.CoreApi
import com.galveren.peoplemodules.core.controller.PdfWebview
import com.galveren.peoplemodules.core.helper.AdapterItemSelectedInterface
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.NavigationHelper
import com.galveren.peoplemodules.databinding.DynamicModuleOverviewBinding

import nl.alverex.wemalibrary.ApplicationFragment
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.getGlobalContext
import nl.alverex.wemalibrary.toUrl

class DynamicModuleOverview : ApplicationFragment(), AdapterItemSelectedInterface {
    private val args: DynamicModuleOverviewArgs by navArgs()
    private var _binding: DynamicModuleOverviewBinding? = null

    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroyView and
     * throws if read outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DynamicModuleOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.customTitle.text = args.displayName
        getGlobalContext().setupToolbar(binding.toolbar.root)
        if (!NavigationHelper.isCurrentDestinationInBottomMenu()) {
            getGlobalContext().showBackButton()
        }
        if (NavigationHelper.isCurrentDestinationStartDestination()) {
            binding.toolbar.customTitle.visibility = View.GONE
            binding.toolbar.logo.visibility = View.VISIBLE
        }
        binding.toolbar.plusBtn.visibility = View.VISIBLE
        binding.toolbar.plusBtn.setOnClickListener {
            addRegistration()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()

        // With nothing cached for this module, the progress dialog covers the empty screen until
        // refreshData's callback hides it. With cached entries, the list appears at once and is
        // refreshed in the background.
        val cache =
            CoreDataStorage.dynamicModule[args.module]
        if (cache.isNullOrEmpty()) {
            DialogHelper.showProgressDialog()
        } else {
            setupList()
        }

        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun refreshData() {
        CoreApi.getDynamicModuleHistory(args.module) {
            // The callback can arrive after the fragment is detached, when binding may already be
            // null, so all UI work is skipped then.
            if (!isAdded) return@getDynamicModuleHistory
            DialogHelper.hideProgressDialog()
            setupList()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun setupList() {
        val items =
            CoreDataStorage.dynamicModule[args.module]
        // A missing key and an empty list both show the placeholder instead of the list.
        if (items.isNullOrEmpty()) {
            binding.placeholder.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
            return
        }
        binding.placeholder.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        // Each call builds a new layout manager and adapter. The adapter gets a copy made by
        // toList, so later changes to the stored collection don't reach it until the next
        // setupList.
        binding.list.layoutManager = LinearLayoutManager(getGlobalContext())
        binding.list.adapter = DynamicModuleAdapter(
            CoreDataStorage.dynamicModule[args.module]?.toList() ?: emptyList(),
            this
        )
    }

    private fun addRegistration() {
        // The dialog stays up until fetchAppModel calls back. Navigation happens only in that
        // callback and is skipped if the fragment is gone by then.
        DialogHelper.showProgressDialog()
        CoreApi.fetchAppModel(args.module) {
            if (!isAdded) return@fetchAppModel
            DialogHelper.hideProgressDialog()
            // Arguments in order: submitViewTitle, module, null, module again, the literal
            // "addFromApp" and false.
            findNavController().navigate(
                DynamicModuleOverviewDirections.actionDynamicModuleOverviewToDynamicModuleFetchAppModel(
                    args.submitViewTitle,
                    args.module,
                    null,
                    args.module,
                    "addFromApp",
                    false
                )
            )
        }
    }

    override fun onItemSelect(value: String) {
        if (value.isBlank()) return
        // Both extras use value.toUrl(). The "url" extra embeds it in the Google Drive viewer
        // query, percent-encoded with Uri.encode so its own ? and & characters don't split the
        // outer query. The "downloadurl" extra keeps it unencoded.
        getGlobalContext().startActivity(
            Intent(getGlobalContext(), PdfWebview::class.java)
                .putExtra(
                    "url",
                    "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(
                        value.toUrl()
                    )
                )
                .putExtra(
                    "downloadurl",
                    value.toUrl()
            )
        )
    }
}
