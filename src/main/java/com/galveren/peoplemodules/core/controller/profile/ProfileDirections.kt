/*
 * Builds the navigation action from the profile screen to the document fetch screen, packing its
 * six arguments into a Bundle under the keys DocumentFetchAppModelArgs reads. The constructor and
 * the data class are private, so callers can only get a NavDirections from the companion factory.
 */
package com.galveren.peoplemodules.core.controller.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galveren.peoplemodules.R

public class ProfileDirections private constructor() {
  private data class ActionProfileToDocumentFetchAppModel(
    public val titleText: String = "",
    public val moduleToFetch: String = "",
    public val idToFetch: String? = null,
    public val moduleToSubmit: String = "",
    public val actionToSubmit: String = "",
    public val isReadOnly: Boolean = false
  ) : NavDirections {
    /**
     * The action resource id that the navigation controller looks up in the navigation graph.
     */
    public override val actionId: Int = R.id.action_profile_to_documentFetchAppModel

    /**
     * A new Bundle is built on each read. Every key is written, so the receiving fromBundle never
     * falls back to its defaults for this action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleText", this.titleText)
        result.putString("moduleToFetch", this.moduleToFetch)
        result.putString("idToFetch", this.idToFetch)
        result.putString("moduleToSubmit", this.moduleToSubmit)
        result.putString("actionToSubmit", this.actionToSubmit)
        result.putBoolean("isReadOnly", this.isReadOnly)
        return result
      }
  }

  public companion object {
    /**
     * Its defaults match those of DocumentFetchAppModelArgs. A call with no arguments therefore
     * produces the same values as reading an empty bundle, except that here every key is present.
     */
    public fun actionProfileToDocumentFetchAppModel(
      titleText: String = "",
      moduleToFetch: String = "",
      idToFetch: String? = null,
      moduleToSubmit: String = "",
      actionToSubmit: String = "",
      isReadOnly: Boolean = false
    ): NavDirections = ActionProfileToDocumentFetchAppModel(titleText, moduleToFetch, idToFetch,
        moduleToSubmit, actionToSubmit, isReadOnly)
  }
}
