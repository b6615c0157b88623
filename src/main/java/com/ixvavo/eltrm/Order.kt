/*
 * Holds an order's number and grand total, both nullable, with Gson field names.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("orderNo") var orderNo: String? = null,
    @SerializedName("grandTotal") var grandTotal: Double? = null
)
