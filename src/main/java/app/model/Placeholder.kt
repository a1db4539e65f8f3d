/*
 * Declares a class with no members whose only constructor is private.
 */
package app.model

class Placeholder private constructor()
