package functions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** fragment-ktx's owner lambda of viewModels(): the value of the wrapped owner producer. */
public final class ProducerWrapper extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ProducerWrapper(Function0 ownerProducer, int variant) {
        // Arity 0, matching Function0.
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // Calls the producer on every invoke; nothing is cached.
        return ownerProducer.invoke();
    }
}
