/*
 * Contract for deciding whether a scheme, possibly null, is one the app handles.
 */
package externallink

interface SchemeChecker {
    fun isAllowedScheme(scheme: String?): Boolean
}
