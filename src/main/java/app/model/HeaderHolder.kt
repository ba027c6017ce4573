/*
 * Wraps a header string, which is kept private and not readable from outside.
 */
package app.model

class HeaderHolder(private val header: String)
