/*
 * Shows either all plans or one plan's children through an ItemAdapter and ends with the picked
 * plan's id in the result. A tap sets RESULT_OK with EXTRA_PLAN_ID and finishes. An OK result from
 * any activity started from here is passed straight on. The adapter's state is saved in
 * onSaveInstanceState and given back by passing savedInstanceState to the adapter's constructor.
 */
package com.dorvodor.photographertools.common.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import app.calendar.scroll.ItemAdapter
import app.calendar.scroll.PlanListAdapter
import app.calendar.scroll.PlanTaskListAdapter
import app.velnotra.data.PlanRepository
import com.dorvodor.photographertools.common.BaseActivity
import com.dorvodor.photographertools.common.R
import com.solriza.photo.entity.Plan

/**
 * The plans (MainActivity.openPlanList), or with EXTRA_PLAN_ID the tasks of that plan
 * (MainActivity.openPlanTasks), started for request 1007: a tap returns the plan's id as
 * EXTRA_PLAN_ID; a long press selects rows for the adapter's actions (rename, share, delete ...).
 */
class PlanListActivity : BaseActivity() {
    private lateinit var adapter: ItemAdapter<Plan>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plan_list)
        setSupportActionBar(findViewById(R.id.toolbar))
        title = intent.getStringExtra("EXTRA_TITLE")

        // EXTRA_PLAN_ID is read as -1 when absent; when a plan is found for the id, the screen
        // lists that plan's children.
        val parent = PlanRepository.findPlanById(intent.getLongExtra("EXTRA_PLAN_ID", -1))
        adapter = if (parent == null) {
            // The filter accepts every plan, and the result is copied into a new ArrayList.
            PlanListAdapter(savedInstanceState, this, ArrayList(PlanRepository.findPlansMatching(null) { true }))
        } else {
            PlanTaskListAdapter(savedInstanceState, this, ArrayList(PlanRepository.findPlanChildren(parent)), null)
        }
        val list = findViewById<ListView>(R.id.list)
        list.adapter = adapter
        adapter.attachListView(list)
        adapter.setItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_PLAN_ID", adapter.getItem(position)!!.id))
            finish()
        }
    }

    /** A task picked in the tasks list opened from here is handed on to the main screen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The request code is not checked, so any OK result ends this screen with the same
            // data; other results leave it open.
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter.saveState(outState)
    }
}
