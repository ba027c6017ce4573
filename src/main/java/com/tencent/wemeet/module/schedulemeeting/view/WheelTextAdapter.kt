/*
 * Wraps a list of strings for a wheel picker, with each position showing the string at that index.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import wheel.WheelAdapter

class WheelTextAdapter(private val datas: List<String>) : WheelAdapter {

    override fun size(): Int {
        return datas.size
    }

    /**
     * Every item reports id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItem(position: Int): String {
        return datas[position]
    }

}
