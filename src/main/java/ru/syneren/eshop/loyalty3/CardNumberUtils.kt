/*
 * Private constructor and no members, so no instance can be created outside the class.
 */
package ru.syneren.eshop.loyalty3

class CardNumberUtils private constructor()
