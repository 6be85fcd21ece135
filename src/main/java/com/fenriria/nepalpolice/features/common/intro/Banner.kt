/*
 * Holds an optional image resource id and a text that starts empty.
 */
package com.fenriria.nepalpolice.features.common.intro

class Banner(var imageId: Int?) {

    var text = ""
}
