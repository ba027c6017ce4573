/*
 * Creates or attaches a view binding for the screen-share permissions guide layout, exposing its
 * root, guide container, title, Bluetooth permission view and close text as final fields. inflate
 * builds the layout, optionally adds it to a parent, and then hands the new root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all four
 * are present. Otherwise it throws a NullPointerException that names the missing resource.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.sdk.view.RequestBluetoothPermissionsView;
import androidx.viewbinding.ViewBindings;

public final class PermissionsGuideBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat permissionsGuide;

    public final AppCompatTextView permissionsGuideTitle;

    public final RequestBluetoothPermissionsView requestBluetoothPermissionsView;

    public final AppCompatTextView requestPermissionsClose;

    private PermissionsGuideBinding(LinearLayoutCompat rootView,
            LinearLayoutCompat permissionsGuide,
            AppCompatTextView permissionsGuideTitle,
            RequestBluetoothPermissionsView requestBluetoothPermissionsView,
            AppCompatTextView requestPermissionsClose) {
        this.rootView = rootView;
        this.permissionsGuide = permissionsGuide;
        this.permissionsGuideTitle = permissionsGuideTitle;
        this.requestBluetoothPermissionsView = requestBluetoothPermissionsView;
        this.requestPermissionsClose = requestPermissionsClose;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static PermissionsGuideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind receives the new root
        // itself rather than the parent. When attachToParent is true, parent must not be null, or
        // addView throws.
        View root = inflater.inflate(R.layout.wm_screen_share_request_permissions_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PermissionsGuideBinding bind(View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Lookups run in field order, so when both the guide and the title are absent, the
            // error names mGuide-related id mPermissionsGuide first.
            id = R.id.mPermissionsGuide;
            LinearLayoutCompat permissionsGuide = ViewBindings.findChildViewById(rootView, id);
            if (permissionsGuide == null) {
                break missingId;
            }

            id = R.id.mPermissionsGuideTitle;
            AppCompatTextView permissionsGuideTitle = ViewBindings.findChildViewById(rootView, id);
            if (permissionsGuideTitle == null) {
                break missingId;
            }

            id = R.id.mRequestBluetoothPermissionsView;
            RequestBluetoothPermissionsView requestBluetoothPermissionsView = ViewBindings.findChildViewById(rootView, id);
            if (requestBluetoothPermissionsView == null) {
                break missingId;
            }

            id = R.id.mRequestPermissionsClose;
            AppCompatTextView requestPermissionsClose = ViewBindings.findChildViewById(rootView, id);
            if (requestPermissionsClose == null) {
                break missingId;
            }

            // The root must itself be a LinearLayoutCompat, or this cast throws
            // ClassCastException. The root is stored apart from permissionsGuide, which is
            // whatever view carries that id below the root.
            return new PermissionsGuideBinding((LinearLayoutCompat) rootView, permissionsGuide,
                    permissionsGuideTitle, requestBluetoothPermissionsView, requestPermissionsClose);
        }
        // id still holds the id whose lookup failed. getResourceName turns it into a readable
        // package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
