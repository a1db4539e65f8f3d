/*
 * Code confirmation view state: loading flag, code validity and the remaining countdown seconds.
 */
package ru.syneren.eshop.loyalty3

interface ConfirmCodeViewState {

    var isLoadingShowed: Boolean
    var isCodeValid: Boolean
    var timerValue: Long
}
