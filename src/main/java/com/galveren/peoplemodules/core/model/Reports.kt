/*
 * Answers of the report modules, each carrying a ReportData with the user's reports, plus the
 * bodies sent for absence and clothing requests.
 */
package com.galveren.peoplemodules.core.model

/** What a report module holds for the user: their reports, newest last */
class ReportData(val items: List<Report> = listOf(), val intro: String = "")

/**
 * files defaults to an empty list, so a report with no files needs no null check.
 */
class Report(val _id: String = "", val content: String = "", val files: List<String> = listOf())

class AbsenceResponse(val error: String? = null, val data: ReportData? = null)

class DeclarationResponse(val error: String? = null, val data: ReportData? = null)

class SicknessResponse(val error: String? = null, val data: ReportData? = null)

class DamageReportResponse(val error: String? = null, val data: ReportData? = null)

class ClothingResponse(val error: String? = null, val data: ReportData? = null)

class AbsenceToSend(val start_date: String = "", val end_date: String = "", val reason: String = "")

/**
 * amount defaults to 1 when not given.
 */
class Clothing(val article: String = "", val size: String = "", val amount: Int = 1)
