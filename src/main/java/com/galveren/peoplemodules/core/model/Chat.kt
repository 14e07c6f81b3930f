package com.galveren.peoplemodules.core.model

/** A chat channel; getForApp answers with it under data */
class ChatChannel(
    val error: String? = null,
    val data: ChatChannel? = null,
    val _id: String = "",
    val name: String = "",
    val members: List<String> = listOf(),
    val messages: List<ChatMessage> = listOf()
)

class ChatMessage(val user_id: String = "", val message: String = "")

class ChatGroupToStart(val name: String = "", val user_ids: List<String> = listOf())
