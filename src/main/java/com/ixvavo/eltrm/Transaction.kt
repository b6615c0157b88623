/*
 * Gson model of a stock, warehouse, quantity and description, all nullable; the property
 * toWarehouse is read from and written to the JSON key warehouse.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("stock")
    val stock: String?,
    @SerializedName("warehouse")
    val toWarehouse: String?,
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("description")
    val description: String?
)
