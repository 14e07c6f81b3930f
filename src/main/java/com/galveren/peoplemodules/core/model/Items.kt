package com.galveren.peoplemodules.core.model

/** Items a module lists; getForApp answers one of them under data */
class News(val _id: String = "", val title: String = "")

class Regulation(val _id: String = "", val title: String = "")

class InfoPage(val _id: String = "", val title: String = "")

class Toolbox(val _id: String = "", val title: String = "")

class Agenda(val _id: String = "", val title: String = "")

class EnqueteForm(val _id: String = "", val title: String = "")

class ContactCategory(val _id: String = "", val title: String = "")

class InspectionForms(val error: String? = null, val data: List<InspectionForm>? = null)

class InspectionForm(val _id: String = "", val title: String = "")

class NotificationResponse(val error: String? = null, val data: NotificationData? = null)

class NotificationData(val items: List<Notification> = listOf(), val badgeCount: Int = 0)

class Notification(
    val _id: String = "",
    val title: Text = Text(),
    val publish_datetime: Text = Text(),
    val has_read: Boolean = false
)

/** A text as the server sends it */
class Text(val string: String = "")

/** A filled-in survey; url is its document */
class EnqueteDocument(val name: String = "", val date: String = "", val url: String = "")

/** A row of a module's history; file is the address of its document, if any */
class DynamicModuleHistory(val _id: String = "", val title: String = "", val date: String = "", val file: String = "")

class HistoryItem(val _id: String = "", val title: String = "", val date: String = "")

class ToolboxToSend(val toolbox_id: String = "", val answers: List<String> = listOf())

class AgendaRegistrationToSend(val event_id: String = "", val remark: String = "")

class Payslip(val _id: String = "", val title: String = "", val url: String = "")

class HourRegistrationForm(val _id: String = "", val title: String = "")
