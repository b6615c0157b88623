/*
 * Stand-in for the billing SDK, which no registry here serves; a billing service is not rebuilt.
 * It answers unpaid: no entitlement is active and no offering is there until a test's own call
 * sets activeEntitlements or storeOfferings.
 */
package com.revenuecat.purchases

import android.content.Context
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Purchases private constructor() {

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(CustomerInfo(activeEntitlements.associateWith { EntitlementInfo(isActive = true) }))
    }

    companion object {
        lateinit var sharedInstance: Purchases
            private set

        /** Set only by tests: the entitlements the user has paid for. */
        var activeEntitlements: Set<String> = emptySet()

        /** Set only by tests: what the store offers. */
        var storeOfferings = Offerings(current = null)

        fun configure(configuration: PurchasesConfiguration): Purchases {
            sharedInstance = Purchases()
            return sharedInstance
        }
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    onSuccess(Purchases.storeOfferings)
}

class PurchasesConfiguration private constructor() {
    class Builder(context: Context, apiKey: String) {
        fun appUserID(appUserID: String) = this

        fun build() = PurchasesConfiguration()
    }
}

class PurchasesError(val message: String)

class CustomerInfo(val entitlements: Map<String, EntitlementInfo>)

class EntitlementInfo(val isActive: Boolean)

class Offerings(val current: Offering?)

class Offering(val availablePackages: List<Package>)

class Package(val product: StoreProduct)

class StoreProduct(val period: Period?, val price: Price)

class Period(val value: Int, val unit: Unit) {
    enum class Unit { MONTH, YEAR }
}

class Price(val formatted: String)
