/*
 * Keeps a tree of LayerNode objects built from RenderStroke data, indexed by layer id in a
 * per-tree table and, for nodes with a non-zero globalKey, in a table shared by every LayerTree
 * instance. Structural edits (building subtrees, adding, moving, removing children) and property
 * updates go through this class so both tables stay in step with the nodes. The shared table
 * exists so captureLayer can find a node by global key alone, draw it into a bitmap and hand the
 * encoded bytes to a callback. Each instance records the global keys it registered so releaseAll
 * clears only its own entries.
 */
package com.tencent.wemeet.nxui.layout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.LongSparseArray
import com.tencent.wemeet.nxui.NXViewRoot
import com.tencent.wemeet.nxui.render.LayerData
import com.tencent.wemeet.nxui.render.LayerNode
import com.tencent.wemeet.nxui.render.LayerProperties
import com.tencent.wemeet.nxui.toByteBuffer
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import render.RenderStroke

class LayerTree private constructor(
    /**
     * 根节点
     */
    val rootNode: LayerNode,
    /**
     * 记录所有的 LayerNode 节点
     * 以此 LayoutID 作 Key, 可以用来快速查找、释放 LayerNode 节点等操作
     */
    private val layersById: LongSparseArray<LayerNode>
) {
    companion object {
        /**
         * Keyed by LayerProperties.globalKey, not by layer id; a later registration with the same
         * key replaces the earlier node.
         */
        private val globalLayers = LongSparseArray<LayerNode>()

        fun build(node: RenderStroke, ownerView: NXViewRoot): LayerTree {
            val table = LongSparseArray<LayerNode>()
            // Every node the callback receives is stored under its own id, so a repeated id keeps
            // the last node; nothing is put in the global table here.
            LayerNode.build(node, ownerView, null) {
                table.put(it.getId(), it)
            }.let { root ->
                return LayerTree(root, table)
            }
        }

        private fun getGlobalLayer(id: Long): LayerNode? {
            return globalLayers.get(id)
        }

        /**
         * 返回 0 表示成功, 1 表示未找到 layer, 3 表示没有边界, 5 表示绘制失败
         */
        fun captureLayer(layerId: Long, format: String?, callback: ((code: Int, data: ByteBuffer?) -> Unit)): Int {
            // Codes come from early exits: an unknown key gives 1, while a missing layerData or
            // missing bounds both give 3.
            val node = getGlobalLayer(layerId) ?: return 1
            val layerData = node.layerData ?: return 3
            val rect = layerData.bounds ?: return 3

            // Drawing runs synchronously on the calling thread; bounds of 200x100 give a 200x100
            // ARGB_8888 bitmap, and an empty bounds makes createBitmap throw, which returns 5.
            val bitmap = try {
                Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)
                    node.draw(canvas)
                }
            } catch (e: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "LayerTree.kt", "captureLayer", 164)
                return 5
            }
            // A return of 0 only means encoding was scheduled; the callback later runs on the main
            // dispatcher with 0 and the data, or with 5 and null if encoding on the Default
            // dispatcher throws.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                val data = try {
                    withContext(Dispatchers.Default) {
                        bitmap.toByteBuffer(format)
                    }
                } catch (e: Throwable) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "LayerTree.kt", "invokeSuspend", 174)
                    callback.invoke(5, null)
                    return@launch
                }
                callback.invoke(0, data)
            }
            return 0
        }
    }

    /**
     * Global keys registered by this instance, used by releaseAll.
     */
    private val layerIds = HashSet<Long>()

    private fun registerLayer(id: Long, layer: LayerNode) {
        globalLayers.put(id, layer)
        layerIds.add(id)
    }

    private fun unregisterLayer(id: Long) {
        globalLayers.remove(id)
        layerIds.remove(id)
    }

    /**
     * A key of 0 means no global registration; if old and new keys match, the entry is removed and
     * then put back.
     */
    private fun updateLayerId(layer: LayerNode, properties: LayerProperties) {
        // 先解绑旧的 layoutId
        layer.layerData?.properties?.globalKey.takeIf { it != 0L }?.let { unregisterLayer(it) }
        // 再绑定新的 layoutId
        properties.globalKey.takeIf { it != 0L }?.let { registerLayer(it, layer) }
    }

    /**
     * build 子树
     */
    fun buildSubTree(subLayerTree: RenderStroke, parent: LayerNode): LayerNode {
        // A reused stroke must already be in layersById or getLayer throws; parent is not used on
        // this path.
        return if (RenderStroke.hasReuseFlag(subLayerTree.flags)) {
            getLayer(subLayerTree.id)
        } else {
            LayerNode.build(subLayerTree, rootNode.ownerView, parent) {
                // An existing node with the same id is released before being replaced.
                layersById.get(it.getId())?.releaseLayer()
                layersById.put(it.getId(), it)
            }
        }
    }

    /**
     * 释放所有 layer
     */
    fun releaseAll() {
        // Removes this tree's keys from the global table, leaving layers registered by other
        // trees in place, and then empties the local id set.
        layerIds.forEach { id ->
            globalLayers.remove(id)
        }
        layerIds.clear()
    }

    /**
     * 移除 layer
     */
    fun removeLayer(layerId: Long) {
        // Only layersById is updated; any global-key entry for this node stays registered.
        getLayer(layerId).releaseLayer()
        layersById.remove(layerId)
    }

    /**
     * 更新 root 布局
     */
    fun refreshRoot() {
        rootNode.discardLayerTree()
    }

    /**
     * 获取 layout
     */
    fun getLayer(layoutId: Long): LayerNode {
        // Every public method that looks up a layer by id throws on an unknown id.
        return layersById[layoutId] ?: throw IllegalArgumentException("id not found: $layoutId")
    }

    /**
     * 添加节点到 LayerTree
     *
     * @param parent        父节点
     * @param index         插入位置
     * @param newChild      子节点
     */
    fun addChild(
        parent: LayerNode, index: Int, newChild: LayerNode
    ) {
        // Views get the new id before attachment; the global table is touched only for a non-zero
        // globalKey.
        getNodeViews(newChild)?.forEach { view ->
            view.setLayerId(newChild.getId())
        }
        parent.addChild(index, newChild)
        newChild.layerData?.properties?.globalKey.takeIf { it != 0L }?.let {
            registerLayer(it, newChild)
        }
    }

    /**
     * 提交 layer 更新
     */
    fun commitLayers() {
        rootNode.invalidateTree()
    }

    fun moveChild(parent: LayerNode, from: Int, to: Int) {
        parent.swapChildren(from, to)
    }

    /**
     * 移除节点
     *
     * @param layerId       子节点 layoutId
     * @param destroy       是否需要删除
     */
    fun removeLayerNode(layerId: Long, destroy: Boolean): LayerNode {
        val node = getLayer(layerId)

        // With destroy false the node stays in layersById, so it can be reattached with addChild,
        // which registers its global key again.
        getNodeViews(node)?.forEach { view ->
            view.setLayerId(null)
        }

        val parent = node.getParent()
        parent?.removeChild(node, destroy)
        // 如果是删除，直接从 LayerTree.layersById 中移除
        if (destroy) {
            layersById.remove(layerId)
        }
        node.layerData?.properties?.globalKey.takeIf { it != 0L }?.let { unregisterLayer(it) }
        return node
    }

    fun updateLayerData(layerId: Long, layerData: LayerData) {
        val layer = getLayer(layerId)
        // Must run before layerData is replaced, because the old key is read from the current
        // layerData.
        updateLayerId(layer, layerData.properties)
        layer.layerData = layerData

        getNodeViews(layer)?.forEach { view ->
            view.setLayerId(layerId)
        }
    }

    fun updateNodeProperties(layerId: Long, properties: LayerProperties): Int {
        val layer = getLayer(layerId)
        // 如果需要修改绑定关系
        updateLayerId(layer, properties)
        // The old key is read from the node's current layerData before the new properties are
        // applied, and updateProperties' result is returned unchanged.
        return layer.updateProperties(properties)
    }
}
