/*
 * Arranges children in lines along one axis and starts a new line when the next child would pass
 * the available size or a child asks for a break. onMeasure does all the work: it measures each
 * visible child, stores the child's top-left corner in its LayoutParams, and sizes the layout.
 * onLayout only reads those stored corners back, so it depends on a measure pass having run.
 * Spacing after a child comes from the child's params if set, otherwise from the layout's
 * attributes.
 */
package com.dorvodor.photographertools.common.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dorvodor.photographertools.common.R

class FlowLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ViewGroup(context, attrs, defStyle) {

  companion object {
    const val HORIZONTAL = 0
  }

  private var horizontalSpacing = 0
  private var verticalSpacing = 0
  /**
   * HORIZONTAL fills rows left to right and wraps downward. Any other value flows top to bottom
   * into columns.
   */
  private var orientation = HORIZONTAL
  private var debugDraw = false

  /**
   * Holds optional per-child spacing, a forced line break, and the position that onMeasure
   * computes for onLayout.
   */
  class LayoutParams : ViewGroup.LayoutParams {
    /**
     * -1 means unset, so the layout's spacing applies. An explicit 0 still overrides it.
     */
    var horizontalSpacing = -1
      private set
    var verticalSpacing = -1
      private set
    private var newLine = false
    private var posX = 0
    private var posY = 0

    fun hasHorizontalSpacing(): Boolean {
      return horizontalSpacing != -1
    }

    fun hasVerticalSpacing(): Boolean {
      return verticalSpacing != -1
    }

    constructor(width: Int, height: Int) : super(width, height)

