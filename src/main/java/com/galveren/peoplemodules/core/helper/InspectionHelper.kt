package com.galveren.peoplemodules.core.helper

/** The inspection being filled in, sent whole by CoreApi.sendInspection */
object InspectionHelper {
    var inspectionToSend: Any? = null
}
