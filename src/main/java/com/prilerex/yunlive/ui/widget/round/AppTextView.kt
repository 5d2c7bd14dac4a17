/*
 * Extends AppCompatTextView with one compound drawable per side that can be resized, padded toward
 * the text and hidden per side, and asks an AppRoundViewDelegate for square measuring and corner
 * radius. Size, padding and enable flags come from XML attributes in init, after which
 * refreshImage resizes the drawables already on the view. Every drawable change ends in the
 * overridden setCompoundDrawables, which stores all four drawables and, once initialised, passes
 * only enabled sides to the platform. Hidden drawables therefore stay stored, so turning a side
 * back on shows them again.
 */
package com.prilerex.yunlive.ui.widget.round

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.prilerex.yunlive.R

/**
 * 可设置圆角的TextView
 * 可以设置四个方向的图片，以及图片的尺寸、间距和是否显示
 */

class AppTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Built in the init block before the attributes are parsed; onMeasure and onLayout consult it
     * on every pass.
     */
    val delegate: AppRoundViewDelegate
    /**
     * Declared in the order of the compoundDrawables array, indexes 0 to 3, which the defaults of
     * setImages rely on.
     */
    enum class ImageDirection{
        Left,Top,Right,Bottom
    }

    var leftImageEnable: Boolean = true
        set(value) {
            if (value == field) return
            field = value
            //属性初始化完成前不刷新图片
            if (!isInit) return
            // Re-sends the stored drawable either way: when the side is off, setCompoundDrawables
            // withholds it from the platform, and when it is back on, the same drawable reappears.
            setImages(leftImage = leftDrawable)
        }
    /**
     * Last drawable given for this side, kept even while the side is disabled.
     */
    private var leftDrawable: Drawable? = null
    /**
     * Pixels; a width or height of 0 or less makes setSize leave the bounds untouched and add no
     * padding. These are plain fields, so changing them redraws nothing until refreshImage or a
     * setImage call that falls back to them.
     */
    var leftImageWidth: Int = 0
    var leftImageHeight: Int = 0
    var leftImagePadding: Int = 0

    var rightImageEnable: Boolean = true
        set(value) {
            if (value == field) return
            field = value
            if (!isInit) return
            setImages(rightImage = rightDrawable)
        }
    private var rightDrawable: Drawable? = null
    var rightImageWidth: Int = 0
    var rightImageHeight: Int = 0
    var rightImagePadding: Int = 0

    var topImageEnable: Boolean = true
        set(value) {
            if (value == field) return
            field = value
            if (!isInit) return
            setImages(topImage = topDrawable)
        }
    private var topDrawable: Drawable? = null
    var topImageWidth: Int = 0
    var topImageHeight: Int = 0
    var topImagePadding: Int = 0

    var bottomImageEnable: Boolean = true
        set(value) {
            if (value == field) return
            field = value
            if (!isInit) return
            setImages(bottomImage = bottomDrawable)
        }
    private var bottomDrawable: Drawable? = null
    var bottomImageWidth: Int = 0
    var bottomImageHeight: Int = 0
    var bottomImagePadding: Int = 0
    /**
     * While false, the enable setters skip redrawing and setCompoundDrawables shows every side
     * regardless of its flag.
     */
    private var isInit = false

    init {
        delegate = AppRoundViewDelegate(this, context, attrs)
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val array =
                context.obtainStyledAttributes(it, R.styleable.AppTextView, 0, 0) ?: return
            array.apply {
                try {
                    // Assigned through the setters while isInit is still false, so the flags only
                    // record their values and the single redraw happens in refreshImage.
                    leftImageEnable = array.getBoolean(R.styleable.AppTextView_leftImageEnable, true)
                    leftImageWidth = array.getDimensionPixelOffset(R.styleable.AppTextView_leftImageWidth,0)
                    leftImageHeight = array.getDimensionPixelOffset(R.styleable.AppTextView_leftImageHeight,0)
                    leftImagePadding = array.getDimensionPixelOffset(R.styleable.AppTextView_leftImagePadding,0)
                    rightImageEnable = array.getBoolean(R.styleable.AppTextView_rightImageEnable, true)
                    rightImageWidth = array.getDimensionPixelOffset(R.styleable.AppTextView_rightImageWidth,0)
                    rightImageHeight = array.getDimensionPixelOffset(R.styleable.AppTextView_rightImageHeight,0)
                    rightImagePadding = array.getDimensionPixelOffset(R.styleable.AppTextView_rightImagePadding,0)
                    topImageEnable = array.getBoolean(R.styleable.AppTextView_topImageEnable, true)
                    topImageWidth = array.getDimensionPixelOffset(R.styleable.AppTextView_topImageWidth,0)
                    topImageHeight = array.getDimensionPixelOffset(R.styleable.AppTextView_topImageHeight,0)
                    topImagePadding = array.getDimensionPixelOffset(R.styleable.AppTextView_topImagePadding,0)
                    bottomImageEnable = array.getBoolean(R.styleable.AppTextView_bottomImageEnable, true)
                    bottomImageWidth = array.getDimensionPixelOffset(R.styleable.AppTextView_bottomImageWidth,0)
                    bottomImageHeight = array.getDimensionPixelOffset(R.styleable.AppTextView_bottomImageHeight,0)
                    bottomImagePadding = array.getDimensionPixelOffset(R.styleable.AppTextView_bottomImagePadding,0)
                } finally {
                    recycle()
                }
            }
            // Set before refreshImage so that first redraw already hides disabled sides.
            isInit = true
            refreshImage()
        }
    }

    /**
     * Resizes the held drawables, taking enabled sides from the view and disabled ones from the
     * stored fields, to each side's configured size and padding.
     */
    fun refreshImage(){
        setImages(enableSetSize = true)
    }


    /**
     * Goes through the override, so the stored drawables are cleared too and re-enabling a side
     * afterwards shows nothing.
     */
    fun clearImage() {
        //全部清空
        setCompoundDrawables(null,null,null,null)
    }

    @JvmOverloads
    fun setImage(
        direction: ImageDirection,
        image: Drawable?,
        imageWidth: Int? = null,
        imageHeight: Int? = null,
        imagePadding: Int? = null
    ) {
        // Uses exactly the values passed: setImage(Left, d) has a null width, so d keeps its
        // current bounds. Only the chosen side changes; setImages keeps the other three.
        val newImage = when {
            image != null -> {
                setSize(image, direction, imageWidth, imageHeight, imagePadding)
            }
            else -> null
        }
        when (direction) {
            ImageDirection.Left -> setImages(leftImage = newImage)
            ImageDirection.Top -> setImages(topImage = newImage)
            ImageDirection.Right -> setImages(rightImage = newImage)
            ImageDirection.Bottom -> setImages(bottomImage = newImage)
        }
    }

    @JvmOverloads
    fun setImage(
        direction: ImageDirection,
        imageRes: Int,
        width: Int? = null,
        height: Int? = null,
        padding: Int? = null
    ) {
        var imageWidth: Int? = width
        var imageHeight: Int? = height
        var imagePadding: Int? = padding
        // If either dimension is missing, all three values come from the side's fields, so
        // setImage(Left, res, padding = 8) uses leftImagePadding, not 8.
        if (imageWidth == null || imageHeight == null) {
            when (direction) {
                ImageDirection.Left -> {
                    imageWidth = leftImageWidth
                    imageHeight = leftImageHeight
                    imagePadding = leftImagePadding
                }
                ImageDirection.Top -> {
                    imageWidth = topImageWidth
                    imageHeight = topImageHeight
                    imagePadding = topImagePadding
                }
                ImageDirection.Right -> {
                    imageWidth = rightImageWidth
                    imageHeight = rightImageHeight
                    imagePadding = rightImagePadding
                }
                ImageDirection.Bottom -> {
                    imageWidth = bottomImageWidth
                    imageHeight = bottomImageHeight
                    imagePadding = bottomImagePadding
                }
            }
        }
        // An unresolvable resource gives null, which clears this direction. A loaded drawable
        // starts at its own size, which a given or configured size then replaces.
        val drawable = try {
            ContextCompat.getDrawable(context, imageRes)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        } catch (e: Exception) {
            null
        }
        setImage(direction, drawable, imageWidth, imageHeight, imagePadding)
    }

    private fun setImageSize(direction: ImageDirection, imageWidth: Int, imageHeight: Int) {
        when (direction) {
            ImageDirection.Left -> {
                leftImageWidth = imageWidth
                leftImageHeight = imageHeight
            }
            ImageDirection.Top -> {
                topImageWidth = imageWidth
                topImageHeight = imageHeight
            }
            ImageDirection.Right -> {
                rightImageWidth = imageWidth
                rightImageHeight = imageHeight
            }
            ImageDirection.Bottom -> {
                bottomImageWidth = imageWidth
                bottomImageHeight = imageHeight
            }
        }

    }

    /**
     * For a disabled side the platform holds null, so its default comes from the stored field
     * instead; otherwise a redraw would lose the hidden drawable.
     */
    private fun setImages(
        leftImage: Drawable? = if (leftImageEnable) compoundDrawables.getOrNull(0) else leftDrawable,
        topImage: Drawable? = if (topImageEnable) compoundDrawables.getOrNull(1) else topDrawable,
        rightImage: Drawable? = if (rightImageEnable) compoundDrawables.getOrNull(2) else rightDrawable,
        bottomImage: Drawable? = if (bottomImageEnable) compoundDrawables.getOrNull(3) else bottomDrawable,
        enableSetSize: Boolean = false
    ) {
        var newLeftImage = if (leftImage != null) leftImage else null
        var newTopImage = if (topImage != null) topImage else null
        var newRightImage = if (rightImage != null) rightImage else null
        var newBottomImage = if (bottomImage != null) bottomImage else null
        // Only the refreshImage path resizes here; setImage has already sized its own drawable.
        if (enableSetSize) {
            if (newLeftImage != null) {
                newLeftImage = setSize(newLeftImage, ImageDirection.Left)
            }
            if (newTopImage != null) {
                newTopImage = setSize(newTopImage, ImageDirection.Top)
            }
            if (newRightImage != null) {
                newRightImage = setSize(newRightImage, ImageDirection.Right)
            }
            if (newBottomImage != null) {
                newBottomImage = setSize(newBottomImage, ImageDirection.Bottom)
            }
        }
        setCompoundDrawables(newLeftImage, newTopImage, newRightImage, newBottomImage)
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // Stored before filtering, so the enable setters can restore a disabled side later.
        leftDrawable = left
        topDrawable = top
        rightDrawable = right
        bottomDrawable = bottom
        //初始化完成后，只显示已启用方向的图片
        if (!isInit) {
            super.setCompoundDrawables(left, top, right, bottom)
        } else {
            super.setCompoundDrawables(
                if (leftImageEnable) left else null,
                if (topImageEnable) top else null,
                if (rightImageEnable) right else null,
                if (bottomImageEnable) bottom else null
            )
        }
    }

    /**
     * Looks up the side's configured size and padding and hands them to the full setSize.
     */
    private fun setSize(
        drawable: Drawable,
        direction: ImageDirection
    ): Drawable {
        var imageWidth: Int = 0
        var imageHeight: Int = 0
        var imagePadding: Int = 0
        when (direction) {
            ImageDirection.Left -> {
                imageWidth = leftImageWidth
                imageHeight = leftImageHeight
                imagePadding = leftImagePadding
            }
            ImageDirection.Top -> {
                imageWidth = topImageWidth
                imageHeight = topImageHeight
                imagePadding = topImagePadding
            }
            ImageDirection.Right -> {
                imageWidth = rightImageWidth
                imageHeight = rightImageHeight
                imagePadding = rightImagePadding
            }
            ImageDirection.Bottom -> {
                imageWidth = bottomImageWidth
                imageHeight = bottomImageHeight
                imagePadding = bottomImagePadding
            }
        }
        // A drawable that an earlier resize wrapped for its padding is resized from its own image,
        // so the padding is not added twice.
        return setSize((drawable as? InsetDrawable)?.drawable ?: drawable, direction, imageWidth, imageHeight, imagePadding)
    }

    /**
     * Sets the drawable's bounds to the requested size and, when the padding is positive, wraps it
     * in an InsetDrawable whose extra space lies on the side facing the text.
     */
    private fun setSize(
        drawable: Drawable,
        direction: ImageDirection,
        imageWidth: Int?,
        imageHeight: Int?,
        imagePadding: Int?,
        isAlsoSaveSize: Boolean = false
    ): Drawable {
        val width: Int = imageWidth ?: 0
        val height: Int = imageHeight ?: 0
        // Both dimensions must be positive; otherwise the drawable is returned untouched and its
        // padding is ignored too.
        if (width <= 0 || height <= 0) {
            return drawable
        }
        drawable.setBounds(0, 0, width, height)
        if (isAlsoSaveSize) {
            setImageSize(direction, width, height)
        }
        if (imagePadding == null || imagePadding <= 0) {
            return drawable
        }
        var insetLeft: Int = 0
        var insetRight: Int = 0
        var insetTop: Int = 0
        var insetBottom: Int = 0
        // Example: Left, 24 x 24, padding 8 gives an inset of 8 on the right only, and the
        // wrapper's bounds become 0, 0, 32, 24.
        when (direction) {
            ImageDirection.Left -> {
                insetRight = imagePadding
            }
            ImageDirection.Top -> {
                insetBottom = imagePadding
            }
            ImageDirection.Right -> {
                insetLeft = imagePadding
            }
            ImageDirection.Bottom -> {
                insetTop = imagePadding
            }
        }
        return InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom).apply {
            setBounds(0, 0, width + insetLeft + insetRight, height + insetTop + insetBottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // width and height come from the previous layout, so the first pass measures normally and
        // later passes force an exact square of the larger side: a 120 x 40 view is measured as
        // 120 x 120.
        if (delegate.isWidthHeightEqual() && width > 0 && height > 0) {
            val maxSize = width.coerceAtLeast(height)
            val measureSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY)
            super.onMeasure(measureSpec, measureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recomputed after every layout, so the radius follows height changes: a height of 40 or
        // 41 gives 20.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setCornerRadius(height / 2)
        } else {
            delegate.setBgSelector()
        }
    }



}
