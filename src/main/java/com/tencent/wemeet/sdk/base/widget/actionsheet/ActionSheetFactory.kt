/*
 * Creates action sheets for an activity and keeps the activity's current sheets in its action
 * sheet manager. The public entry points all lead to createForView, createForViewWithLand or
 * createForActivity. Each of these uses type to pick the kind: 1 gives an ActionSheet and any
 * other value gives a NewTypeActionSheet. The two private builders then return null when there is
 * no BaseActivity, or when a matching sheet is already showing. Otherwise they create a sheet,
 * store it in the manager in place of the previous one, and initialise it with the view, so
 * callers must handle a null result. The instance part holds its own two sheet references, which
 * dismissAll and reset act on.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.app.Activity
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity

class ActionSheetFactory {
    companion object {
        /**
         * A sheet is left alone only if it is showing, is not dismissing, and has the same center
         * and land. For example, if a (false, false) sheet is showing and a (true, true) sheet is
         * requested, a new sheet is built and the old one is no longer referenced.
         */
        private fun createActionSheet(
            activity: Activity?,
            view: MVVMView<*>?,
            center: Boolean,
            land: Boolean
        ): ActionSheet? {
            if (activity != null && activity is BaseActivity) {
                val manager = activity.getActionSheetManager()
                val existed = manager.actionSheet
                if (existed != null && !existed.isDismissing
                    && existed.mCenter == center && existed.mLand == land
                    && existed.isShowing
                ) {
                    //we don't disturb existed action sheet that is showing.
                    return null
                }
                val actionSheet = ActionSheet(activity, center, land)
                // The manager's previous reference is overwritten here, and the older sheet is not
                // dismissed.
                manager.actionSheet = actionSheet
                actionSheet.init(view)
                return actionSheet
            }
            return null
        }

        /**
         * Unlike createActionSheet, this check ignores dismissing state, so a matching sheet that
         * is still showing while it dismisses also blocks creation.
         */
        private fun createNewTypeActionSheet(
            activity: Activity?,
            view: MVVMView<*>?,
            center: Boolean,
            land: Boolean
        ): ActionSheet? {
            if (activity != null && activity is BaseActivity) {
                val manager = activity.getActionSheetManager()
                val existed = manager.newTypeActionSheet
                if (existed != null && existed.isShowing && existed.mCenter == center && existed.mLand == land) {
                    //we don't disturb existed action sheet that is showing.
                    return null
                }
                val newTypeSheet = NewTypeActionSheet(activity, center, land)
                manager.newTypeActionSheet = newTypeSheet
                newTypeSheet.init(view)
                return newTypeSheet
            }
            return null
        }

        /**
         * This does nothing for an activity that is not a BaseActivity, and the manager keeps both
         * references after dismissal.
         */
        fun dismissAll(activity: Activity) {
            if (activity is BaseActivity) {
                val manager = activity.getActionSheetManager()
                manager.actionSheet?.dismiss()
                manager.newTypeActionSheet?.dismiss()
            }
        }

        /**
         * 底部, 纵屏actionSheet
         * present在activity上（包括在fragment上）
         */
        fun createForView(view: MVVMView<*>, type: Int = 1): ActionSheet? {
            // When no view model is attached, this returns null before the activity is even looked
            // up.
            if (!view.isViewModelAttached()) {
                return null
            }
            val activity = view.getActivity()
            // Any type other than 1 selects NewTypeActionSheet.
            return if (type == 1) {
                createActionSheet(activity, view, false, false)
            } else {
                createNewTypeActionSheet(activity, view, false, false)
            }
        }

        /**
         * 底部 横屏actionSheet
         * present在activity上（包括在fragment上）
         * @param land 横屏方向， true: side_up (手机右转） false: side_down (手机左转)
         */
        fun createForViewWithLand(view: MVVMView<*>, land: Boolean, type: Int = 1): ActionSheet? {
            if (!view.isViewModelAttached()) {
                return null
            }
            val activity = view.getActivity()
            // This path always passes center = true, and land only picks the landscape direction.
            return if (type == 1) {
                createActionSheet(activity, view, true, land)
            } else {
                createNewTypeActionSheet(activity, view, true, land)
            }
        }

        /**
         * These one-line entry points only forward; overloads without a type parameter always use
         * type 1, and createCenterSheet goes through the centered landscape path.
         */
        fun create(view: MVVMView<*>, type: Int = 1): ActionSheet? = createForView(view, type)

        fun create(activity: Activity, type: Int = 1): ActionSheet? = createForActivity(activity, type)

        fun createActionSheet(view: MVVMView<*>, type: Int = 1): ActionSheet? = createForView(view, type)

        fun createSheet(view: MVVMView<*>): ActionSheet? = createForView(view)

        fun createCenterSheet(view: MVVMView<*>, land: Boolean): ActionSheet? = createForViewWithLand(view, land)

        fun getActionSheet(view: MVVMView<*>): ActionSheet? = createForView(view)

        fun getActionSheet(activity: Activity): ActionSheet? = createForActivity(activity)

        fun createActionSheet(activity: Activity): ActionSheet? = createForActivity(activity)

        fun build(activity: Activity): ActionSheet? = createForActivity(activity)

        fun find(view: MVVMView<*>): ActionSheet? = createForView(view)

        fun obtain(view: MVVMView<*>): ActionSheet? = createForView(view)

        /** 仅登录用户可入会的选项菜单 */
        fun showLimitLoginedMenu(view: MVVMView<*>): ActionSheet? = createForView(view)

        /**
         * 纵屏 actionSheet
         * TODO：支持横屏显示
         * present在activity上（包括在fragment上）
         */
        fun createForActivity(activity: Activity, type: Int = 1): ActionSheet? {
            // There is no view-model check here, and init receives a null view.
            return if (type == 1) {
                createActionSheet(activity, null, false, false)
            } else {
                createNewTypeActionSheet(activity, null, false, false)
            }
        }
    }

    /**
     * These references belong to the instance and are separate from the manager references that
     * the companion builders write.
     */
    private var actionSheet: ActionSheet? = null
    private var newTypeActionSheet: NewTypeActionSheet? = null
    fun dismissAll() {
        actionSheet?.dismiss()
        newTypeActionSheet?.dismiss()
    }

    /**
     * This only drops the references and does not dismiss the sheets, so call dismissAll first if
     * they may still be visible.
     */
    fun reset() {
        actionSheet = null
        newTypeActionSheet = null
    }
}

/**
 * The activity's holder of its action sheets, and the factory that creates them.
 */
typealias ActionSheetHolder = ActionSheetFactory

typealias ActionSheetHelper = ActionSheetFactory
