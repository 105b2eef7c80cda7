// Stand-in for the maker's billing library com.example.libiap (not served, can't run here): one
// product, read with Gson from the app's iap_id.json asset (productId, formattedPrice).
package com.example.libiap.model

/** All fields have defaults, so Gson builds it through the no-argument constructor. */
data class ProductModel(
    val productId: String = "",
    val formattedPrice: String = "",
    var isPurchase: Boolean = false
)
