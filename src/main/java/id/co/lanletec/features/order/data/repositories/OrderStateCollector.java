package id.co.lanletec.features.order.data.repositories;

import kotlinx.coroutines.flow.FlowCollector;

public final class OrderStateCollector<T> implements FlowCollector {
}
