// Stand-in for the picture selector library's result callback under the name AvatarPreviewActivity
// imports (not served): the same type as listeners.OnResultListener.
package resultlistener

typealias OnResultListener = listeners.OnResultListener
