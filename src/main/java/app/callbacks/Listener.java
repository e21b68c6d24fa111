/*
 * Callback that takes one Kotlin Result value through accept.
 */
package app.callbacks;

import kotlin.Result;

public interface Listener {
    void accept(Result value);
}
