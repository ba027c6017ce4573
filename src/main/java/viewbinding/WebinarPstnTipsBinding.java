/*
 * Binds the member PSTN tips layout's content text, click text and icon to typed fields. inflate
 * adds the layout to the given parent and binds the parent as the root. bind checks tvContent,
 * webinarPstnClickBtn and webinarPstnIcon in that order and throws naming the first one absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebinarPstnTipsBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * Typed as TextView. The cast in bind also accepts a Button under this id, since Button
     * extends TextView.
     */
    @NonNull
    public final android.widget.TextView webinarPstnClickBtn;
    @NonNull
    public final android.widget.ImageView webinarPstnIcon;

    private WebinarPstnTipsBinding(@NonNull android.view.View rootView,
            @NonNull android.widget.TextView tvContent,
            @NonNull android.widget.TextView webinarPstnClickBtn,
            @NonNull android.widget.ImageView webinarPstnIcon) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.webinarPstnClickBtn = webinarPstnClickBtn;
        this.webinarPstnIcon = webinarPstnIcon;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebinarPstnTipsBinding bind(@NonNull android.view.View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If tvContent is present but webinarPstnClickBtn is not, id holds
        // R.id.webinarPstnClickBtn at the break and the icon is never looked up.
        missingId: {
            id = com.tencent.wemeet.module.member.R.id.tvContent;
            android.widget.TextView tvContent = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.webinarPstnClickBtn;
            android.widget.TextView webinarPstnClickBtn = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webinarPstnClickBtn == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.webinarPstnIcon;
            android.widget.ImageView webinarPstnIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webinarPstnIcon == null) {
                break missingId;
            }

            // Reached only when all three views were found, so no field is null.
            return new WebinarPstnTipsBinding(rootView, tvContent, webinarPstnClickBtn,
                    webinarPstnIcon);
        }
        android.content.res.Resources res = rootView.getResources();
        String name = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static WebinarPstnTipsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the tips layout's views to parent, so the bind on the next line searches parent
        // and returns it as the root.
        inflater.inflate(com.tencent.wemeet.module.member.R.layout.wm_member_pstn_tips_view, parent);
        return WebinarPstnTipsBinding.bind(parent);
    }
}
