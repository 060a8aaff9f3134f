// Stand-in for PerfMark.stopTask, beside the stand-in Tag and Link: ends the current span of the
// active SpanContext.
package app.trace.context;

final class ContextCleaner {
    private static final SpanContext IMPL = new SpanContext(SpanContext.EMPTY_CONTEXT);

    private ContextCleaner() {}

    static void end() {
        IMPL.endSpan(IMPL.currentSpan());
    }
}
