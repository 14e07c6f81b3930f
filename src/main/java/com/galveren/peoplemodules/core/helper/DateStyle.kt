package com.galveren.peoplemodules.core.helper

/** How formatDateML writes a date; the date styles carry FormatStyle's names */
enum class DateStyle {
    FULL, LONG, MEDIUM, SHORT, TIME
}
