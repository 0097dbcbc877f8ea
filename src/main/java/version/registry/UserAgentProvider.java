package version.registry;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user agent string from library name/version pairs.
 */
public class UserAgentProvider implements UserAgentSource {

  /**
   * Factory method to create component.
   *
   * @return Component that can be registered with the Firebase component container.
   */
  public static Component createComponent() {
    // A set dependency makes the container gather every registered LibraryVersion component and
    // hand the whole set to the factory.
    Component.Builder<UserAgentSource> componentBuilder =
        Component.builder(UserAgentSource.class);

    componentBuilder.add(Dependency.setOf(LibraryVersion.class));
    componentBuilder.factory(VersionComponentFactory.getInstance());

    return componentBuilder.build();
  }

  /**
   * Formats library list as space-separated name/version pairs, for example:
   *
   * first/1.2.3 second/2.3.4
   */
  private static String formatLibraries(Set<LibraryVersion> libraries) {
    StringBuilder userAgentStringBuilder = new StringBuilder();

    Iterator<LibraryVersion> iterator = libraries.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      userAgentStringBuilder.append(version.libraryName());
      userAgentStringBuilder.append('/');
      userAgentStringBuilder.append(version.version());
      // The space goes only between entries, so there is no trailing space, and an empty set gives
      // "". For example, a/1 and b/2 give "a/1 b/2", in set iteration order.
      if (iterator.hasNext()) {
        userAgentStringBuilder.append(' ');
      }
    }

    return userAgentStringBuilder.toString();
  }

  /**
   * String representation of the library versions.
   */
  private final String description;

  /**
   * Keeps a global track of the registered libraries.
   */
  private final RegisteredLibraries store;

  UserAgentProvider(Set<LibraryVersion> libraries, RegisteredLibraries store) {
    // The container libraries are formatted once, here. The store is read again on every
    // getUserAgent call.
    this.description = formatLibraries(libraries);
    this.store = store;
  }

  /**
   * Returns the formatted libraries, followed by the libraries of the global store
   * when it is not empty.
   *
   * @return String containing the user-agent
   */
  @Override
  public String getUserAgent() {
    // With an empty store the description is returned alone, so no trailing space is added.
    if (store.getEntries().isEmpty()) {
      return description;
    }

    return description + " " + formatLibraries(store.getEntries());
  }

}
