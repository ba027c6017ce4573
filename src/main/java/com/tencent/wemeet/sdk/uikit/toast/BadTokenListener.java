/*
 * Single-method callback that is handed an android.widget.Toast instance.
 */
package com.tencent.wemeet.sdk.uikit.toast;

import android.widget.Toast;

public interface BadTokenListener {
  void onToast(Toast toast);
}
