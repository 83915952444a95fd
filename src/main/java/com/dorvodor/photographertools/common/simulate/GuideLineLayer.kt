/*
 * Strokes composition guide lines over the view finder rect. The pattern comes from the companion
 * gridType, which all instances share; drawGuideLines adds every segment of that pattern to one
 * Path in coordinates local to the rect and draws it with a single call on linePaint. linePaint is
 * dashed by default, and the Grids pattern clears the dash for one draw before it is put back.
 * initPaint must run before drawOverlay, because linePaint is dereferenced with !!.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.dorvodor.photographertools.common.R

class GuideLineLayer : AbstractViewFinderLayer {
    private var dashEffect: DashPathEffect? = null
    private var linePaint: Paint? = null

    enum class GridType {
        None, Second, Third, Fourth, Sixth, GoldenRatio,
        Diagonal, Triangle, ReverseTriangle, ThirdDiagonal, FourthDiagonal, FourBySix, Grids
    }

    companion object {
        /**
         * Shared by every GuideLineLayer; the default None leaves the path empty, so nothing is
         * drawn.
         */
        var gridType: GridType = GridType.None
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * moveTo starts a new contour for each segment, so lines added one after another are never
     * joined.
     */
    private fun addLine(x1: Float, y1: Float, x2: Float, y2: Float, path: Path) {
        path.moveTo(x1, y1)
        path.lineTo(x2, y2)
    }

    /**
     * Divides each side in three, reusing y for the column positions; a 1200 by 900 rect gets rows
     * at 300 and 600 and columns at 400 and 800.
     */
    private fun addThirdLines(width: Float, height: Float, path: Path) {
        var y: Float
        y = height / 3.0f
        addLine(0.0f, y, width, y, path) // Horizontal
        y = 2.0f * height / 3.0f
        addLine(0.0f, y, width, y, path) // Horizontal
        y = width / 3.0f
        addLine(y, 0.0f, y, height, path) // Vertical
        y = 2.0f * width / 3.0f
        addLine(y, 0.0f, y, height, path) // Vertical
    }

    /**
     * Both corner to corner diagonals; y only ever holds zero here.
     */
    private fun addDiagonals(width: Float, height: Float, path: Path) {
        var y: Float
        y = 0.0f
        addLine(y, y, width, height, path) // Diagonal top
        addLine(y, height, width, y, path) // Diagonal bottom
    }

    /**
     * Three lines each way at quarters; an 800 px width gives columns at 200, 400 and 600.
     */
    private fun addFourthLines(width: Float, height: Float, path: Path) {
        var y: Float
        y = height / 4.0f
        addLine(0.0f, y, width, y, path) // Horizontal
        y = 2.0f * height / 4.0f
        addLine(0.0f, y, width, y, path) // Horizontal
        y = 3.0f * height / 4.0f
        addLine(0.0f, y, width, y, path) // Horizontal
        y = width / 4.0f
        addLine(y, 0.0f, y, height, path) // Vertical
        y = 2.0f * width / 4.0f
        addLine(y, 0.0f, y, height, path) // Vertical
        y = 3.0f * width / 4.0f
        addLine(y, 0.0f, y, height, path) // Vertical
    }

    /**
     * Shifts the canvas to the rect's corner so every pattern is built from 0,0 to width,height,
     * then shifts back at the end.
     */
    private fun drawGuideLines(canvas: Canvas, rect: RectF) {
        val width = rect.width()
        val height = rect.height()
        canvas.translate(rect.left, rect.top)
        val path = Path()
        var x: Float
        var y: Float
        when (gridType) {
            GuideLineLayer.GridType.None -> {}
            GuideLineLayer.GridType.Second -> {
                y = height / 2.0f
                addLine(0.0f, y, width, y, path) // Horizontal
                x = width / 2.0f
                addLine(x, 0.0f, x, height, path) // Vertical
            }

            GuideLineLayer.GridType.Third -> addThirdLines(width, height, path)
            GuideLineLayer.GridType.Fourth -> addFourthLines(width, height, path)
            GuideLineLayer.GridType.Sixth -> {
                y = height / 6.0f
                addLine(0.0f, y, width, y, path) // Horizontal
                y = 2.0f * height / 6.0f
                addLine(0.0f, y, width, y, path) // Horizontal
                y = 3.0f * height / 6.0f
                addLine(0.0f, y, width, y, path) // Horizontal
                y = 4.0f * height / 6.0f
                addLine(0.0f, y, width, y, path) // Horizontal
                y = 5.0f * height / 6.0f
                addLine(0.0f, y, width, y, path) // Horizontal
                x = width / 6.0f
                addLine(x, 0.0f, x, height, path) // Vertical
                x = 2.0f * width / 6.0f
                addLine(x, 0.0f, x, height, path) // Vertical
                x = 3.0f * width / 6.0f
                addLine(x, 0.0f, x, height, path) // Vertical
                x = 4.0f * width / 6.0f
                addLine(x, 0.0f, x, height, path) // Vertical
                x = 5.0f * width / 6.0f
                addLine(x, 0.0f, x, height, path) // Vertical
            }

            GuideLineLayer.GridType.GoldenRatio -> {
                // height / 1.618 is about 0.618 of the height and 0.618 * height / 1.618 about
                // 0.382, so a 1000 px height gets rows at 618 and 382, one at each golden section;
                // columns follow the same rule.
                y = height / 1.618f
                addLine(0.0f, y, width, y, path) // Horizontal
                y = 0.618f * height / 1.618f
                addLine(0.0f, y, width, y, path) // Horizontal
                x = width / 1.618f
                addLine(x, 0.0f, x, height, path) // Vertical
                x = 0.618f * width / 1.618f
                addLine(x, 0.0f, x, height, path) // Vertical
            }

            // Puts a square whose side is the shorter edge at each end of the longer edge, with
            // both diagonals drawn in each; a 1600 by 900 rect gets squares from 0 to 900 and from
            // 700 to 1600, and a portrait rect gets them at the top and bottom.
            GuideLineLayer.GridType.Diagonal -> if (width > height) {
                addLine(0.0f, 0.0f, height, height, path)
                addLine(0.0f, height, height, 0.0f, path)
                addLine(width, height, width - height, 0.0f, path)
                addLine(width, 0.0f, width - height, height, path)
            } else {
                addLine(0.0f, 0.0f, width, width, path)
                addLine(width, 0.0f, 0.0f, width, path)
                addLine(0.0f, height, width, height - width, path)
                addLine(width, height, 0.0f, height - width, path)
            }

            // One diagonal from top left to bottom right, plus lines from the other two corners to
            // the feet of their perpendiculars on it. factor is h² / (w² + h²), the fraction along
            // the diagonal where the perpendicular from 0,height lands; for 1600 by 900 it is
            // about 0.240, a foot near 384.6, 216.3. The portrait branch writes factor with w² and
            // swaps the terms, which reaches the same two feet.
            GuideLineLayer.GridType.Triangle -> if (width > height) {
                val factor = (height * height) / (width * width + height * height)
                addLine(0.0f, 0.0f, width, height, path)
                addLine(0.0f, height, factor * width, factor * height, path)
                addLine(width, 0.0f, width - factor * width, height - factor * height, path)
            } else {
                val factor = (width * width) / (width * width + height * height)
                addLine(0.0f, 0.0f, width, height, path)
                addLine(0.0f, height, width - factor * width, height - factor * height, path)
                addLine(width, 0.0f, factor * width, factor * height, path)
            }

            // Mirror of Triangle: the diagonal runs from bottom left to top right, and the
            // perpendiculars come from the top left and bottom right corners with the same factor.
            GuideLineLayer.GridType.ReverseTriangle -> if (width > height) {
                val factor = (height * height) / (width * width + height * height)
                addLine(0.0f, height, width, 0.0f, path)
                addLine(0.0f, 0.0f, factor * width, height - factor * height, path)
                addLine(width, height, width - factor * width, factor * height, path)
            } else {
                val factor = (width * width) / (width * width + height * height)
                addLine(0.0f, height, width, 0.0f, path)
                addLine(0.0f, 0.0f, width - factor * width, factor * height, path)
                addLine(width, height, factor * width, height - factor * height, path)
            }

            GuideLineLayer.GridType.ThirdDiagonal -> {
                addThirdLines(width, height, path)
                addDiagonals(width, height, path)
            }

            GuideLineLayer.GridType.FourthDiagonal -> {
                addFourthLines(width, height, path)
                addDiagonals(width, height, path)
            }

            // Four by six cells with the six along the longer side: a landscape rect gets three
            // rows at quarters and five columns at sixths, and a portrait rect the reverse.
            GuideLineLayer.GridType.FourBySix -> if (width > height) {
                for (i in 1..3) {
                    y = 1.0f * i * height / 4.0f
                    addLine(0.0f, y, width, y, path)
                }
                var i = 1
                while (i <= 5) {
                    x = 1.0f * i * width / 6.0f
                    addLine(x, 0.0f, x, height, path)
                    ++i
                }
            } else {
                for (i in 1..5) {
                    y = 1.0f * i * height / 6.0f
                    addLine(0.0f, y, width, y, path)
                }
                var i = 1
                while (i <= 3) {
                    x = 1.0f * i * width / 4.0f
                    addLine(x, 0.0f, x, height, path)
                    ++i
                }
            }

            // A 20 px square grid, centred by splitting the leftover pixels between both sides.
            // For a width of 1010, 1010 % 20 is 10, so offsetX is 5 and i runs from 0 to 50, with
            // columns at 5, 25 up to 1005. The dash is cleared so these lines are drawn solid.
            GuideLineLayer.GridType.Grids -> {
                val offsetX = (width % 20) / 2.0f
                val offsetY = (height % 20) / 2.0f
                var i = 0
                while (i <= width / 20) {
                    x = offsetX + i * 20
                    addLine(x, 0.0f, x, height, path) // Vertical
                    ++i
                }
                i = 0
                while (i <= height / 20) {
                    y = offsetY + i * 20
                    addLine(0.0f, y, width, y, path) // Horizontal
                    ++i
                }
                linePaint!!.pathEffect = null
            }
        }
        if (!path.isEmpty) {
            // Not none
            canvas.drawPath(path, linePaint!!)
        }
        // Restores the dash after Grids cleared it, so the next pattern is dashed again.
        linePaint!!.pathEffect = dashEffect
        canvas.translate(-rect.left, -rect.top)
    }

    /**
     * rect must not be null; !! throws otherwise.
     */
    override fun drawOverlay(canvas: Canvas, rect: RectF?) {
        drawGuideLines(canvas, rect!!)
    }

    /**
     * The dash pattern is 6 px on, 3 off, 1 on and 3 off, a repeating dash and dot; alpha 180 of
     * 255 leaves the view partly visible through the lines.
     */
    override fun initPaint() {
        super.initPaint()
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint!!.color = resources.getColor(R.color.grid_line)
        linePaint!!.style = Paint.Style.STROKE
        dashEffect = DashPathEffect(floatArrayOf(6.0f, 3.0f, 1.0f, 3.0f), 0.0f)
        linePaint!!.pathEffect = dashEffect
        linePaint!!.alpha = 180
        linePaint!!.strokeWidth = resources.getDimension(R.dimen.tinyStrokeWidth)
    }

}
