/*
 * Runs a line-of-sight search in the background from the current scene target, sweeping azimuths
 * and collecting visible segments into one ShootSettings result. onPreExecute clears the old
 * result, shows the progress panel and wires the cancel button. doInBackground reads
 * LookoutSettings and the map viewport, steps through the sweep and publishes progress to the bar.
 * Both normal completion and cancellation end in finishTask. It stores the result, which may be
 * null, in LookoutSettings.currentResult, and clears LookoutSettings.task.
 */
package app.ephemeris

import android.os.AsyncTask
import android.view.View
import android.widget.ProgressBar
import app.camera.PanoramaCalculator
import app.common.Logger
import app.overlay.ShootState
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.elevation.LineOfSight
import kotlin.math.abs

/**
 * The progress values are (totalSteps, currentStep). The ViewWrapper is used only from the
 * UI-thread callbacks.
 */
class LookoutTask(mView: ViewWrapper) :
    AsyncTask<String?, Int?, ShootSettings?>() {
    private val view: ViewWrapper = mView

    /**
     * 在后台线程中执行长时间运行的复杂查找操作。
     */
    override fun doInBackground(vararg voids: String?): ShootSettings? {
        val startTime: Long
        // A null target or a latitude beyond ±85 degrees clears the old result. Returning null
        // then makes onPostExecute store null as the current result.
        val mapSource = ShootState.getInstance().sceneTarget

        // --- 1. 源地点校验和获取 ---
        // 检查地理位置是否有效或无法获取
        if (mapSource == null || abs(mapSource.latitude) > 85.0) {
            LookoutSettings.clearCurrentResult() // 清除旧结果
            return null // 终止计算
        }

        // This is stored before needsRefresh, so the mapSource!! reads further down see this
        // location.
        LookoutSettings.mapSource = mapSource

        // --- 2. 更新判断 ---
        // 检查是否需要刷新
        if (!LookoutSettings.needsRefresh(mapSource)) {
            // Returning null still reaches finishTask, so the current result becomes null even
            // when nothing is recomputed.
            return null // 不需要刷新，直接返回 null
        }

        // Timing starts after the early exits, so the logged time covers only the sweep.
        startTime = System.currentTimeMillis()

        // --- 3. 可用性检查 ---
        if (LookoutSettings.isAvailable()) {
            LookoutSettings.clearCurrentResult()
            return null // 终止
        }

        // --- 4. 准备计算环境 ---
        // 获取地图视图
        val mapView = MainActivity.mapView!!

        // 获取地图可见区域
        val visibleRegion = mapView.getVisibleRegion() ?: return null
        // A fresh result is built on each run, and segments from every azimuth are appended to its
        // items.
        val result = ShootSettings()

        // 设置结果对象的属性
        result.count = LookoutSettings.minElevationDifference
        result.mode = LookoutSettings.lookoutSize
        result.level = LookoutSettings.lookoutMode
        result.zoom = AppSettings.getSunAngleOffset()

        // 设置地点信息
        val location = LookoutSettings.mapSource!!.copy()
        // The result holds the object returned by copy(), not mapSource itself.
        result.location = location

        // --- 5. 确定计算参数 ---

        // 默认值
        var minDistance = LookoutSettings.minDistance
        var maxDistance = LookoutSettings.maxDistance
        var minAzimuth = LookoutSettings.minAzimuth
        var maxAzimuth = LookoutSettings.maxAzimuth

        // getViewAngles returns [minDistance, maxDistance, minAzimuth, maxAzimuth]. The distances
        // are truncated by toInt(), so 2.9 becomes 2.
        if (LookoutSettings.lookoutMode == 1) {
            val viewport = MapProviders.getViewAngles(
                LookoutSettings.mapSource!!,
                visibleRegion
            )
            minDistance = viewport[0].toInt()
            maxDistance = viewport[1].toInt()
            minAzimuth = viewport[2]
            maxAzimuth = viewport[3]
        }
        // The result records the range before -1 is replaced and before maxAzimuth is unwrapped.
        // The -1 replacement is getHeightLimit(true)/1000 as an Int, so 25000 gives 25.
        result.minRadius = minDistance
        result.maxRadius = maxDistance
        result.heading = minAzimuth
        result.angle = maxAzimuth

        // 未设置最大距离时使用默认上限
        if (maxDistance == -1) maxDistance = AppSettings.getHeightLimit(true) / 1000

        // --- 6. 执行计算循环 ---

        // 总角度范围
        val totalAngle: Double = PanoramaCalculator.forwardAngle(minAzimuth, maxAzimuth)
        // 每次射线前进的角度增量
        val stepAngle: Double = LookoutSettings.getAngleScale(minAzimuth, maxAzimuth)
        // The step count only sizes the progress bar; the loop is driven by comparing azimuths. A
        // 90° range with 2.5° steps gives 36, and fractions are truncated.
        val totalSteps = (totalAngle / stepAngle).toInt() // 总步数 (用于进度条)

        // 确保角度范围是正值
        if (maxAzimuth <= minAzimuth) maxAzimuth += 360.0
        // With min 350 and max 20, max becomes 380, so the sweep crosses north. Each azimuth is
        // normalized before the query. Equal values give a full 360° sweep.
        var currentStep = 0 // 步数索引 (从 0 开始)
        // 循环从方位角开始，直到到达方位角结束
        while (minAzimuth < maxAzimuth) {
            // 任务已取消则终止
            if (this.isCancelled()) return null

            // 查找可见线段
            val segments = LineOfSight.findVisibleSegments(
                // 观察者位置
                LookoutSettings.mapSource!!,

                // 方位角 (归一化)
                PanoramaCalculator.normalizeAngle(minAzimuth),

                // 最小距离
                minDistance,

                // 最大距离
                maxDistance,

                AppSettings.getSunAngleOffset(),

                0.6666666666666666
            )

            // Progress is published before the segments are added. A null from findVisibleSegments
            // adds nothing.
            publishProgress(totalSteps, currentStep) // 更新任务进度UI
            if (segments != null) result.items.addAll(segments) // 添加所有找到的可见线段到结果

            // --- 前进 ---
            minAzimuth += stepAngle
            // The break after one pass stops a zero or negative step from looping forever.
            // Cancellation is polled at the top of each pass, so it takes effect between queries.
            currentStep++
            if (stepAngle <= 0.0) break
        }

        // 记录耗时 (调试用)
        Logger.d("LookoutData", "time " + (System.currentTimeMillis() - startTime))

        // The result is returned even with no items. finishTask then stores it but does not open
        // the list.
        return result
    }


    /**
     * This receives whatever doInBackground returned. show=false keeps the results list closed.
     */
    override fun onCancelled(result: ShootSettings?) {
        super.onCancelled(result)
        finishTask(result, false)
    }


    override fun onPostExecute(result: ShootSettings?) {
        super.onPostExecute(result)
        finishTask(result, true)
    }


    /**
     * Index 0 is the maximum and index 1 the current step, matching publishProgress. A missing
     * progress bar is ignored.
     */
    override fun onProgressUpdate(vararg progress: Int?) {
        super.onProgressUpdate(*progress)
        val rootView = view.rootView!!
        val progressBar = rootView.findViewById<ProgressBar?>(ViewIdConstants.progress)

        // 检查非空并更新
        if (progressBar != null) {
            // `progress[0]` 是任务总步数 (totalSteps)，用于设置最大值
            // `progress[1]` 是当前步数 (currentStep)，用于设置当前进度值
            progressBar.setMax(progress[0]!!)
            progressBar.setProgress(progress[1]!!)
        }
    }


    /**
     * The old result is cleared before refreshLayout so the layout redraws without it.
     */
    override fun onPreExecute() {
        // 调用父类实现
        super.onPreExecute()
        LookoutSettings.clearCurrentResult()
        view.refreshLayout()
        val rootView = view.rootView!!
        rootView.findViewById<View?>(ViewIdConstants.progress_view).visibility = View.VISIBLE
        val progressBar = rootView.findViewById<ProgressBar?>(ViewIdConstants.progress)

        if (progressBar != null) {
            progressBar.setProgress(0)
        }

        // cancel(true) requests interruption. The sweep loop also polls isCancelled, and
        // onCancelled then runs instead of onPostExecute.
        rootView.findViewById<View?>(ViewIdConstants.cancel).setOnClickListener { v ->
            this@LookoutTask.cancel(
                true
            )
        }

        rootView.findViewById<View?>(ViewIdConstants.search).visibility = View.GONE
    }

    // 结束任务
    private fun finishTask(result: ShootSettings?, show: Boolean) {
        val rootView = view.rootView!!
        rootView.findViewById<View?>(ViewIdConstants.progress_view).visibility = View.GONE
        // The result is stored before refreshLayout so the refreshed UI reads the new result.
        LookoutSettings.currentResult = result

        // The task held in LookoutSettings is cancelled and dropped so no stale reference remains
        // for the next run.
        if (LookoutSettings.task != null) {
            LookoutSettings.task!!.cancel(true)
            LookoutSettings.task = null
        }

        // --- UI 刷新和结果展示 ---
        view.clearResults() // 清除结果列表状态
        view.refreshLayout() // 刷新 UI

        val lookoutResult = result
        // The list opens only on normal completion with at least one segment.
        if (show
            && lookoutResult != null && lookoutResult.items.size > 0
        ) {
            view.showResultsList()
        }
    }
}
