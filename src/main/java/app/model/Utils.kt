/*
 * Utils has no members and only a private constructor, so it cannot be instantiated.
 */
package app.model

class Utils private constructor()
