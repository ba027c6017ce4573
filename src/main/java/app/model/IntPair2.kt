/*
 * Holds two ints that can only be read through getFirst and getSecond.
 */
package app.model

class IntPair2(private var first: Int, private var second: Int) {
    fun getSecond(): Int {
        return second
    }

    fun getFirst(): Int {
        return first
    }

    companion object {

    }
}
