package webcore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webcore.R;

/**
 * 卡片样式View
 * 带两个按钮
 * */
public final class AppInfoCardBinding implements ViewBinding {
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final View dividingLine;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final LinearLayout llIconAppName;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private AppInfoCardBinding(@NonNull androidx.cardview.widget.CardView rootView,
            @NonNull TextView btnNegative, @NonNull TextView btnPositive,
            @NonNull View dividingLine, @NonNull ImageView ivAppIcon,
            @NonNull LinearLayout llButton, @NonNull LinearLayout llIconAppName,
            @NonNull TextView tvAppName, @NonNull TextView tvContent, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.dividingLine = dividingLine;
        this.ivAppIcon = ivAppIcon;
        this.llButton = llButton;
        this.llIconAppName = llIconAppName;
        this.tvAppName = tvAppName;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    /**
     * Only bind() is offered, so the caller must supply a view already inflated from this card
     * layout.
     */
    @NonNull
    public static AppInfoCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets one failure path serve all ten lookups. id always holds the last
        // id tried.
        missingId: {
            id = R.id.btnNegative;
            // findChildViewById searches the whole subtree, not only direct children, so nested
            // views are found.
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.dividingLine;
            // Typed only as View, so any widget type may carry this id without a cast failure.
            View dividingLine = ViewBindings.findChildViewById(rootView, id);
            if (dividingLine == null) {
                break missingId;
            }

            id = R.id.ivAppIcon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.llButton;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.llIconAppName;
            LinearLayout llIconAppName = ViewBindings.findChildViewById(rootView, id);
            if (llIconAppName == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs only after every child is found. A non-CardView root throws
            // ClassCastException, not the missing-view error.
            return new AppInfoCardBinding((androidx.cardview.widget.CardView) rootView, btnNegative, btnPositive, dividingLine, ivAppIcon, llButton, llIconAppName, tvAppName, tvContent, tvDesc, tvTitle);
        }
        // getResourceName throws Resources.NotFoundException if id is not a valid resource, but
        // ids taken from R are always valid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
