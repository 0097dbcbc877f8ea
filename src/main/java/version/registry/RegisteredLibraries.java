package version.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RegisteredLibraries {

  /**
   * Registered library name/version pairs.
   */
  private final Set<LibraryVersion> entries = new HashSet<>();

  /**
   * volatile is needed for the double-checked locking below, so other threads see a fully
   * constructed instance.
   */
  private static volatile RegisteredLibraries instance;

  /* package */ RegisteredLibraries() {}

  /**
   * Singleton instance.
   */
  public static RegisteredLibraries getInstance() {
    RegisteredLibraries result = instance;
    if (result == null) {
      synchronized (RegisteredLibraries.class) {
        // Reads again under the lock, so two threads that both saw null still create only one
        // instance.
        result = instance;
        if (result == null) {
          instance = result = new RegisteredLibraries();
        }
      }
    }

    return result;
  }

  /**
   * Returns the registered library names and versions.
   */
  /* package */ Set<LibraryVersion> getEntries() {
    // Provides a read-only view of the library names and versions.
    synchronized (entries) {
      // The result is a read-only view, not a copy, so callers see later changes to entries.
      return Collections.unmodifiableSet(entries);
    }
  }

}
