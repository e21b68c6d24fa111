/*
 * Supplies a new IndexedInstance built from fixed arguments on each get call.
 */
package app.inappmessage;

import com.google.android.gms.internal.ads.IndexedInstance;

import app.di.Factory;

public final class IndexedInstanceSupplier implements Factory {
    public Object get() {
        return new IndexedInstance(22, 0);
    }
}
