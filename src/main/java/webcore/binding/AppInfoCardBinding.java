/*
 * Binds a card whose root is a CardView. The card shows an app icon and name, a title, a content
 * text and a description, and two text buttons separated by a dividing line. The caller supplies
 * an inflated card to bind. bind resolves ten child ids in a fixed order and casts the root to
 * CardView. The first absent id stops binding with a NullPointerException that carries its
 * resource name. The final public fields then give direct access without further lookups.
 */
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
    /**
     * The CardView type is written out in full at each use; getRoot returns it with that type.
     */
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    /**
     * Kept as a plain View because only its presence and position matter to the binding, not a
     * widget API.
     */
    @NonNull
    public final View dividingLine;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final LinearLayout llIconAppName;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    /**
     * Private; each argument here has already been checked as non-null by bind.
     */
    private AppInfoCardBinding(@NonNull androidx.cardview.widget.CardView rootView,
            @NonNull TextView negativeButton, @NonNull TextView positiveButton,
            @NonNull View dividingLine, @NonNull ImageView ivAppIcon,
            @NonNull LinearLayout llButton, @NonNull LinearLayout llIconAppName,
            @NonNull TextView appNameText, @NonNull TextView contentText, @NonNull TextView descText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.dividingLine = dividingLine;
        this.ivAppIcon = ivAppIcon;
        this.llButton = llButton;
        this.llIconAppName = llIconAppName;
        this.appNameText = appNameText;
        this.contentText = contentText;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a CardView whose descendants include all ten ids below. Otherwise
     * this throws, and no binding is returned.
     */
    @NonNull
    public static AppInfoCardBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break the error path can name it.
        int id;
        // Lookups go from btnNegative through tvTitle. For example, if only tvDesc is missing, the
        // nine earlier checks pass, id is tvDesc, and the message names that id; tvTitle is never
        // looked up.
        missingId: {
            id = R.id.btnNegative;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.dividingLine;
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
            TextView appNameText = ViewBindings.findChildViewById(rootView, id);
            if (appNameText == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting to CardView after all lookups means a root of another type throws
            // ClassCastException, not the missing-id exception.
            return new AppInfoCardBinding((androidx.cardview.widget.CardView) rootView, negativeButton, positiveButton, dividingLine, ivAppIcon, llButton, llIconAppName, appNameText, contentText, descText, titleText);
        }
        // Reached only on a break; getResourceName gives the readable name for the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
