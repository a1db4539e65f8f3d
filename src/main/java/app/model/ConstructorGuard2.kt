/*
 * Declares a class whose only constructor is private, so nothing outside it can create instances.
 */
package app.model

public class ConstructorGuard2 private constructor()
