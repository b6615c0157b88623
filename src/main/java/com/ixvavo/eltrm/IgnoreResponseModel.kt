/*
 * Gson model that holds only a nullable message string.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class IgnoreResponseModel(
    @SerializedName("message")
    val message: String?
)
