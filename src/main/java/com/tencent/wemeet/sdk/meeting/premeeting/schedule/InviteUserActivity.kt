/*
 * Hosts the invitee-picking screens and holds the one list of invited users that they all share.
 * The companion builds the launch intent with a redirect string, user type, parcelled invitees and
 * search scope. When the activity is created it reads the redirect to add one fragment, then fills
 * invitedItems and userType from the same extras. Fragments read the live list through
 * getInvitedItems. submitInvitees replaces that list, refreshes the other invite fragments and
 * dispatches an ItemListData event.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.model.ItemListData
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.KeyboardUtil
import events.EventDispatcher

class InviteUserActivity : BaseActivity() {

    companion object : InviteLauncher {

        /**
         * searchScope falls back to 2 when no value is passed, so edit and WeWork launches always
         * carry a search_scope of 2.
         */
        private fun createIntent(
            context: Context,
            redirect: String,
            userType: Int,
            inviteItems: InviteItems,
            searchScope : Int = 2
        ): Intent {
            return Intent().also {
                it.setClass(context, InviteUserActivity::class.java)
                it.putExtra("redirect", redirect)
                it.putExtra("user_type", userType )
                it.putExtra("invited_users", inviteItems )
                it.putExtra("search_scope",  searchScope)
            }
        }

        private fun startActivity(
            context: Context,
            redirect: String,
            userType: Int,
            inviteItems: InviteItems,
            searchScope : Int = 2
        ) {
            ContextCompat.startActivity(context, createIntent(context, redirect, userType, inviteItems, searchScope), null)
        }

        /**
         * The redirect is fixed to "wework" so that redirectToFragment picks
         * InvitedCorporateUserListFragment. The extra keys match the ones that fragment reads from
         * its arguments.
         */
        private fun startWeWork(
                context: Context,
                invitePageType: Int,
                userType: Int,
                inviteItems: InviteItems,
                weWorkSessionKey: String?,
                weWorkOpenUserId: String?,
                canEdit:Boolean,
                meetingId: Long
        ) {
            val intent = createIntent(context, "wework", userType, inviteItems);
            intent.putExtra("invite_page_type", invitePageType);
            intent.putExtra("WeWorkSessionKey", weWorkSessionKey);
            intent.putExtra("WeWorkOpenUserId", weWorkOpenUserId);
            intent.putExtra("canEdit", canEdit);
            intent.putExtra("MeetingId", meetingId);
            ContextCompat.startActivity(context, intent, null)
        }

        override fun startEdit(ctx: Context, userType: Int, items: InviteItems) =
            startActivity(ctx, "edit", userType, items)

        override fun startSearch(ctx: Context, userType: Int, items: InviteItems, searchScope : Int) =
            startActivity(ctx, "search", userType, items, searchScope)

        /**
         * Keyed launches always pass canEdit = true.
         */
        override fun startWeWorkWithKey(
            ctx: Context,
            invitePage: Int,
            userType: Int,
            items: InviteItems,
            key: String,
            userId: String,
            meetingId: Long
        ) =
            startWeWork(ctx, invitePage, userType, items, key, userId, true, meetingId)

        /**
         * Preview launches pass page type 0, null session key and user id, and canEdit = false.
         */
        override fun startWeWorkPreview(ctx: Context, userType: Int, items: InviteItems, meetingId: Long) =
                startWeWork(ctx, 0, userType, items, null, null, false, meetingId);
    }

    /**
     * This list is shared with every fragment. getInvitedItems hands out this same instance, so a
     * later clear/addAll changes what callers already hold.
     */
    private val invitedItems: ArrayList<Variant.Map> = arrayListOf()
    /**
     * Stays 0 until loadInvitedUsers reads user_type, including when that method returns early.
     */
    private var userType: Int = 0

    override fun getLayoutId(): Int = R.layout.fits_system_window_fragment_container

    fun getInvitedItems() = invitedItems

    /**
     * If the redirect is missing or unknown, the method returns before any fragment is added, and
     * the container stays empty.
     */
    private fun redirectToFragment() {
        val redirect = intent.extras?.getString("redirect") ?: return
        val fragment= when(redirect){
            "edit" -> InvitedUserListFragment()
            "search" ->  InviteSearchUserListFragment()
            "wework" ->  InvitedCorporateUserListFragment()
            else -> return
        }
        fragment.setIntent(intent)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment transaction is only committed here, not run, so the list is loaded in the
        // same call before the fragment is attached.
        redirectToFragment()
        loadInvitedUsers()
    }

    override fun onBackPressed() {
        // The topmost invite fragment may consume the back press itself
        val frag = supportFragmentManager.fragments.filterIsInstance<InviteUserFragmentBase>().lastOrNull()
        if (frag != null && frag.isBackHandled()) {
            return
        }
        KeyboardUtil.hideKeyboard(this)
        super.onBackPressed()
    }

    fun openSearch() {
        // The search fragment gets only user_type, taken from the value loaded in
        // loadInvitedUsers.
        val intent = Intent().also {
            it.putExtra("user_type", userType )
        }
        onFragmentIntent(InviteSearchUserListFragment(), intent)
    }

    /**
     * Replaces the list as a whole. The submitting fragment is skipped because it already shows
     * these invitees, and every other invite fragment redraws from the new list.
     */
    fun submitInvitees(invitees: List<Variant.Map>, from: InviteUserFragmentBase) {
        invitedItems.clear()
        invitedItems.addAll(invitees)
        supportFragmentManager.fragments.forEach {
            if (it !== from) {
                (it as? InviteUserFragmentBase)?.refreshList()
            }
        }
        // The event carries the live invitedItems list, not a snapshot.
        EventDispatcher.getInstance().dispatch(ItemListData(from.getInvitePageType(), userType,invitedItems))
    }

    /**
     * If the extras or the parcelable are absent, the previous list and userType are kept.
     */
    private fun loadInvitedUsers() {
        val extras = intent.extras ?: return
        val items = extras.getParcelable<InviteItems>("invited_users") ?: return
        invitedItems.clear()
        val view = findViewById<InviteUserView>(R.id.fragmentContainer)
        // With itemInNative set, invitees come from the InviteUserView found under
        // R.id.fragmentContainer, not from the parcel.
        if (items.itemInNative) {
            invitedItems.addAll(view.getInviteeItems())
        } else {
            items.items?.asList()?.let {
                // Only entries that have app_uid survive. For example, three parcelled maps where
                // one lacks app_uid give two invitees.
                invitedItems.addAll(InviteUserFragmentBase.parseInvitees(it))
            }
        }
        userType = extras.getInt("user_type", 0)
    }
}
