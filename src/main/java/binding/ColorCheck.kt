package binding

/** A theme colour that the theme map did not set is 0 (UiDataConverter's default). */
object ColorCheck {
    @JvmStatic
    fun isUnset(color: Int): Boolean = color == 0
}
