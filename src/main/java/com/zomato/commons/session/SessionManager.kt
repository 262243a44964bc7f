package com.zomato.commons.session

/** The current session's provider; null means the session comes from the stored sign-in. */
object SessionManager {
    var provider: SessionProvider? = null
}
