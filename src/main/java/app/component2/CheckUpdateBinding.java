/*
 * Inflates the check-for-updates layout into a given parent, then binds that parent by finding two
 * required children, a Button and a CheckUpdateView, by resource id. inflate must put the layout
 * into the parent before bind runs, or bind finds nothing and throws. bind can also be called
 * alone on a parent that already holds the layout.
 */
package app.component2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.nxui.component.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.CheckUpdateView;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for the check_for_updates_view layout, inflated into its parent.
 */
@SuppressWarnings("all")
public final class CheckUpdateBinding implements ViewBinding {

    @NonNull
    private final View root;

    /**
     * Resolved from id button and never null once construction succeeds.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final CheckUpdateView checkUpdate;

    private CheckUpdateBinding(@NonNull View root,
                               @NonNull Button button,
                               @NonNull CheckUpdateView checkUpdate) {
        this.root = root;
        this.button = button;
        this.checkUpdate = checkUpdate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views to parent, then binds parent itself, so getRoot returns the
        // caller's ViewGroup.
        inflater.inflate(R.layout.check_for_updates_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CheckUpdateBinding bind(@NonNull View rootView) {
        int id;
        // missing resource IDs will be reported below
        Button button = (Button) ViewBindings.findChildViewById(rootView, id = R.id.button);
        // Fails fast with the full resource name in the message, for example "Missing required
        // view with ID: <package>:id/button", instead of returning a binding with a null field.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Checked after button, so when both views are absent only button is reported.
        CheckUpdateView checkUpdate = (CheckUpdateView) ViewBindings.findChildViewById(rootView, id = R.id.checkUpdate);
        if (checkUpdate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new CheckUpdateBinding(rootView, button, checkUpdate);
    }
}
