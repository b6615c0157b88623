/*
 * Gson model of a warehouse record: id maps to the JSON key _id, name and account are nullable,
 * and createdAt and updatedAt are mutable strings.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class Warehouse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("warehouseName")
    val warehouseName: String?,
    @SerializedName("account")
    val account: String?,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("updatedAt")
    var updatedAt: String?,
)
