/*
 * Holds the six arguments for the document fetch screen and converts them to and from a Bundle and
 * a SavedStateHandle under the same string keys. The writers always store every key. The readers
 * treat an absent key as its default: an empty string, a null idToFetch, or false. A key that is
 * present but holds null throws IllegalArgumentException for every String argument except
 * idToFetch, which is the only nullable one. So toBundle followed by fromBundle, or
 * toSavedStateHandle followed by fromSavedStateHandle, returns an equal instance.
 */
package com.galveren.peoplemodules.core.controller.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DocumentFetchAppModelArgs(
    val titleText: String = "",
    val moduleToFetch: String = "",
    val idToFetch: String? = null,
    val moduleToSubmit: String = "",
    val actionToSubmit: String = "",
    val isReadOnly: Boolean = false
) : NavArgs {
    /**
     * Writes every key even when it holds its default, so fromBundle finds each key present.
     * idToFetch may be stored as null, which fromBundle accepts.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("titleText", this.titleText)
        result.putString("moduleToFetch", this.moduleToFetch)
        result.putString("idToFetch", this.idToFetch)
        result.putString("moduleToSubmit", this.moduleToSubmit)
        result.putString("actionToSubmit", this.actionToSubmit)
        result.putBoolean("isReadOnly", this.isReadOnly)
        return result
    }

    /**
     * Uses the same keys as toBundle so fromSavedStateHandle reads back the same values. Renaming
     * a key here without renaming it in the reader silently yields the default.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("titleText", this.titleText)
        result.set("moduleToFetch", this.moduleToFetch)
        result.set("idToFetch", this.idToFetch)
        result.set("moduleToSubmit", this.moduleToSubmit)
        result.set("actionToSubmit", this.actionToSubmit)
        result.set("isReadOnly", this.isReadOnly)
        return result
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentFetchAppModelArgs {
            // The loader is set before any read, so values unparcelled from this bundle resolve
            // against this class's loader.
            bundle.classLoader = DocumentFetchAppModelArgs::class.java.classLoader
            // An absent key yields "", but a present key with a null value throws. For example, a
            // bundle with no "titleText" gives "", while putString("titleText", null) makes this
            // method throw.
            val __titleText : String?
            if (bundle.containsKey("titleText")) {
                __titleText = bundle.getString("titleText")
                if (__titleText == null) {
                    throw IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value.")
                }
            } else {
                __titleText = ""
            }
            val __moduleToFetch : String?
            if (bundle.containsKey("moduleToFetch")) {
                __moduleToFetch = bundle.getString("moduleToFetch")
                if (__moduleToFetch == null) {
                    throw IllegalArgumentException("Argument \"moduleToFetch\" is marked as non-null but was passed a null value.")
                }
            } else {
                __moduleToFetch = ""
            }
            // This is the only String argument with no null check: an absent key and a stored null
            // both give null.
            val __idToFetch : String?
            if (bundle.containsKey("idToFetch")) {
                __idToFetch = bundle.getString("idToFetch")
            } else {
                __idToFetch = null
            }
            val __moduleToSubmit : String?
            if (bundle.containsKey("moduleToSubmit")) {
                __moduleToSubmit = bundle.getString("moduleToSubmit")
                if (__moduleToSubmit == null) {
                    throw IllegalArgumentException("Argument \"moduleToSubmit\" is marked as non-null but was passed a null value.")
                }
            } else {
                __moduleToSubmit = ""
            }
            val __actionToSubmit : String?
            if (bundle.containsKey("actionToSubmit")) {
                __actionToSubmit = bundle.getString("actionToSubmit")
                if (__actionToSubmit == null) {
                    throw IllegalArgumentException("Argument \"actionToSubmit\" is marked as non-null but was passed a null value.")
                }
            } else {
                __actionToSubmit = ""
            }
            // getBoolean returns false when the value is not a boolean, so a wrongly typed entry
            // reads as false and does not throw.
            val __isReadOnly : Boolean
            if (bundle.containsKey("isReadOnly")) {
                __isReadOnly = bundle.getBoolean("isReadOnly")
            } else {
                __isReadOnly = false
            }
            return DocumentFetchAppModelArgs(__titleText, __moduleToFetch, __idToFetch, __moduleToSubmit, __actionToSubmit, __isReadOnly)
        }

        /**
         * Applies the same defaults and null checks as fromBundle, but reads through the handle's
         * generic get. That read is an unchecked cast, so a value of the wrong type fails only
         * where it is used as that type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentFetchAppModelArgs {
            val __titleText : String?
            if (savedStateHandle.contains("titleText")) {
                __titleText = savedStateHandle["titleText"]
                if (__titleText == null) {
                    throw IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value")
                }
            } else {
                __titleText = ""
            }
            val __moduleToFetch : String?
            if (savedStateHandle.contains("moduleToFetch")) {
                __moduleToFetch = savedStateHandle["moduleToFetch"]
                if (__moduleToFetch == null) {
                    throw IllegalArgumentException("Argument \"moduleToFetch\" is marked as non-null but was passed a null value")
                }
            } else {
                __moduleToFetch = ""
            }
            val __idToFetch : String?
            if (savedStateHandle.contains("idToFetch")) {
                __idToFetch = savedStateHandle["idToFetch"]
            } else {
                __idToFetch = null
            }
            val __moduleToSubmit : String?
            if (savedStateHandle.contains("moduleToSubmit")) {
                __moduleToSubmit = savedStateHandle["moduleToSubmit"]
                if (__moduleToSubmit == null) {
                    throw IllegalArgumentException("Argument \"moduleToSubmit\" is marked as non-null but was passed a null value")
                }
            } else {
                __moduleToSubmit = ""
            }
            val __actionToSubmit : String?
            if (savedStateHandle.contains("actionToSubmit")) {
                __actionToSubmit = savedStateHandle["actionToSubmit"]
                if (__actionToSubmit == null) {
                    throw IllegalArgumentException("Argument \"actionToSubmit\" is marked as non-null but was passed a null value")
                }
            } else {
                __actionToSubmit = ""
            }
            // Declared Boolean? because the handle can store null under this key. Such a null
            // throws here, whereas fromBundle cannot see a null boolean.
            val __isReadOnly : Boolean?
            if (savedStateHandle.contains("isReadOnly")) {
                __isReadOnly = savedStateHandle["isReadOnly"]
                if (__isReadOnly == null) {
                    throw IllegalArgumentException("Argument \"isReadOnly\" of type boolean does not support null values")
                }
            } else {
                __isReadOnly = false
            }
            // Arguments are passed by position, so their order must match the constructor
            // parameters.
            return DocumentFetchAppModelArgs(__titleText, __moduleToFetch, __idToFetch, __moduleToSubmit, __actionToSubmit, __isReadOnly)
        }
    }
}
