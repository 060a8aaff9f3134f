// Stand-in for PerfMark's Tag (package-private in perfmark-api, so this package needs its own): a name and an id.
package app.trace.context;

public final class TraceContext {
    final String name;
    final long id;

    TraceContext(String name, long id) {
        this.name = name;
        this.id = id;
    }
}
