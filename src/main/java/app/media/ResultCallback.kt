package app.media

/**
 * Told once whether a board image save succeeded (BitmapSaver, WhiteBoardView).
 */
interface ResultCallback {
    fun onResult(success: Boolean)
}
