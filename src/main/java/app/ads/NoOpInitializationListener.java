package app.ads;

import m4.b_2;
import m4.c_2;

/**
 * Initialization callback whose status is discarded; no state changes on completion.
 */
public final class NoOpInitializationListener implements c_2 {
    @Override
    public void a(b_2 status) {
        // Nothing to do: the status is not used.
    }
}
