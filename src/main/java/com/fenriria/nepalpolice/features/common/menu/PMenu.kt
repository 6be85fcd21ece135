/*
 * Holds one menu entry: a display name and an icon number.
 */
package com.fenriria.nepalpolice.features.common.menu

class PMenu {
    var name: String = ""
    var icon: Int

    constructor(name: String, icon: Int) {
        this.name = name
        this.icon = icon
    }
}
