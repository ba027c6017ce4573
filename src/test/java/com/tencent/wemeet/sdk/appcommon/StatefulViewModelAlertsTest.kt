/*
 * Checks the alert table: build asks the handler for a dialog and returns an id, and show and
 * dispose act on that id. Once the UI reports an alert closed, it is dropped, so later calls on
 * its id do nothing. With no handler, Alerts.build and Toasts.show both return 0.
 */
package com.tencent.wemeet.sdk.appcommon

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatefulViewModelAlertsTest {
    /**
     * Counts show and dismiss calls, so the test can see which table operations reached each
     * dialog.
     */
    private class Dialog : StatefulViewModel.IAlertDialog {
        var shown = 0
        var dismissed = 0
        override fun show() { shown++ }
        override fun update(params: Variant) {}
        override fun dismiss() { dismissed++ }
    }

    @Test
    fun alertTableKeepsOpenAlertsAndDropsClosedOnes() {
        val dialogs = mutableListOf<Dialog>()
        var closeFirst: StatefulViewModel.UIActionListener? = null
        val alerts = StatefulViewModel.Alerts(object : StatefulViewModel.UIAlertHandler {
            override fun onBuild(param: Variant.Map, listener: StatefulViewModel.UIActionListener): StatefulViewModel.IAlertDialog? {
                // Keeps only the listener handed over for the first alert, so the test can report
                // that alert closed from the UI side.
                if (closeFirst == null) closeFirst = listener
                return Dialog().also { dialogs += it }
            }
        })
        val actions = mutableListOf<Int>()
        val listener = object : StatefulViewModel.UIActionListener {
            override fun onAction(action: Int, params: Variant) { actions += action }
        }
        val params = Variant.newMap()
        val first = alerts.build(params.variant, listener)
        val second = alerts.build(Variant.newMap().variant, listener)
        // Ids here come out as 1 and then 2, and build also writes the id into the passed map
        // under alert_id.
        assertEquals(listOf(1L, 2L), listOf(first, second))
        assertEquals(1L, params.getInteger("alert_id").toLong())

        alerts.show(first)
        closeFirst!!.onAction(-1, Variant.empty())   // the UI reports the first alert closed
        alerts.show(first)                           // forgotten: nothing happens
        alerts.dispose(second)
        alerts.show(second)
        // The -1 sent through the handler's listener reaches the listener that was given to build.
        assertEquals(listOf(-1), actions)
        // The first dialog shows once because its second show came after it closed. The second
        // never shows because it was disposed first.
        assertEquals(listOf(1, 0), dialogs.map { it.shown })
        // Only dispose dismisses: closing the first alert from the UI dropped it without calling
        // dismiss.
        assertEquals(listOf(0, 1), dialogs.map { it.dismissed })

        assertEquals(0L, StatefulViewModel.Alerts().build(Variant.newMap().variant, listener))
        assertEquals(0L, StatefulViewModel.Toasts().show(Variant.newMap().variant, listener))
    }
}
