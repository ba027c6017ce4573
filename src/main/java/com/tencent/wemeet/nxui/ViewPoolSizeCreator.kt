/*
 * Adapts an NXViewFactory into a Context-to-View function that creates views with null params.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.view.View

internal class ViewPoolSizeCreator(
  private val creator: NXViewFactory
): (Context) -> View {
  override fun invoke(parent: Context): View {
    return creator.createView(parent, null)
  }
}
