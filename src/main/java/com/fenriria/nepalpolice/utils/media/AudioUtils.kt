/*
 * Builds two plain-text messages about a 5.0 MB size limit for audio attachments. Each one fills a
 * string resource with the localized word for audio and the limit. The result is passed through
 * Html.fromHtml so that markup in the resource becomes plain text.
 */
package com.fenriria.nepalpolice.utils.media

import android.content.Context
import android.text.Html
import com.fenriria.nepalpolice.R

object AudioUtils {

    fun getAttachmentSizeLimitInfoMessage(context: Context): String {
        val type = context.getString(R.string.audio)
        return Html.fromHtml(
            java.lang.String.format(
                context.getString(R.string.please_keep_attachment_size_below_x_mb_for_media_type),
                5.0,
                type
            )
        ).toString()
    }

    fun getAttachmentSizeExceededWarningMessage(context: Context): String {
        val type = context.getString(R.string.audio)
        // The two format resources take the same two values, but the code passes them in opposite
        // orders: here the type comes first and the size second.
        return Html.fromHtml(
            java.lang.String.format(
                context.getString(R.string.sorry_total_media_type_size_limit_is_x_mb),
                type,
                5.0
            )
        ).toString()
    }

}
