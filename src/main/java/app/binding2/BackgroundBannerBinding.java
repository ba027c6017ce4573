/*
 * Binds the banner layout's icon, action text and content text to typed fields, so callers reach
 * them without doing their own lookups. inflate puts the layout's views under the given parent and
 * hands that parent to from. from finds each required child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class BackgroundBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView icon;

    private BackgroundBannerBinding(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull TextView action, @NonNull TextView content) {
        this.rootView = rootView;
        this.icon = icon;
        this.action = action;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BackgroundBannerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null parent attaches the inflated views to parent
        // and returns parent, which is why from receives parent; getRoot then returns the caller's
        // own parent, not a new view.
        inflater.inflate(R.layout.background_banner, parent);
        return from(parent);
    }

    @NonNull
    public static BackgroundBannerBinding from(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so when any check fails, control falls out of
        // this block carrying the first missing view's id; for example, if imgIcon is found but
        // tvAction is not, the message names tvAction.
        missingId: {
            id = R.id.imgIcon;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.tvAction;
                TextView action = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (action != null) {
                    id = R.id.tvContent;
                    TextView content = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        return new BackgroundBannerBinding(rootView, icon, action, content);
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
