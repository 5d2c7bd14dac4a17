/*
 * Helpers that show, hide and detect the soft keyboard, and that report keyboard open and close by
 * watching the window's visible height. Each listener variant keeps the last visible height in a
 * local variable captured by a global-layout callback. The first callback only records that
 * height; later ones compare against it and update it after reporting. focusAndShowKeyboard waits
 * until the view and its window both have focus before asking for the keyboard.
 */
package com.prilerex.yunlive.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * 判断输入法是否打开
 */
fun isSoftInputShow(view: View): Boolean {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    // The visible frame leaves out the area covered by the keyboard. For a view as tall as the
    // window, a 2000-pixel view with a 1200-pixel frame returns true.
    return rect.height() < view.height
}

/**
 * 打开输入法
 */
fun showSoftInput(editText: EditText) {
    // The view must hold focus for the input method to attach to it.
    editText.requestFocus()
    (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(editText, 0)
}

/**
 * 隐藏键盘
 */
fun hideSoftInput(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * 软键盘隐藏、弹出监听
 */
fun Activity.setOnSoftKeyBoardListener(listener: OnSoftKeyBoardChangeListener) {
    //DecorView是window的顶层View
    val decorView = window.decorView
    //上一次记录的可视区域高度
    var softInputHeight = 0

    decorView.viewTreeObserver.addOnGlobalLayoutListener {
        //获取当前界面可视部分
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        //获取可视区域的高度
        val displayHeight = rect.height()
        //首次回调只记录高度
        if (softInputHeight == 0) {
            // Zero means nothing has been measured yet, so this first pass only sets the baseline.
            softInputHeight = displayHeight
            return@addOnGlobalLayoutListener
        }

        // Layout passes that leave the visible height unchanged report nothing.
        if (softInputHeight == displayHeight) {
            return@addOnGlobalLayoutListener
        }
        val heightDifference = softInputHeight - displayHeight
        // A drop of more than 200 pixels counts as the keyboard opening: 2000 to 1200 gives 800,
        // which is reported as shown. Any other change is reported as hidden, including a small
        // drop or a rise back (1200 to 2000 gives -800).
        if (heightDifference > 200) {
            //软件盘弹起后所占高度
            listener.keyBoardShow(heightDifference)
            // The baseline moves to the shrunk height, so the later rise is measured from it.
            softInputHeight = displayHeight
            return@addOnGlobalLayoutListener
        }
        //软件盘关闭后回调
        listener.keyBoardHide()
        softInputHeight = displayHeight
    }
}

/**
 * Same height tracking as the listener version, with the show and hide reactions passed as
 * lambdas.
 */
fun Activity.setOnSoftKeyBoardListener(onKeyBoardHide: () -> Unit, onKeyBoardShow: (Int) -> Unit) {
    val decorView = window.decorView
    //上一次记录的可视区域高度
    var softInputHeight = 0

    decorView.viewTreeObserver.addOnGlobalLayoutListener {
        //获取当前界面可视部分
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        //获取可视区域的高度
        val displayHeight = rect.height()
        //首次回调只记录高度
        if (softInputHeight == 0) {
            softInputHeight = displayHeight
            return@addOnGlobalLayoutListener
        }

        if (softInputHeight == displayHeight) {
            return@addOnGlobalLayoutListener
        }
        val heightDifference = softInputHeight - displayHeight
        if (heightDifference > 200) {
            //软件盘弹起后所占高度
            onKeyBoardShow.invoke(heightDifference)
            softInputHeight = displayHeight
            return@addOnGlobalLayoutListener
        }
        //软件盘关闭后回调
        onKeyBoardHide.invoke()
        softInputHeight = displayHeight
    }
}

fun Fragment.setOnSoftKeyBoardListener(onKeyBoardHide: () -> Unit, onKeyBoardShow: (Int) -> Unit) {
    // requireView throws when the fragment has no view yet, so this must be called after its view
    // exists, e.g. from onViewCreated.
    val rootView = this.requireView()
    var softInputHeight = 0

    rootView.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val displayHeight = rect.height()
        if (softInputHeight == 0) {
            softInputHeight = displayHeight
            return@addOnGlobalLayoutListener
        }

        if (softInputHeight == displayHeight) {
            return@addOnGlobalLayoutListener
        }

        val heightDifference = softInputHeight - displayHeight
        if (heightDifference > 200) {
            //软件盘弹起后所占高度
            onKeyBoardShow.invoke(heightDifference)
            softInputHeight = displayHeight
            return@addOnGlobalLayoutListener
        }
        //软件盘关闭后回调
        onKeyBoardHide.invoke()
        softInputHeight = displayHeight
    }
}

fun EditText.focusAndShowKeyboard() {
    /**
     * 控件获得焦点后再弹出键盘；窗口尚未获得焦点时等待窗口焦点
     */
    fun showTheKeyboardNow(focusedView: View) {
        // 仅在获得焦点时弹出键盘
        if (focusedView.isFocused) {
            // Posting runs the request on a later message, after the current focus change has
            // settled.
            focusedView.post { showSoftInput(this) }
        }
    }

    // The whole sequence goes through the view's message queue instead of running immediately.
    post {
        requestFocus()
        // With window focus already present the keyboard is requested now; otherwise a one-shot
        // listener waits for the window to gain focus.
        if (this.hasWindowFocus()){
            showTheKeyboardNow(this)
        }
        else{
            viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener{
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus){
                        showTheKeyboardNow(this@focusAndShowKeyboard)
                        // The listener removes itself after the first gain of focus, so later
                        // focus changes do not reopen the keyboard.
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            })
        }
    }
}
