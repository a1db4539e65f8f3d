/*
 * Declares an empty class whose private constructor blocks creation from outside.
 */
package app.model

class UtilityHolder private constructor()
