/*
 * Collects a flow by discarding each value: emit ignores its arguments and returns Unit.INSTANCE
 * at once, never suspending.
 */
package id.co.lanletec.features.order.data.repositories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class OrderStateCollector<T> implements FlowCollector {
    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
