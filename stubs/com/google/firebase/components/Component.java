// Stand-in for firebase-components' Component: a component holds the interface it provides,
// its dependencies and the factory that makes its instance; intoSet(value, type) gives one whose
// factory returns the value as a member of the set of type, builder(type) builds one with
// add/factory/build.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A registrable component: provided interface, dependencies and factory.
 */
public final class Component<T> {
    final Class<T> type;
    final List<Dependency> dependencies;
    final ComponentFactory<T> factory;
    final boolean setMember;

    private Component(Class<T> type, List<Dependency> dependencies, ComponentFactory<T> factory, boolean setMember) {
        this.type = type;
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.factory = factory;
        this.setMember = setMember;
    }

    /**
     * A component, with no dependencies, that adds the given value to the set of type.
     */
    public static <T> Component<T> intoSet(final T value, Class<T> type) {
        return new Component<>(type, new ArrayList<Dependency>(), container -> value, true);
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    /**
     * Collects a component's dependencies and factory.
     */
    public static final class Builder<T> {
        private final Class<T> type;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            return new Component<>(type, new ArrayList<>(dependencies), factory, false);
        }
    }
}
