/*
 * Gson model wrapping a parameters list, which defaults to empty.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class DeviceRegisterResponseModel(
    @SerializedName("parameters")
    var parameters: ArrayList<Parameters> = ArrayList()
)
