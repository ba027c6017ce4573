/*
 * Starts an intent through a temporary SendMsgFragment, so the result reaches sendMsgParams
 * instead of the calling activity.
 */
package sysatia;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;

import app.melvitro.SendMsgParams;

public abstract class SendMsgLauncher {
    public static void launch(Activity activity, Intent intent, final SendMsgParams sendMsgParams) {
        final SendMsgFragment sendMsgFragment = new SendMsgFragment();
        sendMsgFragment.callback = sendMsgParams;
        sendMsgFragment.intent = intent;
        // The request code comes from the new fragment's hash code, and onActivityResult handles
        // only results carrying it.
        sendMsgFragment.requestCode = sendMsgFragment.hashCode();
        // 我们需要将Fragment add到activity中，然后通过onActivityResult获得回调信息
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.add(sendMsgFragment, SendMsgFragment.class.getName());
        transaction.commit();
    }
}
