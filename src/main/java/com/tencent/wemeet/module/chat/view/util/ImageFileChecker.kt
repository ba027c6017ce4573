package com.tencent.wemeet.module.chat.view.util

import java.io.File

object ImageFileChecker {

    private val fileSignatures = arrayOf(
        "FFD8FF",      // JPEG
        "89504E470D0A1A0A", // PNG
        "47494638",    // GIF
        "47484639",
        "534841525050",
        "49492A00",          // TIFF
        "424D",              // BMP
        "0A",                // PCX
        "4D4D",
        "4949",
        "464F524D",          // IFF
        "52494646",          // RIFF
        "0000020000",        // TGA
        "0000100000",        // TGA
        "0000010001002020",  // ICO
        "0000020001002020"   // CUR
    )

    private val documentExtensions = arrayOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub")
    private val imageExtensions = arrayOf("jpg", "jpeg", "png", "heic", "bmp", "webp", "svg", "gif")

    // -1 when there is no dot, or the last dot belongs to a directory name
    private fun indexOfExtension(fileName: String): Int {
        // A dot before the last separator belongs to a directory, e.g. "dir.v2/readme" has dot 3
        // and separator 6, giving -1.
        val extensionPos = fileName.lastIndexOf('.')
        return if (indexOfLastSeparator(fileName) > extensionPos) -1 else extensionPos
    }

    private fun indexOfLastSeparator(fileName: String): Int {
        return fileName.lastIndexOf(File.separatorChar)
    }

    // get file extension
    fun getFileExtension(fileName: String): String {
        if (fileName.isEmpty()) return ""
        val extIndex = indexOfExtension(fileName)
        if (extIndex == -1) {
            return ""
        }
        // Text after the dot, case kept: "photo.JPG" gives "JPG", and "name." gives "".
        return fileName.substring(extIndex + 1)
    }

    // is a image type
    fun isImageType(type: String): Boolean {
        // Only the input is lowercased, so the list entries must stay lowercase; "JPG" then
        // matches "jpg".
        return imageExtensions.contains(type.lowercase())
    }

    private val hexDigits = "0123456789abcdef".toCharArray()

}
