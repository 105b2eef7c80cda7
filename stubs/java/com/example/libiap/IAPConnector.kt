// Stand-in for the maker's billing library com.example.libiap (not served, can't run here).
// Answers unpaid: the products come from the app's asset (a JSON array of
// {"productId", "formattedPrice"}), none is purchased, and buyIap buys nothing (listeners get
// subscribeError). Test hook: a test sets IAPConnector.purchaseSucceedsForTest = true; from then
// buyIap marks the product purchased, remembers it for later initIap calls in this process, and
// calls every listener's subscribeSuccess. Setting it back to false forgets those purchases.
package com.example.libiap

import android.app.Activity
import android.app.Application
import androidx.annotation.VisibleForTesting
import com.example.libiap.model.ProductModel
import com.example.libiap.utils.StateCheckIap
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object IAPConnector {
    @VisibleForTesting
    @JvmStatic
    var purchaseSucceedsForTest: Boolean = false
        set(value) {
            field = value
            if (!value) purchasedIds.clear()
        }

    private val purchasedIds = mutableSetOf<String>()
    private val listeners = mutableListOf<SubscribeInterface>()
    private val state = MutableStateFlow(StateCheckIap.NONE)

    val stateCheckIap: StateFlow<StateCheckIap> = state.asStateFlow()

    var allProductModel: List<ProductModel> = emptyList()
        private set

    /** Reads the products from the asset [productFile]; DONE when read, FAILED when not. */
    fun initIap(application: Application, productFile: String, isDebug: Boolean) {
        state.value = try {
            val json = application.assets.open(productFile).bufferedReader().use { it.readText() }
            allProductModel = Gson().fromJson(json, Array<ProductModel>::class.java).toList()
            allProductModel.forEach { it.isPurchase = it.productId in purchasedIds }
            StateCheckIap.DONE
        } catch (e: Exception) {
            allProductModel = emptyList()
            StateCheckIap.FAILED
        }
    }

    fun getProductById(productId: String): ProductModel? =
        allProductModel.firstOrNull { it.productId == productId }

    fun addIAPListener(listener: SubscribeInterface) {
        listeners.add(listener)
    }

    fun buyIap(activity: Activity, productId: String) {
        val product = getProductById(productId)
        if (!purchaseSucceedsForTest || product == null) {
            listeners.toList().forEach { it.subscribeError("Billing is not available: $productId not bought") }
            return
        }
        purchasedIds.add(productId)
        product.isPurchase = true
        listeners.toList().forEach { it.subscribeSuccess(product) }
    }
}
