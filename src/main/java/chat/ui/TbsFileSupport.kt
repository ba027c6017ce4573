/*
 * Reports whether a file extension can be opened, which requires both the TBS engine to be loaded
 * and TbsFileInterfaceImpl to accept the extension.
 */
package chat.ui

import com.tencent.tbs.reader.TbsFileInterfaceImpl

/**
 * TbsFileInterfaceImpl 相关能力封装：
 * 判断 TBS 引擎是否已加载，以及某个文件扩展名是否可被打开。
 */
internal object TbsFileSupport {

    private fun isEngineReady(): Boolean {
        return TbsFileInterfaceImpl.isEngineLoaded()
    }

    fun canOpenExtension(ext: String): Boolean {
        val canOpen =  TbsFileInterfaceImpl.canOpenFileExt(ext)
        return isEngineReady() && canOpen
    }
}
