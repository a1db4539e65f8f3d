/*
 * Declares CompanionStub, an empty singleton object with no members or state.
 */
package app.model

object CompanionStub {

}
