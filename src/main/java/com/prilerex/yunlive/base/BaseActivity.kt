/*
 * Base activity that fixes the order of setup in onCreate: content view, arguments from the
 * launching intent, views, lifecycle hooks, then data, with optional EventBus registration at the
 * end. Subclasses fill in the open hooks. Any view model obtained through assignViewModel has its
 * dialog LiveData bound to one shared loading dialog. onResume2 runs on every resume except the
 * first.
 */
package com.prilerex.yunlive.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.BuildConfig
import com.prilerex.yunlive.ui.dialog.AppLoadingDialog
import com.prilerex.yunlive.utils.AppPermissionHelper
import org.greenrobot.eventbus.EventBus

/**
 * Activity基类
 */
abstract class BaseActivity : AppCompatActivity() {
  protected open fun getEnableEventbus() = false
  val loadingDialog by lazy { AppLoadingDialog(this) }
  val permissionHelper = AppPermissionHelper(this)
  private var isFirstOnResume = true

  /**
   * The reified type gives VM::class.java at runtime. The provider is scoped to this activity, so
   * the same view model comes back after a configuration change.
   */
  inline fun <reified VM : BaseViewModel> assignViewModel(): VM {
    val vm = ViewModelProvider(this).get(VM::class.java)
    initViewModel(vm)
    return vm
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView()
    initArgument(intent)
    initView()
    initLife(lifecycle)
    initData()
    if (getEnableEventbus()) EventBus.getDefault().register(this)
  }

  /**
   * 初始化传入参数
   * @param intent Intent
   */
  protected open fun initArgument(intent: Intent?) {
  }

  /**
   * 初始化布局View
   */
  protected open fun initView() {
    handleInnerIntent(intent)
  }

  abstract fun setContentView()

  /**
   * 生命周期相关初始化
   * @param lifecycle Lifecycle
   */
  protected open fun initLife(lifecycle: Lifecycle) {
  }

  open fun initViewModel(viewModel: BaseViewModel) {
    // The observer is tied to this activity's lifecycle. When it receives true, it shows the
    // dialog only if it is not already visible; when it receives false, it dismisses the dialog.
    viewModel.dialogLiveData.observe(this) { isShow ->
      if (isShow) {
        if (!loadingDialog.isShowing) {
          loadingDialog.show()
        }
      } else {
        loadingDialog.dismiss()
      }
    }
  }


  protected open fun initData() {
  }

  fun log(msg: String) {
    if (BuildConfig.DEBUG) {
      Log.d(javaClass.simpleName, "msg:${msg}")
    }
  }

  override fun onResume() {
    super.onResume()
    // The first resume follows onCreate, so onResume2 is skipped then and fires only on later
    // returns to this activity.
    if (!isFirstOnResume)
      onResume2()
    isFirstOnResume = false
  }

  protected open fun onResume2() {}
  /**
   * A new intent delivered to an existing instance takes the same path as the launching intent
   * that initView handles.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    handleInnerIntent(intent)
  }

  /**
   * 处理需要内化的事件
   */
  private fun handleInnerIntent(intent: Intent?) {

  }

  override fun onDestroy() {
    // The dialog is dismissed before super.onDestroy so that its window is not left attached to a
    // destroyed activity.
    if (loadingDialog.isShowing) loadingDialog.dismiss()
    super.onDestroy()
    if (getEnableEventbus()) EventBus.getDefault().unregister(this)
  }
}
