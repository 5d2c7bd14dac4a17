package com.prilerex.yunlive.data

/**
 * Temporary Aliyun OSS credentials and the bucket to upload to, as the token endpoint returns them.
 */
data class OssConfig(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?,
    val endpoint: String?,
    val regionId: String?,
    val bucket: String?,
    val bucketUrl: String?
)
