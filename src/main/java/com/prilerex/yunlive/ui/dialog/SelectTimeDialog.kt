/*
 * Lets the user pick a start and an end date-time on three wheels (day, hour, minute), then hands
 * both to a callback once they pass the confirm checks. show() puts the limits into the fragment
 * arguments, and lazy properties read them back. initData builds the day, hour and minute lists on
 * an IO coroutine, then on the main thread fills the wheels and sets the two default selections.
 * The two header rows flip isForStartTime, which picks the selection the wheels edit and the one
 * they are scrolled to. Every wheel change rebuilds the active selection and redraws both labels.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.databinding.AlbumSelectTimeDialogBinding
import com.prilerex.yunlive.ui.widget.picker.OnWheelChangedListener
import com.prilerex.yunlive.ui.widget.picker.TextProvider
import com.prilerex.yunlive.ui.widget.picker.WheelView
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.Full0
import com.prilerex.yunlive.utils.toWeekCh
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectTimeDialog :
    BaseBottomDialogFragment<AlbumSelectTimeDialogBinding>() {
    override fun initViewBinding(): AlbumSelectTimeDialogBinding =
        AlbumSelectTimeDialogBinding.inflate(layoutInflater)

    /**
     * Read lazily from the arguments, so the first read must come after show() has set them; with
     * no arguments each of these properties gives false or 0.
     */
    val isTimeLimit: Boolean by lazy {
        arguments?.getBoolean("time_limit", false) ?: false
    }
    /**
     * A value of 0 or less makes initData start the day list at the current moment instead.
     */
    val minTime: Long by lazy {
        arguments?.getLong("min_time", 0) ?: 0
    }
    /**
     * A value of 0 or less makes formatSelectData use the current time as the default start.
     */
    val startTime: Long by lazy {
        arguments?.getLong("start_time", 0) ?: 0
    }
    val endTime: Long by lazy {
        arguments?.getLong("end_time", 0) ?: 0
    }

    /**
     * Filled on an IO thread in initData and read on the main thread afterwards; while still
     * empty, the getOrElse calls in onWheelChange yield null.
     */
    var dateList: MutableList<DateData> = mutableListOf()
    var hourList: MutableList<Int> = mutableListOf()
    var minuteList: MutableList<Int> = mutableListOf()

    var selectStartTimeData: SelectData? = null
    var selectEndTimeData: SelectData? = null

    /**
     * True while the wheels edit the start selection, false while they edit the end selection.
     */
    var isForStartTime: Boolean = true

    /**
     * Invoked only after every confirm check passes; the default does nothing.
     */
    var confirmCallback: (SelectData, SelectData) -> Unit = { _, _ -> }

    companion object {
        /**
         * @param minTime 日历表最小时间
         * @param startTime 开始的原始默认时间
         * @param endTime 结束的页面默认时间
         */
        fun show(
            minTime: Long = System.currentTimeMillis(),
            startTime: Long = 0,
            endTime: Long = 0,
            timeLimit: Boolean = false,
            fragmentManager: FragmentManager,
            submitCallback: (SelectData, SelectData) -> Unit
        ) {
            // The callback is held in a field rather than in the Bundle, and the arguments are set
            // before show() so the lazy properties can read them.
            SelectTimeDialog().apply {
                confirmCallback = submitCallback
                val bundle = Bundle()
                bundle.putBoolean("time_limit", timeLimit)
                bundle.putLong("min_time", minTime)
                bundle.putLong("start_time", startTime)
                bundle.putLong("end_time", endTime)
                this.arguments = bundle
            }.show(fragmentManager, "select_time")
        }
    }


    override fun initView() {
        super.initView()
        // Only onWheelSelected is overridden; the other wheel events fall to WheelListener's empty
        // defaults.
        binding.wheelDate.setOnWheelChangedListener(object : WheelListener {
            override fun onWheelSelected(pickerView: WheelView, position: Int) {
                onWheelChange()
            }
        })
        binding.wheelHour.setOnWheelChangedListener(object : WheelListener {
            override fun onWheelSelected(pickerView: WheelView, position: Int) {
                onWheelChange()
            }
        })
        binding.wheelMin.setOnWheelChangedListener(object : WheelListener {
            override fun onWheelSelected(pickerView: WheelView, position: Int) {
                onWheelChange()
            }
        })

        binding.llTimeStart.setOnClickListener {
            isForStartTime = true
            updateDataView()
        }

        binding.llTimeEnd.setOnClickListener {
            isForStartTime = false
            updateDataView()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Checks run in order and stop at the first failure. The not-before-now check applies only
        // when isTimeLimit is set. Equal start and end times pass, because the comparison is
        // strict.
        binding.tvConfirm.setOnClickListener {
            if (selectStartTimeData == null) {
                AppToast.showShort("请选择开始日期")
                return@setOnClickListener
            }
            if (selectEndTimeData == null) {
                AppToast.showShort("请选择结束日期")
                return@setOnClickListener
            }
            if (isTimeLimit && selectStartTimeData!!.dateData.time < System.currentTimeMillis()) {
                AppToast.showShort("开始时间不能早于当前时间")
                return@setOnClickListener
            }
            if (selectEndTimeData!!.dateData.time < selectStartTimeData!!.dateData.time) {
                AppToast.showShort("结束时间不能早于开始时间")
                return@setOnClickListener
            }
            confirmCallback(selectStartTimeData!!, selectEndTimeData!!)
            dismiss()
        }
    }

    override fun initData() {
        super.initData()

        lifecycleScope.launch(Dispatchers.IO) {
            dateList = mutableListOf()
            val calendar = Calendar.getInstance()
            if (minTime > 0) {
                calendar.timeInMillis = minTime
            }
            val todayCalendarTime = calendar.timeInMillis
            // 0..365 inclusive gives 366 days. Each step adds exactly 86,400,000 ms to the first
            // instant, so every entry keeps that instant's time of day; for example, a first entry
            // at 09:30 makes entry 1 fall at 09:30 on the next day.
            for (i in 0..365) {
                val calendarTime = todayCalendarTime + i * 24 * 60 * 60 * 1000L
                calendar.timeInMillis = calendarTime
                val dateStr = SimpleDateFormat("MM月dd日").format(calendarTime)
                val week = calendar.get(Calendar.DAY_OF_WEEK)
                val weekStr = week.toWeekCh()
                dateList.add(DateData(calendarTime, "$dateStr $weekStr"))
            }
            // Unlike dateList, the hour and minute lists are appended to rather than reset.
            for (i in 0..23) {
                hourList.add(i)
            }
            for (i in 0 until 60) {
                minuteList.add(i)
            }

            // Skips the UI update if the scope was cancelled before the lists were built.
            if (isActive) {
                withContext(Dispatchers.Main) {
                    updateData()
                }
            }
        }
    }

    /**
     * If any wheel position has no matching list entry, the stored selection stays as it was, but
     * both labels are still redrawn from the stored selections.
     */
    private fun onWheelChange() {
        val date = dateList.getOrElse(binding.wheelDate.currentPosition) { null }
        val hour = hourList.getOrElse(binding.wheelHour.currentPosition) { null }
        val minute = minuteList.getOrElse(binding.wheelMin.currentPosition) { null }

        val calendar = Calendar.getInstance()

        if (date != null && hour != null && minute != null) {
            // Starts from the day entry's own instant and replaces only hour and minute, so
            // seconds and milliseconds carry over. The result is written back into the list entry,
            // so later reads of that entry see the new time.
            calendar.timeInMillis = date.time
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            date.time = calendar.timeInMillis
            if (isForStartTime) {
                selectStartTimeData = SelectData(
                    DateData(date.time, date.dateStr),
                    hour, minute
                )
            } else {
                selectEndTimeData = SelectData(
                    DateData(date.time, date.dateStr),
                    hour, minute
                )
            }
        }

        if (selectStartTimeData != null) {
            binding.tvStartTime.text =
                SimpleDateFormat("MM月dd日 HH:mm").format(selectStartTimeData?.dateData?.time)
        }

        if (selectEndTimeData != null) {
            binding.tvEndTime.text =
                SimpleDateFormat("MM月dd日 HH:mm").format(selectEndTimeData?.dateData?.time)
        }
    }

    private fun updateData() {
        // The lists must be set on the wheels before updateDataView positions them.
        binding.wheelDate.setData(dateList.map { TextProvider { it.dateStr } })
        binding.wheelHour.setData(hourList.map { TextProvider { it.Full0() } })
        binding.wheelMin.setData(minuteList.map { TextProvider { it.Full0() + "分" } })

        // Defaults come from the arguments, not from the wheels; an argument of 0 gives the
        // current time.
        selectStartTimeData = formatSelectData(startTime)
        selectEndTimeData = formatSelectData(endTime)

        if (selectStartTimeData != null) {
            binding.tvStartTime.text =
                SimpleDateFormat("MM月dd日 HH:mm").format(selectStartTimeData?.dateData?.time)
        }

        if (selectEndTimeData != null) {
            binding.tvEndTime.text =
                SimpleDateFormat("MM月dd日 HH:mm").format(selectEndTimeData?.dateData?.time)
        }

        updateDataView()
    }

    /**
     * The label is built the same way as in initData, so DateData.equals matches the result to the
     * dateList entry for the same day.
     */
    private fun formatSelectData(time: Long): SelectData {
        val calendar = Calendar.getInstance()
        if (time > 0) {
            calendar.timeInMillis = time
        }

        val calendarTime = calendar.timeInMillis
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val dateStr = SimpleDateFormat("MM月dd日").format(calendarTime)
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        val weekStr = week.toWeekCh()

        return SelectData(
            DateData(calendarTime, "$dateStr $weekStr"),
            hour,
            minute
        )
    }

    private fun updateDataView() {
        if (isForStartTime) {
            binding.llTimeStart.setBackgroundResource(R.color.primary_color)
            binding.tvStartTimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvStartTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            binding.llTimeEnd.setBackgroundResource(R.color.gap)
            binding.tvEndTimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.font_common))
            binding.tvEndTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.font_common))

            if (selectStartTimeData != null) {
                // indexOf uses DateData.equals, which compares labels; a day outside the 366-entry
                // range gives -1, and that value is passed on as it is.
                binding.wheelDate.setDefaultPosition(dateList.indexOf(selectStartTimeData!!.dateData))
                // Hours run 0..23 and minutes 0..59 from index 0, so each index equals its value.
                binding.wheelHour.setDefaultPosition(hourList.indexOf(selectStartTimeData!!.hour))
                binding.wheelMin.setDefaultPosition(minuteList.indexOf(selectStartTimeData!!.minute))
            }
        } else {
            binding.llTimeStart.setBackgroundResource(R.color.gap)
            binding.tvStartTimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.font_common))
            binding.tvStartTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.font_common))

            binding.llTimeEnd.setBackgroundResource(R.color.primary_color)
            binding.tvEndTimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvEndTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            if (selectEndTimeData != null) {
                binding.wheelDate.setDefaultPosition(dateList.indexOf(selectEndTimeData!!.dateData))
                binding.wheelHour.setDefaultPosition(hourList.indexOf(selectEndTimeData!!.hour))
                binding.wheelMin.setDefaultPosition(minuteList.indexOf(selectEndTimeData!!.minute))
            }
        }
    }

    /**
     * Gives empty bodies to all four callbacks, so each listener in initView overrides only the
     * one it needs.
     */
    interface WheelListener : OnWheelChangedListener {
        override fun onWheelSelected(pickerView: WheelView, position: Int) {}
        override fun onWheelLoopFinished(pickerView: WheelView) {}
        override fun onWheelScrollStateChanged(pickerView: WheelView, state: Int) {}
        override fun onWheelScrolled(pickerView: WheelView, offset: Int) {}
    }

    /**
     * hour and minute repeat what dateData.time holds; updateDataView positions the wheels from
     * these fields.
     */
    data class SelectData(
        val dateData: DateData,
        val hour: Int,
        var minute: Int
    )

    /**
     * time is mutable because onWheelChange overwrites it with the chosen hour and minute.
     */
    data class DateData(var time: Long, val dateStr: String) {
        // Dates are matched by their label only, so a changed time still finds its wheel entry
        override fun equals(other: Any?): Boolean {
            val other = (other as? DateData) ?: return false
            return other.dateStr == dateStr
        }
    }
}
