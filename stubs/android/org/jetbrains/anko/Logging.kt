// Stand-in for Anko Commons (org.jetbrains.anko, logging): only the members this app calls; not the library's code.
package org.jetbrains.anko

/** Something that logs under a tag (by default its class's simple name, cut to 23 characters). */
interface AnkoLogger {
    val loggerTag: String
        get() = javaClass.simpleName.ifEmpty { "Anko" }.take(23)
}

/** An [AnkoLogger] with the given tag (android.util.Log allows at most 23 characters). */
fun AnkoLogger(tag: String): AnkoLogger {
    require(tag.length <= 23) { "The maximum tag length is 23, got $tag" }
    return object : AnkoLogger {
        override val loggerTag = tag
    }
}
