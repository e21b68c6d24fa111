package t0;

import ic.c1_2;

import java.util.concurrent.CancellationException;

// Several two-argument functions merged into one class; u selects the body that runs.
public final class s extends ac.h_2 implements zb.p_2 {
    /**
     * Shared singletons, one per branch index; code compares or reuses these rather than creating
     * new ones.
     */
    public static final s v = new s(0);
    public static final s w = new s(1);
    public static final s x = new s(2);
    public static final s y = new s(3);
    public static final s z = new s(4);
    public static final s A = new s(5);
    public static final s B = new s(6);
    public static final s C = new s(7);
    public static final s D = new s(8);
    public final int u;

    public s(int i) {
        // Arity 2 tells the base function type that these bodies take an accumulator and an
        // element.
        super(2);
        this.u = i;
    }

    public final qb.h_2 a(qb.f_2 element, qb.h_2 other) {
        qb.h_2 h_2Var = element;
        switch (u) {
            case 2: {
                // The element's own key is removed first so the result holds that key at most
                // once.
                qb.h_2 rest = other.h(element.getKey());
                qb.i_2 empty = qb.i_2.t;
                if (rest != empty) {
                    // Key F gets special placement: the entry found under it is moved to the
                    // front, ahead of the new element.
                    androidx.lifecycle.n0_2 key = androidx.lifecycle.n0_2.F;
                    qb.e_2 found = (qb.e_2) rest.k(key);
                    if (found == null) {
                        // Without an F entry, the element is simply joined onto what remains.
                        h_2Var = new qb.c_2(element, rest);
                    } else {
                        qb.h_2 remaining = rest.h(key);
                        if (remaining == empty) {
                            // When only the F entry remains, the result is just that entry
                            // followed by the element.
                            h_2Var = new qb.c_2(found, element);
                        } else {
                            h_2Var = new qb.c_2(found, new qb.c_2(element, remaining));
                        }
                    }
                }
                return h_2Var;
            }

            default:
                // Every index other than 2 joins other with element through m.
                return other.m(element);
        }
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (u) {
            case 0: {
                p_2 it = (p_2) obj;
                Throwable th = (Throwable) obj2;
                if (it instanceof o_2) {
                    o_2 update = (o_2) it;
                    // A null error still fails the waiting update, with a cancellation exception
                    // whose message names the cause.
                    Throwable cause = th == null
                            ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                            : th;
                    c1_2 ack = (ic.o_2) update.b;
                    // Only o_2 updates carry an ack to fail; other p_2 messages need nothing done
                    // here.
                    ack.I(new ic.q_2(cause, false));
                }
                return ob.i_2.a;
            }

            case 1: {
                String acc = (String) obj;
                qb.f_2 element = (qb.f_2) obj2;
                // Joins elements with ", ": starting from "", elements A then B give "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }

            case 2: {
                qb.h_2 acc = (qb.h_2) obj;
                return a((qb.f_2) obj2, acc);
            }

            // Indexes 2 and 3 share one body; in a, only index 2 reorders entries and index 3
            // joins via m.
            case 3: {
                qb.h_2 acc = (qb.h_2) obj;
                return a((qb.f_2) obj2, acc);
            }

            case 4: {
                boolean value = (Boolean) obj;
                qb.f_2 element = (qb.f_2) obj2;
                return value;
            }

            case 5: {
                int value = ((Number) obj).intValue();
                qb.f_2 element = (qb.f_2) obj2;
                // Counts elements: each step adds 1 to the accumulator, so three elements starting
                // from 0 give 3.
                return value + 1;
            }

            case 6: {
                qb.f_2 element = (qb.f_2) obj2;
                return obj;
            }

            case 7: {
                // q is called on the accumulator only for its side effect; this body always
                // returns null.
                a0.a_2.q(obj);
                qb.f_2 element = (qb.f_2) obj2;
                return null;
            }

            default: {
                // Passes the accumulator through unchanged; the element is cast only so a wrong
                // type fails fast.
                nc.x_2 value = (nc.x_2) obj;
                qb.f_2 element = (qb.f_2) obj2;
                return value;
            }
        }
    }
}
