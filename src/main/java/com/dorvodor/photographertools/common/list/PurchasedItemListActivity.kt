/*
 * Shows the purchases recorded for one user, which are fetched asynchronously through ParseUtils,
 * and lets the user add order numbers or pick a feature to buy. onCreate resolves the user id from
 * EXTRA_USER_ID or the signed-in user. setupList then creates the adapter, and loadPurchases fills
 * it in onPurchasesLoaded. Every order passes through checkPurchase, and only one that is
 * purchased or pending approval is synced with ParseUtils.syncUserPurchases; a successful sync
 * reloads the list. When the list belongs to the signed-in user, products missing from it are
 * retried from orders stored by OrderStore.
 */
package com.dorvodor.photographertools.common.list

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import app.billing.EphemerisPurchase
import app.billing.OrderStore
import app.billing.PurchaseState
import app.billing.SkuInfo
import app.calendar.scroll.PurchaseListAdapter
import app.common.Dialogs
import app.common.ResourceHelper
import app.parse.ParseUtils
import app.util.StringFormatter
import com.dorvodor.photographertools.common.BaseActivity
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * List purchase
 */
open class PurchasedItemListActivity : BaseActivity() {
    /**
     * Created in setupList. It holds the shown purchases and saves its state in
     * onSaveInstanceState.
     */
    private var adapter: PurchaseListAdapter? = null
    /**
     * Set in onCreate before any load; refresh and order sync read it with !!.
     */
    private var userId: String? = null

    /**
     * Acts only when the fetched list lacks the product and OrderStore has a verified order for
     * it. Passing addOrder false means a failed check shows no dialog.
     */
    private fun restorePurchase(purchases: List<EphemerisPurchase>, product: String) {
        if (!containsProduct(purchases, product)) {
            val order = OrderStore.getVerifiedOrder(this, product)
            if (order != null) {
                checkPurchase(product, order, false)
            }
        }
    }

    private fun showAddOrderDialog() {
        val builder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.add_purchase, null)
        builder.setView(view)
        val message = view.findViewById<TextView>(ViewIdConstants.text_add_purchase)
        val firstPart = getString(StringResourceIds.message_order_number_correct_format)
        // After trimIndent the text starts with firstPart, so this index marks where the hint
        // begins. The joined text becomes firstPart, a blank line, the hint and a trailing
        // newline, and the span colors everything from firstPart.length to the end.
        val redBackIndex = firstPart.length
        // The colored hint is added only once MainActivity.isSettingsLoaded; otherwise only the
        // format message appears.
        if (MainActivity.isSettingsLoaded) {
            val textStr = "\n                " + firstPart + "\n                \n                " +
                    getString(StringResourceIds.message_restore_purchase_alipay_hint) + "\n                \n                "
            val text = textStr.trimIndent()
            val spannable = SpannableString(text)
            spannable.setSpan(ForegroundColorSpan(ResourceHelper.getColor(this, R.color.alert_color_warning_background)),
                    redBackIndex, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            message.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            message.text = firstPart
        }
        val orderNumbers = view.findViewById<EditText>(ViewIdConstants.orderNo)

        builder.setTitle(StringResourceIds.title_add_order)

        // This positive handler does nothing, because onDialogShown replaces the button's click
        // listener.
        builder.setPositiveButton(StringResourceIds.action_add) { dialog, whichButton -> onAddClicked(dialog, whichButton) }
        builder.setNegativeButton(StringResourceIds.action_cancel) { dialog, whichButton -> onCancelClicked(dialog, whichButton) }

        val dialog = builder.create()

        val activity = this
        // The button exists only after show, so the listener is swapped in from the show callback.
        // Replacing it keeps the dialog open until verifyOrderNumbers dismisses it.
        dialog.setOnShowListener { d -> onDialogShown(dialog, orderNumbers, activity, d) }
        dialog.show()
    }

    private fun onDialogShown(dialog: AlertDialog, orderNumbers: EditText, activity: PurchasedItemListActivity, d: DialogInterface) {
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setOnClickListener { v -> verifyOrderNumbers(orderNumbers, activity, dialog, v) }
    }

