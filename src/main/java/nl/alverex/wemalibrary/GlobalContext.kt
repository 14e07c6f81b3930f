package nl.alverex.wemalibrary

/** The activity in front, set by ApplicationActivity; dialogs, snackbars and requests run on it */
lateinit var globalContext: ApplicationActivity
