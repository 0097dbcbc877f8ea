/*
 * Immutable value holding a library name and version, with null rejected for either in the
 * constructor. Equality compares both strings against any LibraryVersion, and hashCode combines
 * the same two fields, so equal pairs collapse to one entry in a hash set.
 */
package version.registry;

import javax.annotation.Nonnull;

final class LibraryVersionImpl extends LibraryVersion {
  private final String libraryName;

  private final String version;

  LibraryVersionImpl(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  @Nonnull
  public String libraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public String version() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return (this.libraryName.equals(that.libraryName()))
           && (this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then multiplies by 1000003 and XORs in each field's hash in turn, so the field
    // order affects the result.
    int h = 1;
    h *= 1000003;
    h ^= libraryName.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
         + "libraryName=" + libraryName + ", "
         + "version=" + version
        + "}";
  }

}
