/*
 * Singleton function that builds VisibilityPropertyBindings for a View through its constructor.
 */
package com.tencent.wemeet.nxui

import android.view.View

object NXExtensionViewItem : (View) -> VisibilityPropertyBindings by ::VisibilityPropertyBindings
