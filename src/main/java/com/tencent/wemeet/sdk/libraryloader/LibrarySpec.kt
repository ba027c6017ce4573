/*
 * Pairs a library name with a version; UnversionedLibrary always has a null version, and
 * VersionedLibrary may.
 */
package com.tencent.wemeet.sdk.libraryloader

sealed class LibrarySpec(val libraryName: String, val version: String?) {
    class VersionedLibrary(library: String, version: String?) : LibrarySpec(library, version) {}
    class UnversionedLibrary(library: String) : LibrarySpec(library, null) {}
}
