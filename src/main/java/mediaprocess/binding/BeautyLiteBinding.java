/*
 * Binds the lite beauty panel. bind looks up the reset button, the slider row, the slider and its
 * label among the root's children. It then casts the root to RelativeLayout and stores that one
 * object as both the private root and the public container field. Any missing child stops the
 * chain and throws NullPointerException with that child's resource name.
 */
package mediaprocess.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;

public final class BeautyLiteBinding implements ViewBinding {
    public final Button beautyLiteReset;
    public final RelativeLayout container;
    public final LinearLayout llSeekbarSimple;
    /**
     * Same object as container; it is kept private and exposed through getRoot.
     */
    private final RelativeLayout rootView;
    public final SeekBar seekBeautyLevelSimple;
    public final TextView seekTextSimple;

    private BeautyLiteBinding(RelativeLayout rootView, Button beautyLiteReset, LinearLayout llSeekbarSimple, SeekBar seekBeautyLevelSimple, TextView seekTextSimple, RelativeLayout container) {
        this.rootView = rootView;
        this.beautyLiteReset = beautyLiteReset;
        this.llSeekbarSimple = llSeekbarSimple;
        this.seekBeautyLevelSimple = seekBeautyLevelSimple;
        this.seekTextSimple = seekTextSimple;
        this.container = container;
    }

    public static BeautyLiteBinding bind(View rootView) {
        int i = R.id.beautyLiteReset;
        Button button = (Button) ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = R.id.llSeekbarSimple;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout != null) {
                i = R.id.seekBeautyLevelSimple;
                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, i);
                if (seekBar != null) {
                    i = R.id.seekTextSimple;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        // The cast happens only after all four children are found. A root that is
                        // not a RelativeLayout therefore fails with ClassCastException only when
                        // every child is present; otherwise the missing-view error comes first.
                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                        return new BeautyLiteBinding(relativeLayout, button, linearLayout, seekBar, textView, relativeLayout);
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null. For example, if only the label is
        // absent, the message names seekTextSimple.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
