/*
 * Binds a card layout with a close button, a background image, three icons, a title, content text
 * and three constraint guidelines. inflate attaches the layout's views to the caller's parent and
 * binds that parent, so the parent becomes the root; from can also bind any view that already
 * holds these ids. All ten children are required, and the first one absent ends the lookup with an
 * exception naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class QuateZoThreeItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView cardBg;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final Guideline lineLeft;

    @NonNull
    public final Guideline lineRight;

    @NonNull
    public final Guideline lineTop;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView title;

    private QuateZoThreeItemBinding(@NonNull View rootView, @NonNull ImageView btnClose,
            @NonNull ImageView cardBg, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon, @NonNull TextView content, @NonNull TextView title,
            @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull Guideline lineTop) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cardBg = cardBg;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.content = content;
        this.title = title;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.lineTop = lineTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QuateZoThreeItemBinding from(@NonNull View view) {
        int id;
        missingId: {
            // The lookup order is close button, background, first to third icon, content, title,
            // then the left, right and top guidelines; id is overwritten at each step, so it
            // always names the view being checked.
            id = R.id.btnClose;
            ImageView btnClose = (ImageView)ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.ivCardBg;
                ImageView cardBg = (ImageView)ViewBindings.findChildViewById(view, id);
                if (cardBg != null) {
                    id = R.id.ivFirst;
                    ImageView firstIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (firstIcon != null) {
                        id = R.id.ivSecond;
                        ImageView secondIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (secondIcon != null) {
                            id = R.id.ivThird;
                            ImageView thirdIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                            if (thirdIcon != null) {
                                id = R.id.tvContent;
                                TextView content = (TextView)ViewBindings.findChildViewById(view, id);
                                if (content != null) {
                                    id = R.id.tvTitle;
                                    TextView title = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        id = R.id.verLineLeft;
                                        // Guidelines are required just like visible views: a
                                        // layout lacking verLineLeft fails here even if every
                                        // image and text view was found.
                                        Guideline lineLeft = (Guideline)ViewBindings.findChildViewById(view, id);
                                        if (lineLeft != null) {
                                            id = R.id.verLineRight;
                                            Guideline lineRight = (Guideline)ViewBindings.findChildViewById(view, id);
                                            if (lineRight != null) {
                                                id = R.id.verLineTop;
                                                Guideline lineTop = (Guideline)ViewBindings.findChildViewById(view, id);
                                                if (lineTop != null) {
                                                    // Arguments follow the constructor's order, with
                                                    // content before title and the guidelines last,
                                                    // rather than the field declaration order.
                                                    return new QuateZoThreeItemBinding(view, btnClose, cardBg, firstIcon, secondIcon, thirdIcon, content, title, lineLeft, lineRight, lineTop);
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
        // For example, if ivSecond is absent, the chain stops at that step with id set to
        // R.id.ivSecond, and the message ends with that id's full resource name.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static QuateZoThreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with a NullPointerException labelled parent before any
        // inflation happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent and returns parent, so the views are looked
        // up under parent and getRoot() will return the caller's parent.
        inflater.inflate(R.layout.after_meeting_three_item_view, parent);
        return from(parent);
    }
}
