/*
 * Holds one string key and value pair, both nullable, with Gson field names.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class Parameters(
    @SerializedName("paramKey") var paramKey: String? = null,
    @SerializedName("paramValue") var paramValue: String? = null
)
