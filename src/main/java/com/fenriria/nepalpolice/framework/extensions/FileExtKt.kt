package com.fenriria.nepalpolice.framework.extensions

import com.fenriria.nepalpolice.utils.media.FileUtils
import java.io.File

/**
 * The file's size in MB, counted as FileUtils.getFileSizeInMb counts it; 0.0 for a missing file.
 */
fun File.getSizeInMb(): Double = FileUtils.getFileSizeInMb(absolutePath)
