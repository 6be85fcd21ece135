/*
 * Holds one What's New entry: a drawable resource id, a title and a description.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.whats_new_dialog

data class AppChanges(
	val iconResource : Int,
	val title : String,
	val description : String
)
