/*
 * Stands in for event metadata in the reflection layer: every accessor returns null, zero or an
 * empty array, so callers get no add, remove or raise method, no name and no declaring or
 * reflected type. The attribute queries validate their type argument and then report that no
 * attribute is present.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

import java.lang.annotation.Annotation;

public class RuntimeEventInfo extends EventInfo {

    @Override
    public int getAttributes() {
        return 0;
    }

    @Override
    public MethodInfo getAddMethod(boolean nonPublic) {
        return null;
    }

    @Override
    public MethodInfo getRaiseMethod(boolean nonPublic) {
        return null;
    }

    @Override
    public MethodInfo getRemoveMethod(boolean nonPublic) {
        return null;
    }

    @Override
    public Module getModule() {
        return null;
    }

    @Override
    public Type getDeclaringType() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Type getReflectedType() {
        return null;
    }

    /**
     * Validates before answering: a null type raises ArgumentNullException and a type whose
     * underlying system type is not a RuntimeType raises ArgumentException; any accepted type
     * yields false.
     */
    @Override
    public boolean isDefined(Type attributeType, boolean inherit) {
        RuntimeType rtType;
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        if ((rtType = Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class)) == null)
            throw new ArgumentException("Argument must be a Type", "attributeType");

        return false;
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        Operators.typeOf(Object.class);
        return new Object[0];
    }

    /**
     * Same validation as isDefined, with a different ArgumentException message; any accepted type
     * yields an empty array.
     */
    @Override
    public Object[] getCustomAttributes(Type attributeType, boolean inherit) {
        RuntimeType rtType;

        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        if ((rtType = Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class)) == null)
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");

        return new Object[0];
    }

    @Override
    public Annotation[] getAnnotations() {
        return new Annotation[0];
    }

    /**
     * Not an override; returns 0 here, unlike RuntimeFieldInfo, which returns the flags it was
     * given at construction.
     */
    public int getBindingFlags() {
        return 0;
    }
}
