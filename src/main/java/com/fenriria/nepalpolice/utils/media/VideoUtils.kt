/*
 * Builds localized plain-text size-limit messages for video attachments with a fixed 50 MB limit,
 * using the same string templates as the image helpers.
 */
package com.fenriria.nepalpolice.utils.media

import android.content.Context
import android.text.Html

import com.fenriria.nepalpolice.R

object VideoUtils {


    fun getAttachmentSizeLimitInfoMessage(context: Context): String {
        val type = context.getString(R.string.video)
        val message = String.format(
            context.getString(R.string.please_keep_attachment_size_below_x_mb_for_media_type),
            50.0, type
        )
        return Html.fromHtml(message).toString()
    }

    /**
     * The type and size go in reverse order to the info message above, matching the order of this
     * template.
     */
    fun getAttachmentSizeExceededWarningMessage(context: Context): String {
        val type = context.getString(R.string.video)
        val message = String.format(
            context.getString(R.string.sorry_total_media_type_size_limit_is_x_mb),
            type, 50.0
        )
        return Html.fromHtml(message).toString()
    }
}
