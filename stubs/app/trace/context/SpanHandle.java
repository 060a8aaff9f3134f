// Stand-in for PerfMark's Link (package-private in perfmark-api, so this package needs its own): a link id.
package app.trace.context;

public final class SpanHandle {
    final long id;

    SpanHandle(long id) {
        this.id = id;
    }
}
