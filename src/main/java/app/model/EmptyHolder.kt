/*
 * Declares a class whose only constructor is private, so outside code cannot instantiate it.
 */
package app.model

class EmptyHolder private constructor()
