package com.prilerex.yunlive.ftp.server

/**
 * An account of the app's FTP server: the name and password the camera logs in with, and the
 * folder (chroot) that is the root the camera sees and where its uploads land.
 */
data class FtpUser(
    val username: String,
    val password: String,
    val chroot: String
)
