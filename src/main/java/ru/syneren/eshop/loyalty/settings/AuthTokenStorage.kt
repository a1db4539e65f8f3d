/*
 * Keeps the access and refresh tokens in settings under separate keys; each reads as an empty
 * string when unset.
 */
package ru.syneren.eshop.loyalty.settings

import ru.syneren.eshop.networkstatus.model.StringTokenStore
import com.russhwolf.settings.string

class AuthTokenStorage(settings: com.russhwolf.settings.Settings) : StringTokenStore {

    override var accessToken by settings.string("x-token", "")
    override var refreshToken by settings.string("x-uid", "")
}
