// Stand-in for the picture selector library's media-type constants under the name
// AvatarPreviewActivity imports (not served): the same type as pickermedia.PictureEngine.
package pictureengine

typealias PictureEngine = pickermedia.PictureEngine
