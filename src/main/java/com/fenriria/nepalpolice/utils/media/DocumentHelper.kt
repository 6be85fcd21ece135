/*
 * Builds an ACTION_CREATE_DOCUMENT intent that asks the user where to save a file of the given
 * type. The suggested title is the file name and the type's extension, joined by a dot.
 */
package com.fenriria.nepalpolice.utils.media

import android.content.Intent

object DocumentHelper {

    fun getIntentForCreatingDocument(fileName: String, fileType: FileType): Intent {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.type = fileType.mimeType
        intent.putExtra(Intent.EXTRA_TITLE, "$fileName.${fileType.extension}")
        return intent

    }

}
