package com.ixvavo.eltrm

import com.google.gson.annotations.SerializedName

/**
 * Gson fills a customer's name and email; each stays null when the JSON omits it.
 */
data class Customer(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("email") var email: String? = null
)
