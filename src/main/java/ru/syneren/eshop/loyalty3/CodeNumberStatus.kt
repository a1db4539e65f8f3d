/*
 * Status contract with two mutable flags: loading indicator shown and phone valid.
 */
package ru.syneren.eshop.loyalty3

interface CodeNumberStatus {

	var isLoadingShowed: Boolean

	var isPhoneValid: Boolean
}
