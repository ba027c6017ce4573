package countrylist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ChooseCountryItemBinding
import app.binding.CountryItemBinding
import country.CountryItem

/**
 * The country picker's list (ChooseCountryView): rows in the order given, each with its name and
 * code; the first row of each initial letter shows the letter as a section header, unless a search
 * is on or the alphabet is hidden. Layout type 1 is the plain row, 2 the ippbx row that marks the
 * last selected country.
 */
class CountryListAdapter(
    private val context: Context,
    countries: List<CountryItem>,
    private var layoutType: Int
) : BaseAdapter() {

    private val items = ArrayList<CountryItem>(countries)
    private var searching = false
    private var hideAlphabet = false

    fun setLayoutType(layoutType: Int) {
        this.layoutType = layoutType
    }

    fun setData(countries: List<CountryItem>, searching: Boolean, hideAlphabet: Boolean) {
        items.clear()
        items.addAll(countries)
        this.searching = searching
        this.hideAlphabet = hideAlphabet
        notifyDataSetChanged()
    }

    /** The first position whose initial letter starts with the given character, or -1. */
    fun getPositionForSection(section: Int): Int =
        items.indexOfFirst { it.getInitialLetter()?.firstOrNull()?.code == section }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): CountryItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int = if (layoutType == 2) 1 else 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val letter = item.getInitialLetter()
        val showCatalog = !searching && !hideAlphabet && !letter.isNullOrEmpty() &&
            (position == 0 || items[position - 1].getInitialLetter() != letter)
        val inflater = LayoutInflater.from(context)
        if (layoutType == 2) {
            val binding = (convertView?.tag as? CountryItemBinding)
                ?: CountryItemBinding.inflate(inflater, parent, false).also { it.root.tag = it }
            binding.countryName.text = item.countryName
            binding.countryCode.text = item.showCountryCode
            binding.chooseCountryCatalog.text = letter
            binding.chooseCountryCatalog.visibility = if (showCatalog) View.VISIBLE else View.GONE
            binding.selectIcon.visibility = if (item.isLastSelected()) View.VISIBLE else View.GONE
            return binding.root
        }
        val binding = (convertView?.tag as? ChooseCountryItemBinding)
            ?: ChooseCountryItemBinding.inflate(inflater, parent, false).also { it.root.tag = it }
        binding.countryName.text = item.countryName
        binding.countryCode.text = item.showCountryCode
        binding.chooseCountryCatalog.text = letter
        binding.chooseCountryCatalog.visibility = if (showCatalog) View.VISIBLE else View.GONE
        return binding.root
    }
}
