// Stand-in for the picture selector library's SDK version helper under the name
// AvatarPreviewActivity imports (not served): the same type as compat.AndroidVersionChecker.
package versioncheck

typealias AndroidVersionChecker = compat.AndroidVersionChecker
