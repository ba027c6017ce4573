package document

import java.io.File

/**
 * A document on the file system, named by its path; its children are the entries of the folder it
 * names.
 */
class FileDocument private constructor(val file: File) {

    fun exists(): Boolean = file.exists()

    /** Deletes the entry [name] inside this folder; false when there is none or it stays. */
    fun deleteChild(name: String): Boolean {
        val child = File(file, name)
        return child.exists() && child.deleteRecursively()
    }

    companion object {
        @JvmStatic
        fun fromFile(file: File): FileDocument = FileDocument(file)
    }
}
