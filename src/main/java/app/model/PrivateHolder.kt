/*
 * Declares a member-less class whose private constructor blocks instantiation from outside it.
 */
package app.model

class SLPrivateHolder private constructor()
