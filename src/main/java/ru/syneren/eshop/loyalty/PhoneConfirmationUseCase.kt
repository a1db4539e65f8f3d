/*
 * Another name for the loyalty phone confirmation use case.
 */
package ru.syneren.eshop.loyalty

typealias PhoneConfirmationUseCase = RequestPhoneConfirmationUseCase
