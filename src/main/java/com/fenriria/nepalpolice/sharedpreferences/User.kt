/*
 * Declares an empty Serializable type with no fields or behaviour.
 */
package com.fenriria.nepalpolice.sharedpreferences

import java.io.Serializable

class User : Serializable
