/*
 * Shows a bottom dialog where the user picks a start and end day on a range calendar and, when the
 * hour/minute section is visible, a start and end hour and five-minute step on four wheels.
 * Options arrive through the argument bundle that show() writes. formatSelectData turns the
 * initial timestamps into SelectData, and updateDataView pushes them into the wheels and the
 * calendar's selected range. Every calendar pick, settled wheel or toggle change runs
 * onWheelChange, which rebuilds both SelectData fields from startCalendar/endCalendar and the
 * wheel positions and refreshes the two labels. The submit button validates those fields and hands
 * them to confirmCallback, passing the visibility of llHourMin as the hours-used flag.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.databinding.AlbumSelectTimeDialog1Binding
import com.prilerex.yunlive.ui.widget.picker.OnWheelChangedListener
import com.prilerex.yunlive.ui.widget.picker.TextProvider
import com.prilerex.yunlive.ui.widget.picker.WheelView
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.Full0
import com.prilerex.yunlive.utils.toWeekCh
import java.text.SimpleDateFormat
import kotlin.math.ceil

class AlbumSelectTimeDialog : BaseBottomDialogFragment<AlbumSelectTimeDialog1Binding>() {

    override fun initViewBinding(): AlbumSelectTimeDialog1Binding {
        return AlbumSelectTimeDialog1Binding.inflate(layoutInflater)
    }

    /**
     * Zero when the argument is absent; formatSelectData then falls back to the current time.
     */
    val startTime by lazy {  //起始时间戳(毫秒)
        arguments?.getLong("start_time", 0L) ?: 0L
    }

    val endTime by lazy { //结束时间戳(毫秒)
        arguments?.getLong("end_time", 0L) ?: 0L
    }

    /**
     * When true, submit rejects a start earlier than now, or earlier than today's midnight when
     * hours are off.
     */
    val isTimeLimit by lazy { //是否判拦截时间范围
        arguments?.getBoolean("time_limit", false) ?: false
    }

    val isUseHourMin by lazy { //使用几点几分
        // The bundle default is true, so a bundle without the key turns hours on, while a missing
        // bundle gives false.
        arguments?.getBoolean("is_use_hour_min", true) ?: false
    }

    /**
     * Lower bound of the calendar's selectable range; zero or less means today.
     */
    val minTime by lazy { //默认最小时间
        arguments?.getLong("min_time", 0L) ?: 0L
    }

    /**
     * 开始时间  原始的数据模型
     */
    var selectStartTimeData: SelectData? = null

    /**
     * 结束时间  原始的数据模型
     */
    var selectEndTimeData: SelectData? = null

    /**
     * 日历控件上选中的开始日期和结束日期
     */
    var startCalendar: Calendar? = null
    var endCalendar: Calendar? = null

    /**
     * Filled with 0 to 23 in initData; the wheel positions index straight into it.
     */
    var hourList: MutableList<Int> = mutableListOf() //小时

    /**
     * Holds 0, 5, ..., 55 (60 / 5 = 12 entries), so the wheels can only show minutes that are
     * multiples of minuteStep.
     */
    var minuteList: MutableList<Int> = mutableListOf() //分钟

    val minuteStep = 5 // 每隔五分钟选取一次

    /**
     * Receives the start, the end and whether hours were in use; the default does nothing, so
     * show() sets it before the dialog appears.
     */
    var confirmCallback: (
        SelectData, SelectData, Boolean
    ) -> Unit = { _, _, _ -> }



    override fun initView() {
        super.initView()

        binding.ivClose.setOnClickListener { dismiss() }

        // The toggle's first state and llHourMin's visibility are set together; later code reads
        // the visibility, not isUseHourMin, to decide whether hours count.
        if (isUseHourMin) {
            binding.toggleButton.setToggleOn()
            binding.llHourMin.visibility = View.VISIBLE
        } else {
            binding.toggleButton.setToggleOff()
            binding.llHourMin.visibility = View.GONE
        }

        // Defaults to now, so without a positive minTime the calendar starts at today.
        val calendar = java.util.Calendar.getInstance()
        if (minTime > 0) {
            calendar.timeInMillis = minTime
        }
        val minYear = calendar.get(java.util.Calendar.YEAR)
        val minMonth = calendar.get(java.util.Calendar.MONTH)
        val minDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)

        // Adds a fixed 365 days, so when the coming year holds 29 February the upper bound lands
        // one calendar day before the same date next year.
        val maxCalendar = java.util.Calendar.getInstance()
        maxCalendar.timeInMillis = maxCalendar.timeInMillis + (365 * 24
                * 60 * 60 * 1000L) //1年后的时间
        val year = maxCalendar.get(java.util.Calendar.YEAR)
        val month = maxCalendar.get(java.util.Calendar.MONTH)
        val day = maxCalendar.get(java.util.Calendar.DAY_OF_MONTH)

        // Switching hours on or off rebuilds the data at once, so the label format follows the new
        // visibility.
        binding.toggleButton.setOnToggleChanged {
            binding.llHourMin.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
            onWheelChange()
        }

        binding.calendarView.setOnCalendarRangeSelectListener(object :
            CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

            }

            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
                AppToast.showShort("$calendar${if (isOutOfMinRange) "小于最小选择范围" else "超过最大选择范围"}")
            }

            // The first tap of a range (isEnd false) sets start and end to the same day, so a
            // one-day range is usable before a second tap; the second tap replaces only the end.
            override fun onCalendarRangeSelect(
                calendar: Calendar?, isEnd: Boolean
            ) {
                if (isEnd) {
                    endCalendar = calendar
                } else {
                    startCalendar = calendar
                    endCalendar = calendar
                }
                onWheelChange()
            }
        })

        // java.util.Calendar months are 0-based and the calendar view takes 1-based months, hence
        // the + 1. The selectable range runs from the minimum time to one year after today.
        binding.calendarView.setRange(minYear, minMonth + 1, minDay, year, month + 1, day)

        // All four wheels react the same way: each settled selection rebuilds both SelectData
        // values.
        binding.wheelHourStart.setOnWheelChangedListener(object : WheelListener {
            override fun onWheelSelected(view: WheelView, position: Int) {
                onWheelChange()
            }
        })

        binding.wheelMinStart.setOnWheelChangedListener(object : WheelListener {
            override fun onWheelSelected(view: WheelView, position: Int) {
                onWheelChange()
            }
        })

        binding.wheelHourEnd.setOnWheelChangedListener(object : WheelListener {
            override fun onWheelSelected(view: WheelView, position: Int) {
                onWheelChange()
            }
        })

        binding.wheelMinEnd.setOnWheelChangedListener(object : WheelListener {
            override fun onWheelSelected(view: WheelView, position: Int) {
                onWheelChange()
            }
        })

        binding.tvSubmit.setOnClickListener {
            // Shadows the property, so from here on the flag is the live visibility, which the
            // toggle may have changed since the dialog opened.
            val isUseHourMin = binding.llHourMin.visibility == View.VISIBLE
            if(selectStartTimeData == null){
                AppToast.showShort("请选择开始日期")
                return@setOnClickListener
            }
            if(selectEndTimeData == null){
                AppToast.showShort("请选择结束日期")
                return@setOnClickListener
            }
            // With hours off the wheel values are dropped: the start becomes 00:00:00 and the end
            // 23:59:59 of their days, and formatSelectData rebuilds each SelectData with that hour
            // and minute, so the end's minute is 59 even though 59 is not in minuteList.
            if(!isUseHourMin){
                val  currentStartTime =  selectStartTimeData!!.dateData.time
                //将当前时间戳转换为当天的 00:00:00 时间戳
                val calendar = java.util.Calendar.getInstance()
                calendar.timeInMillis = currentStartTime
                calendar.set(java.util.Calendar.HOUR_OF_DAY, 0) // 设置时为 0
                calendar.set(java.util.Calendar.MINUTE, 0)     // 设置分为 0
                calendar.set(java.util.Calendar.SECOND, 0)     // 设置秒为 0
                val startOfDayTime = calendar.timeInMillis     // 获取转换后的时间戳
                selectStartTimeData = formatSelectData(startOfDayTime)
                //选中的结束时间调整为23点59
                val  currentEndTime =  selectEndTimeData!!.dateData.time
                //将当前时间戳转换为当天的 23:59:59 时间戳
                calendar.timeInMillis = currentEndTime
                calendar.set(java.util.Calendar.HOUR_OF_DAY, 23) // 设置时为 23
                calendar.set(java.util.Calendar.MINUTE, 59)     // 设置分为 59
                calendar.set(java.util.Calendar.SECOND, 59)     // 设置秒为 59
                val endOfDayTime = calendar.timeInMillis     // 获取转换后的时间戳
                selectEndTimeData = formatSelectData(endOfDayTime)
            }
            // This check runs after the snapping above. With hours off, the start is compared with
            // the start of today, so today can still be chosen.
            if(isTimeLimit){
                //开始时间不能早于当前时间
                val limitCalendar = java.util.Calendar.getInstance()
                if(!isUseHourMin){
                    limitCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
                    limitCalendar.set(java.util.Calendar.MINUTE, 0)
                    limitCalendar.set(java.util.Calendar.SECOND, 0)
                    limitCalendar.set(java.util.Calendar.MILLISECOND, 0)
                }
                // Example with hours on: at 14:32, a start of today 14:30 is rejected. With hours
                // off, a start on today was snapped to 00:00:00 above, which is not earlier than
                // the limit, so it passes.
                if(selectStartTimeData!!.dateData.time < limitCalendar.timeInMillis){
                    AppToast.showShort("开始时间不能早于当前时间")
                    return@setOnClickListener
                }
            }
            // Equal times pass, so with hours on a zero-length range can be confirmed.
            if(selectEndTimeData!!.dateData.time < selectStartTimeData!!.dateData.time){
                AppToast.showShort("结束时间不能早于开始时间")
                return@setOnClickListener
            }
            // The third argument reads the visibility again rather than isUseHourMin.
            confirmCallback(
                selectStartTimeData!!, selectEndTimeData!!,binding.llHourMin.visibility == View.VISIBLE
            )
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        for (hour in 0..23) {
            hourList.add(hour)
        }
        for (minute in 0 until 60 / minuteStep) {
            minuteList.add(minute * minuteStep)
        }
        // Both lists must be filled first, because updateData maps them to wheel text and looks up
        // indices in them.
        updateData()
    }

    private fun onWheelChange() {
        // getOrNull yields null for a position outside the list; the start is then not rebuilt and
        // the previous selectStartTimeData stays.
        val startHour: Int? = hourList.getOrNull(binding.wheelHourStart.getCurrentPosition())
        val startMinute: Int? = minuteList.getOrNull(binding.wheelMinStart.getCurrentPosition())
        val calendar = java.util.Calendar.getInstance()
        if (
            startCalendar != null &&
            startHour != null &&
            startMinute != null
        ) {
            // The day comes from the calendar view's pick and only hour and minute are
            // overwritten, so seconds and milliseconds stay as in that pick's timestamp.
            calendar.timeInMillis = startCalendar!!.timeInMillis
            calendar.set(java.util.Calendar.HOUR_OF_DAY, startHour)
            calendar.set(java.util.Calendar.MINUTE, startMinute)
            // dateStr here is the picked calendar's toString(), not the month/day/weekday text
            // that formatSelectData writes; DateData equality compares only dateStr.
            selectStartTimeData = SelectData(
                DateData(
                    calendar.timeInMillis, //包含年月日 时分 的时间戳
                    startCalendar.toString(),
                    calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH),
                    calendar.get(java.util.Calendar.DAY_OF_MONTH)
                ),
                startHour,
                startMinute
            )
        }
        if (selectStartTimeData != null) {
            // The label format depends on the visibility, not on isUseHourMin.
            if (binding.llHourMin.visibility == View.VISIBLE) {
                binding.tvStartDate.text =
                    "开始时间: " + SimpleDateFormat("MM月dd日 HH:mm").format(
                        selectStartTimeData?.dateData?.time
                    )
            } else {
                binding.tvStartDate.text =
                    "开始时间: " + SimpleDateFormat("MM月dd日").format(selectStartTimeData?.dateData?.time)
            }
        }
        val endHour: Int? = hourList.getOrNull(binding.wheelHourEnd.getCurrentPosition())
        val endMinute: Int? = minuteList.getOrNull(binding.wheelMinEnd.getCurrentPosition())
        // A local with the property's name, hence this.endCalendar below for the selected calendar
        // day.
        val endCalendar = java.util.Calendar.getInstance()
        if (
            this.endCalendar != null &&
            endHour != null &&
            endMinute != null
        ) {
            endCalendar.timeInMillis = this.endCalendar!!.timeInMillis
            endCalendar.set(java.util.Calendar.HOUR_OF_DAY, endHour)
            endCalendar.set(java.util.Calendar.MINUTE, endMinute)
            selectEndTimeData = SelectData(
                DateData(
                    endCalendar.timeInMillis, //包含年月日 时分 的时间戳
                    this.endCalendar.toString(),
                    endCalendar.get(java.util.Calendar.YEAR),
                    endCalendar.get(java.util.Calendar.MONTH),
                    endCalendar.get(java.util.Calendar.DAY_OF_MONTH)
                ),
                endHour,
                endMinute
            )
        }
        if(selectEndTimeData != null) {
            // Stays 0 while no start exists.
            var distanceDay = 0 //天数差
            if (selectStartTimeData != null) {
                // Uses the wheel times even when hours are off, because snapping to whole days
                // happens only on submit.
                distanceDay = diff(selectEndTimeData!!, selectStartTimeData!!)
            }
            if (binding.llHourMin.visibility == View.VISIBLE) {
                binding.tvEndDate.text =
                    "结束时间: " + SimpleDateFormat("MM月dd日 HH:mm").format(selectEndTimeData?.dateData?.time) + " (共$distanceDay" + "天)"
            } else {
                binding.tvEndDate.text =
                    "结束时间: " + SimpleDateFormat("MM月dd日").format(selectEndTimeData?.dateData?.time) + " (共$distanceDay" + "天)"
            }
        }
    }

    /**
     * Fills the four wheels with zero-padded labels (minutes with 分), turns startTime and endTime
     * into SelectData, writes both labels without the day count that onWheelChange adds, then
     * syncs the wheels and the calendar through updateDataView.
     */
    private fun updateData() {
        binding.wheelHourStart.setData(hourList.map {
            TextProvider { it.Full0() }
        })
        binding.wheelMinStart.setData(minuteList.map {
            TextProvider { it.Full0() + "分" }
        })
        // A startTime of 0 gives the current moment as the default start.
        selectStartTimeData = formatSelectData(startTime)
        binding.wheelHourEnd.setData(hourList.map {
            TextProvider { it.Full0() }
        })
        binding.wheelMinEnd.setData(minuteList.map {
            TextProvider { it.Full0() + "分" }
        })
        selectEndTimeData = formatSelectData(endTime)
        // 更新时间显示
        if (selectStartTimeData != null) {
            if (binding.llHourMin.visibility == View.VISIBLE) {
                binding.tvStartDate.text =
                    "开始时间: " + SimpleDateFormat("MM月dd日 HH:mm").format(
                        selectStartTimeData?.dateData?.time
                    )
            } else {
                binding.tvStartDate.text =
                    "开始时间: " + SimpleDateFormat("MM月dd日").format(selectStartTimeData?.dateData?.time)
            }
        }
        if (selectEndTimeData != null) {
            if (binding.llHourMin.visibility == View.VISIBLE) {
                binding.tvEndDate.text =
                    "结束时间: " + SimpleDateFormat("MM月dd日 HH:mm").format(selectEndTimeData?.dateData?.time)
            } else {
                binding.tvEndDate.text =
                    "结束时间: " + SimpleDateFormat("MM月dd日").format(selectEndTimeData?.dateData?.time)
            }
        }
        updateDataView()
    }

    /**
     * 计算两个时间戳之间的差值，然后转成天数
     */
    private fun diff(max: SelectData, min: SelectData): Int {
        val t1 = max.dateData.time
        val t2 = min.dateData.time
        val diff = t1 - t2
        // 86,400,000 fits in Int; multiplying diff by 1.0f first makes the division floating point
        // rather than integer.
        val ONE_DAY = 24 * 60 * 60 * 1000
        val v = (diff * 1.0f / ONE_DAY)
        // Partial days round up: 1 June 10:00 to 3 June 09:00 is 47 h / 24 h ≈ 1.96, shown as 2;
        // 08:00 to 20:00 on one day gives 0.5, shown as 1; equal times give 0.
        return ceil(v).toInt() //向上取值
    }

    /**
     * 根据传入的时间戳生成选择数据，时间戳不大于0时使用当前时间
     */
    private fun formatSelectData(time: Long): SelectData {
        // Starts from now and moves to time only when it is positive, so 0 or a negative value
        // yields the current moment, seconds included.
        val calendar = java.util.Calendar.getInstance()
        if (time > 0) {
            calendar.timeInMillis = time
        }

        val dateTime = calendar.timeInMillis
        // 获取时、分
        val hour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
        val minute = calendar.get(java.util.Calendar.MINUTE)
        val format = SimpleDateFormat("MM月dd日").format(dateTime)
        val weekCh = calendar.get(java.util.Calendar.DAY_OF_WEEK).toWeekCh()
        // This string alone decides DateData equality.
        val dateStr = "${format} ${weekCh}"

        return SelectData(
            DateData(
                dateTime, //包含年月日 时分 的时间戳
                dateStr,//"MM月dd日 星期"
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH)
            ),
            hour,
            minute
        )
    }

    private fun updateDataView() {
        if (selectStartTimeData != null) {
            // Only year, month and day are set; month + 1 converts the stored 0-based month to the
            // view's 1-based one, e.g. June stored as 5 becomes 6.
            startCalendar = Calendar()
            startCalendar?.year = selectStartTimeData!!.dateData.year
            startCalendar?.month = selectStartTimeData!!.dateData.month + 1
            startCalendar?.day = selectStartTimeData!!.dateData.day
            // indexOf gives -1 when the value is not in the list, e.g. a start at 14:07, and that
            // -1 is passed as is to setDefaultPosition.
            val currentStartHourIndex = hourList.indexOf(selectStartTimeData!!.hour)
            binding.wheelHourStart.setDefaultPosition(currentStartHourIndex)
            val currentStartMinuteIndex = minuteList.indexOf(selectStartTimeData!!.minute)
            binding.wheelMinStart.setDefaultPosition(currentStartMinuteIndex)
        }
        // Mirrors the start block for the end day and the end wheels.
        if (selectEndTimeData != null) {
            endCalendar = Calendar()
            endCalendar?.year = selectEndTimeData!!.dateData.year
            endCalendar?.month = selectEndTimeData!!.dateData.month + 1
            endCalendar?.day = selectEndTimeData!!.dateData.day
            val currentEndHourIndex = hourList.indexOf(selectEndTimeData!!.hour)
            binding.wheelHourEnd.setDefaultPosition(currentEndHourIndex)
            val currentEndMinuteIndex = minuteList.indexOf(selectEndTimeData!!.minute)
            binding.wheelMinEnd.setDefaultPosition(currentEndMinuteIndex)
        }
        //限制范围
        if (startCalendar != null && endCalendar != null) {
            // Applied only when both days exist, and it makes the view show the preselected range.
            binding.calendarView.setSelectCalendarRange(startCalendar, endCalendar)
        }
    }

    override fun getDefaultHeightPercent() = 0.8f

    override fun getMaxHeightPercent() = 0.8f

    data class SelectData(
        val dateData:DateData,
        val hour: Int,
        var minute:Int
    ) {

        override fun equals(other: Any?): Boolean {
            if(other is SelectData){
                // dateData is compared through DateData.equals, so two values match when dateStr,
                // hour and minute match, whatever the timestamps hold.
                return (other.dateData == dateData) && (other.hour == hour) && (other.minute == minute)
            }else{
                return false
            }
        }

        override fun hashCode(): Int {
            var result = dateData.hashCode()
            result = 31 * result + hour
            result = 31 * result + minute
            return result
        }

    }


    //日期数据
    data class DateData(
        var time: Long, //包含年月日 时分 的时间戳
        val dateStr:String,
        val year:Int,
        val month:Int,
        val day:Int
    ) {
        override fun equals(other: Any?): Boolean {
            // Equal whenever dateStr matches, regardless of time, year, month and day; any
            // non-DateData gives false.
            return (other as? DateData)?.dateStr == dateStr
        }

        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + dateStr.hashCode()
            result = 31 * result + year.hashCode()
            result = 31 * result + month.hashCode()
            result = 31 * result + day.hashCode()
            return result
        }

    }


    /**
     * Every callback gets an empty default, so the anonymous listeners in initView override only
     * onWheelSelected.
     */
    interface WheelListener : OnWheelChangedListener {
        override fun onWheelScrolled(view: WheelView, offset: Int) {

        }

        override fun onWheelScrollStateChanged(view: WheelView, state: Int) {

        }

        override fun onWheelSelected(view: WheelView, position: Int) {

        }

        override fun onWheelLoopFinished(view: WheelView) {
            //滚动到底
        }

    }

    companion object {
        /**
         * minTime defaults to the moment show() is called, so the calendar starts at today;
         * startTime and endTime of 0 make both preselected times the current time.
         */
        fun show(
            minTime: Long = System.currentTimeMillis(),startTime: Long = 0L,endTime: Long = 0L,
            timeLimit: Boolean = false,isUseHourMin:Boolean = true,
            fragmentManager: FragmentManager,
            submitCallback: (
                SelectData, SelectData, Boolean
            ) -> Unit
        ) {
            val dialog = AlbumSelectTimeDialog()
            // The callback is assigned to the instance, while the plain options go into the bundle
            // that the lazy properties read.
            dialog.confirmCallback = submitCallback
            val bundle = Bundle()
            bundle.putBoolean("time_limit", timeLimit) //确保当前选择的时间不早于当前时间
            bundle.putBoolean("is_use_hour_min", isUseHourMin)
            bundle.putLong("min_time", minTime)
            bundle.putLong("start_time", startTime) // 开始时间
            bundle.putLong("end_time", endTime) // 结束时间
            dialog.arguments = bundle
            dialog.show(fragmentManager, "select_time")
        }
    }

}
