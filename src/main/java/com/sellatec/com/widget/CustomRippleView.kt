/*
 * Draws circles that grow out from the view's center and fade as they spread. Attributes are read
 * and the paint is set up at construction. The ripple list, center and maximum radius are set when
 * the size changes. Each onDraw call grows and fades every ripple and drops those past the edge.
 * It adds a new ripple once the newest has moved far enough, then asks for another frame. start,
 * pause, resume and stop only switch the running and paused flags and the list, because drawing
 * and the frame loop happen only while running is true.
 */
package com.sellatec.com.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.sellatec.com.R
import com.sellatec.com.ui.mine.bean.RippleCircleBean
import com.sellatec.com.widget.life.RipplesLifecycle
import com.sellatec.com.widget.life.RipplesLifecycleAdapter

import java.util.LinkedList

import kotlin.math.min

/**
 * 水波纹展示效果
 *
 */
class CustomRippleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var centerX = 0F
    private var centerY = 0F
    /**
     * Half the width minus the stroke width, set in initRipples; any ripple that grows past it is
     * removed.
     */
    private var maxRadius = 0
    private var startRadius = 0F
    private var strokeWidth = 3F
    private var color: Int = Color.RED
    private var paint: Paint = Paint()
    /**
     * Pixels added to each radius on every drawRipples call, so the growth rate follows the frame
     * rate.
     */
    private var speed: Float = 0.5F
    /**
     * pause sets paused only while running, so resume after stop or before start does nothing.
     */
    private var running = false
    private var paused = false
    private var style: Paint.Style = Paint.Style.FILL
    /**
     * Splits the span from startRadius to maxRadius into the gap at which a new ripple spawns;
     * stays 5 when rv_count is absent.
     */
    private var ringCount: Int = 5
    /**
     * 水波纹集合
     */
    private var ripples: MutableList<RippleCircleBean> =
        LinkedList<RippleCircleBean>()

    private val rippleLifecycle by lazy { RipplesLifecycle(this) }

    init {
        // 使用软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        readAttributes(attrs)
        initPaint()
        // With rv_autostart this calls start before any layout and with no lifecycle owner.
        if (running) start()
    }


    /**
     * 初始化水波纹信息
     *
     */
    private fun initRipples() {
        // Example: width 200 and stroke 3 give maxRadius 97 and center (100, 100); the height
        // matches because onMeasure makes the view square.
        maxRadius = ((width / 2) - strokeWidth).toInt()
        centerX = width / 2F
        centerY = height / 2F
        // 创建第一个圆
        ripples.add(RippleCircleBean(startRadius, 255))
    }

    // 创建一个新的水波纹
    private fun spawnRipple() {
        // An empty list, as after stop, never spawns, so drawing stays blank until start adds a
        // ripple.
        if (ripples.size <= 0) return
        // Threshold is (maxRadius - startRadius) / ringCount + startRadius, checked against the
        // newest (last) ripple in the list. Example: 97, 0, 5 gives 19.4.
        if (ripples.last().radius > ((maxRadius - startRadius) / ringCount) + startRadius) {
            ripples.add(RippleCircleBean(startRadius, 255))
        }
    }

    /**
     * 读取配置属性
     *
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RipplesView)
        val indices = typedArray.indexCount
        for (i in 0 until indices) {
            val index = typedArray.getIndex(i)
            when (index) {
                R.styleable.RipplesView_rv_color -> this.color =
                    typedArray.getColor(index, Color.RED)
                R.styleable.RipplesView_rv_count -> this.ringCount = typedArray.getInt(index, 2)
                R.styleable.RipplesView_rv_start_radius ->
                    this.startRadius = typedArray.getDimension(index, 0F)
                R.styleable.RipplesView_rv_autostart ->
                    this.running = typedArray.getBoolean(index, false)
                R.styleable.RipplesView_rv_stroke_width ->
                    this.strokeWidth = typedArray.getDimension(index, this.strokeWidth)
                R.styleable.RipplesView_rv_style -> {
                    // Any rv_style value other than FILL's ordinal 0 selects STROKE.
                    this.style = if (typedArray.getInt(
                            index,
                            Paint.Style.FILL.ordinal
                        ) == Paint.Style.FILL.ordinal
                    ) Paint.Style.FILL else Paint.Style.STROKE
                }
                R.styleable.RipplesView_rv_speed ->
                    this.speed = typedArray.getFloat(index, this.speed)
            }
        }
        typedArray.recycle()
    }

    /**
     * 初始化画笔
     *
     */
    private fun initPaint() {
        // Reads fields set by readAttributes, so it must run after it.
        paint.style = style
        paint.strokeWidth = strokeWidth
        paint.isDither = true
        paint.isAntiAlias = true
        paint.color = this.color
    }

    /**
     * 重设宽高
     *
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultSize = 200
        val width = reset(widthMeasureSpec, defaultSize)
        val height = reset(heightMeasureSpec, defaultSize)
        // Example: EXACTLY 300 wide and AT_MOST 250 high give 300 and min(200, 250) = 200, so the
        // view is 200 by 200.
        val size = min(width, height)
        setMeasuredDimension(size, size)
    }

    private fun reset(measureSpec: Int, defaultSize: Int): Int {
        var result = defaultSize
        val specMode = MeasureSpec.getMode(measureSpec)
        val specValue = MeasureSpec.getSize(measureSpec)
        // UNSPECIFIED keeps defaultSize.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specValue
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = min(defaultSize, specValue)
        }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change recomputes the center and maxRadius and appends another ripple at
        // startRadius.
        initRipples()
    }

    /**
     * 绘制代码
     *
     */
    private fun drawRipples(canvas: Canvas) {
        if (!running) return
        // Using the iterator lets remove() drop a ripple in the middle of the loop.
        with(ripples.iterator()) {
            forEach {
                this@CustomRippleView.paint.alpha = it.alpha
                canvas.drawCircle(centerX, centerY, it.radius, paint)
                it.radius += speed
                if (it.radius > maxRadius) {
                    remove()
                } else {
                    // Example: radius 48.5 of maxRadius 97 gives 255 - 127.5, so alpha is 127.
                    it.alpha = (255F - ((it.radius / maxRadius) * 255F)).toInt()
                }
            }
        }
        spawnRipple()
        // Requesting the next frame here keeps the animation looping until running turns false.
        postInvalidate()
    }

    /**
     * 暂停
     *
     */
    fun pause() {
        if (running) {
            paused = true
            running = false
        }
    }

    /**
     * 恢复
     *
     */
    fun resume() {
        // postInvalidate is needed because drawRipples stopped requesting frames while paused.
        if (paused) {
            running = true
            paused = false
            postInvalidate()
        }
    }

    /**
     * 开始执行
     *
     */
    fun start(owner: LifecycleOwner? = null) {
        // Each call adds another ripple and, when an owner is given, another lifecycle observer.
        bindLifecycle(owner)
        running = true
        ripples.add(
            RippleCircleBean(startRadius, 255)
        )
        postInvalidate()
    }

    private fun bindLifecycle(owner: LifecycleOwner?) {
        owner?.lifecycle?.addObserver(RipplesLifecycleAdapter(rippleLifecycle))
    }

    /**
     * 停止执行
     *
     */
    fun stop() {
        paused = false
        running = false
        ripples.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRipples(canvas)
    }

    companion object {
    }

}
