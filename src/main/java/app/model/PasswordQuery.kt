/*
 * Bundles a password with a LoginType and a value, and serializes them through
 * PasswordQuerySerializer. toString masks the password as ***.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = PasswordQuerySerializer::class)
data class PasswordQuery(
    val password: String,
    val type: LoginType,
    val value: String
) {

    override fun toString(): String {
        return "SLPasswordQuery(password=***, type=$type, value=$value)"
    }

    companion object {
        
    }
}
