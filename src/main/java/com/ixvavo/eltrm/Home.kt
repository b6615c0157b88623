/*
 * Hosts the bottom-navigation screens, swapping a new fragment into frame_layout and setting the
 * action bar title for each selected menu item. On creation it reads the saved "account"
 * preference and configures RevenueCat Purchases with that account as the app user ID. It then
 * registers the device through ServiceManager and asks Purchases for customer info. An active
 * "Premium" entitlement stores isPremium "true" and collapses the ad view to zero height.
 * Otherwise it stores "false" and loads a banner ad.
 */
package com.ixvavo.eltrm

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.ixvavo.eltrm.common.ServiceManager
import com.ixvavo.eltrm.common.myLog
import com.ixvavo.eltrm.customer.CustomersFragment
import com.ixvavo.eltrm.dashboard.DashboardFragment
import com.ixvavo.eltrm.databinding.ActivityHomeBinding
import com.ixvavo.eltrm.order.OrdersFragment
import com.ixvavo.eltrm.stock.StocksFragment
import com.ixvavo.eltrm.warehouse.WarehousesFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Home : AppCompatActivity() {
    private var binding: ActivityHomeBinding? = null
    private var logOutButton: Button? = null
    /**
     * This is assigned only in AdBanner or in the premium branch of checkSubscriptions; reading it
     * before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var mAdView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bottomNavigationView = binding.bottomNavigationView
        val defaultMenuItemId = R.id.navigation_dashboard
        // Checks the dashboard tab so the highlighted item matches the fragment loaded just below.
        bottomNavigationView.menu.findItem(defaultMenuItemId)?.isChecked = true

        // Set default title
        supportActionBar?.title = getString(getTitleResourceId(defaultMenuItemId))

        // Load the default fragment
        replaceFragment(getFragmentForMenuItem(defaultMenuItemId))

        // Returning true accepts the selection. Returning false for an id outside the five known
        // tabs leaves the tab, the title and the fragment as they were.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            val titleResId = when (item.itemId) {
                R.id.navigation_warehouse -> R.string.WAREHOUSES
                R.id.navigation_dashboard -> R.string.DASHBOARD
                R.id.navigation_orders -> R.string.ORDERS
                R.id.navigation_customers -> R.string.CUSTOMERS
                R.id.navigation_stocks -> R.string.STOCKS
                else -> return@setOnItemSelectedListener false
            }

            supportActionBar?.title = getString(titleResId)
            // Each accepted selection builds a fresh fragment, so no tab's fragment instance is
            // kept when switching.
            replaceFragment(getFragmentForMenuItem(item.itemId))
            true
        }



        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Get value of account from sharedPreferences (default = "-")
        val accountPreference = sharedPreferences.getString("account", "-")

        accountPreference?.let {
            registerDevice(it)
        }
        // This must run after registerDevice, because Purchases.sharedInstance needs
        // Purchases.configure to have been called first.
        checkSubscriptions()

    }

    /**
     * This uses the same mapping as the selection listener, but an unknown id falls back to the
     * app name instead of being rejected.
     */
    private fun getTitleResourceId(menuItemId: Int): Int {
        return when (menuItemId) {
            R.id.navigation_warehouse -> R.string.WAREHOUSES
            R.id.navigation_dashboard -> R.string.DASHBOARD
            R.id.navigation_orders -> R.string.ORDERS
            R.id.navigation_customers -> R.string.CUSTOMERS
            R.id.navigation_stocks -> R.string.STOCKS
            else -> R.string.app_name // Fallback title
        }
    }

    /**
     * An unknown id falls back to a new DashboardFragment, which is also the tab loaded at
     * startup.
     */
    private fun getFragmentForMenuItem(menuItemId: Int): Fragment {
        return when (menuItemId) {
            R.id.navigation_warehouse -> WarehousesFragment()
            R.id.navigation_dashboard -> DashboardFragment()
            R.id.navigation_orders -> OrdersFragment()
            R.id.navigation_customers -> CustomersFragment()
            R.id.navigation_stocks -> StocksFragment()
            else -> DashboardFragment() // Default fragment
        }
    }


    /**
     * Initializes Mobile Ads and loads a banner request. It resets the height to WRAP_CONTENT,
     * reversing the zero height set for premium users.
     */
    fun AdBanner() {
        MobileAds.initialize(this) { }
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        val params: ViewGroup.LayoutParams = mAdView.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mAdView.layoutParams = params

    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame_layout, fragment)
        // The transaction is not added to the back stack, so Back does not step through earlier
        // tabs.
        fragmentTransaction.commit()
    }

    private fun registerDevice(account: String) {
        // Using the account as appUserID ties purchases and entitlements to that account rather
        // than to an anonymous ID.
        Purchases.configure(
            PurchasesConfiguration.Builder(this, "goog_YOUR_REVENUECAT_API_KEY")
                .appUserID(account)
                .build()
        )

        ServiceManager.registerDevice(this)

    }

    private fun checkSubscriptions() {

        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                val editor = PreferenceManager.getDefaultSharedPreferences(this@Home.applicationContext).edit()

                // The entitlement is looked up under the "Premium" key; a missing key gives null
                // and falls through to the locked branch.
                val proEntitlement = customerInfo.entitlements["Premium"]

                if (proEntitlement?.isActive == true) {
                    editor.putString("isPremium", "true")
                    myLog("UNLOCKED!")
                    mAdView = findViewById(R.id.adView)
                    val params: ViewGroup.LayoutParams = mAdView.layoutParams
                    // A height of 0 hides the banner while keeping the view in the layout.
                    params.height = 0
                    mAdView.layoutParams = params
                }else {
                    editor.putString("isPremium", "false")
                    myLog("LOCKED!")
                    AdBanner()
                }
                // This writes the isPremium flag from either branch; apply saves it
                // asynchronously.
                editor.apply()
            }

            override fun onError(error:  PurchasesError) {
                // On error, isPremium is left unchanged and no banner is loaded.
                myLog(error)
            }
        })
    }
}
