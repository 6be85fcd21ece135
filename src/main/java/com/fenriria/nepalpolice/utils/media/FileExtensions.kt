/*
 * Lists file extensions, each stored with its leading dot. The companion object uses them to
 * classify an extension as PDF or image without regard to case.
 */
package com.fenriria.nepalpolice.utils.media

enum class FileExtensions(val value: String) {

    PDF(".pdf"),
    JPG(".jpg"),
    JPEG(".jpeg"),
    PNG(".png"),
    GIF(".gif"),
    SVG(".svg"),
    WEBP(".webp");

    companion object {
        /**
         * The argument must include the dot: "pdf" gives false, while ".PDF" gives true.
         */
        fun isPdf(extension: String) = extension.equals(PDF.value, ignoreCase = true)
        /**
         * Only the six image constants count as images; PDF is the one constant left out.
         */
        fun isImage(extension: String) =
            extension.equals(JPG.value, ignoreCase = true) || extension.equals(
                JPEG.value,
                ignoreCase = true
            ) || extension.equals(PNG.value, ignoreCase = true) || extension.equals(
                GIF.value,
                ignoreCase = true
            ) || extension.equals(SVG.value, ignoreCase = true) || extension.equals(
                WEBP.value,
                ignoreCase = true
            )
    }

    /**
     * Returning the dotted value means string templates produce ".png" rather than the constant
     * name "PNG".
     */
    override fun toString(): String {
        return value
    }
}
