/*
 * Pairs a tab title string with an Int drawable value; no behavior.
 */
package com.fenriria.nepalpolice.features.generalpublic.incident

class UserTab(val title: String, val drawable: Int) {

}
