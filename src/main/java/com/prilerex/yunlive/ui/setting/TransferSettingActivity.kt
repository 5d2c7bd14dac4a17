/*
 * Shows the transfer settings screen and keeps four switches (background running, connection
 * vibration, single FTP channel and forced USB connection) matched to values stored through
 * Configs. Every toggle listener first calls enableChangeSetting, which blocks changes when the
 * screen was opened from the transfer flow and redraws the switches through checkNotify. Turning
 * background running on may send the user to the system battery-optimization screen and then the
 * reminder screen. The go flags record that trip, so onResume can store the setting or open the
 * next screen once the user returns. onResume always ends with checkNotify.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.TransferSettingActivityBinding
import com.prilerex.yunlive.utils.AppNotificationHelper
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.Configs
import com.prilerex.yunlive.utils.ignoreBatteryOptimizationEnable
import com.prilerex.yunlive.utils.showOpenReminder

class TransferSettingActivity : BaseVBActivity<TransferSettingActivityBinding>() {
    companion object {
        /**
         * Value the transfer screen passes as the from extra; it makes this activity read-only.
         */
        const val FROM_TRANSFER = "transfer"

        private var isConnectVibration = false
        private var isFtpSingleChannel = false
        private var isUsbGlobalConnect = false

        private var isEnableBackground = false
        fun setEnableBackground(value: Boolean) {
            isEnableBackground = value
            Configs.setBoolean("is_enable_background", isEnableBackground, true)
        }
        /**
         * Returns false when nothing has been stored yet; checkNotify also needs both system
         * permissions before it shows the toggle as on.
         */
        fun isEnableBackground(): Boolean {
            return Configs.isBoolean("is_enable_background", false)
        }

        fun setConnectVibration(value: Boolean) {
            isConnectVibration = value
            Configs.setBoolean("is_connection_vibration", isConnectVibration)
        }
        fun isConnectVibration(): Boolean {
            return Configs.isBoolean("is_connection_vibration", false)
        }

        fun setFtpSingleChannel(value: Boolean) {
            isFtpSingleChannel = value
            Configs.setBoolean("is_ftp_single_channel", isFtpSingleChannel)
        }
        fun isFtpSingleChannel(): Boolean {
            return Configs.isBoolean("is_ftp_single_channel", false)
        }

        fun setUsbGlobalConnect(value: Boolean) {
            isUsbGlobalConnect = value
            Configs.setBoolean("is_usb_global_connect", isUsbGlobalConnect)
        }
        fun isUsbGlobalConnect(): Boolean {
            return Configs.isBoolean("is_usb_global_connect", false)
        }

        /**
         * from may be null, and the screen is then editable, because only the exact FROM_TRANSFER
         * value locks it.
         */
        fun show(context: Context, from: String? = null) {
            val intent = Intent(context, TransferSettingActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private val vibrator by lazy { getSystemService(VIBRATOR_SERVICE) as Vibrator }

    override fun initViewBinding(): TransferSettingActivityBinding {
        return TransferSettingActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llTransferMode.setOnClickListener {
            if (!enableChangeSetting()) {
                return@setOnClickListener
            }
            TransferReceiveModeActivity.show(this)
        }
        // In transfer mode the background toggle is disabled, and its click handler returns
        // enableChangeSetting(), which is false here and also shows the toast and resyncs the
        // switches.
        if (from == FROM_TRANSFER) {
            binding.toggleBackground.setToggleEnable(false)
            binding.toggleBackground.setOnToggleClick {
                return@setOnToggleClick enableChangeSetting()
            }
        }
        binding.toggleBackground.setOnToggleChanged {
            if (!enableChangeSetting()) {
                return@setOnToggleChanged
            }
            if (it) {
                // Permissions are checked in order, battery optimization first and reminders
                // second. The setting is stored only when both are granted; otherwise the matching
                // go flag is raised before leaving, so onResume can carry on the flow.
                if (!AppNotificationHelper.isIgnoreBatteryOptimizationEnable(this)) {
                    goIgnoreBatterySetting = true
                    ignoreBatteryOptimizationEnable(this)
                } else {
                    if (!AppNotificationHelper.isReminderEnable()) {
                        goReminderSetting = true
                        showOpenReminder(this)
                    } else {
                        setEnableBackground(true)
                    }
                }
            } else {
                // Turning the switch off needs no permission and is stored at once.
                setEnableBackground(false)
            }
        }
        binding.toggleConnectTip.setOnToggleChanged {
            if (!enableChangeSetting()) {
                return@setOnToggleChanged
            }
            setConnectVibration(it)
            // The test vibration plays only when the switch is turned on.
            if (it) {
                //出个连接震动
                vibrate()
            }
        }
        binding.toggleFtpSingle.setOnToggleChanged {
            if (!enableChangeSetting()) {
                return@setOnToggleChanged
            }
            setFtpSingleChannel(it)
        }
        binding.toggleUsbForceStart.setOnToggleChanged {
            if (!enableChangeSetting()) {
                return@setOnToggleChanged
            }
            setUsbGlobalConnect(it)
        }
    }

    var goIgnoreBatterySetting = false
    var goReminderSetting = false

    /**
     * Null when the extra is absent. It is read lazily because intent is only usable once the
     * activity exists.
     */
    private val from by lazy {
        intent.getStringExtra("from")
    }

    /**
     * Guards every toggle. In transfer mode it shows a toast that sends the user elsewhere, then
     * calls checkNotify so any switch that already flipped on screen goes back to its stored
     * state.
     */
    fun enableChangeSetting(): Boolean {
        if (from == FROM_TRANSFER) {
            AppToast.showShort("请退出传输界面，进入\"我的\"页面，在系统设置中进行修改")
            checkNotify()
            return false
        }
        return true
    }

    private fun vibrate() {
        // VibrationEffect exists from API 26; older devices use vibrate(long). Both vibrate for
        // 200 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            );
        } else {
            vibrator.vibrate(200);
        }
    }

    fun checkNotify() {
        // Mode 0 gets the first label, and any other value gets the second.
        if (TransferReceiveModeActivity.selectTransferMode == 0) {
            binding.tvSyncMode.text = "稳定"
        } else {
            binding.tvSyncMode.text = "高性能"
        }

        // The background toggle shows on only if the stored flag and both system permissions hold.
        // If either permission is revoked in system settings, the toggle shows off even though
        // true is still stored.
        if (AppNotificationHelper.isIgnoreBatteryOptimizationEnable(this)
            && AppNotificationHelper.isReminderEnable()
            && isEnableBackground()) {
            binding.toggleBackground.setToggleOn()
        } else {
            binding.toggleBackground.setToggleOff()
        }
        if (isConnectVibration()) {
            binding.toggleConnectTip.setToggleOn()
        } else {
            binding.toggleConnectTip.setToggleOff()
        }
        if (isFtpSingleChannel()) {
            binding.toggleFtpSingle.setToggleOn()
        } else {
            binding.toggleFtpSingle.setToggleOff()
        }
        if (isUsbGlobalConnect()) {
            binding.toggleUsbForceStart.setToggleOn()
        } else {
            binding.toggleUsbForceStart.setToggleOff()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs only after a trip started by the background toggle. Example: battery optimization
        // is not ignored, so the user leaves and grants it, but reminders are still off.
        // fromBatterySetting is then true, so the reminder screen opens next with
        // goReminderSetting raised, and a later return with both granted stores true.
        if (goIgnoreBatterySetting || goReminderSetting) {
            val fromBatterySetting = goIgnoreBatterySetting
            // Both flags are cleared before any check, so a later plain resume does not repeat the
            // flow.
            goIgnoreBatterySetting = false
            goReminderSetting = false
            if (AppNotificationHelper.isIgnoreBatteryOptimizationEnable(this)
                && AppNotificationHelper.isReminderEnable()) {
                setEnableBackground(true)
            } else {
                // Coming back from the reminder screen without granting it ends the flow. Nothing
                // is stored, and checkNotify shows the toggle off.
                if (fromBatterySetting
                    && AppNotificationHelper.isIgnoreBatteryOptimizationEnable(this)
                    && !AppNotificationHelper.isReminderEnable()
                ) {
                    // 电池优化已开，提醒开关未开
                    goReminderSetting = true
                    showOpenReminder(this)
                }
            }
        }
        // Runs on every resume, including the first, so the switches always show the stored state
        // and current permissions.
        checkNotify()
    }
}
