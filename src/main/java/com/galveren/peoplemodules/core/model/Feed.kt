package com.galveren.peoplemodules.core.model

/** A post on the employee feed; getForApp answers with it under data */
class FeedItem(
    val error: String? = null,
    val data: FeedItem? = null,
    val _id: String = "",
    val message: String = "",
    val likes: List<String> = listOf(),
    val reactions: List<Reaction> = listOf()
)

class Reaction(val _id: String = "", var reaction: String = "", val employee_id: String = "")

class FeedItemToSend(val message: String = "")

/** The answer to a write: data is the new item's id, or "SUCCESS" */
class DefaultInsertResponse(val error: String? = null, val data: String = "")
