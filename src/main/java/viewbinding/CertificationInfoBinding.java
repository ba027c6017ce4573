/*
 * Maps a layout with a certification container, an icon and a text view onto typed fields. inflate
 * adds the layout's views straight into the given parent and binds that parent, so the parent
 * becomes the root. bind then finds the three children by ID in a fixed order and throws on the
 * first one that is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/wm_member_in_meeting_member_certification_info_view layout file. */
public final class CertificationInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout certificationInfoLayout;

    @NonNull
    public final ImageView certificationIcon;

    @NonNull
    public final TextView content;

    private CertificationInfoBinding(@NonNull View rootView, @NonNull ConstraintLayout certificationInfoLayout, @NonNull ImageView certificationIcon, @NonNull TextView content) {
        this.rootView = rootView;
        this.certificationInfoLayout = certificationInfoLayout;
        this.certificationIcon = certificationIcon;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CertificationInfoBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the ID of the current lookup, so a break leaves it naming the first missing
        // view. The fields come from clCertificationInfo, ivCertification and tvContent, and the
        // error message shows those ID names, not the field names.
        missingId: {
            id = R.id.clCertificationInfo;
            ConstraintLayout certificationInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (certificationInfoLayout == null) {
                break missingId;
            }

            id = R.id.ivCertification;
            ImageView certificationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (certificationIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new CertificationInfoBinding(rootView, certificationInfoLayout, certificationIcon, content);
        }
        // getResourceName gives the package:type/entry form, so a missing text view yields a
        // message ending in ":id/tvContent".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CertificationInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null parent attaches the views to parent and returns
        // parent, which is why bind receives parent rather than a fresh root.
        inflater.inflate(R.layout.wm_member_in_meeting_member_certification_info_view, parent);
        return bind(parent);
    }

}
