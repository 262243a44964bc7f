/*
 * Keeps a static list of sign-in listeners and calls each one, in the order they were added, when
 * notifyLoggedIn runs. A listener added twice is called twice, and each remove drops one entry.
 */
package com.zomato.zdatakit.interfaces;

import java.util.ArrayList;
import java.util.List;

/** Tells the parts that wait for a sign-in that one happened. */
public final class LoginNotifier {

    public interface Listener {
        void onLoggedIn();
    }

    private static final List<Listener> listeners = new ArrayList<>();

    private LoginNotifier() {
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void notifyLoggedIn() {
        // Iterating a copy lets a listener remove itself during its own call.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onLoggedIn();
        }
    }
}
