package vn.fenmelio.velsaren.model

/** v1/sso/connect/token (OAuth token endpoint). */
data class TokenResponse(
    val access_token: String?
)
