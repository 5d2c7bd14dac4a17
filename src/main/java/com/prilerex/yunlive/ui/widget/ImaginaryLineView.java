/*
 * Draws one straight line through the centre of the view: horizontal when the view is wider than
 * tall, otherwise vertical, with a stroke as thick as the shorter side. init reads colour, dash,
 * gap and dash-on settings from XML attributes, onSizeChanged records the size and stroke width,
 * and onDraw rebuilds the path and applies whichever path effect the setters last stored. The
 * setters only swap colour, width or effect and call invalidate.
 */
package com.prilerex.yunlive.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.prilerex.yunlive.R;

/**
 * 虚线&实线View
 */

public class ImaginaryLineView extends View {

    private Paint mPaint;
    /**
     * Holds the dash and gap lengths from XML, reused when dashes are switched back on.
     */
    private float phase[] = new float[2];   // 虚线需要设置的比例
    private float notDashPhase[] = new float[2];  // 实线需要设置的比例

    // 虚线View画笔path
    private Path mPath;
    private PathEffect effects;
    private int width;
    private int height;
    private int defaultColor = 0x33979797;

    private final Context ct;

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    public ImaginaryLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImaginaryLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ct = context;
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The stroke fills the thin side, e.g. a 300×2 view draws a 2px-thick horizontal line.
        mPaint.setStrokeWidth(Math.min(width, height));
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImaginaryLineView);
        // 获取自定义属性
        defaultColor = typedArray.getColor(R.styleable.ImaginaryLineView_lineColor, 0x33979797);
        float dashWidth = typedArray.getFloat(R.styleable.ImaginaryLineView_dash_width, 16);
        float solidWidth = typedArray.getFloat(R.styleable.ImaginaryLineView_solid_width, 16);
        // When is_dash is false, effects stays null and onDraw sets no path effect, so the line is
        // solid.
        boolean isDash = typedArray.getBoolean(R.styleable.ImaginaryLineView_is_dash, true);
        typedArray.recycle();

        // 抗锯齿
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置只绘制轮廓
        mPaint.setStyle(Paint.Style.STROKE);
        //设置笔尖形状为圆形
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(defaultColor);
        mPath = new Path();
        // Alternating on/off lengths; with the defaults, 16px of line then a 16px gap.
        phase = new float[]{dashWidth, solidWidth}; // 虚线
        notDashPhase = new float[]{0, 0}; // 实线
        // 设置画笔的路径的dash
        if (isDash) {
            effects = new DashPathEffect(phase, 0);
        }
    }

    public void setLineAttribute(int lineColor, float lineWidth, float[] lineDash) {
        // Zero colour falls back to the XML colour, zero width to 1dp, and a null pattern to 6 on,
        // 3 off.
        int color = lineColor == 0 ? defaultColor : lineColor;
        float width = lineWidth == 0 ? 1: lineWidth;
        float[] dashPhase = lineDash == null ? new float[]{6, 3} : lineDash;
        effects = new DashPathEffect(dashPhase, 0);
        // Width is given in dp and converted to pixels, but a later onSizeChanged replaces it with
        // the shorter side.
        mPaint.setStrokeWidth(dip2px(ct, width));
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置颜色以及是否展示虚线
     * @param lineColor 线条颜色
     * @param isHaveDash 是否绘制虚线（true：绘制，false：绘制实线）
     */
    public void setLineAttribute(int lineColor, boolean isHaveDash) {
        int color = lineColor == 0 ? defaultColor : lineColor;
        if (isHaveDash) {
            effects = new DashPathEffect(phase, 0);
        } else {
            effects = new DashPathEffect(new float[]{0, 0}, 0);
        }
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        // A square view takes the else branch and draws a vertical line.
        if (width > height) {
            // 绘制直线
            mPath.moveTo(0, height / 2.0f);
            mPath.lineTo(width, height / 2.0f);
        } else {
            // 绘制竖线
            mPath.moveTo(width / 2.0f, 0);
            mPath.lineTo(width / 2.0f, height);
        }

        // The effect is applied at draw time, so setters only need to store it and invalidate.
        mPaint.setPathEffect(effects);
        canvas.drawPath(mPath, mPaint);
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 1dp at density 1.5 gives (int)2.0 = 2.
        return (int) (dpValue * scale + 0.5f);
    }
}
