package t0;

public final class v_2 extends sb.c_2 {

    public Object w;

    public int x;

    public final w_2 y;

    public v_2(w_2 w2Var, qb.d_2 continuation) {
        super(continuation);
        this.y = w2Var;
    }

    @Override
    public final Object m(Object obj) {
        // Stores the resumed value so the retried call can read it from w.
        this.w = obj;
        // Sign bit marks that the call resumes with a result.
        this.x |= Integer.MIN_VALUE;
        // Passes itself back to a so the call resumes from its saved state instead of starting
        // over.
        return this.y.a(null, this);
    }
}
