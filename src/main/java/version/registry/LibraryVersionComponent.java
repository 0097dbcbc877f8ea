package version.registry;

import com.google.firebase.components.Component;

/**
 * Creates components that register a library name and version.
 */
public class LibraryVersionComponent {

  /**
   * Creates a component that registers the library name and version pairing.
   *
   * @param name a name of the library.
   * @param version a version of the library.
   * @return container component with library name and version registered.
   */
  public static Component createVersionComponent(String name, final String version) {
    // Registers the pair as a member of the LibraryVersion set that UserAgentProvider depends on.
    // A null name or version throws.
    return Component.intoSet(
        LibraryVersion.create(name, version), LibraryVersion.class);
  }

}
