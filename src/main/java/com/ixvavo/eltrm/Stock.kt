/*
 * Describes one stock item as Gson maps it from JSON, including prices, VAT, images and quantity.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

/**
 * Only createdAt, modifiedBy and quantity can change. ScanSession writes quantity and sets
 * modifiedBy to a time in seconds.
 */
data class Stock(

    @SerializedName("_id") val id: String,
    @SerializedName("stockCode") val stockCode: String?,
    @SerializedName("stockName") val stockName: String?,
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("salePrice") val salePrice: Double?,
    @SerializedName("notificationLimit") val notificationLimit: Double?,
    @SerializedName("createdAt") var createdAt: String?,
    @SerializedName("modifiedBy") var modifiedBy: Int?,
    @SerializedName("account") val account: String?,
    @SerializedName("purchasePrice") val purchasePrice: Double?,
    @SerializedName("quantity") var quantity: Double?,
    @SerializedName("images") val images: List<StockImage>?,
    @SerializedName("vat") val vat: Int?

)
