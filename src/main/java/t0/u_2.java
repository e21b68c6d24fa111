package t0;

// Tells whether the given state is the same as the captured one, unless that one is c_2 or i_2.
public final class u_2 extends sb.g_2 implements zb.p_2 {
    public Object x;
    public final m0_2 y;

    public u_2(m0_2 m2Var, qb.d_2 continuation) {
        super(2, continuation);
        this.y = m2Var;
    }

    @Override
    public final Object f(Object obj, Object p1) {
        // Builds a fresh coroutine for the new argument and runs it at once, so each call keeps
        // its own x.
        return ((u_2) j((m0_2) obj, (qb.d_2) p1)).m(ob.i_2.a);
    }

    @Override
    public final qb.d_2 j(Object p0, qb.d_2 continuation) {
        u_2 coroutine = new u_2(this.y, continuation);
        coroutine.x = p0;
        return coroutine;
    }

    @Override
    public final Object m(Object it) {
        rb.a_2 suspendMarker = rb.a_2.COROUTINE_SUSPENDED;
        sb.f_2.z0(it);
        m0_2 state = (m0_2) this.x;
        m0_2 current = this.y;
        // Matching c_2 or i_2 in the captured state never counts as equal, even when it is the
        // same object.
        return !(current instanceof c_2) && !(current instanceof i_2) && state == current;
    }
}
