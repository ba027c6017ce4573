/*
 * Callback pair whose two methods each receive a Date, one for setting and one for clearing.
 */
package callbacks;

import java.util.Date;

public interface DateSelectionListener {
    /**
     * 选择日期回调
     */
    void onDateSet(Date selectDate);

    void onDateCleared(Date selectDate);
}
