/*
 * Inflates the package-upgrade layout into a given parent and binds that parent as root, exposing
 * one required PackageUpgradeView. bind looks the view up by id and throws a NullPointerException
 * naming the id when it is absent, so any returned binding has packageUpgrade set.
 */
package app.component2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.nxui.component.R;
import com.tencent.wemeet.sdk.upgrade.PackageUpgradeView;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for the package_upgrade_logical_view layout, inflated into its parent.
 */
@SuppressWarnings("all")
public final class PackageUpgradeBinding implements ViewBinding {

    @NonNull
    private final View root;

    /**
     * Found under the resource id checkUpdate, not an id matching the field name, so the layout
     * must give its PackageUpgradeView that id.
     */
    @NonNull
    public final PackageUpgradeView packageUpgrade;

    private PackageUpgradeBinding(@NonNull View root,
                                  @NonNull PackageUpgradeView packageUpgrade) {
        this.root = root;
        this.packageUpgrade = packageUpgrade;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PackageUpgradeBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches into parent at once, so bind can then search parent for the child.
        inflater.inflate(R.layout.package_upgrade_logical_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PackageUpgradeBinding bind(@NonNull View rootView) {
        final int id;
        // missing resource IDs will be reported below
        PackageUpgradeView packageUpgrade = (PackageUpgradeView) ViewBindings.findChildViewById(rootView, id = R.id.checkUpdate);
        if (packageUpgrade == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new PackageUpgradeBinding(rootView, packageUpgrade);
    }
}
