// Stand-in for firebase-components' ComponentContainer (with the runtime that fills it): it
// holds the registered components, and hands itself to each component's factory, so a factory
// reads its dependencies through setOf(type), which gathers the intoSet components; get(type)
// takes the others. Each component's instance is made once.
package com.google.firebase.components;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registered components and the instances made from them.
 */
public class ComponentContainer {
    private final List<Component<?>> components;
    private final Map<Component<?>, Object> instances = new HashMap<>();

    public ComponentContainer(Component<?>... components) {
        this.components = Arrays.asList(components);
    }

    /**
     * The instance of the component registered under type, or null if there is none.
     */
    public <T> T get(Class<T> type) {
        for (Component<?> component : components) {
            if (component.type == type && !component.setMember) {
                return type.cast(instanceOf(component));
            }
        }
        return null;
    }

    /**
     * The instances of every component registered into the set of type.
     */
    public <T> Set<T> setOf(Class<T> type) {
        Set<T> result = new HashSet<>();
        for (Component<?> component : components) {
            if (component.type == type && component.setMember) {
                result.add(type.cast(instanceOf(component)));
            }
        }
        return result;
    }

    private synchronized Object instanceOf(Component<?> component) {
        Object instance = instances.get(component);
        if (instance == null) {
            instance = component.factory.create(this);
            instances.put(component, instance);
        }
        return instance;
    }
}
