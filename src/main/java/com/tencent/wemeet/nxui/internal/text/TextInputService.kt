/*
 * Converts start and stop input requests into keyboard show or hide calls, batched per frame.
 * startInput and stopInput record the active InputSession in an AtomicReference and queue a
 * command. The first queued command posts one Choreographer frame callback, which replays the
 * queue so that the last command decides the outcome. It then checks the view root's focus before
 * calling TextInputController.
 */
package com.tencent.wemeet.nxui.internal.text

import android.view.Choreographer
import android.view.View
import com.tencent.wemeet.nxui.NXViewRoot
import java.util.concurrent.atomic.AtomicReference

class TextInputService(private val viewRoot: NXViewRoot) {
    private val keyboard = TextInputController(viewRoot)
    private val currentSession = AtomicReference<InputSession?>(null)
    private val pendingCommands =
        ArrayList<TextInputCommand>(8)
    private var frameCallback: Choreographer.FrameCallback? = null

    fun startInput(view: View): InputSession {
        val session = InputSession(view)
        currentSession.set(session)
        enqueueCommand(TextInputCommand.kStartInput)
        return session
    }

    fun stopInput(session: InputSession) {
        // compareAndSet makes stopping a stale session a no-op, so a newer session started since
        // then is not hidden.
        if (currentSession.compareAndSet(session, null)) {
            enqueueCommand(TextInputCommand.kStopInput)
        }
    }

    private fun enqueueCommand(command: TextInputCommand) {
        pendingCommands.add(command)
        // 同一帧内的命令合并到下一帧统一处理
        if (frameCallback == null) {
            val cb = Choreographer.FrameCallback {
                // Cleared before dispatch so that commands queued afterwards schedule a fresh
                // frame.
                frameCallback = null
                dispatchCommands()
            }
            Choreographer.getInstance().postFrameCallback(cb)
            frameCallback = cb
        }
    }

    private fun dispatchCommands() {
        val result = processCommands()
        // Null means the queue held no commands, so nothing changes.
        val shouldShow = result.showKeyboard ?: return
        val hasFocus = viewRoot.isFocused || viewRoot.hasFocus()

        // Showing needs the root or a descendant to hold focus. Hiding also proceeds when focus
        // sits on no text editor, which leaves another editor's keyboard up.
        if (shouldShow) {
            if (hasFocus) {
                updateKeyboard(shouldShow)
            }
        } else {
            if (hasFocus) {
                updateKeyboard(shouldShow)
            } else if (!hasFocusedTextEditor()) {
                updateKeyboard(shouldShow)
            }
        }
    }

    private fun hasFocusedTextEditor(): Boolean {
        val focusView = if (viewRoot.isFocused) viewRoot else viewRoot.rootView.findFocus()
        return if (focusView == null) {
            false
        } else {
            focusView.onCheckIsTextEditor()
        }
    }

    private fun updateKeyboard(shouldShow: Boolean) {
        if (shouldShow) {
            keyboard.show()
        } else {
            keyboard.hide()
        }
    }

    private fun processCommands(): ProcessInputCommandQueueResult {
        var showKeyboard: Boolean? = null
        for (command in pendingCommands) {
            when (command) {
                // Later commands overwrite earlier ones, so a start followed by a stop in one
                // frame yields false.
                TextInputCommand.kStartInput -> showKeyboard = true
                TextInputCommand.kStopInput -> showKeyboard = false
            }
        }

        pendingCommands.clear()

        return ProcessInputCommandQueueResult(showKeyboard = showKeyboard)
    }

    class InputSession(private val view: View)

    private enum class TextInputCommand {
        kStartInput,
        kStopInput,
    }

    private data class ProcessInputCommandQueueResult(val showKeyboard: Boolean?)
}
