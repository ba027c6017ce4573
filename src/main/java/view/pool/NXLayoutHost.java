/*
 * Lets callers attach and detach a parent's child views by index.
 */
package view.pool;

import android.view.View;
import android.view.ViewGroup;

public interface NXLayoutHost {
    void attachViewToParent(View child, int index, ViewGroup.LayoutParams params);

    void detachViewFromParent(int index);
}
