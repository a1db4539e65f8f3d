/*
 * A class with only a private constructor, so no outside code can create it.
 */
package app.model

class SLEmptyCompanion private constructor()
