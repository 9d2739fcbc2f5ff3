package serialization.impl;

import java.util.ArrayList;

import reflection.TypeContext;

/**
 * Builds an object from a type context and a raw list of type arguments.
 */
public interface TypeFactory<T> {

    @SuppressWarnings("unchecked")
    Object create(TypeContext context, ArrayList typeArgs);
}
