/*
 * Adapts a factory to LoggerInterface: getLogger returns the factory's value cast to LoggerBackend
 * and does not consult the name.
 */
package unnamed;

import com.google.common.flogger.backend.LoggerBackend;

public final class NamedLoggerProvider implements LoggerInterface {
   public final Factory provider;

   public NamedLoggerProvider(Factory provider) {
      this.provider = provider;
   }

   @Override
   public final LoggerBackend getLogger(String name) {
      return (LoggerBackend)this.provider.provide();
   }
}
