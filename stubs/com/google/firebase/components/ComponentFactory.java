// Stand-in for firebase-components' ComponentFactory: makes a component's instance from the
// container that holds its dependencies.
package com.google.firebase.components;

/**
 * Creates the instance of a component.
 */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
