/*
 * Returns SigninSerializer as the KSerializer for SignIn; the constructor is private.
 */
package app.model

import kotlinx.serialization.KSerializer

class SigninCompanion private constructor() {

    fun serializer(): KSerializer<SignIn> = SigninSerializer
}
