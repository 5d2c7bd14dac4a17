/*
 * Stacks draggable watermark images over a rounded, center-cropped background inside a frame.
 * Every watermark view is both a child of this frame and an entry in waterView, so adding or
 * removing one must update both. At most one entry is meant to be selected: setViewStatus marks
 * the chosen view and gives only it the slide listener. The size, alpha and offset setters act on
 * the first selected view and do nothing when none is selected.
 */
package com.prilerex.yunlive.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.WaterMarkBean
import com.prilerex.yunlive.utils.dp

class WaterMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Crop runs before rounding, so the 6dp corners are cut into the already cropped bitmap.
     */
    private val multiTransformation = MultiTransformation<Bitmap>(
        CenterCrop(),
        RoundedCorners(6.dp)
    )
    private var listener: DragScaleImageView.SlideListener? = null
    private var selectedChangeListener: DragScaleImageView.SelectedChangeListener? = null
    private val bgView: ImageView = ImageView(context)

    private val waterView: MutableList<DragScaleImageView?> = arrayListOf()

    //本地水印唯一id，新增时递减
    private var localWaterId = -100L

    init {
        // The background is added first, so each watermark added later is drawn above it.
        Glide.with(bgView).load(R.mipmap.bg_water_mark).transform(multiTransformation).into(bgView)
        addView(bgView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    private fun getCurrentDragView(): DragScaleImageView? {
        return getCurrentView()
    }

    fun addMarkView(filePath: String) {
        // Pre-decrement makes the first local id -101, then -102 and so on, so new ids never
        // repeat.
        val markBean = WaterMarkBean(
            watermarkId = --localWaterId,
            filePath = filePath,
            size = 50,
            alpha = 100,
            horizontal = 50,
            vertical = 50,
            isLocalData = true
        )

        val context = context
        val view = DragScaleImageView(context)
        // The view joins the list before setViewStatus runs, so it becomes the selected view and
        // every other view is deselected and loses its slide listener.
        waterView.add(view)
        setViewStatus(view)
        view.setSelectedChangeListener(selectedChangeListener)
        view.id = View.generateViewId()
        view.setListener(listener)
        // Positions are computed from the frame's size at the time of this call.
        view.setBitmap(markBean, width, height)
        addView(view, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun addMarkViews(markList: List<WaterMarkBean>?) {
        // The posted runnable reads width and height when it runs, not when this method is called.
        // A null list adds nothing.
        post {
            markList?.forEach {
                val context = context
                val view = DragScaleImageView(context)
                view.id = View.generateViewId()
                view.setBitmap(it, width, height)
                waterView.add(view)
                // Views added here get only the selection listener; the slide listener is attached
                // when setViewStatus later selects one of them.
                view.setSelectedChangeListener(selectedChangeListener)
                addView(view, LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        }
    }

    private fun setViewStatus(currentDragView: DragScaleImageView?) {
        waterView.forEach {
            val equal = currentDragView == it
            it?.setSelectedStatus(equal)
            if (equal) {
                it?.setListener(listener)
            } else {
                it?.setListener(null)
            }
        }
    }

    private fun getCurrentView(): DragScaleImageView? {
       // If more than one view reports selected, the earliest added wins.
       return waterView.firstOrNull { it?.hasSelected == true }
    }

    fun setSize(progress: Int) {
        getCurrentDragView()?.setSize(progress)
    }

    //设置透明度
    fun setItemAlpha(progress: Int) {
        getCurrentDragView()?.setCurrentAlpha(progress)
    }

    //设置水平偏移量
    fun setHorizontal(progress: Int) {
        getCurrentDragView()?.setHorizontal(progress)
    }

    //设置垂直偏移量
    fun setVertical(progress: Int) {
        getCurrentDragView()?.setVertical(progress)
    }

    fun setListener(listener: DragScaleImageView.SlideListener) {
        this.listener = listener
    }


    fun setSelectedChangeListener(listener: DragScaleImageView.SelectedChangeListener) {
        selectedChangeListener = listener
    }

    /**
     * Passing null deselects every view and clears all slide listeners.
     */
    fun changeTouchView(view: DragScaleImageView?) {
        setViewStatus(view)
    }

    fun removeItem(waterMarkId:Long?) {
        // A null id matches a view without item data; no match does nothing.
        val firstOrNull = waterView.firstOrNull { it?.getItemData()?.watermarkId==waterMarkId  }?:return
        removeView(firstOrNull)
        waterView.remove(firstOrNull)
    }

    fun hasSelected(): Boolean {
        return waterView.any { it?.hasSelected == true }
    }

    fun onItemTouch(itemData: WaterMarkBean) {
        val scaleImageView =
            waterView.first { it?.getItemData()?.watermarkId == itemData.watermarkId }
        scaleImageView?.onItemTouch(true)
    }

    /**
     * Builds a new list in order of addition and skips views whose item data is null.
     */
    val allData: List<WaterMarkBean>
        get() {
        val data = arrayListOf<WaterMarkBean>()
        waterView.forEach {
            val waterBean = it?.getItemData()
            if (waterBean != null) {
                data.add(waterBean)
            }
        }
        return data
    }
}
