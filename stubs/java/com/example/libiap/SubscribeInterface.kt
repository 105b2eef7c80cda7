// Stand-in for the maker's billing library com.example.libiap (not served, can't run here):
// the purchase listener given to IAPConnector.addIAPListener.
package com.example.libiap

import com.example.libiap.model.ProductModel

interface SubscribeInterface {
    fun subscribeSuccess(productModel: ProductModel)
    fun subscribeError(error: String)
}
