/*
 * Verifies a purchase in the background through the given PurchaseProvider and hands the resulting
 * SubscriptionStatus to the optional callback.
 */
package com.dorvodor.photographertools.common

import app.billing.PurchaseProvider
import app.billing.SubscriptionStatus

class PurchaseVerifyTask(private val mParsePurchaseVerifier: PurchaseProvider, private val callback: ((SubscriptionStatus) -> Unit)?
) : BackgroundTask() {
    override fun doInBackground(vararg params: Any): Any? {
        return verifyPurchase(*params.map { it as String? }.toTypedArray())
    }

    override fun onPostExecute(result: Any?) {
        deliverResult(result as SubscriptionStatus)
    }

    /**
     * Each argument has been cast to String? by doInBackground, and only the first one is passed
     * to verify.
     */
    protected fun verifyPurchase(vararg params: String?): SubscriptionStatus {
        return mParsePurchaseVerifier.verify(params.get(0))
    }

    fun deliverResult(result: SubscriptionStatus) {
        callback?.invoke(result)
    }
}
