// Stand-in for the media engine's GL view root interface: what a GLView tree calls on its root.
package com.tencent.xcast

interface GLRoot {
    fun lockRenderThread()

    fun unlockRenderThread()

    fun requestRender()

    fun requestLayoutContentPane()
}
