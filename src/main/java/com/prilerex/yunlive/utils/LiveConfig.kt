/*
 * String constants naming user info, login, follow, new-following count, feed post, delete and
 * modify, and university-change items shared across the app.
 */
package com.prilerex.yunlive.utils

const val LIVE_CONFIG_USER_INFO = "user_info"
const val LIVE_CONFIG_LOGIN = "user_login"
const val LIVE_CONFIG_USER_FOLLOW = "user_follow"
const val LIVE_CONFIG_FOLLOWING_NEW_COUNT = "following_new_count"
const val LIVE_CONFIG_FEED_POST = "feed_post"
const val LIVE_CONFIG_FEED_DELETE = "feed_delete"
const val LIVE_CONFIG_FEED_MODIFY_DATA = "feed_modify_data"
const val LIVE_CONFIG_FEED_MODIFY_SUCCESS = "feed_modify"
const val LIVE_CONFIG_CHANGE_UNIVERSITY = "change_university"
