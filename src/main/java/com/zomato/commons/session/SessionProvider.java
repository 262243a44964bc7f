package com.zomato.commons.session;

/** Supplies the session that calls to the server are made in. */
public interface SessionProvider {
}
