/*
 * Single-method callback that hands the listener a Date and a View.
 */
package callbacks;

import android.view.View;

import java.util.Date;

public interface DateClickListener {
    void onDateClicked(Date date, View view);
}
