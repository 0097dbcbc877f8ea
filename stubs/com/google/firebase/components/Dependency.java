// Stand-in for firebase-components' Dependency: setOf(type), a dependency on every component
// registered under that type.
package com.google.firebase.components;

/**
 * A component's declared dependency on the set of instances of one type.
 */
public final class Dependency {
    final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(type);
    }
}
