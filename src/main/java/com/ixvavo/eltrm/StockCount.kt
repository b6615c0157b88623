/*
 * Carries one counted stock line: the stock name, warehouse name, barcode, signed quantity and
 * description, all nullable.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class StockCount(
    @SerializedName("stockName") var stockName: String? = null,
    @SerializedName("warehouse") var warehouse: String? = null,
    @SerializedName("barcode") var barcode: String? = null,
    @SerializedName("quantity") var quantity: Double? = null,
    @SerializedName("description") var description: String? = null
)
