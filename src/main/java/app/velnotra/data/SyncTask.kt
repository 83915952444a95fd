/*
 * Runs a two-way sync between locally stored items of one data type and the user's UserData
 * records on Parse, as an AsyncTask with a progress dialog. Subclasses supply storage,
 * serialization, sid and timestamp hooks, plus fetchAndSync, which calls performSync in the
 * background. performSync pages in the server records and may first wipe one side. It then matches
 * local items to server records by sid (or, when merging, by content), resolves each pair by
 * timestamp in syncRecord, and turns unmatched server records into local inserts or server
 * deletes. Per-SyncResult counts go to showResult on the UI thread: null means no user, and an
 * empty array means a guard stopped the run.
 */
package app.velnotra.data

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import app.common.Dialogs
import app.common.Logger
import java.text.MessageFormat
import org.json.JSONException
import app.util.StringFormatter

/**
 * The flags choose the mode: mergeFromServer enables content matching, and serverAuthoritative
 * lets the server side remove local items. localAuthoritative lets the device remove server
 * records. fetchAll, or localAuthoritative without merging, first deletes every server record of
 * the type, and fetchAll then stops.
 */
abstract class SyncTask(context: Context, private val callback: (() -> Unit)?, protected val mergeFromServer: Boolean, protected val serverAuthoritative: Boolean,
                        private val localAuthoritative: Boolean, private val fetchAll: Boolean) : AsyncTask<Any, String, Array<Int>?>()
{
    /**
     * Shown in onPreExecute, fed by updateProgress and dismissed in showResult; its context also
     * serves the background work and the result dialog.
     */
    private val dialog = ProgressDialog(context)
    
    protected abstract val dataType: UserDataType
    protected abstract fun getItemNameSingular(context: Context): String
    protected abstract fun getItemNamePlural(context: Context): String
    abstract fun isSameContent(item1: Any, item2: Any): Boolean
    protected abstract fun serialize(item: Any): String
    protected abstract fun parseRecord(parseJson: String?): Any
    protected abstract fun fetchAndSync(context: Context?): Array<Int>?
    protected abstract fun insertLocalAll(items: MutableList<Any>)
    protected abstract fun deleteLocal(item: Any)
    protected abstract fun deleteLocalAll(items: MutableList<Any>)
    protected abstract fun getSid(item: Any): String?
    protected abstract fun setSid(item: Any, sid: String?)
    protected abstract fun getLocalTimestamp(item: Any): Long
    protected abstract fun getRemoteTimestamp(item: Any): Long
    protected abstract fun setLocalTimestamp(item: Any, timestamp: Long)
    protected abstract fun setRemoteTimestamp(item: Any, timestamp: Long)
    protected abstract fun saveLocal(item: Any)
    /**
     * 0 means no recorded sync, which turns off the stale-item deletion of local items in
     * performSync.
     */
    protected open fun getLastSyncTime() = MainActivity.instance.preferences.getLong("syncUserDataLastUpdate", 0L)
    /**
     * A return of 0 counts as a match in performSync's merge search, so without an override the
     * first server record that parses matches any local item.
     */
    open fun compareItems(item1: Any, item2: Any) = 0
    protected abstract val titleResId: Int
    
    init
    {
        // Only an Activity can own the dialog; showResult dismisses it only while that activity is
        // not finishing.
        if(context is Activity) dialog.ownerActivity = context
        dialog.setCancelable(false)
    }
    
    /**
     * Reconciles one local item with the server record of the same sid, or with null when there is
     * none. Uploads are only queued in newRecords for saveBatch, while downloads are saved locally
     * at once. Ties favor the device: with server 5000 and local 5000 the local content is
     * compared and uploaded if it differs.
     */
    private fun syncRecord(user: ParseUser, item: Any, userData: ParseObject?,
                           dataType: UserDataType, newRecords: MutableList<ParseObject>): SyncResult
    {
        try
        {
            if(getLocalTimestamp(item) == 0L)
            {
                // 第一次，生成时间戳
                setLocalTimestamp(item, System.currentTimeMillis())
                // Saving right away keeps the fresh stamp, which is then sent as the record
                // timestamp.
                saveLocal(item)
            }
            
            val data = serialize(item)
            
            if(userData == null)
            {
                val record = ParseObject("UserData")
                record.put("user", user)
                // Records are keyed by the enum ordinal, so reordering UserDataType would change
                // which records performSync queries.
                record.put("type", dataType.ordinal)
                record.put("sid", getSid(item))
                record.put("timestamp", getLocalTimestamp(item))
                record.put("data", data)
                newRecords.add(record)
                return SyncResult.NewUploaded
            }
            else
            {
                val serverTimestamp = userData.getLong("timestamp")
                val parseData = userData.getString("data")
                if (serverTimestamp <= getLocalTimestamp(item))
                {
                    //  设备上更新，修改本地数据的timestamp后上传本地数据
                    if (data != parseData)
                    {
                        // 但有可能只是顺序不同，仔细比较，如果内容有更新再上传
                        val entity = parseRecord(parseData)
                        if (!isSameContent(item, entity))
                        {
                            userData.put("timestamp", getLocalTimestamp(item))
                            userData.put("data", data)
                            newRecords.add(userData)
                            return SyncResult.Uploaded
                        }
                        else
                        {
                            return SyncResult.Same
                        }
                    }
                    else
                    {
                        return SyncResult.Same
                    }
                }
                else if (parseData != null)
                {
                    // 服务器数据更新，下载服务器数据覆盖本地数据
                    val data = parseRecord(parseData)
                    // The parsed server copy keeps the local item's remote timestamp and sid and
                    // takes the server timestamp as its local one, so the next run sees equal
                    // timestamps and compares content.
                    setRemoteTimestamp(data, getRemoteTimestamp(item))
                    setSid(data, getSid(item))
                    setLocalTimestamp(data, serverTimestamp)
                    saveLocal(data)
                    return SyncResult.Downloaded
                }
                else
                {
                    // A newer server record with no data counts as an error and leaves the local
                    // item unchanged.
                    return SyncResult.Error
                }
            }
        }
        catch (ex: JSONException)
        {
            // Parse errors on either side are logged and counted as Error, and performSync goes on
            // with the next item.
            Logger.log("SyncData", Log.getStackTraceString(ex))
            return SyncResult.Error
        }
    }

    private fun formatCountMessage(context: Context, item: Int, count: Int): String
    {
        val message = context.getString(StringResourceIds.concat_colon)
        val itemName = context.getString(item)
        return MessageFormat.format(message, itemName, count)
    }

    private fun saveBatch(newRecords: MutableList<ParseObject>, resultCounts: IntArray)
    {
        val items = ArrayList<ParseObject>(newRecords)
        try
        {
            ParseObject.saveAll(items)
        }
        catch(ex: ParseException)
        {
            Logger.log("SyncData", Log.getStackTraceString(ex))
            // The records the server did not store count as failed, not as uploaded: a new one
            // still has no id, a changed one still has its changes.
            for (record in items)
            {
                if (!record.isDirty) continue
                resultCounts[(if (record.objectId == null) SyncResult.NewUploaded else SyncResult.Uploaded).ordinal]--
                resultCounts[SyncResult.Error.ordinal]++
            }
        }
        // Cleared whether or not the save worked, so records that failed are not sent again in
        // this run.
        newRecords.clear()
    }

    /**
     * Returns how many records were deleted: all of them on success, 0 when deleteAll throws; the
     * finally block empties the list either way so callers can refill it.
     */
    protected fun deleteBatch(items: MutableList<ParseObject>): Int
    {
        try
        {
            ParseObject.deleteAll(items)
            return items.size
        }
        catch(ex: ParseException)
        {
            Logger.log("SyncData", Log.getStackTraceString(ex))
            return 0
        }
        finally
        {
            items.clear()
        }
    }
    
    protected fun performSync(context: Context, user: ParseUser, localItems: MutableList<Any>): IntArray
    {
        // Read before fetchAndSync stores a new time, so it holds the previous run's value.
        val lastSyncTime = getLastSyncTime()
        val userMarkerType = dataType
        val itemName = getItemNamePlural(context)
        val itemNameSingular = getItemNameSingular(context)
        
        // 获取用户数据记录
        val newRecords = mutableListOf<ParseObject>()
        val serverUserData = mutableListOf<ParseObject>()
        // One counter per SyncResult, indexed by ordinal; showResult reads them by the same
        // ordinals.
        val resultCounts = IntArray(SyncResult.values().size)
        resultCounts.fill(0)
        
        try
        {
            // 从parse读取用户数据记录
            val query = ParseQuery.getQuery<ParseObject>("UserData")
                .whereEqualTo("user", user)
                .whereEqualTo("type", userMarkerType.ordinal)

            // 每次最多读取1000条数据，需要分页读取
            val serverUserDataList = ArrayList<MutableList<ParseObject>>()
            var read = 0
            var records: MutableList<ParseObject>
            do
            {
                query.limit = 1000
                query.skip = read
                // In delete mode only identifying keys are fetched, and each page is kept as its
                // own list so it can be passed to deleteBatch.
                if(fetchAll || (localAuthoritative && !mergeFromServer))
                {
                    query.selectKeys(listOf("objectId", "user", "type"))
                }
                records = query.find()
                if(fetchAll || localAuthoritative && !mergeFromServer)
                {
                    serverUserDataList.add(records)
                }
                else
                {
                    serverUserData.addAll(records)
                }
                // Paging ends on the first page shorter than 1000; e.g. 2500 records arrive as
                // 1000, 1000 and 500, with skip 0, 1000 and 2000.
                read += records.size
                publishProgress(context.getString(StringResourceIds.message_download_from_server), itemName,
                                StringUtils.formatIntegerValue(read).toString())
            } while (records.size >= 1000)

            // serverUserDataList gets one entry per page, even an empty one, so a
            // localAuthoritative run in delete mode with no local items always stops here before
            // deleting anything.
            if(localAuthoritative && localItems.size == 0 &&
                serverUserDataList.size != 0)
            {
                // 本地数据为空，不支持空本地数据
                return IntArray(0)
            }

            Logger.log("SyncData", "Found ${serverUserData.size} items")

            if(fetchAll || (localAuthoritative && !mergeFromServer))
            {
                // 删除拉出来的所有服务器记录
                var deleted = 0
                for(l in serverUserDataList)
                {
                    publishProgress(context.getString(StringResourceIds.message_delete_from_server), itemName,
                                    StringUtils.formatIntegerValue(deleted).toString())
                    val count = deleteBatch(l)
                    // A failed batch adds 0, so DeletedServer counts only deletes that deleteAll
                    // completed.
                    resultCounts[SyncResult.DeletedServer.ordinal] += count
                    deleted += count
                }
            }
        }
        catch(ex: ParseException)
        {
            Logger.log("SyncData", Log.getStackTraceString(ex))
            // Any Parse failure while reading or deleting ends the run with one Error count; no
            // local item has been touched yet.
            resultCounts[SyncResult.Error.ordinal]++
            return resultCounts
        }


        // Mirror of the local-empty guard: when the server is authoritative but returned nothing
        // while the device has items, stop instead of deleting every local item. A failed query
        // has already returned above, so only a completed fetch lands here.
        if(serverAuthoritative && localItems.size != 0 && serverUserData.size == 0)
        {
            // 服务器数据为空，不支持空服务器数据
            return IntArray(0)
        }

        // fetchAll only deletes server records; no local item is uploaded or changed.
        if(fetchAll)
        {
            return resultCounts
        }

        // Maps each server sid to its record, and a null sid is a valid key. Entries are removed
        // as local items claim them, so what remains after the local loop is server-only data.
        val knownSid = HashMap<String?, ParseObject>()
        // 将sid放到映射表以加速比对，如果sid重复则创建一个新的
        if (serverUserData.size > 0)
        {
            for (it in serverUserData)
            {
                val sid = it.getString("sid")
                if (!knownSid.containsKey(sid))
                {
                    knownSid[sid] = it
                }
                else
                {
                    Logger.log("SyncData", "Duplicated items with sid: $sid")
                    val uuid = PlanRepository.newUuid()
                    it.put("sid", uuid)
                    // The renamed duplicate is saved in the background without waiting and is then
                    // handled like any other server record.
                    it.saveInBackground()
                    knownSid[uuid] = it
                }
            }
        }
        
        if(!mergeFromServer && serverAuthoritative)
        {
            // 如果没有合并模式，并且服务器为准，先删除所有本地数据
            if(localItems.size > 0)
            {
                // With the local list cleared the local loop does nothing, so every server record
                // is downloaded as a new local item, except those a localAuthoritative run
                // deletes.
                deleteLocalAll(localItems)
                resultCounts[SyncResult.DeletedLocal.ordinal] += localItems.size
                localItems.clear()
            }
        }

        // 处理本地数据
        var processedLocal = 1
        // The progress index starts at 1 and advances only for items that reach syncRecord.
        val totalLocal = localItems.size
        for(index in 0 until totalLocal)
        {
            val item = localItems[index]
            publishProgress(dialog.context.getString(StringResourceIds.message_sync_progress), itemNameSingular,
                item.toString(), StringUtils.formatIntegerValue(processedLocal).toString(),
                StringUtils.formatIntegerValue(totalLocal).toString())

            var userData = knownSid[getSid(item)] // 服务器端的数据
            var skip = false
            if(userData == null)
            {
                // 找不到同sid的，检查是否可以merge服务器新数据
                if(mergeFromServer && serverUserData.size > 0)
                {
                    try
                    {
                        // Every server record is parsed and compared until one matches with a
                        // different sid; a match with the same sid sets userData but the search
                        // goes on.
                        for (it in serverUserData)
                        {
                            // 比较采点内容，可能出现另一设备采点但是sid不一致的情况
                            val entity = parseRecord(it.getString("data"))
                            val comparison = compareItems(item, entity)
                            if (comparison == 0)
                            {
                                userData = it
                                val sid = it.getString("sid")
                                if (getSid(item) != sid)
                                {
                                    // 更新sid
                                    val serverTimestamp = it.getLong("timestamp")
                                    // The newer side wins: either the server record takes the
                                    // local sid and timestamp and is saved at once, or the local
                                    // item takes the server's; ties go to the device.
                                    if (serverTimestamp <= getLocalTimestamp(item))
                                    {
                                        // 本地端更新，更新远程端sid
                                        it.put("timestamp", getLocalTimestamp(item))
                                        it.put("sid", getSid(item))
                                        try
                                        {
                                            it.save()
                                        }
                                        catch (ex: ParseException)
                                        {
                                            Logger.log("SyncData", Log.getStackTraceString(ex))
                                        }
                                        resultCounts[SyncResult.Uploaded.ordinal]++
                                    }
                                    else
                                    {
                                        // 远程端更新，本地设备修改sid
                                        setSid(item, sid)
                                        setLocalTimestamp(item, serverTimestamp)
                                        saveLocal(item)
                                        resultCounts[SyncResult.Downloaded.ordinal]++
                                    }
                                    // Dropping the server's old sid keeps this record out of the
                                    // leftover loop, where it would otherwise be downloaded again.
                                    knownSid.remove(sid)
                                    skip = true
                                    break
                                }
                            }
                        }
                    }
                    catch (ex: JSONException)
                    {
                        // 数据无法解析时停止比对
                    }
                }
                // Example: with a last sync at 1000, a local timestamp of 900, or an unset 0,
                // deletes the item; one at 1100 goes on to syncRecord and is uploaded as new.
                if(userData == null && serverAuthoritative && lastSyncTime != 0L)
                {
                    // 本地数据老于最后同步时间，说明服务器已经删除了该采点
                    if(getLocalTimestamp(item) < lastSyncTime)
                    {
                        // 删除掉本地数据
                        deleteLocal(item)
                        knownSid.remove(getSid(item))
                        resultCounts[SyncResult.DeletedLocal.ordinal]++
                        skip = true
                    }
                }
            }
            if(!skip)
            {
                // 同步一个采点
                val result = syncRecord(user, item, userData, userMarkerType, newRecords)
                knownSid.remove(getSid(item))
                resultCounts[result.ordinal]++
                processedLocal++
                if(newRecords.size >= 1000)
                {
                    // Uploads go out in batches of 1000 queued records; the remainder is sent
                    // after the loop.
                    saveBatch(newRecords, resultCounts)
                }
            }
        }
        
        if(newRecords.size > 0)
        {
            saveBatch(newRecords, resultCounts)
        }
        
        // 处理未处理的服务器数据
        val totalServer = knownSid.size
        var processedServer = 1

        val newLocalRecords = ArrayList<Any>()
        val deleteList = ArrayList<ParseObject>()
        // Each unmatched server record is either deleted or turned into a new local item; both
        // kinds are buffered, flushed at 1000 and once more at the end.
        for(sid in knownSid.keys)
        {
            publishProgress( context.getString(StringResourceIds.message_processing_server), itemName,
                StringUtils.formatIntegerValue(processedServer).toString(), StringUtils.formatIntegerValue(totalServer).toString())

            val userData = knownSid[sid] ?: continue

            val serverTimestamp = userData.getLong("timestamp")
            // Example: with the last sync at 1000, a leftover record stamped 900 is deleted from
            // the server, and one stamped 1100 is downloaded.
            if(localAuthoritative && serverTimestamp <= lastSyncTime)
            {
                // 本地设备为准，并且本地记录早已被删除，将其删除
                deleteList.add(userData)
                if(deleteList.size >= 1000)
                {
                    deleteBatch(deleteList)
                }
                resultCounts[SyncResult.DeletedServer.ordinal]++
            }
            else
            {
                try
                {
                    val parseData = userData.getString("data")
                    if (parseData != null)
                    {
                        val item = parseRecord(parseData)
                        // The server sid and timestamp are copied in so the next run matches this
                        // item to the same record with equal timestamps.
                        setSid(item, userData.getString("sid"))
                        setLocalTimestamp(item, userData.getLong("timestamp"))
                        newLocalRecords.add(item)

                        if(newLocalRecords.size >= 1000)
                        {
                            insertLocalAll(newLocalRecords)
                            // insertLocalAll may already clear the list; clearing here keeps the
                            // buffer empty whichever subclass runs.
                            newLocalRecords.clear()
                        }
                        resultCounts[SyncResult.NewDownloaded.ordinal]++
                    }
                }
                catch(e: JSONException)
                {
                    // A record that fails to parse is logged and skipped without any count.
                    Log.e("SyncData", Log.getStackTraceString(e))

                }
            }
            processedServer++
        }

        if(newLocalRecords.size > 0)
        {
            insertLocalAll(newLocalRecords)
        }

        if(deleteList.size > 0)
        {
            deleteBatch(deleteList)
        }
        
        return resultCounts
    }
    
    override fun doInBackground(vararg voids: Any?): Array<Int>?
    {
        // Runs on the AsyncTask worker thread; a null from fetchAndSync reaches onPostExecute
        // unchanged.
        return fetchAndSync(dialog.context)
    }
    
    override fun onPreExecute()
    {
        // Shown on the UI thread before doInBackground starts; the dialog is not cancelable, so it
        // stays until showResult.
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.isIndeterminate = false
        dialog.show()
    }
    
    override fun onProgressUpdate(vararg values: String)
    {
        // publishProgress calls from the background thread arrive here on the UI thread.
        updateProgress(*values)
    }

    override fun onPostExecute(result: Array<Int>?)
    {
        showResult(result)
    }

    protected open fun showResult(result: Array<Int>?)
    {
        val ownerActivity = dialog.ownerActivity
        // Without an owner activity the dialog is not dismissed here.
        if(ownerActivity != null && !ownerActivity.isFinishing)
        {
            dialog.dismiss()
        }
        
        // 显示结果
        val context = dialog.context
        
        val message = StringBuilder()
        if(result == null)
        {
            // 需要用户重新登录
            message.append(context.getString(StringResourceIds.message_relogin_required))
        }
        else if(result.isEmpty())
        {
            // An empty array comes only from the empty-data guards in performSync; with both flags
            // set the server message wins, and with neither no text is added.
            if(serverAuthoritative)
            {
                message.append(StringFormatter.format(context.getString(StringResourceIds.message_sync_server_empty),
                    getItemNamePlural(context)))
            }
            else if(localAuthoritative)
            {
                message.append(StringFormatter.format(context.getString(StringResourceIds.message_sync_local_empty),
                    getItemNamePlural(context)))
            }
        }
        else
        {
            message.append(context.getString(StringResourceIds.message_sync_summary))
            message.append("\n")
            // Same results are not shown, and new and changed items share one figure, e.g. 3
            // NewUploaded and 2 Uploaded show as 5 uploaded.
            val uploaded = result[SyncResult.NewUploaded.ordinal] + result[SyncResult.Uploaded.ordinal]
            val downloaded = result[SyncResult.NewDownloaded.ordinal] + result[SyncResult.Downloaded.ordinal]
            val deletedLocal = result[SyncResult.DeletedLocal.ordinal]
            val deletedServer = result[SyncResult.DeletedServer.ordinal]
            val failed = result[SyncResult.Error.ordinal]
            val sum = uploaded + downloaded + deletedLocal + deletedServer + failed
            // When every shown count is zero, the summary heading is replaced by the no-change
            // text.
            if(sum == 0)
            {
                message.setLength(0)
                message.append(context.getString(StringResourceIds.message_sync_summary_none))
            }
            else if(sum != 0)
            {
                message.append("\n")
                message.append(StringUtils.capitalize(getItemNamePlural(context)))
                message.append("\n")
                if(uploaded != 0)
                {
                    message.append("  ")
                    message.append(formatCountMessage(context, StringResourceIds.text_uploaded, uploaded))
                    message.append("\n")
                }
                if(downloaded != 0)
                {
                    message.append("  ")
                    message.append(formatCountMessage(context, StringResourceIds.text_downloaded, downloaded))
                    message.append("\n")
                }
                if(deletedLocal != 0)
                {
                    message.append("  ")
                    message.append(formatCountMessage(context, StringResourceIds.text_deleted_local, deletedLocal))
                    message.append("\n")
                }
                if(deletedServer != 0)
                {
                    message.append("  ")
                    message.append(formatCountMessage(context, StringResourceIds.text_deleted_server, deletedServer))
                    message.append("\n")
                }
                if(failed != 0)
                {
                    message.append("  ")
                    message.append(formatCountMessage(context, StringResourceIds.text_failed, failed))
                    message.append("\n")
                }
            }
        }
        Dialogs.showTitledMessage(context, titleResId, message.toString(), StringResourceIds.action_close)
        // The callback runs after the message is built, for null, empty and normal results alike.
        callback?.invoke()
    }

    protected fun updateProgress(vararg values: String)
    {
        super.onProgressUpdate(*values)
        // values[0] is a format pattern and the rest are its arguments; performSync sends three or
        // five values, and a count outside 1 to 5 leaves the message unchanged.
        when(values.size)
        {
            1 ->
                dialog.setMessage(values[0])
            2 ->
                dialog.setMessage(StringFormatter.format(values[0], values[1]))
            3 ->
                dialog.setMessage(StringFormatter.format(values[0], values[1], values[2]))
            4 ->
                dialog.setMessage(StringFormatter.format(values[0], values[1], values[2], values[3]))
            5 ->
                dialog.setMessage(StringFormatter.format(values[0], values[1], values[2], values[3], values[4]))
        }
    }
}
