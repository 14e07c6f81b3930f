/*
 * Holds the three string navigation arguments of the module overview screen and converts them to
 * and from a Bundle and a SavedStateHandle under the keys "module", "displayName" and
 * "submitViewTitle". An argument whose key is absent defaults to an empty string, while a key that
 * is present but maps to null makes the readers throw IllegalArgumentException. toBundle and
 * toSavedStateHandle always write all three keys, so reading their output back yields an equal
 * instance.
 */
package com.galveren.peoplemodules.core.controller.dynamicmodule

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All fields default to "", matching what the readers return for missing keys.
 */
data class DynamicModuleOverviewArgs(
    val module: String = "",
    val displayName: String = "",
    val submitViewTitle: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("module", this.module)
        result.putString("displayName", this.displayName)
        result.putString("submitViewTitle", this.submitViewTitle)
        return result
    }

    /**
     * Writes the same keys as toBundle, for state kept in a SavedStateHandle rather than a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("module", this.module)
        result.set("displayName", this.displayName)
        result.set("submitViewTitle", this.submitViewTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DynamicModuleOverviewArgs {
            // Set before any read so that values in the bundle are unparceled with this class's
            // class loader.
            bundle.classLoader = DynamicModuleOverviewArgs::class.java.classLoader
            val __module: String
            // containsKey separates a missing key, which gives "", from a key stored with null,
            // which throws. For example, an empty Bundle yields module "", while one holding
            // module = null fails.
            if (bundle.containsKey("module")) {
                __module = bundle.getString("module") ?: throw IllegalArgumentException("Argument \"module\" is marked as non-null but was passed a null value.")
            } else {
                __module = ""
            }
            val __displayName: String
            if (bundle.containsKey("displayName")) {
                __displayName = bundle.getString("displayName") ?: throw IllegalArgumentException("Argument \"displayName\" is marked as non-null but was passed a null value.")
            } else {
                __displayName = ""
            }
            val __submitViewTitle: String
            if (bundle.containsKey("submitViewTitle")) {
                __submitViewTitle = bundle.getString("submitViewTitle") ?: throw IllegalArgumentException("Argument \"submitViewTitle\" is marked as non-null but was passed a null value.")
            } else {
                __submitViewTitle = ""
            }
            return DynamicModuleOverviewArgs(__module, __displayName, __submitViewTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DynamicModuleOverviewArgs {
            // Declared nullable because the SavedStateHandle getter returns a nullable value. The
            // null check below turns a stored null into an exception, so a null never reaches the
            // constructor.
            val __module : String?
            if (savedStateHandle.contains("module")) {
                __module = savedStateHandle["module"]
                if (__module == null) {
                    throw IllegalArgumentException("Argument \"module\" is marked as non-null but was passed a null value")
                }
            } else {
                __module = ""
            }
            val __displayName : String?
            if (savedStateHandle.contains("displayName")) {
                __displayName = savedStateHandle["displayName"]
                if (__displayName == null) {
                    throw IllegalArgumentException("Argument \"displayName\" is marked as non-null but was passed a null value")
                }
            } else {
                __displayName = ""
            }
            val __submitViewTitle : String?
            if (savedStateHandle.contains("submitViewTitle")) {
                __submitViewTitle = savedStateHandle["submitViewTitle"]
                if (__submitViewTitle == null) {
                    throw IllegalArgumentException("Argument \"submitViewTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __submitViewTitle = ""
            }
            return DynamicModuleOverviewArgs(__module, __displayName, __submitViewTitle)
        }
    }
}
