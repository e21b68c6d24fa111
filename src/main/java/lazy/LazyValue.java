package lazy;

import kotlin.Lazy;

/** A value computed on first read: kotlin.Lazy under the name the fragments use. */
public interface LazyValue extends Lazy {
}
