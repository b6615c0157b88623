/*
 * Gson model of a login response. All seven fields are non-null Strings, yet Gson can still leave
 * them null when their keys are absent.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class LoginResponseModel(
    @SerializedName("user")
    val user: String,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("account")
    val account: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("accountName")
    val accountName: String
)
