package version.registry;

import javax.annotation.Nonnull;

/**
 * Describes the library name and version pairing.
 */
abstract class LibraryVersion {

  /**
   * Constructs a value instance for a library.
   */
  /* package */ static LibraryVersion create(String name, String version) {
    // Package-private factory. A null name or version throws NullPointerException.
    return new LibraryVersionImpl(name, version);
  }

  @Nonnull
  public abstract String libraryName();

  @Nonnull
  public abstract String version();
}
