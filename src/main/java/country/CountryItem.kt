package country

/**
 * The name and codes are fixed. extra and selected start as null and false and may change.
 */
class CountryItem (val countryName: String, val showCountryCode: String, private val dialCountryCode: String) {
    var extra: String? = null
    var selected = false
    private var initialLetter: String? = null
    private var lastSelected = false

    /** The letter the picker's list and side bar group this country under. */
    fun setInitialLetter(letter: String?) {
        initialLetter = letter
    }

    fun getInitialLetter(): String? = initialLetter

    /** Whether this is the country picked last time (the ippbx list marks it). */
    fun setLastSelected(lastSelected: Boolean) {
        this.lastSelected = lastSelected
    }

    fun isLastSelected(): Boolean = lastSelected
}
