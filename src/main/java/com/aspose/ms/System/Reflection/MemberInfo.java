package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Type;

import java.lang.annotation.Annotation;

/**
 * Base of every reflected member (types, methods, constructors, fields, properties, events).
 * Custom attributes are the Java annotations of the member.
 */
public abstract class MemberInfo implements ICustomAttributeProvider {
    protected MemberInfo() {
    }

    /**
     * One of the MemberTypes values.
     */
    public abstract int getMemberType();

    public abstract String getName();

    public abstract Type getDeclaringType();

    public abstract Type getReflectedType();

    public abstract Module getModule();

    public abstract Annotation[] getAnnotations();

    @Override
    public abstract Object[] getCustomAttributes(boolean inherit);

    @Override
    public abstract Object[] getCustomAttributes(Type attributeType, boolean inherit);

    @Override
    public abstract boolean isDefined(Type attributeType, boolean inherit);
}
