/*
 * Gson model of one warehouse's total; every field defaults to null, so absent JSON keys stay
 * null.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class StockQuantity(

    @SerializedName("warehouse")
    var warehouse: String? = null,

    @SerializedName("warehouseName")
    var warehouseName: String? = null,

    @SerializedName("total")
    var total: Double? = null

)
