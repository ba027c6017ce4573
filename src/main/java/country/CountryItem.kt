/*
 * Holds one country's name, display code and dial code, with mutable extra text and selection
 * flag.
 */
package country

class CountryItem (val countryName: String, val showCountryCode: String, private val dialCountryCode: String) {
    var extra: String? = null
    var selected = false
}
