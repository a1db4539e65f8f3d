package ru.syneren.eshop.loyalty3

interface CodeNumberStatus {

	fun isCodeNumberValid(): Boolean

	fun setCodeNumberValid(valid: Boolean)

	fun isLoadingShowed(): Boolean

	fun setLoadingShowed(showed: Boolean)
}
