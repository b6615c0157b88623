/*
 * Holds dashboard totals that Gson fills from the JSON keys named in @SerializedName. Every field
 * is a nullable Double that defaults to null, so a missing key stays null rather than becoming
 * zero.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class Dashboard(
    @SerializedName("stockCount")
    var stockCount: Double? = null,
    @SerializedName("warehouseCount")
    var warehouseCount: Double? = null,
    @SerializedName("totalValue")
    var totalValue: Double? = null,
    @SerializedName("totalValueBySalePrice")
    var totalValueBySalePrice: Double? = null,
    @SerializedName("totalValueByPurchasePrice")
    var totalValueByPurchasePrice: Double? = null,
    @SerializedName("totalStockQuantity")
    var totalStockQuantity: Double? = null
)
