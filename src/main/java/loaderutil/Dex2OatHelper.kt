package loaderutil

import dalvik.system.BaseDexClassLoader
import dalvik.system.DexClassLoader
import reflect.ReflectUtils
import java.io.File

/**
 * Attaches apk files to an existing class loader: a DexClassLoader built over them (optimizing
 * into optimizedDirectory) supplies the dex elements, which are appended to the target's own, so
 * classes already in the target keep precedence.
 */
object Dex2OatHelper {

    fun optimize(loader: ClassLoader, optimizedDirectory: File, files: List<File>) {
        if (files.isEmpty()) {
            return
        }
        if (!optimizedDirectory.exists()) {
            optimizedDirectory.mkdirs()
        }
        val pathListField = ReflectUtils.findField(BaseDexClassLoader::class.java, "pathList")
        val targetPathList = pathListField.get(loader)!!
        val elementsField = ReflectUtils.findField(targetPathList.javaClass, "dexElements")

        val dexPath = files.joinToString(File.pathSeparator) { it.absolutePath }
        val moduleLoader = DexClassLoader(dexPath, optimizedDirectory.absolutePath, null, loader.parent)
        val added = elementsField.get(pathListField.get(moduleLoader)) as Array<*>
        val current = elementsField.get(targetPathList) as Array<*>

        val merged = java.lang.reflect.Array.newInstance(current.javaClass.componentType!!, current.size + added.size)
        System.arraycopy(current, 0, merged, 0, current.size)
        System.arraycopy(added, 0, merged, current.size, added.size)
        elementsField.set(targetPathList, merged)
    }
}
