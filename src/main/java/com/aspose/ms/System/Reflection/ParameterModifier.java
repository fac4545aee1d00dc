package com.aspose.ms.System.Reflection;

/**
 * Marks which parameters of a signature are passed by reference; one flag per parameter.
 */
public final class ParameterModifier {
    private final boolean[] byRef;

    public ParameterModifier(int parameterCount) {
        if (parameterCount <= 0) {
            throw new com.aspose.ms.System.ArgumentException("Must specify one or more parameters.");
        }
        this.byRef = new boolean[parameterCount];
    }

    public boolean get_Item(int index) {
        return byRef[index];
    }

    public void set_Item(int index, boolean value) {
        byRef[index] = value;
    }
}
