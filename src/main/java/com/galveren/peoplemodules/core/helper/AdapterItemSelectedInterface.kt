/*
 * A callback through which an adapter hands back the selected row's string.
 */
package com.galveren.peoplemodules.core.helper

interface AdapterItemSelectedInterface {
    fun onItemSelect(value: String)
}
