/*
 * Forwards each fragment back-stack change to its BaseActivity by calling logDefaultOf.
 */
package com.tencent.wemeet.sdk.base;

import androidx.fragment.app.FragmentManager;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
  /**
   * Set once in the constructor; the listener never replaces it.
   */
  public final BaseActivity activity;

  @Override
  public final void onBackStackChanged() {
    this.activity.logDefaultOf();
  }


  public BackStackListener(BaseActivity activity) {
    this.activity = activity;
  }
}
