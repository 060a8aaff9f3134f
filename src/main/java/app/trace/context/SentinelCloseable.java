/*
 * Shared Closeable whose close() calls ContextCleaner.end(), for use in try-with-resources blocks.
 */
package app.trace.context;

import java.io.Closeable;

public final class SentinelCloseable implements Closeable {
  static final SentinelCloseable INSTANCE = new SentinelCloseable();

  private SentinelCloseable() {}

  @Override
  public void close() {
    ContextCleaner.end();
  }
}
