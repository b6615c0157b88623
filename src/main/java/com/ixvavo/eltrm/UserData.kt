/*
 * Gson model holding a user's numeric id, first and last name, email, account, accountName and
 * token; each property maps to the JSON key in its annotation.
 */
package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("user")
    val user: Int,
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
