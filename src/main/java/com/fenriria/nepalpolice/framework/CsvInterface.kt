/*
 * Contract for producing a header string and a body string, the body optionally numbered.
 */
package com.fenriria.nepalpolice.framework

interface CsvInterface {
    fun getHeaders(): String
    fun getBody(serialNumber: Int? = null): String
}
