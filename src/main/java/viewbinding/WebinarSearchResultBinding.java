/*
 * Binds a search result layout with a text view and a result recycler view. inflate adds the views
 * into the given parent and binds that parent, making it the root. bind looks up the text view and
 * then the list, and throws on the first one missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarSearchResultRecyclerView;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/webinar_search_result layout file. */
public final class WebinarSearchResultBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView userSearchResultNone;

    @NonNull
    public final WebinarSearchResultRecyclerView webinarSearchResultList;

    private WebinarSearchResultBinding(@NonNull View rootView, @NonNull TextView userSearchResultNone, @NonNull WebinarSearchResultRecyclerView webinarSearchResultList) {
        this.rootView = rootView;
        this.userSearchResultNone = userSearchResultNone;
        this.webinarSearchResultList = webinarSearchResultList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The field names differ from the IDs: userSearchResultNone is looked up as userSearchResultNone and
     * webinarSearchResultList as webinarSearchResultList.
     */
    @NonNull
    public static WebinarSearchResultBinding bind(@NonNull View rootView) {
        // Each ID here matches its field name, so a missing list gives a message ending in
        // ":id/webinarSearchResultList".
        int id;
        missingId: {
            id = R.id.userSearchResultNone;
            // A view of another class under this ID throws ClassCastException, not the
            // missing-view error.
            TextView userSearchResultNone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userSearchResultNone == null) {
                break missingId;
            }

            id = R.id.webinarSearchResultList;
            WebinarSearchResultRecyclerView webinarSearchResultList = (WebinarSearchResultRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (webinarSearchResultList == null) {
                break missingId;
            }

            // Both children are found at this point; the root itself is kept as a plain View with
            // no cast.
            return new WebinarSearchResultBinding(rootView, userSearchResultNone, webinarSearchResultList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebinarSearchResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null parent attaches the views and returns parent, which
        // is why bind receives parent.
        inflater.inflate(R.layout.webinar_search_result, parent);
        return bind(parent);
    }

}
