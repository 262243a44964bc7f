package com.apsalar.sdk;

/** Stand-in (the Apsalar SDK isn't served): receives the deferred deep link of this install. */
public interface DeferredDeepLinkHandler {
    void handleLink(String deeplinkURL);
}
