/*
 * Gson-mapped place record whose annotations bind JSON keys such as display_name and osm_id to
 * camel-case properties, with class mapped to classX because class is a Kotlin keyword.
 */
package com.fenriria.nepalpolice.framework

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument constructor also exists; lat, lon and boundingbox
 * values stay strings that callers must parse as numbers.
 */
data class Place(
	@field:SerializedName("boundingbox")
	var boundingbox: List<String?>? = emptyList(),

	@field:SerializedName("class")
	var classX: String? = "",

	@field:SerializedName("display_name")
	var displayName: String? = "",

	@field:SerializedName("icon")
	var icon: String? = "",

	@field:SerializedName("importance")
	var importance: Double? = 0.0,

	@field:SerializedName("lat")
	var lat: String? = "",

	@field:SerializedName("licence")
	var licence: String? = "",

	@field:SerializedName("lon")
	var lon: String? = "",

	@field:SerializedName("osm_id")
	var osmId: Long? = 0,

	@field:SerializedName("osm_type")
	var osmType: String? = "",

	@field:SerializedName("place_id")
	var placeId: Int? = 0,

	@field:SerializedName("type")
	var type: String? = ""
)
