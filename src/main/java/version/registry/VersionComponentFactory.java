/*
 * Single shared factory that the component container calls to build a UserAgentProvider from the
 * container's set of LibraryVersion entries and the process-wide RegisteredLibraries instance.
 */
package version.registry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class VersionComponentFactory implements ComponentFactory {
  private static final VersionComponentFactory INSTANCE = new VersionComponentFactory();

  private VersionComponentFactory() {}

  public static ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(ComponentContainer container) {
    return new UserAgentProvider(
        container.setOf(LibraryVersion.class), RegisteredLibraries.getInstance());
  }
}
