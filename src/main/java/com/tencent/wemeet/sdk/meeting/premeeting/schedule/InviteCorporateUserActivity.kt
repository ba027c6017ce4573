/*
 * Hosts an InvitedCorporateUserListFragment in a fragment container. The activity's intent is
 * handed to that fragment when the activity is created. On back press, the activity paints the
 * last fragment in the manager's list white before the default back handling runs.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.base.ActivityUtils
import com.tencent.wemeet.sdk.base.BaseFragment

/**
 * The layout defaults to a container that fits system windows; getLayoutId returns whichever
 * layout was passed in.
 */
class InviteCorporateUserActivity(
    private val layoutId: Int = R.layout.fits_system_window_fragment_container
) : ActivityUtils() {
    private lateinit var mFragmentManager: FragmentManager
    private var fragment: BaseFragment? = null
    private val pendingFragments = emptySet<BaseFragment>()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragment()
    }

    private fun setupFragment() {
        mFragmentManager = supportFragmentManager
        // The null check keeps a repeat call on the same instance from adding a second list
        // fragment. The tag is the fragment's simple class name, and commit is applied
        // asynchronously.
        if (fragment == null) {
            fragment = InvitedCorporateUserListFragment().apply {
                setIntent(intent)
                mFragmentManager.beginTransaction().add(R.id.fragment_container, this, javaClass.simpleName).commit()
            }
        }
        if (pendingFragments.isNotEmpty()) {
            mFragmentManager.beginTransaction().run {
                show(fragment!!)
                commit()
            }
        }
    }

    override fun onBackPressed() {
        // logs the fragment list only outside release builds
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "fragments=${mFragmentManager.fragments}")
        }
        // mFragmentManager is assigned only in setupFragment, so this relies on onActivityCreated
        // having run first. The list's last entry is the most recently added fragment.
        if (mFragmentManager.fragments.isNotEmpty()) {
            mFragmentManager.fragments[mFragmentManager.fragments.size - 1]?.getView()?.setBackgroundColor(
                ContextCompat.getColor(this, android.R.color.white)
            )
        }
        super.onBackPressed()
    }

    companion object {
    }
}
