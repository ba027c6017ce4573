/*
 * Holds a range of positions and its Variant maps, and can copy those maps into a new Variant
 * list.
 */
package app.model

import com.tencent.wemeet.sdk.appcommon.Variant

class ItemListData(val startPosition: Int, val endPosition: Int, private val items: List<Variant.Map>){
    fun toVariantList() : Variant.List {
        val list = Variant.newList()
        items.forEach {
            list.add(it)
        }
        return list
    }
}
