/*
 * Serializable file record; the no-argument constructor leaves type, path and URI null and size
 * 0.0.
 */
package com.fenriria.nepalpolice.framework

import java.io.Serializable

class FileInfo(
    var fileType: String?,
    var path: String?,
    var sizeInMb: Double = 0.0
) : Serializable {
    var uriString: String? = null

    constructor() : this(null, null)
}
