/*
 * Builds the navigation action from the dynamic module overview to the module fetch screen,
 * carrying six arguments that all have defaults. Callers get it only through the companion
 * factory, which returns the private data class typed as NavDirections. The navigation component
 * then reads actionId and the arguments bundle to navigate and fill the destination's arguments.
 */
package com.galveren.peoplemodules.core.controller.dynamicmodule

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galveren.peoplemodules.R

/**
 * The private constructor leaves this class usable only as a holder for the companion factory.
 */
class DynamicModuleOverviewDirections private constructor() {
  private data class ActionDynamicModuleOverviewToDynamicModuleFetchAppModel(
    val titleText: String = "",
    val moduleToFetch: String = "",
    val idToFetch: String? = null,
    val moduleToSubmit: String = "",
    val actionToSubmit: String = "",
    val isReadOnly: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_dynamicModuleOverview_to_dynamicModuleFetchAppModel

    /**
     * A fresh Bundle is built on every read, so changing a returned bundle does not affect later
     * reads or the stored values.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("titleText", this.titleText)
      result.putString("moduleToFetch", this.moduleToFetch)
      // idToFetch may be null; putString then still stores the key, with a null value.
      result.putString("idToFetch", this.idToFetch)
      result.putString("moduleToSubmit", this.moduleToSubmit)
      result.putString("actionToSubmit", this.actionToSubmit)
      result.putBoolean("isReadOnly", this.isReadOnly)
      return result
    }
  }

  companion object {
    /**
     * Each parameter matches a bundle key of the same name in arguments.
     */
    fun actionDynamicModuleOverviewToDynamicModuleFetchAppModel(
      titleText: String = "",
      moduleToFetch: String = "",
      idToFetch: String? = null,
      moduleToSubmit: String = "",
      actionToSubmit: String = "",
      isReadOnly: Boolean = false
    ): NavDirections = ActionDynamicModuleOverviewToDynamicModuleFetchAppModel(titleText,
        moduleToFetch, idToFetch, moduleToSubmit, actionToSubmit, isReadOnly)
  }
}
