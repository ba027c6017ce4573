/*
 * Wraps a single CountryItem so it can be passed around as one object.
 */
package app.model

import country.CountryItem

class CountryHolder(val countryModel: CountryItem)
