/*
 * Gson model pairing an image string with its _id from JSON.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class StockImage(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("image")
    val image: String
)
