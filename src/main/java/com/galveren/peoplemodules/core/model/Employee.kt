/*
 * Server answers about the employee: their profile, the documents shared with them and a pincode
 * check, plus the body sent to update the profile.
 */
package com.galveren.peoplemodules.core.model

class EmployeeResponse(val error: String? = null, val data: EmployeeData? = null)

/** An employee with the documents shared with them */
class EmployeeData(val employee: Employee = Employee(), val documents: List<Document> = listOf())

class Employee(val _id: String = "", val name: String = "", val profile_picture: String = "")

class Document(
    val id: String = "",
    val url: String = "",
    val label: String = "",
    val module: String = "",
    val submit_module: String = "",
    val submit_action: String = "",
    val submission_allowed: Boolean = false
)

class EmployeeToUpdate(val name: String = "", val email: String = "", val phone: String = "")

/**
 * data defaults to a PincodeStatus with an empty status rather than null.
 */
class PincodeVerify(val error: String? = null, val data: PincodeStatus = PincodeStatus())

class PincodeStatus(val status: String = "")
