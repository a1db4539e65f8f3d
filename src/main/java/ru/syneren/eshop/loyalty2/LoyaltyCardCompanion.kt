/*
 * A class with only a private constructor, so no code outside it can create one.
 */
package ru.syneren.eshop.loyalty2

class LoyaltyCardCompanion private constructor()
