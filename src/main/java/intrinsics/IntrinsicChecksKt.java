package intrinsics;

import coroutines.CoroutineJob;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The Kotlin runtime checks and coroutine calls under the one name the app's Java code uses; each
 * member hands on to kotlin.jvm.internal.Intrinsics, kotlin.ResultKt or kotlinx.coroutines.
 */
public final class IntrinsicChecksKt {
    private IntrinsicChecksKt() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // Throws a NullPointerException naming the expression when the value is null.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Always throws; it never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Wraps a caught failure as a Result value, which the callers drop. */
    public static Object createFailure(Throwable failure) {
        // Returns the failure wrapped as a Result value. throwOnFailure rethrows it; any other
        // value passes through.
        return ResultKt.createFailure(failure);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * kotlinx.coroutines' launch with Kotlin's default-argument mask: bit 1 leaves out the
     * context, bit 2 the start mode.
     */
    public static CoroutineJob launch(CoroutineScope scope, Object context, Function2 block, int defaults) {
        // Example: defaults 1 with a context passed still launches in EmptyCoroutineContext, and a
        // null context counts as omitted. Bit 2 needs no branch because the start mode is always
        // DEFAULT.
        CoroutineContext launchContext = (defaults & 1) != 0 || context == null
                ? EmptyCoroutineContext.INSTANCE : (CoroutineContext) context;
        return new CoroutineJob(BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block));
    }

    public static void cancelJob(CoroutineJob job) {
        // Cancels with no cause, so the job gets the default cancellation exception.
        job.job.cancel(null);
    }
}
