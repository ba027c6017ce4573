/*
 * Binds the country-choice screen: a ChooseCountryView, a HeaderView, a loading row with its text,
 * and an error text. inflate adds the layout's content into a given parent and then binds that
 * parent, so the parent itself becomes the root returned by getRoot. bind alone serves when the
 * views are already in place. Lookups run in field order, and the first absent id ends binding
 * with a NullPointerException that names it.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.country.ChooseCountryView;

/**
 * 选择国家
 * */
public final class ChooseCountryBinding implements ViewBinding {
    /**
     * A plain View rather than a layout subclass, because inflate passes in the caller's parent,
     * whose concrete type is not fixed here.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ChooseCountryView chooseCountryView;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final TextView tvChooseCountryResultError;

    @NonNull
    public final TextView loadingText;

    private ChooseCountryBinding(@NonNull View rootView,
            @NonNull ChooseCountryView chooseCountryView, @NonNull HeaderView headerView,
            @NonNull LinearLayout loadingLayout, @NonNull TextView tvChooseCountryResultError,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.chooseCountryView = chooseCountryView;
        this.headerView = headerView;
        this.loadingLayout = loadingLayout;
        this.tvChooseCountryResultError = tvChooseCountryResultError;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early with the message "parent" before the inflater runs, since inflating into a
        // null parent would leave nothing to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the content to parent, which is why bind then
        // searches parent rather than a returned view.
        inflater.inflate(R.layout.choose_pstn_country_code_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ChooseCountryBinding bind(@NonNull View rootView) {
        // Records the id of the current lookup, so the message after the block names whichever
        // child was missing.
        int id;
        missingId: {
            id = R.id.chooseCountry;
            ChooseCountryView chooseCountryView = ViewBindings.findChildViewById(rootView, id);
            if (chooseCountryView == null) {
                break missingId;
            }

            id = R.id.chooseCountryHeaderView;
            HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.llChooseCountryLoading;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.tvChooseCountryResultError;
            TextView tvChooseCountryResultError = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseCountryResultError == null) {
                break missingId;
            }

            id = R.id.tvLoading;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // No cast is made here, so any View that contains all five ids is accepted as the
            // root.
            return new ChooseCountryBinding(rootView, chooseCountryView, headerView, loadingLayout, tvChooseCountryResultError, loadingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
