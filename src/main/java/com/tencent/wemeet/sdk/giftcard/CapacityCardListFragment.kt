/*
 * Bottom sheet listing capacity cards for a host activity that must implement CardListHost. show()
 * stores the items and the optional selected id as Variant arguments, hides the topmost existing
 * sheet and adds the fragment under the tag "dialog_capacity_cards". onResume fills the list view
 * from those arguments. The clear and select callbacks notify the host and dismiss. onDismiss
 * reports the items as dismissed unless a card was selected, then always calls onSheetDismissed.
 */
package com.tencent.wemeet.sdk.giftcard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment

class CapacityCardListFragment: BottomSheetFragment() {

    interface CardListListener {
        fun onClearCards()
        fun onCardSelected(cardId: String, cardItem: Variant)
        fun onCardsDismissed(items: Variant.List)
        fun onSheetDismissed()
    }

    interface CardListHost: BaseBottomSheetFragment.BottomSheetHost, CardListListener

    companion object {

        /**
         * Returns false without changes when a sheet with this tag is already showing; an existing
         * but hidden one is dismissed and a new sheet is added.
         */
        fun show(host: CardListHost, items: Variant.List, selectedId: Variant? = null): Boolean {
            val supportFragmentManager = host.getBaseActivity().supportFragmentManager
            val existing = supportFragmentManager.findFragmentByTag("dialog_capacity_cards") as? BaseBottomSheetFragment
            val existingDialog = existing?.dialog
            if (existingDialog != null) {
                // a sheet that is already showing is left as it is
                if (existingDialog.isShowing) {
                    return false
                }
                existingDialog.dismiss()
            }
            // hide the topmost bottom sheet below the new one
            val topSheet = host.getBaseActivity().supportFragmentManager.fragments
                .lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment
            // Hiding rather than dismissing keeps the lower sheet in the fragment manager, so it
            // can be shown again later.
            topSheet?.dialog?.hide()
            val fragment = CapacityCardListFragment()
            val bundle = Bundle()
            bundle.putVariant("arg_items", items.variant)
            bundle.putVariant("arg_selected_id", selectedId)
            fragment.arguments = bundle
            // commitAllowingStateLoss lets the add proceed even after the activity saved its
            // state, at the risk of the sheet not surviving a restore.
            supportFragmentManager.beginTransaction().add(fragment, "dialog_capacity_cards").commitAllowingStateLoss()
            return true
        }

    }

    private var cardListView: CapacityCardListView? = null
    /**
     * Set only by the select callback, so onDismiss skips onCardsDismissed after a selection.
     */
    private var selectionMade = false

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_capacity_card_list, container, true)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so that no callback or resume touches a destroyed view.
        cardListView = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When the fragment is detached, activity is null and the host gets no dismissal
        // callbacks.
        hostActivity?.let { host ->
            if (!selectionMade) {
                items?.let(host::onCardsDismissed)
            }
            host.onSheetDismissed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cards are rebuilt from the arguments on every resume, not only on the first creation.
        items?.let { items ->
            cardListView?.initWithCards(items, selectedId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardListView = view.findViewById(R.id.rootView)
        cardListView?.binding?.run {
            close?.setOnClickListener(::onDismissClicked)
        }
        cardListView?.setClearCardCallback {
            hostActivity?.onClearCards()
            dismiss()
        }
        cardListView?.setSelectCardCallback { cardId, cardItem ->
            selectionMade = true
            hostActivity?.onCardSelected(cardId, cardItem)
            dismiss()
        }
    }

    private fun onDismissClicked(v: View) = dismiss()

    /**
     * This cast throws when the activity is non-null but does not implement CardListHost.
     */
    private val hostActivity: CardListHost? get() = activity as CardListHost?

    private val items: Variant.List? get() = arguments?.getParcelable<Variant>("arg_items")?.asList()

    /**
     * Null when show() was called without a selected id.
     */
    private val selectedId: Variant? get() = arguments?.getParcelable<Variant>("arg_selected_id")

}
