/*
 * Hands back CloudLoyaltyHistoryResponseSerializer through serializer(); the constructor is
 * private.
 */
package app.model

class ItemValueCompanion private constructor() {

    fun serializer() = CloudLoyaltyHistoryResponseSerializer
}
