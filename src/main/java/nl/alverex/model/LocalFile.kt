package nl.alverex.model

/** A file the app wrote to its own storage, such as a drawn signature */
class LocalFile(val path: String, val mimeType: String = "image/png")
