package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Type;

/**
 * Picks one member out of the candidates that a lookup found by name and binding flags.
 */
public abstract class Binder {
    protected Binder() {
    }

    /**
     * Returns the candidate whose parameters fit the given argument types, or null when none fits.
     */
    public abstract MethodBase selectMethod(int bindingAttr, MethodBase[] match, Type[] types, ParameterModifier[] modifiers);

    /**
     * Returns the candidate whose type and index parameters fit, or null when none fits.
     */
    public abstract PropertyInfo selectProperty(int bindingAttr, PropertyInfo[] match, Type returnType, Type[] indexes,
            ParameterModifier[] modifiers);
}
