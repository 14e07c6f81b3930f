package nl.alverex.controller

object MediaPicker {
    /** A picked photo or file, held in memory until it is sent */
    class MediaFile(
        var extension: String? = null,
        var byteArray: ByteArray? = null,
        var mimeType: String? = null
    )
}
