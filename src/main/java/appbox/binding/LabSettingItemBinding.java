/*
 * Binds a lab-setting row whose root is a LinearLayout and collects thirteen child views into
 * public final fields: containers, an icon, title texts, a WMSwitch2, a divider and an arrow text.
 * bind looks each one up by id in a fixed order and throws on the first that is absent. A binding
 * therefore either has every field non-null or is never created. The constructor is private, so
 * callers get an instance only from bind and then read its fields directly.
 */
package appbox.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;
import androidx.viewbinding.ViewBindings;

public final class LabSettingItemBinding implements ViewBinding {
	/**
	 * The view passed to bind, narrowed to LinearLayout; only getRoot exposes it.
	 */
	private final LinearLayout root;
	public final ConstraintLayout clLabSettingItem;
	public final ImageView icon;
	public final LinearLayout llRightButtons;
	/**
	 * The cast in bind requires the view under R.id.llRightIcon to be a FrameLayout or a subclass.
	 */
	public final FrameLayout llRightIcon;
	public final ConstraintLayout llTitle;
	public final LinearLayout lltitleContainer;
	public final ConstraintLayout mainTitleContainer;
	public final TextView subTitleLabSetting;
	/**
	 * The layout must place a WMSwitch2, or a subclass, under R.id.swSwitch, or the cast in bind
	 * fails.
	 */
	public final WMSwitch2 swSwitch;
	public final TextView titleLabSetting;
	/**
	 * Held as a plain View, so bind applies no cast and accepts any view type under
	 * R.id.transparentDivider.
	 */
	public final View transparentDivider;
	public final TextView tvItemArrow;
	public final TextView tvLabSettingTitle;

	/**
	 * Only stores references; all lookups and null checks happen in bind before this runs.
	 */
	private LabSettingItemBinding(LinearLayout root,
			ConstraintLayout clLabSettingItem,
			ImageView icon,
			LinearLayout llRightButtons,
			FrameLayout llRightIcon,
			ConstraintLayout llTitle,
			LinearLayout lltitleContainer,
			ConstraintLayout mainTitleContainer,
			TextView subTitleLabSetting,
			WMSwitch2 swSwitch,
			TextView titleLabSetting,
			View transparentDivider,
			TextView tvItemArrow,
			TextView tvLabSettingTitle) {
		this.root = root;
		this.clLabSettingItem = clLabSettingItem;
		this.icon = icon;
		this.llRightButtons = llRightButtons;
		this.llRightIcon = llRightIcon;
		this.llTitle = llTitle;
		this.lltitleContainer = lltitleContainer;
		this.mainTitleContainer = mainTitleContainer;
		this.subTitleLabSetting = subTitleLabSetting;
		this.swSwitch = swSwitch;
		this.titleLabSetting = titleLabSetting;
		this.transparentDivider = transparentDivider;
		this.tvItemArrow = tvItemArrow;
		this.tvLabSettingTitle = tvLabSettingTitle;
	}

	/**
	 * Resolves the children in field declaration order and reuses id, so each failure message
	 * names the id being checked. If several are absent, only the first in this order is reported:
	 * with both icon and swSwitch missing, the message names icon.
	 */
	public static LabSettingItemBinding bind(View rootView) {
		int id;

		// View R.id.clLabSettingItem
		id = R.id.clLabSettingItem;
		// A cast throws ClassCastException as soon as the view found under an id has another type,
		// before that id's null check. A null result passes the cast and is caught by the check
		// that follows.
		ConstraintLayout clLabSettingItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
		if (clLabSettingItem == null) {
			// getResourceName runs only on this failure path and turns the integer id into a
			// readable resource name for the exception message.
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.icon
		id = R.id.icon;
		ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (icon == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.llRightButtons
		id = R.id.llRightButtons;
		LinearLayout llRightButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
		if (llRightButtons == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.llRightIcon
		id = R.id.llRightIcon;
		FrameLayout llRightIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
		if (llRightIcon == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.llTitle
		id = R.id.llTitle;
		ConstraintLayout llTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
		if (llTitle == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.lltitleContainer
		id = R.id.lltitleContainer;
		LinearLayout lltitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
		if (lltitleContainer == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.mainTitleContainer
		id = R.id.mainTitleContainer;
		ConstraintLayout mainTitleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
		if (mainTitleContainer == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.subTitleLabSetting
		id = R.id.subTitleLabSetting;
		TextView subTitleLabSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (subTitleLabSetting == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.swSwitch
		id = R.id.swSwitch;
		WMSwitch2 swSwitch = (WMSwitch2) ViewBindings.findChildViewById(rootView, id);
		if (swSwitch == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.titleLabSetting
		id = R.id.titleLabSetting;
		TextView titleLabSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (titleLabSetting == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.transparentDivider
		id = R.id.transparentDivider;
		// No cast is needed here because the field type is View.
		View transparentDivider = ViewBindings.findChildViewById(rootView, id);
		if (transparentDivider == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.tvItemArrow
		id = R.id.tvItemArrow;
		TextView tvItemArrow = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (tvItemArrow == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.tvLabSettingTitle
		id = R.id.tvLabSettingTitle;
		TextView tvLabSettingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (tvLabSettingTitle == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		// The root cast runs only after all thirteen lookups succeed, so a root that is not a
		// LinearLayout passes every child check and then fails. The arguments must follow the
		// constructor's parameter order by hand. Several share a type (four TextViews, three
		// ConstraintLayouts, two LinearLayouts), so swapping two of the same type would still
		// compile and silently bind the wrong views.
		return new LabSettingItemBinding((LinearLayout)rootView, clLabSettingItem, icon, llRightButtons, llRightIcon, llTitle, lltitleContainer, mainTitleContainer, subTitleLabSetting, swSwitch, titleLabSetting, transparentDivider, tvItemArrow, tvLabSettingTitle);
	}

	/**
	 * Returns the same LinearLayout that was given to bind, with a narrowed return type so callers
	 * need no cast.
	 */
	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
