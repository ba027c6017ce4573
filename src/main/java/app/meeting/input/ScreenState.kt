/*
 * Plain mutable holder: text, item list, count and enabled flag, starting empty or false.
 */
package app.meeting.input

class ScreenState {

    var text = ""

    val items: ArrayList<Any> = ArrayList()

    var count = 0

    var enabled = false
}
