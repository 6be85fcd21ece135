/*
 * Gathers the data for one complaint submission: the chosen category, the imei string, the text
 * and its language code, the reporter and incident coordinates, and optional lists of image, audio
 * and video files.
 */
package com.fenriria.nepalpolice.features.generalpublic.report_complain.dto

import com.fenriria.nepalpolice.framework.FileInfo

class ComplainRequest(
    var category: ComplainCategory?,
    var imei: String,
    var description: String,
    var languageCode: String,
    var latitute: Double,
    var longitute: Double,
    var incidentLat: Double,
    var incidentLon: Double,
    var imageList: List<FileInfo>?,
    var audioList: List<FileInfo>?,
    var videoList: List<FileInfo>?

)
