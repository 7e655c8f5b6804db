/*
 * Shows, hides and toggles the soft keyboard through the application's InputMethodManager, with
 * most steps wrapped in runCatching so failures are silently dropped. Hiding needs a window token
 * from a view, so hideSoftInput(window) uses the focused view and, when nothing has focus, plants
 * a tagged, zero-size EditText in the decor view to use instead. fixSoftInputLeaks uses reflection
 * to clear InputMethodManager's private view fields that point into a given window, so that
 * window's views are no longer held by the manager.
 */
package com.zenritec.linkgame.utils

import android.app.Activity
import android.app.Service
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.zenritec.linkgame.LGApplication
import java.lang.reflect.Field

object KeyboardUtil {
    /**
     * 直接显示键盘
     */
    fun showSoftInput() {
        // Forces the keyboard open with no view to target.
        runCatching {
            val imm =
                LGApplication.rootContext.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * 显示软键盘
     */
    @JvmOverloads
    fun showSoftInput(view: View, flags: Int = 0) {
        // The view is made focusable and focused first, because the manager only shows the
        // keyboard for the view that has input focus.
        runCatching {
            val imm =
                LGApplication.rootContext.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // The no-argument Handler binds to the calling thread's Looper; on a thread without
            // one it throws, and runCatching turns the whole call into a no-op.
            val handler = Handler()
            imm.showSoftInput(view, flags, object : ResultReceiver(handler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    // If the manager reports the keyboard as hidden, or as still hidden, it is
                    // toggled once more to bring it up.
                    if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                        toggleSoftInput()
                    }
                }
            })
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftInput(activity: Activity) {
        hideSoftInput(activity.window)
    }

    fun hideSoftInput(window: Window) {
        var view = window.currentFocus
        if (null == view) {
            runCatching {
                val decorView = window.decorView
                // Reuses a carrier view planted by an earlier call, so repeated calls add at most
                // one EditText to the decor view.
                view = decorView.findViewWithTag("keyboardTagView")
                if (view == null) {
                    // 没有焦点时挂一个隐藏的 EditText 作为取 windowToken 的载体
                    val editText = EditText(window.context)
                    view = editText
                    editText.tag = "keyboardTagView"
                    (decorView as ViewGroup).addView(editText, 0, 0)
                }
                view?.requestFocus()
            }
        }
        // If the lookup above threw, view can still be null here; the call below then fails inside
        // its own runCatching and does nothing.
        hideSoftInput(view)
    }

    fun hideSoftInput(view: View?) {
        runCatching {
            val imm =
                LGApplication.rootContext.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
            // A null view throws at the !! and is swallowed, so hiding with no view is a no-op.
            imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        }
    }

    fun toggleSoftInput() {
        runCatching {
            val imm =
                LGApplication.rootContext.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
            // Zero flags make this a plain show/hide flip of the current keyboard state.
            imm.toggleSoftInput(0, 0)
        }
    }

    fun fixSoftInputLeaks(activity: Activity) {
        fixSoftInputLeaks(activity.window)
    }

    fun fixSoftInputLeaks(window: Window) {
        val imm =
            LGApplication.rootContext.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
        val leakViews = arrayOf(
            "mLastSrvView",
            "mCurRootView",
            "mServedView",
            "mNextServedView"
        )
        var leakView: Field
        var fieldValue: Any?
        for (leakViewName in leakViews) {
            runCatching {
                // Each field is looked up in its own runCatching, so a name missing on the running
                // Android version only skips that field.
                leakView = InputMethodManager::class.java.getDeclaredField(leakViewName)
                if (!leakView.isAccessible) {
                    leakView.isAccessible = true
                }
                fieldValue = leakView[imm]
                if (fieldValue !is View) {
                    return@runCatching
                }
                val servedView = fieldValue as View
                // Only views from this window's hierarchy are cleared, so references that belong
                // to other windows stay in place.
                if (servedView.rootView === window.decorView.rootView) {
                    leakView[imm] = null
                }
            }
        }
    }
}
