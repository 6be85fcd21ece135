/*
 * Extension helpers that put placeholders in place of null or blank strings, test strings for
 * digits, letters, uppercase and non-alphanumeric characters, and add quotes, remove commas or
 * append era suffixes. The property forms call the matching getters and carry JVM names for Java
 * callers.
 */
package com.fenriria.nepalpolice.framework.extensions

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Blank includes whitespace-only text, so "  " becomes "0". Any other input is returned unchanged,
 * so the result is never null despite the nullable type.
 */
fun String?.getZeroIfNullOrBlank(): String? {
  return if (isNullOrBlank()) "0" else this
}

@get:JvmName("zeroIfNullOrBlank")
val String?.zeroIfNullOrBlank: String? get() = getZeroIfNullOrBlank()

fun String?.getNotAvailableIfNullOrBlank(): String? {
  return if (isNullOrBlank()) "N/A" else this
}

fun String.doesContainDigit(): Boolean {
  val containsDigit =
    if (isBlank()) {
      false
    } else {
      toCharArray().any { it.isDigit() }
    }

  if (containsDigit) {
        timber.log.Timber.v("$this contains digit")
  } else {
        timber.log.Timber.v("$this doesn't contain digit")
  }

  return containsDigit
}

fun String.doesContainAlphabet(): Boolean {
  // Pattern.matches must match the whole string, hence the .* on both sides. Only ASCII letters
  // count, so a string holding only accented letters gives false.
  return Pattern.matches(".*[a-zA-Z]+.*", this)
}

fun String.doesContainUppercaseLetter(): Boolean {
  forEach { if (it.isUpperCase()) return true }

    timber.log.Timber.v("$this doesn't contain upper case letter")

  return false
}

fun String.doesContainSpecialCharacter(): Boolean {
  // Any character other than an ASCII letter or digit counts, spaces included. find stops at the
  // first one, and an empty string gives false.
  val pattern: Pattern = Pattern.compile("[^a-zA-Z0-9]")
  val matcher: Matcher = pattern.matcher(this)
  val containsSpecialChar = matcher.find()

  if (containsSpecialChar) {
        timber.log.Timber.v("$this contains special character")
  } else {
        timber.log.Timber.v("$this does NOT contain special character")
  }

  return containsSpecialChar
}

fun String.hasComma(): Boolean {
  return contains(",")
}

fun String.removeCommas(): String {
  return replace(",", "")
}

fun String.surroundWithDoubleQuotes(): String {
  return "\"$this\""
}

fun String.getWithAdSuffix(): String {
  return "$this A.D."
}

fun String.getWithBsSuffix(): String {
  return "$this B.S."
}

fun String?.getEmptyIfNull(): String {
  return this ?: ""
}

@get:JvmName("emptyIfNull")
val String?.emptyIfNull: String get() = getEmptyIfNull()
