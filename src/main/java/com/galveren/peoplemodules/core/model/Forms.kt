package com.galveren.peoplemodules.core.model

/** A form field; localData holds what the user entered, a list of MediaFiles for media fields */
class FormField(
    val id: String = "",
    val type: String = "",
    var localData: Any? = null,
    val dataOptions: Any? = null
)

/** A form block; value is the saved answer when the block is read back for an entry */
class FetchAppModelContentBlock(val id: String = "", val type: String = "", val title: String = "", val value: Any? = null)

/** A started wizard (module/start), which answers with itself under data */
class FetchAppModelWizardResult(
    val error: String? = null,
    val data: FetchAppModelWizardResult? = null,
    val _id: String = "",
    val views: List<WizardView> = listOf()
) {
    class WizardView(val id: String = "", val title: String = "", val content_blocks: List<FetchAppModelContentBlock> = listOf())

    class WizardViewResponse(val error: String? = null, val data: WizardView? = null)
}
