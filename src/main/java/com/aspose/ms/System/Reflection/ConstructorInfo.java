/*
 * Base for reflected constructors: subclasses supply the Java Constructor and the four-argument
 * invoke, and the reported member type is always Constructor.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Globalization.CultureInfo;

import java.lang.reflect.Constructor;

/**
 * A reflected constructor. invoke without a target creates a new instance.
 */
public abstract class ConstructorInfo extends MethodBase {
    public static final String CONSTRUCTOR_NAME = ".ctor";
    public static final String TYPE_CONSTRUCTOR_NAME = ".cctor";

    protected ConstructorInfo() {
    }

    @Override
    public int getMemberType() {
        return MemberTypes.Constructor;
    }

    @Override
    public boolean isConstructor() {
        return true;
    }

    public abstract Constructor getJavaConstructor();

    public Object invoke(Object[] parameters) {
        // Forwards with no invoke flags, no binder and no culture, leaving the defaults to the
        // subclass's invoke.
        return invoke(0, null, parameters, null);
    }

    public abstract Object invoke(int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture);
}
