/*
 * A class with no members whose private constructor blocks creating instances from outside it.
 */
package ru.syneren.eshop.googlepay

class TransactionInfoCompanion private constructor()
