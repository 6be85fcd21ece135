/*
 * Gathers one incident report: category, imei, description, language code, two latitude/longitude
 * pairs and optional image, audio and video FileInfo lists.
 */
package com.fenriria.nepalpolice.features.generalpublic.reportincident.dto

import com.fenriria.nepalpolice.framework.FileInfo

class IncidentRequest(
        var category: IncidentCategory?,
        var imei: String,
        var description: String,
        var languageCode: String,
        var latitute: Double,
        var longitute: Double,
        var incidentLat : Double,
        var incidentLon : Double,
        var imageList: List<FileInfo>?,
        var audioList: List<FileInfo>?,
        var videoList: List<FileInfo>?)
