/*
 * Empty class whose private constructor stops it from being created outside itself.
 */
package ru.syneren.eshop.ui.loyalty

class ConfirmCodeUtils private constructor()
