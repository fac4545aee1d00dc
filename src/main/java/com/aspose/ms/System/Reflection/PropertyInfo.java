/*
 * Abstract property reflection that fixes getMemberType to MemberTypes.Property. Each no-argument
 * accessor getter forwards false to its boolean overload. Subclasses supply the attributes, the
 * read and write tests, the property type, the index parameters, the accessors and both pairs of
 * value methods.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Type;

/**
 * A reflected property: a getter and/or setter pair, optionally indexed.
 */
public abstract class PropertyInfo extends MemberInfo {
    protected PropertyInfo() {
    }

    @Override
    public int getMemberType() {
        return MemberTypes.Property;
    }

    public abstract int getAttributes();

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract Type getPropertyType();

    public abstract ParameterInfo[] getIndexParameters();

    public MethodInfo[] getAccessors() {
        return getAccessors(false);
    }

    public abstract MethodInfo[] getAccessors(boolean nonPublic);

    public MethodInfo getGetMethod() {
        return getGetMethod(false);
    }

    public abstract MethodInfo getGetMethod(boolean nonPublic);

    public MethodInfo getSetMethod() {
        return getSetMethod(false);
    }

    public abstract MethodInfo getSetMethod(boolean nonPublic);

    /**
     * index holds the arguments of an indexed property; the longer overloads also take invokeAttr,
     * a binder and a culture.
     */
    public abstract Object getValue(Object obj, Object[] index);

    public abstract Object getValue(Object obj, int invokeAttr, Binder binder, Object[] index, CultureInfo culture);

    public abstract void setValue(Object obj, Object value, Object[] index);

    public abstract void setValue(Object obj, Object value, int invokeAttr, Binder binder, Object[] index, CultureInfo culture);
}
