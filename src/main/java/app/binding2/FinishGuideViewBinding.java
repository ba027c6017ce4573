/*
 * Binds the finish guide layout. bind looks up eleven required children of the given root in a
 * fixed order, covering two guidelines and two plain views as well as buttons, images and text. It
 * builds an immutable holder only when all of them are present. The first absent view stops the
 * search, and its resource name is reported in a NullPointerException. inflate adds the layout to
 * a non-null parent and then binds that parent, so the parent becomes the binding's root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class FinishGuideViewBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is whichever view bind received.
     */
    private final View rootView;

    public final ImageView btnClose;

    public final Button btnJumpDetail;

    public final TextView content;

    public final ImageView imgBackGround;

    public final LinearLayout rootCard;

    public final TextView title;

    public final TextView topTitle;

    /**
     * The two Guideline fields are bound like any other view, so the layout must contain them
     * under these ids or bind fails.
     */
    public final Guideline verLineLeft;

    public final Guideline verLineRight;

    /**
     * view3 and view4 are typed only as View, so callers get no widget-specific methods without a
     * cast.
     */
    public final View view3;

    public final View view4;

    private FinishGuideViewBinding(View rootView, ImageView btnClose,
            Button btnJumpDetail, TextView content,
            ImageView imgBackGround, LinearLayout rootCard,
            TextView title, TextView topTitle, Guideline verLineLeft,
            Guideline verLineRight, View view3, View view4) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnJumpDetail = btnJumpDetail;
        this.content = content;
        this.imgBackGround = imgBackGround;
        this.rootCard = rootCard;
        this.title = title;
        this.topTitle = topTitle;
        this.verLineLeft = verLineLeft;
        this.verLineRight = verLineRight;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FinishGuideViewBinding bind(View rootView) {
        int id;
        // Each step sets id before the lookup so that, on falling out of this block, id names the
        // first missing view. For instance, if btnClose and btnJumpDetail are found but content is
        // not, id ends as R.id.content and the eight later lookups are skipped.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById( rootView, id);
            if (btnClose != null) {
                id = R.id.btnJumpDetail;
                Button btnJumpDetail = ViewBindings.findChildViewById( rootView, id);
                if (btnJumpDetail != null) {
                    id = R.id.content;
                    TextView content = ViewBindings.findChildViewById( rootView, id);
                    if (content != null) {
                        id = R.id.imgBackGround;
                        ImageView imgBackGround = ViewBindings.findChildViewById( rootView, id);
                        if (imgBackGround != null) {
                            id = R.id.rootCard;
                            LinearLayout rootCard = ViewBindings.findChildViewById( rootView, id);
                            if (rootCard != null) {
                                id = R.id.title;
                                TextView title = ViewBindings.findChildViewById( rootView, id);
                                if (title != null) {
                                    id = R.id.topTitle;
                                    TextView topTitle = ViewBindings.findChildViewById( rootView, id);
                                    if (topTitle != null) {
                                        id = R.id.verLineLeft;
                                        Guideline verLineLeft = ViewBindings.findChildViewById( rootView, id);
                                        if (verLineLeft != null) {
                                            // This lookup uses the resource id ver_line_right
                                            // while the field is named verLineRight, so renaming
                                            // the id in the layout means editing this line too.
                                            id = R.id.ver_line_right;
                                            Guideline verLineRight = ViewBindings.findChildViewById( rootView, id);
                                            if (verLineRight != null) {
                                                id = R.id.view3;
                                                View view3 = ViewBindings.findChildViewById( rootView, id);
                                                if (view3 != null) {
                                                    id = R.id.view4;
                                                    View view4 = ViewBindings.findChildViewById( rootView, id);
                                                    if (view4 != null) {
                                                        // Reached only when all eleven lookups returned
                                                        // non-null, so no field of the holder is null.
                                                        return new FinishGuideViewBinding(rootView, btnClose,
                                                                btnJumpDetail, content, imgBackGround, rootCard, title,
                                                                topTitle, verLineLeft, verLineRight, view3, view4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the error text from the resource name of the id left over from the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FinishGuideViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // Two-argument inflate attaches the content to parent, which is why null is rejected just
        // above; then bind(parent) searches the whole parent subtree.
        inflater.inflate(R.layout.finish_guide_view, parent);
        return bind(parent);
    }
}
