/*
 * Serializable company details: only name is required, and the other fields default to empty
 * strings.
 */
package ru.syneren.eshop

import kotlinx.serialization.Serializable

@Serializable
data class Company(
  val name: String,
  val orderPhoneNumber: String = "",
  val privacyPolicyUrl: String = "",
  val discountProgramUrl: String = ""
)

typealias CompanyInfo = Company
