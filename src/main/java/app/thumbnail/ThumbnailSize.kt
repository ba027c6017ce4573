package app.thumbnail

/**
 * Width and height of a thumbnail in dp, as ThumbnailLoader.computeSize works them out.
 */
class ThumbnailSize(var width: Int, var height: Int) {
    override fun toString(): String = "ThumbnailSize(width=$width, height=$height)"
}