    /**
     * Checks one order number per line and skips lines that normalize to null. The first invalid
     * or rejected order returns early and leaves the dialog open; orders before it have already
     * started syncing. For example, with "A\nB" where B is not found, A syncs and a not-found
     * dialog names B. Blank input, or input whose orders all pass, dismisses the dialog.
     */
    private fun verifyOrderNumbers(orderNumbers: EditText, activity: PurchasedItemListActivity, dialog: AlertDialog, v: View) {
        val numbers = orderNumbers.text!!
        if (!numbers.isBlank()) {

            val numbersStr = numbers.toString()

            for (orderNo in Regex("\n").split(numbersStr, 0)) {
                val normalizeOrderNo = OrderStore.normalizeOrderNumber(orderNo) ?: continue
                if (!OrderStore.isValidOrderNumber(activity, normalizeOrderNo)) {
                    return
                }
                if (!activity.checkPurchase(null, normalizeOrderNo, true)) {
                    return
                }
            }
        }
        dialog.dismiss()
    }

    /**
     * Empty handlers; the cancel button still dismisses the dialog by itself.
     */
    private fun onAddClicked(dialog: DialogInterface, whichButton: Int) {}

    private fun onCancelClicked(dialog: DialogInterface, whichButton: Int) {}

    private fun onPurchaseButtonClick(activity: PurchasedItemListActivity, v: View) {
        activity.showFeatureDialog()
    }

    private fun setupList(state: Bundle?, userId: String) {
        val listView = findViewById<ListView>(ViewIdConstants.list)
        listView.isFastScrollEnabled = true
        listView.isFastScrollAlwaysVisible = false

        // Starts empty; loadPurchases fills it once the fetch returns.
        adapter = PurchaseListAdapter(state, this, ArrayList())
        listView.adapter = adapter
        adapter!!.attachListView(listView)
        adapter!!.setItemClickListener { parent, view, position, id -> onListItemClick(parent, view, position, id) }

        loadPurchases(userId)
    }

    private fun onListItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    private fun showFeatureDialog() {
        val features = arrayOf(getString(StringResourceIds.text_feature_ephemeris), getString(StringResourceIds.text_feature_3d_model), getString(StringResourceIds.text_feature_explorer))
        // The order of this array must match the indices handled in onFeatureChosen.
        Dialogs.showItemsWithTitle(this, features, getString(StringResourceIds.action_purchase), -1, { w -> onFeatureChosen(this, w) }, StringResourceIds.action_cancel)
    }

    private fun onFeatureChosen(activity: PurchasedItemListActivity, which: Int) {
        // The feature ids are the product ids that restoreAllPurchases uses. Any other index does
        // nothing.
        when (which) {
            0 -> MainActivity.openFeature(activity, "ephemeris")
            1 -> MainActivity.openFeature(activity, "model")
            2 -> MainActivity.openFeature(activity, "explorer")
        }
    }

    private fun loadPurchases(userId: String) {
        // Shows the progress bar and hides the action view until onPurchasesLoaded restores them.
        findViewById<View>(ViewIdConstants.background_progress_bar).visibility = View.VISIBLE
        findViewById<View>(ViewIdConstants.action).visibility = View.GONE
        ParseUtils.fetchUserAsync(this, userId) { user -> onPurchasesLoaded(userId, this, user) }
    }

    private fun onPurchasesLoaded(userId: String, activity: PurchasedItemListActivity, user: ArrayList<EphemerisPurchase>?) {
        // A null result leaves the list and the empty-state views as they were, but the progress
        // bar is still hidden below.
        if (user != null) {
            val currentUser = ParseUtils.currentUser
            // Local orders are restored only when the list shown belongs to the signed-in user.
            if (currentUser != null && currentUser.objectId == userId) {
                activity.restoreAllPurchases(user)
            }

            // Replaces the rows rather than appending, so a refresh does not duplicate them.
            activity.adapter!!.clear()
            activity.adapter!!.addAll(user)
            activity.updateEmptyState(user)
        }

        activity.findViewById<View>(ViewIdConstants.background_progress_bar).visibility = View.GONE
        activity.findViewById<View>(ViewIdConstants.action).visibility = View.VISIBLE
    }

    /**
     * An empty list hides the ListView and shows the message view in its place.
     */
    private fun updateEmptyState(user: List<EphemerisPurchase>) {
        if (user.isEmpty()) {
            findViewById<View>(ViewIdConstants.list).visibility = View.GONE
            findViewById<View>(ViewIdConstants.message).visibility = View.VISIBLE
        } else {
            findViewById<View>(ViewIdConstants.list).visibility = View.VISIBLE
            findViewById<View>(ViewIdConstants.message).visibility = View.GONE
        }
    }

    private fun restoreAllPurchases(purchases: List<EphemerisPurchase>) {
        restorePurchase(purchases, "ephemeris")
        restorePurchase(purchases, "model")
        restorePurchase(purchases, "explorer")
    }

