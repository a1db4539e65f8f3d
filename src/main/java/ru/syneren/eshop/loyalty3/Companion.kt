/*
 * Declares a class with no members whose private constructor blocks outside instantiation.
 */
package ru.syneren.eshop.loyalty3

class Companion private constructor()
