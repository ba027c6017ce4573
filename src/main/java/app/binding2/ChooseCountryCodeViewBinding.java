/*
 * Binds the country-code picker layout. inflate attaches R.layout.choose_country_code_view to a
 * caller-given parent and then calls from on that parent. from looks up five required children and
 * keeps them, with the root, in final fields. Lookups run in a fixed order, and the first one that
 * finds nothing ends binding with a NullPointerException naming that ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.country.ChooseCountryView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ChooseCountryCodeViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ChooseCountryView chooseCountry;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView resultError;

    /**
     * Parameter order differs from field order because resultError comes before loadingText. Both
     * are TextView, so swapping them at a call site would still compile.
     */
    private ChooseCountryCodeViewBinding(@NonNull View rootView,
            @NonNull ChooseCountryView chooseCountry, @NonNull HeaderView headerView,
            @NonNull LinearLayout loadingLayout, @NonNull TextView resultError,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.chooseCountry = chooseCountry;
        this.headerView = headerView;
        this.loadingLayout = loadingLayout;
        this.resultError = resultError;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseCountryCodeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout is attached to parent, and parent then becomes the binding's root, so getRoot
        // on the result returns parent rather than a view created from the layout.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.choose_country_code_view, parent);
        return from(parent);
    }

    @NonNull
    public static ChooseCountryCodeViewBinding from(@NonNull View rootView) {
        // id always holds the ID just tried, so when a lookup returns null and control leaves the
        // labeled block, the error names that view. For example, if chooseCountry and
        // chooseCountryHeaderView are found but llChooseCountryLoading is not, the message names
        // llChooseCountryLoading.
        int id;
        missingId: {
            id = R.id.chooseCountry;
            // Each cast assumes the found view has the declared type, so a view with the right ID
            // but another class fails with ClassCastException.
            ChooseCountryView chooseCountry = (ChooseCountryView)ViewBindings.findChildViewById(rootView, id);
            if (chooseCountry != null) {
                id = R.id.chooseCountryHeaderView;
                HeaderView headerView = (HeaderView)ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    id = R.id.llChooseCountryLoading;
                    LinearLayout loadingLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (loadingLayout != null) {
                        id = R.id.tvChooseCountryResultError;
                        TextView resultError = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (resultError != null) {
                            id = R.id.tvLoading;
                            TextView loadingText = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (loadingText != null) {
                                return new ChooseCountryCodeViewBinding(rootView, chooseCountry, headerView, loadingLayout, resultError, loadingText);
                            }
                        }
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
