/*
 * Validates user input: emails against Android's built-in pattern, and passwords against four
 * combined requirements.
 */
package com.fenriria.nepalpolice.utils

import android.util.Patterns
import com.fenriria.nepalpolice.framework.extensions.doesContainDigit
import com.fenriria.nepalpolice.framework.extensions.doesContainSpecialCharacter
import com.fenriria.nepalpolice.framework.extensions.doesContainUppercaseLetter

class RegexUtils {
    
    companion object {
        
        fun isEmailValid(email: String): Boolean {
            // `matches()` requires the whole string to fit the pattern, not just a substring.
            return (Patterns.EMAIL_ADDRESS.matcher(email).matches());
        }
        
        fun isPasswordValid(password: String): Boolean {
            val doesContainUpperCase = password.doesContainUppercaseLetter()
            val doesContainDigit = password.doesContainDigit()
            val doesContainSpecialCharacter = password.doesContainSpecialCharacter()
            val passwordLength = password.length
            // All four checks must hold. Length counts UTF-16 characters, so a 7-character
            // password fails even when it has every required character kind.
            return doesContainUpperCase && doesContainDigit && doesContainSpecialCharacter && passwordLength >= 8
        }
    }
}
