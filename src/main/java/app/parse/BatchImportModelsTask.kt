/*
 * Runs a background batch import that matches .obj model files in the PFT/models folder to markers
 * by name, and attaches a parsed model to each matching marker that has none. onPreExecute shows a
 * spinner that cannot be cancelled. doInBackground runs importModels, which publishes progress
 * text into that dialog, and onPostExecute passes the import count to showResult. The skip, fail
 * and missing-marker counters are reset at the start of importModels and read by showResult, so
 * the result dialog reports the four totals of the last run. Model text comes from readModelFile
 * and is turned into a Model by loadModel.
 */
package app.parse

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import app.common.Dialogs
import app.common.FileUtils
import app.common.Logger
import app.geo.Model
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.StringResourceIds
import java.io.File
import java.io.IOException

class BatchImportModelsTask(private val context: Context, private val callback: (() -> Unit)?) : AsyncTask<Marker, String, Int>() {
    /**
     * Counts files whose marker already has a model path. This field, failCount and
     * missingMarkerCount are written on the worker thread and are read only in showResult, after
     * the task has finished.
     */
    private var skipCount = 0
    private var failCount = 0
    private var missingMarkerCount = 0
    private val progressDialog: ProgressDialog = ProgressDialog(context)
    override fun onPostExecute(result: Int) {
        showResult(result)
    }

    override fun onPreExecute() {
        progressDialog.setCancelable(false)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.isIndeterminate = false
        progressDialog.show()
    }

    override fun onProgressUpdate(vararg values: String?) {
        updateProgress(*values)
    }

    private fun isObjFile(file: File, name: String): Boolean {
        return name.endsWith(".obj")
    }

    fun importModels(vararg markers: Marker?): Int {
        var count = 0
        // A null listing is treated as no files, so every count stays zero.
        val files = FileUtils.listFilesFiltered(context, "PFT/models", ".obj")
        skipCount = 0
        failCount = 0
        missingMarkerCount = 0
        for (f in files.orEmpty()) {
            // find the marker
            val baseName = MarkerUtils.extractTitleFromFileName(StringUtils.stripExtension(f.name))
            publishProgress(String.format("Importing %s", f.name))

            var marker: Marker? = null
            // The first marker with an equal name wins; later markers with the same name are never
            // considered.
            for (m in markers) {
                if (m!!.name == baseName) {
                    marker = m
                    break
                }
            }

            if (marker != null) {
                Logger.debug("BatchImportModels", "found marker: " + baseName)
                // if the marker has model then skip
                val modelPath = marker.model
                // An empty path counts as no model, so such markers are imported rather than
                // skipped.
                if (modelPath != null && modelPath.length > 0) {
                    Logger.debug("BatchImportModels", "skip marker: " + baseName + " because it has model")
                    skipCount++
                    continue
                }
                Logger.debug("BatchImportModels", "import model for marker: " + baseName)
                // readModelFile takes the name without an extension because it adds .obj and .mtl
                // itself. A null return reaches loadModel as null and is counted as a failure.
                val str = readModelFile(StringUtils.stripExtension(f.name))
                val model = loadModel(str)
                if (model != null) {
                    publishProgress(String.format("Import for %s successfully", baseName))
                    Logger.debug("BatchImportModels", "import model successfully")
                    marker.builtModel = model
                    marker.isModelImported = true
                    // Rotation is reset and the marker size is taken from the model's bounds.
                    // touchMarker is called only after all of these fields are set.
                    marker.modelRotate = 0.0
                    marker.height = model.bounds.height
                    marker.width = model.bounds.width
                    PlanRepository.touchMarker(marker)
                    count++
                } else {
                    Logger.debug("BatchImportModels", "Failed to import the model: " + baseName)
                    failCount++
                }
            } else {
                publishProgress(String.format("Cannot find a marker for model %s", baseName))
                Logger.debug("BatchImportModels", "Cannot find a marker for model: " + baseName)
                missingMarkerCount++
            }
        }
        return count
    }

    protected fun showResult(count: Int) {
        // The dialog is dismissed only if it is still showing. The counts are then passed to the
        // formatter in the order imported, skipped, failed, missing marker.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        val title = context.getString(StringResourceIds.title_batch_import)
        var message = context.getString(StringResourceIds.message_batch_import_result)
        message = StringFormatter.format(message, "" + count, "" + skipCount, "" + failCount, "" + missingMarkerCount)
        Dialogs.showMessageWithPositive(context, title, message, StringResourceIds.action_close)
        MainActivity.instance.refreshMap()
        if (callback != null) {
            callback()
        }
    }

    protected fun updateProgress(vararg values: String?) {
        super.onProgressUpdate(*values)
        // Only the first progress value is shown; each publishProgress call here passes a single
        // formatted string.
        progressDialog.setMessage(values[0])
    }

    override fun doInBackground(vararg markers: Marker?): Int? {
        return importModels(*markers)
    }

    protected fun readModelFile(baseName: String): String? {
        try {
            var mtl: String? = null
            // The lookup tries a flat <name>.obj in PFT/models first, with a sibling .mtl. If
            // reading the .mtl throws, the material is looked up from the obj text instead. If no
            // flat file is returned, a subfolder named after the model must hold exactly one .obj
            // file.
            var content = FileUtils.readTextFromFolder(context, "PFT/models", baseName, ".obj")
            if (content != null) {
                try {
                    mtl = FileUtils.readTextFromFolder(context, "PFT/models", baseName, ".mtl")
                } catch (e: IOException) {
                    mtl = MarkerUtils.findMaterialFile(context, content)
                }

            } else {
                val modelFolder = FileUtils.getFolder(context, "PFT/models" + File.separator + baseName)
                if (modelFolder.exists()) {
                    val objFiles: Array<File>? = modelFolder.listFiles { file, s -> isObjFile(file, s) }
                    // Zero or several .obj files in the subfolder leave content and mtl null, so
                    // the method returns null.
                    if (objFiles != null && objFiles.size == 1) {
                        content = FileUtils.readTextIfExists(objFiles.get(0).absolutePath)
                        if (content != null) {
                            mtl = MarkerUtils.findMaterialFile(context, content);
                        }
                    }
                }
            }

            if (mtl != null) {
                // The material text is placed before the obj text. trimIndent removes the blank
                // first and last lines and any indentation shared by all non-blank lines.
                return ("\n     " + mtl + "\n     " + content + "\n     ").trimIndent()
            } else {
                return content;
            }
        } catch (e: IOException) {
            return null
        }

    }

    companion object {
        /**
         * The text is parsed twice. The first Model only supplies bounds, whose centre is set as
         * the offset of a fresh Model before that Model parses the same text. Null input returns
         * null without parsing.
         */
        fun loadModel(objString: String?): Model? {
            if (objString != null) {
                val tempModel = Model(objString)
                val model = Model()
                model.setOffset(tempModel.bounds.centerX, tempModel.bounds.centerY, tempModel.bounds.centerZ)
                model.parse(objString)
                return model
            } else {
                return null
            }
        }
    }
}
