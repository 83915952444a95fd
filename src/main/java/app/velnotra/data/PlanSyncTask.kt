/*
 * Adapts plans to the generic SyncTask: the base class runs the sync and calls back into these
 * overrides to serialize, parse, compare, timestamp, key, store and delete each item, all typed as
 * Any and cast to Plan. fetchAndSync starts a run for the current Parse user over every plan from
 * PlanRepository, then records the sync time in preferences. getLastSyncTime reads that stored
 * time back, so the two share the syncUserPlanLastUpdate key. After the result is shown, a
 * server-authoritative run that is not a merge makes MainActivity apply a parentless plan or
 * create a new one.
 */
package app.velnotra.data

import android.content.Context
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.ConfigJson
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PlanManager
import com.dorvodor.photographertools.common.StringResourceIds
import org.json.JSONObject
import app.parse.ParseUtils

class PlanSyncTask(context: Context,
                   onSuccess: (() -> Unit)?,
                   serverAuthoritative: Boolean,
                   localAuthoritative: Boolean,
                   mergeFromServer: Boolean,
                   fetchAll: Boolean) :
    SyncTask(context,
        onSuccess,
        mergeFromServer,
        serverAuthoritative,
        localAuthoritative,
        fetchAll) {

    /**
     * Returns null without syncing when no user is logged in; otherwise context must be non-null,
     * and the last-sync time is stored once performSync returns, whatever its result.
     */
    override fun fetchAndSync(context: Context?): Array<Int>? {
        val user = ParseUtils.getCurrentUser()
        if (user != null) {
            val results = performSync(context!!, user, PlanRepository.findAllPlans().toMutableList<Any>())
            saveLastSyncTime()
            return results.toTypedArray()
        } else {
            return null
        }
    }

    override fun isSameContent(item1: Any, item2: Any): Boolean {
        return (item1 as Plan).matchesFields(item2)
    }

    override fun serialize(item: Any): String {
        return toJson(item as Plan)
    }

    override fun parseRecord(data: String?): Any {
        return ConfigJson.parsePlan(JSONObject(data))
    }

    override fun compareItems(item1: Any, item2: Any): Int {
        val plan1 = item1 as Plan
        val plan2 = item2 as Plan
        // 101: the plans belong to different parents, 100: a parent is missing
        return if (plan1.parentSid != null && plan2.parentSid != null) {
            if (!StringUtils.equalObjects(plan1.parentSid, plan2.parentSid)) {
                101
            } else {
                plan1.diffCode(plan2)
            }
        } else {
            100
        }
    }

    /**
     * The local timestamp is read from updatedAt, while the remote one below reads the id field;
     * the two setters write the same fields in the same pairing.
     */
    override fun getLocalTimestamp(item: Any): Long {
        return getRemoteUpdateTime(item as Plan)
    }

    override fun getRemoteTimestamp(item: Any): Long {
        return getLocalUpdateTime(item as Plan)
    }

    override fun setRemoteTimestamp(item: Any, value: Long) {
        setLocalUpdateTime(item as Plan, value)
    }

    override fun setLocalTimestamp(item: Any, value: Long) {
        setRemoteUpdateTime(item as Plan, value)
    }

    override fun getSid(item: Any): String? {
        return getPlanKey(item as Plan)
    }

    override fun setSid(item: Any, sid: String?) {
        // A null sid throws here rather than clearing the key.
        setPlanKey(item as Plan, sid!!)
    }

    override fun deleteLocal(item: Any) {
        removePlan(item as Plan)
    }

    override fun deleteLocalAll(items: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        PlanRepository.deletePlans(items as List<Plan>)
    }

    override fun insertLocalAll(items: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        PlanRepository.replacePlans(items as MutableList<Plan>)
        // The caller's list is emptied after the bulk replace, so it holds nothing once this
        // returns.
        items.clear()
    }

    override fun saveLocal(item: Any) {
        storePlan(item as Plan)
    }

    override val dataType: UserDataType
        get() = UserDataType.Plan

    override fun getItemNameSingular(context: Context): String = context.getString(StringResourceIds.text_item_plan)

    override fun getItemNamePlural(context: Context): String = context.getString(StringResourceIds.text_item_plans)

    override val titleResId: Int
        get() = StringResourceIds.title_sync_user_plans

    override fun showResult(result: Array<Int>?) {
        super.showResult(result)

        // Only a server-authoritative replace resets the active plan: the first plan with no
        // parent is applied, and if none is left after the sync a new plan is created.
        if (serverAuthoritative && !mergeFromServer) {
            var plan: Plan? = PlanRepository.findFirstParentlessPlan()
            if (plan != null) {
                MainActivity.instance.applyPlan(plan)
            } else {
                PlanManager.createPlan(MainActivity.instance, null)
            }
        }
    }

    /**
     * Takes the later of the base time and the stored one; a missing preference counts as 0, so a
     * base of 1000 and a stored 5000 yield 5000.
     */
    override fun getLastSyncTime(): Long {
            return super.getLastSyncTime()
                .coerceAtLeast(MainActivity.instance.preferences
                    .getLong("syncUserPlanLastUpdate", 0))
        }

    protected fun saveLastSyncTime() {
        val sp = MainActivity.instance.preferences
        val editor = sp.edit()
        editor.putLong("syncUserPlanLastUpdate", System.currentTimeMillis())
        editor.apply()
    }

    protected fun setRemoteUpdateTime(plan: Plan, value: Long) {
        plan.updatedAt = value
    }

    protected fun getRemoteUpdateTime(plan: Plan): Long {
        return plan.updatedAt
    }

    protected fun setLocalUpdateTime(plan: Plan, value: Long) {
        plan.id = value
    }

    protected fun getLocalUpdateTime(plan: Plan): Long {
        return plan.id
    }

    protected fun setPlanKey(plan: Plan, sid: String) {
        plan.sid = sid
    }

    /**
     * Assigns and persists a fresh UUID the first time a plan without a key is synced, so later
     * calls return that same key instead of generating another.
     */
    protected fun getPlanKey(plan: Plan): String? {
        if (plan.sidText == null) {
            plan.sid = PlanRepository.newUuid()
            PlanRepository.savePlanDirectly(plan)
        }
        return plan.sidText
    }

    protected fun storePlan(plan: Plan) {
        PlanRepository.savePlanDirectly(plan)
    }

    protected fun removePlan(plan: Plan) {
        PlanRepository.deletePlan(plan)
    }

    protected fun toJson(plan: Plan): String {
        val json: JSONObject = ConfigJson.planToJson(
            plan, true, false)

        return json.toString()
    }
}
