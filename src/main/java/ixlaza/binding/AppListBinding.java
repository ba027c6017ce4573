package ixlaza.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding that nests four AppHeaderBinding instances and one SummaryHeaderBinding under a
 * ConstraintLayout root.
 */
public final class AppListBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The view with the ID {@code appFirst}.
     */
    @NonNull
    public final AppHeaderBinding appFirst;

    /**
     * The view with the ID {@code appFourth}.
     */
    @NonNull
    public final AppHeaderBinding appFourth;

    /**
     * The view with the ID {@code appSecond}.
     */
    @NonNull
    public final AppHeaderBinding appSecond;

    /**
     * The view with the ID {@code appThird}.
     */
    @NonNull
    public final AppHeaderBinding appThird;

    /**
     * The view with the ID {@code cellHeader}.
     *
     * @see SummaryHeaderBinding
     */
    @NonNull
    public final SummaryHeaderBinding cellHeader;

    /**
     * Four parameters share the AppHeaderBinding type, in the order first, fourth, second, third.
     * A mismatched call would compile but swap the headers.
     */
    private AppListBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull AppHeaderBinding appFirst, @NonNull AppHeaderBinding appFourth,
            @NonNull AppHeaderBinding appSecond, @NonNull AppHeaderBinding appThird,
            @NonNull SummaryHeaderBinding cellHeader) {
        this.root = root;
        this.appFirst = appFirst;
        this.appFourth = appFourth;
        this.appSecond = appSecond;
        this.appThird = appThird;
        this.cellHeader = cellHeader;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds to the views inside {@code rootView}.
     */
    @NonNull
    public static AppListBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups follow the order appFirst, appFourth, appSecond, appThird, cellHeader, not the
        // numeric order. When several are missing, that order decides which ID is reported.
        missingId: {
            id = R.id.appFirst;
            View appFirst = ViewBindings.findChildViewById(rootView, id);
            if (appFirst == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup, so a failure inside an included header
            // is thrown from there, ahead of any later missing ID here.
            AppHeaderBinding appFirstBinding = AppHeaderBinding.bind(appFirst);

            id = R.id.appFourth;
            View appFourth = ViewBindings.findChildViewById(rootView, id);
            if (appFourth == null) {
                break missingId;
            }
            AppHeaderBinding appFourthBinding = AppHeaderBinding.bind(appFourth);

            id = R.id.appSecond;
            View appSecond = ViewBindings.findChildViewById(rootView, id);
            if (appSecond == null) {
                break missingId;
            }
            AppHeaderBinding appSecondBinding = AppHeaderBinding.bind(appSecond);

            id = R.id.appThird;
            View appThird = ViewBindings.findChildViewById(rootView, id);
            if (appThird == null) {
                break missingId;
            }
            AppHeaderBinding appThirdBinding = AppHeaderBinding.bind(appThird);

            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            SummaryHeaderBinding cellHeaderBinding = SummaryHeaderBinding.bind(cellHeader);

            // The root is cast only after all children and nested bindings succeed.
            return new AppListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appFirstBinding,
                    appFourthBinding, appSecondBinding, appThirdBinding, cellHeaderBinding);
        }
        // This is reached only through a break, so id names the failed lookup at this level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
