package com.prilerex.yunlive.data

/**
 * Temporary Huawei OBS credentials, as the token endpoint returns them.
 */
data class ObsConfig(
    val access: String?,
    val secret: String?,
    val securitytoken: String?
)
