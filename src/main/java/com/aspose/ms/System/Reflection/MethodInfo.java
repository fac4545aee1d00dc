/*
 * Abstract method reflection that fixes getMemberType to MemberTypes.Method. It adds return-type,
 * return-parameter, base-definition and generic-definition queries for subclasses to supply, and
 * takes the flag tests and invoke from MethodBase.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Type;

/**
 * A reflected method.
 */
public abstract class MethodInfo extends MethodBase {
    protected MethodInfo() {
    }

    @Override
    public int getMemberType() {
        return MemberTypes.Method;
    }

    public abstract Type getReturnType();

    public abstract ParameterInfo getReturnParameter();

    public abstract MethodInfo getBaseDefinition();

    public abstract ICustomAttributeProvider getReturnTypeCustomAttributes();

    public abstract MethodInfo getGenericMethodDefinition();
}
