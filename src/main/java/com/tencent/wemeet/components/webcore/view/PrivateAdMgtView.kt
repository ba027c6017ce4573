package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet

/**
 * Browser view of the private-ad management page: the gesture browser with nothing of its own;
 * PrivateAdMgtWebViewActivity shows it through PrivateAdMgtViewBinding.
 */
class PrivateAdMgtView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs)
