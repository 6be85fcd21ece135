/*
 * Declares IntroBannerRVAdapter as a class with no members or behaviour.
 */
package com.fenriria.nepalpolice.features.common.intro

class IntroBannerRVAdapter