    protected fun setupActionBar(actionBar: ActionBar) {
        actionBar.title = intent.getStringExtra("EXTRA_TITLE")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.purchase_list)

        setSupportActionBar(findViewById<View>(ViewIdConstants.toolbar) as Toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = intent.getStringExtra("EXTRA_TITLE")
            actionBar.subtitle = intent.getStringExtra("EXTRA_SUB_TITLE")
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        // The extra takes priority and the signed-in user is the fallback. Without either there is
        // nothing to load, so the screen closes.
        var userId = intent.getStringExtra("EXTRA_USER_ID")
        if (userId == null) {
            val user = ParseUtils.currentUser
            if (user != null) {
                userId = user.objectId
            }
        }

        if (userId == null) {
            finish()
            return
        }

        this.userId = userId

        setupList(savedInstanceState, userId)

        if (supportActionBar != null) {
            setupActionBar(supportActionBar!!)
        }

        val activity = this
        findViewById<View>(ViewIdConstants.add).setOnClickListener { v -> onAddButtonClick(activity, v) }
        findViewById<View>(ViewIdConstants.purchase).setOnClickListener { v -> onPurchaseButtonClick(activity, v) }
    }

    private fun onAddButtonClick(activity: PurchasedItemListActivity, v: View) {
        activity.showAddOrderDialog()
    }

    private fun containsProduct(purchases: List<EphemerisPurchase>, product: String): Boolean {
        for (purchase in purchases) {
            if (purchase.product == product) {
                return true
            }
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.purchase_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            // Refresh reloads the list; every item still reaches super afterwards.
            ViewIdConstants.menu_refresh -> loadPurchases(userId!!)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true only when the order is purchased or pending approval, and in that case the sync
     * result arrives later in onPurchaseCheckResult. Every other state returns false. With
     * addOrder set, not found, refunded and wrong SKU each show a dialog, and the remaining states
     * fail silently.
     */
    private fun checkPurchase(product: String?, orderNo: String, addOrder: Boolean): Boolean {
        val purchaseState = ParseUtils.getPurchaseState(orderNo, product)

        if (purchaseState != PurchaseState.PURCHASED &&
                purchaseState != PurchaseState.PURCHASED_PENDING_APPROVAL) {
            if (addOrder && purchaseState == PurchaseState.ORDER_NOT_FOUND) {
                Dialogs.showTitledMessage(this, StringResourceIds.title_add_order,
                        StringFormatter.format(getString(StringResourceIds.message_order_not_found), orderNo, getString(StringResourceIds.wechat)),
                        StringResourceIds.action_close)
                return false
            }
            if (addOrder && purchaseState == PurchaseState.REFUNDED) {
                Dialogs.showTitledMessage(this, StringResourceIds.title_add_order,
                        StringFormatter.format(getString(StringResourceIds.message_order_refunded), orderNo),
                        StringResourceIds.action_close)
                return false
            }
            if (addOrder && purchaseState == PurchaseState.WRONG_SKU) {
                // The dialog names the product by its SKU title, or by ParseUtils.getProductName
                // when no SKU matches.
                val sku = SkuInfo.findSku(this, product!!)
                Dialogs.showTitledMessage(this, StringResourceIds.title_add_order,
                        StringFormatter.format(getString(StringResourceIds.message_wrong_sku),
                                if (sku != null) getString(sku.titleRes) else ParseUtils.getProductName(this, product), orderNo),
                        StringResourceIds.action_close)
            }
            return false
        }

        // Syncs the order to the user whose list is shown, passing addOrder through.
        ParseUtils.syncUserPurchases(orderNo, userId!!, addOrder) { result, errorMessage ->
            onPurchaseCheckResult(this, orderNo, result, errorMessage)
        }

        return true
    }

    private fun onPurchaseCheckResult(activity: PurchasedItemListActivity, orderNo: String, result: Int, errorMessage: String?) {
        // A non-zero result is a string resource id, formatted with the order number unless
        // errorMessage is given. A result of 0 means success and reloads the list.
        if (result != 0) {
            if (errorMessage != null) {
                Dialogs.showTitledMessage(activity, StringResourceIds.title_warning, errorMessage, StringResourceIds.action_close)
            } else {
                Dialogs.showTitledMessage(activity, StringResourceIds.title_warning, StringFormatter.format(activity.getString(result), orderNo), StringResourceIds.action_close)
            }
        } else {
            loadPurchases(userId!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved state comes back through the Bundle that onCreate passes to
        // PurchaseListAdapter in setupList.
        adapter!!.saveState(outState)
    }

    companion object {
    }
}
