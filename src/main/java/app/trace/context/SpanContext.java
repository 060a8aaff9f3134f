package app.trace.context;

/** Default implementation whose hooks do nothing. */
public class SpanContext {

  /**
   * Long.MIN_VALUE marks the shared empty context and span; createContext and currentSpan return
   * these same instances.
   */
  static final TraceContext EMPTY_CONTEXT = new TraceContext("", Long.MIN_VALUE);
  static final SpanHandle EMPTY_SPAN = new SpanHandle(Long.MIN_VALUE);

  // Only the shared empty context is accepted.
  protected SpanContext(TraceContext context) {
      // This compares references, not equals, so a subclass must pass the EMPTY_CONTEXT instance
      // itself. An equal but separate TraceContext still fails the check.
      if (context != EMPTY_CONTEXT) {
          throw new AssertionError("nope");
      }
  }

    protected void attachContext(TraceContext parentContext){};

    protected TraceContext createContext(String namePrefix, long flags) {
    return EMPTY_CONTEXT;
  }

    protected void setContextValue(String key, TraceContext context){};

    protected void endSpan(SpanHandle spanHandle){};

    protected SpanHandle currentSpan() {
    return EMPTY_SPAN;
  }

    protected void logEvent(String event){};

    protected void flush(){};
}
