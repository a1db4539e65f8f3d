/*
 * Exposes SLSignupResponseSerializer through a single accessor function named biggest.
 */
package app.model

object SearchRequestSerializers {
  fun biggest() = SLSignupResponseSerializer
}