    /**
     * Copies only the width and height from source, so spacing stays unset and newLine stays
     * false.
     */
    constructor(source: ViewGroup.LayoutParams) : super(source)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
      readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
      val a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams)
      try {
        horizontalSpacing = a.getDimensionPixelSize(
                R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, -1)
        verticalSpacing = a.getDimensionPixelSize(
                R.styleable.FlowLayout_LayoutParams_layout_verticalSpacing, -1)
        newLine = a.getBoolean(R.styleable.FlowLayout_LayoutParams_layout_newLine, false)
      } finally {
        a.recycle()
      }
    }

    val isNewLine: Boolean
      get() = newLine

    fun setPosition(x: Int, y: Int) {
      this.posX = x
      this.posY = y
    }

    val x: Int
      get() = posX

    val y: Int
      get() = posY
  }

  override fun generateDefaultLayoutParams(): LayoutParams {
    return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  /**
   * Views whose params fail this check are converted by generateLayoutParams(p) when added. That
   * conversion is what makes the casts to LayoutParams below hold.
   */
  override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
    return p is LayoutParams
  }

  override fun generateLayoutParams(attributeSet: AttributeSet): LayoutParams {
    return LayoutParams(context, attributeSet)
  }

  /**
   * Markers are drawn after the child so they appear on top of it.
   */
  override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
    val result = super.drawChild(canvas, child, drawingTime)
    drawDebugMarkers(canvas, child)
    return result
  }

  private fun createPaint(color: Int): Paint {
    val paint = Paint()
    paint.isAntiAlias = true
    paint.color = color
    paint.strokeWidth = 2f
    return paint
  }

  /**
   * Draws an arrow for each spacing gap that is greater than 0: yellow for a per-child value,
   * green for the layout default. The arrowhead lines are 4 px long, and a red tick marks the
   * leading edge of a child with a forced new line.
   */
  private fun drawDebugMarkers(canvas: Canvas, child: View) {
    if (!debugDraw) {
      return
    }

    val grey = createPaint(Color.YELLOW)
    val green = createPaint(Color.GREEN)
    val red = createPaint(Color.RED)
    val params = child.layoutParams as LayoutParams

    if (params.horizontalSpacing > 0) {
      val x = child.right.toFloat()
      val y = child.top + child.height / 2f
      canvas.drawLine(x, y, x + params.horizontalSpacing, y, grey)
      canvas.drawLine(x + params.horizontalSpacing - 4, y - 4, x + params.horizontalSpacing, y, grey)
      canvas.drawLine(x + params.horizontalSpacing - 4, y + 4, x + params.horizontalSpacing, y, grey)
    } else if (horizontalSpacing > 0) {
      val x = child.right.toFloat()
      val y = child.top + child.height / 2f
      canvas.drawLine(x, y, x + horizontalSpacing, y, green)
      canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y, green)
      canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y, green)
    }

    if (params.verticalSpacing > 0) {
      val x = child.left + child.width / 2f
      val y = child.bottom.toFloat()
      canvas.drawLine(x, y, x, y + params.verticalSpacing, grey)
      canvas.drawLine(x - 4, y + params.verticalSpacing - 4, x, y + params.verticalSpacing, grey)
      canvas.drawLine(x + 4, y + params.verticalSpacing - 4, x, y + params.verticalSpacing, grey)
    } else if (verticalSpacing > 0) {
      val x = child.left + child.width / 2f
      val y = child.bottom.toFloat()
      canvas.drawLine(x, y, x, y + verticalSpacing, green)
      canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing, green)
      canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing, green)
    }

    if (params.isNewLine) {
      if (orientation == 0) {
        val x = child.left.toFloat()
        val y = child.top + child.height / 2f
        canvas.drawLine(x, y - 6, x, y + 6, red)
      } else {
        val x = child.left + child.width / 2f
        val y = child.top.toFloat()
        canvas.drawLine(x - 6, y, x + 6, y, red)
      }
    }
  }

  override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
    return LayoutParams(p)
  }

  /**
   * Chooses the child's own value over the layout's only when it is not -1.
   */
  private fun getHorizontalSpacing(params: LayoutParams): Int {
    return if (params.hasHorizontalSpacing()) params.horizontalSpacing else this.horizontalSpacing
  }

  private fun getVerticalSpacing(params: LayoutParams): Int {
    return if (params.hasVerticalSpacing()) params.verticalSpacing else this.verticalSpacing
  }

  private fun readAttributes(context: Context, attrs: AttributeSet?) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
    try {
      horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0)
      verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0)
      orientation = a.getInteger(R.styleable.FlowLayout_orientation, HORIZONTAL)
      debugDraw = a.getBoolean(R.styleable.FlowLayout_debugDraw, false)
    } finally {
      a.recycle()
    }
  }

  /**
   * This runs after the field initializers declared above it, so the values read here are not
   * reset to their defaults.
   */
  init {
    readAttributes(context, attrs)
  }

  /**
   * Children are placed at the corners stored by the last onMeasure. Their measured sizes are not
   * changed.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    val count = childCount
    for (i in 0..count - 1) {
      val child = getChildAt(i)
      val params = child.layoutParams as LayoutParams
      child.layout(params.x, params.y, params.x + child.measuredWidth, params.y + child.measuredHeight)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Available space inside the padding.
    val widthSize = View.MeasureSpec.getSize(widthMeasureSpec) - paddingRight - paddingLeft
    val heightSize = View.MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

    var maxSize: Int
    var maxMode: Int

    // The max axis runs along a line and the min axis runs across lines.
    if (orientation == HORIZONTAL) {
      maxSize = widthSize
      maxMode = View.MeasureSpec.getMode(widthMeasureSpec)
    } else {
      maxSize = heightSize
      maxMode = View.MeasureSpec.getMode(heightMeasureSpec)
    }

    val count = childCount

    // minSum is the cross offset of the current line and minGroup is that line's depth including
    // spacing. maxSum is the flow offset for the next child. maxGroup is the longest line end, and
    // minChildMax is the deepest child in the current line.
    var minSum = 0
    var minGroup = 0
    var maxGroup = 0

    var maxSum = 0
    var minChildMax = 0

    var maxExtra: Int
    var minExtra: Int

    for (i in 0..count - 1) {
      val child = getChildAt(i)
      if (!child.visibility.equals(View.GONE)) {
        val params = child.layoutParams as LayoutParams

        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight,
                params.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom,
                params.height)

        child.measure(childWidthSpec, childHeightSpec)

        // For a horizontal flow the gap after a child is its horizontal spacing and the gap
        // between lines is its vertical spacing.
        maxExtra = getHorizontalSpacing(params)
        minExtra = getVerticalSpacing(params)

        var childMax = child.measuredWidth
        var childMin = child.measuredHeight

        if (orientation != HORIZONTAL) {
          // Swap extras and child sizes for vertical orientation
          val tmpExtra = maxExtra
          maxExtra = minExtra
          minExtra = tmpExtra
          val tmpVal = childMin
          childMin = childMax
          childMax = tmpVal
        }

        // End of this child along the flow direction
        var lineEnd = maxSum + childMax
        // The next child starts after this one and its trailing spacing.
        maxSum = lineEnd + maxExtra

        // A wrap happens only when the child's far edge, without trailing spacing, passes maxSize.
        // For example, with width 100, spacing 10/5 and children 40x20, ends of 40 and 90 fit. The
        // third child would end at 140, so it starts a new line at cross offset 25. An over-wide
        // child still gets a line to itself. With UNSPECIFIED only isNewLine breaks a line.
        if (params.isNewLine || maxMode != View.MeasureSpec.UNSPECIFIED && lineEnd > maxSize) {
          minSum += minGroup
          minGroup = childMin + minExtra
          maxSum = childMax + maxExtra
          minChildMax = childMin
          lineEnd = childMax
        }

        minGroup = Math.max(minGroup, childMin + minExtra)
        minChildMax = Math.max(minChildMax, childMin)

        var minX: Int
        var minY: Int

        // The child's start is its far edge minus its own size.
        if (orientation == HORIZONTAL) {
          minX = paddingLeft + lineEnd - childMax
          minY = paddingTop + minSum
        } else {
          minX = paddingLeft + minSum
          minY = paddingTop + lineEnd - childMax
        }
        params.setPosition(minX, minY)
        maxGroup = Math.max(maxGroup, lineEnd)
      }
    }

    var maxTotal: Int
    var minTotal: Int

    // Totals leave out the trailing spacing on both axes. In the example above, the width is 90
    // and the height is 25+20=45, plus padding.
    if (orientation == HORIZONTAL) {
      maxTotal = maxGroup + (paddingLeft + paddingRight)
      minTotal = minSum + minChildMax + (paddingTop + paddingBottom)
    } else {
      maxTotal = maxGroup + (paddingTop + paddingBottom)
      minTotal = minSum + minChildMax + (paddingLeft + paddingRight)
    }

    // resolveSize keeps the computed size within the parent's limit, or uses the parent's size
    // under EXACTLY.
    if (orientation == HORIZONTAL) {
      setMeasuredDimension(View.resolveSize(maxTotal, widthMeasureSpec), View.resolveSize(minTotal, heightMeasureSpec))
    } else {
      setMeasuredDimension(View.resolveSize(minTotal, widthMeasureSpec), View.resolveSize(maxTotal, heightMeasureSpec))
    }
  }

}
