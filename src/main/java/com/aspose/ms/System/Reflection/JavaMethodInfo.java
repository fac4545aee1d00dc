/*
 * Wraps one java.lang.reflect.Method as a .NET-style MethodInfo, turning its name, modifiers and
 * parameters into the forms the reflection layer expects. The constructor rewrites the Java name
 * using PropertyAttribute and IndexerAttribute. It then sets the get_/set_/add_/remove_ flags and
 * a .NET attribute mask from that rewritten name and the Java modifiers. Parameter and
 * return-parameter descriptions are built lazily through ParameterInfo and cached. Both invoke
 * paths check the argument count, put default values into null value-type slots, and wrap any
 * failure in TargetInvocationException; attribute queries go to TypeMembers.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.IndexerAttribute;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.PropertyAttribute;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

final class JavaMethodInfo extends MethodInfo {
    /**
     * The wrapped Java method; every call and every type or annotation query here reads from it.
     */
    final Method method;
    private String name;
    /**
     * Supplied by the creator and stored as is; nothing in this class reads it.
     */
    final int index;
    private int attributes;
    private ParameterInfo[] parameters;
    private ParameterInfo returnParameter;
    /**
     * Set in the constructor from the rewritten name; stays false when that name is shorter than
     * five characters.
     */
    boolean isGetter;
    boolean isSetter;
    private boolean isAdder;
    private boolean isRemover = false;

    JavaMethodInfo(final Method method, int index) {
        this.method = method;

        final String mn = this.method.getName();
        String name = mn;
        PropertyAttribute mpa;
        // A PropertyAttribute value gets an underscore in front of it wherever it appears in the
        // name, e.g. getFoo with value Foo becomes get_Foo, and that is what later makes the
        // method count as a getter.
        if ((mpa = this.method.getAnnotation(PropertyAttribute.class)) != null) {
            String s = mpa.value();
            name = StringExtensions.replace(name, s, "_" + s);
        }
        IndexerAttribute mia;
        // An IndexerAttribute keeps the first four characters of the name, which may already be
        // rewritten above, and appends its value, so get_Something with value Item becomes
        // get_Item.
        if ((mia = this.method.getAnnotation(IndexerAttribute.class)) != null) {
            String s = mia.value();
            name = StringExtensions.substring(name, 0, 4) + s;
        }

        this.name = name;
        this.index = index;

        JavaMethodInfo t = this;
        int modifiers = method.getModifiers();
        int attributes = 0;
        // .NET MethodAttributes values: Public, Private, Family, Static
        if (Modifier.isPublic(modifiers))
            attributes = 6;
        if (Modifier.isPrivate(modifiers))
            attributes |= 1;
        if (Modifier.isProtected(modifiers))
            attributes |= 4;
        if (Modifier.isStatic(modifiers))
            attributes |= 0x10;

        boolean isSpecialName;
        // The prefixes are checked on the rewritten name, so an unannotated getFoo stays an
        // ordinary method; a name shorter than five characters, the length of get_X, leaves all
        // four flags false.
        String name1 = t.getName();
        if (name1.length() < 5)
            isSpecialName = false;
        else {
            t.isGetter = StringExtensions.startsWith(name1, "get_");
            t.isSetter = StringExtensions.startsWith(name1, "set_");
            t.isAdder = StringExtensions.startsWith(name1, "add_");
            t.isRemover = StringExtensions.startsWith(name1, "remove_");

            isSpecialName = t.isGetter || t.isSetter || t.isAdder || t.isRemover;
        }

        // SpecialName
        if (isSpecialName)
            attributes = attributes | 0x800;
        this.attributes = attributes;
    }

    public final Method getJavaMethod() {
        return method;
    }

    public final MethodInfo getBaseDefinition() {
        return null;
    }

    public final ICustomAttributeProvider getReturnTypeCustomAttributes() {
        return null;
    }

    @Override
    final Type[] getJavaParameterTypes() {
        return this.method.getGenericParameterTypes();
    }

    @Override
    final Type getJavaReturnType() {
        return this.method.getGenericReturnType();
    }

    @Override
    final ParameterInfo[] loadParameterInfos() {
        return this.ensureParameters();
    }

    /**
     * Returns a fresh copy of the cached array so callers cannot alter the shared one; an empty
     * array is returned as is.
     */
    public final ParameterInfo[] getParameters() {
        ParameterInfo[] ip = this.ensureParameters();
        if (ip.length == 0)
            return ip;

        ParameterInfo[] result = new ParameterInfo[ip.length];
        Array.copy(Array.boxing(ip), 0, Array.boxing(result), 0, ip.length);
        return result;
    }

    /**
     * Built on the first request and cached; loadParameterInfos and getParameters share this one
     * array.
     */
    private ParameterInfo[] ensureParameters() {
        if (parameters == null) {
            parameters = ParameterInfo.createParameters(this);
        }
        return parameters;
    }

    public final Object invoke(Object objectToInvoke, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture) {
        // The Java parameter count must equal the argument count, with a null array counting as
        // zero, e.g. a two-parameter method called with {x} throws TargetParameterCountException
        // before anything runs.
        int len = this.method.getParameterTypes().length;
        int parameterSize = (parameters != null) ? parameters.length : 0;
        if (len != parameterSize)
            throw new TargetParameterCountException("parameters do not match signature");

        // With no parameters, null is passed to Method.invoke, which accepts it for a
        // zero-argument method.
        if (parameterSize <= 0)
            return this.invokeDirect(objectToInvoke, null);

        // fillDefaults writes into the caller's own array, so the caller sees the default values
        // that replaced nulls.
        Object[] filled = fillDefaults(parameters, this.method);

        Object invokeResult = invokeDirect(objectToInvoke, filled);
        System.arraycopy(filled, 0, parameters, 0, parameterSize);
        return invokeResult;
    }

    /**
     * Same count check and argument handling as invoke, but the call itself is made by the
     * supplied Invoker instead of Method.invoke.
     */
    public final Object invokeManual(MethodBase.Invoker ivk, Object objectToInvoke, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture) {
        int len = this.method.getParameterTypes().length;
        int parameterSize = (parameters != null) ? parameters.length : 0;
        if (len != parameterSize)
            throw new TargetParameterCountException("parameters do not match signature");

        if (parameterSize <= 0)
            return this.invokeViaInvoker(ivk, objectToInvoke, null);

        Object[] filled = fillDefaults(parameters, this.method);

        Object invokeResult = invokeViaInvoker(ivk, objectToInvoke, filled);
        System.arraycopy(filled, 0, parameters, 0, parameterSize);

        return invokeResult;
    }

    /**
     * A null argument for a parameter whose type is a value type is replaced by
     * Operators.defaultValue of that type, so a primitive parameter never receives a null that
     * Method.invoke could not unbox; a null for any other type stays null.
     */
    private static Object[] fillDefaults(Object[] parameters, Method method) {
        for (int i = 0; i < parameters.length; i++) {
            Class[] parameterTypes = method.getParameterTypes();

            if (parameters[i] == null && Operators.typeOf(parameterTypes[i]).isValueType())
                parameters[i] = Operators.defaultValue(parameterTypes[i]);
        }
        return parameters;
    }

    private Object invokeDirect(Object objectToInvoke, Object[] parameters) {
        try {
            // .NET reflection reaches non-public members and members of non-public classes.
            this.method.trySetAccessible();
            // trySetAccessible returns false instead of throwing when access cannot be granted, so
            // the call still goes ahead and any access failure is caught below.
            return this.method.invoke(objectToInvoke, parameters);
        } catch (Exception e) {
            throw new TargetInvocationException(e.getMessage(), e);
        }
    }

    private Object invokeViaInvoker(MethodBase.Invoker ivk, Object objectToInvoke, Object[] parameters) {
        try {
            return ivk.invoke(this.method, objectToInvoke, parameters);
        } catch (Exception e) {
            throw new TargetInvocationException(e.getMessage(), e);
        }
    }

    public final int getAttributes() {
        return this.attributes;
    }

    public final Module getModule() {
        return null;
    }

    public final com.aspose.ms.System.Type getDeclaringType() {
        return Operators.typeOf(this.method.getDeclaringClass());
    }

    public final String getName() {
        return this.name;
    }

    public final com.aspose.ms.System.Type getReflectedType() {
        return null;
    }

    public final boolean isDefined(com.aspose.ms.System.Type attributeType, boolean inherit) {
        // A null type gives ArgumentNullException, and a type not backed by a RuntimeType gives
        // ArgumentException; getCustomAttributes(Type, boolean) applies the same two checks.
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        RuntimeType rt;
        if ((rt = (Operators.as((attributeType).getUnderlyingSystemType(), RuntimeType.class))) == null)
            throw new ArgumentException("Argument must be a Type", "attributeType");

        return TypeMembers.hasMethodAttribute(this, rt, inherit);
    }

    public final Object[] getCustomAttributes(boolean inherit) {
        // Object's type is passed as the filter for the overload that takes no attribute type.
        return TypeMembers.getMethodAttributes(this, Operators.typeOf(Object.class), inherit);
    }

    public final Object[] getCustomAttributes(com.aspose.ms.System.Type attributeType, boolean inherit) {
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        RuntimeType rtt;
        if ((rtt = (Operators.as((attributeType).getUnderlyingSystemType(), RuntimeType.class))) == null)
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");

        return TypeMembers.getMethodAttributes(this, rtt, inherit);
    }

    public final com.aspose.ms.System.Type getReturnType() {
        // Read from the lazily created return parameter, so the first call also builds and caches
        // it.
        return this.getReturnParameter().getParameterType();
    }

    public final MethodInfo getGenericMethodDefinition() {
        return null;
    }

    public final com.aspose.ms.System.Type[] getGenericArguments() {
        return null;
    }

    public final boolean isGenericMethod() {
        return false;
    }

    public final boolean isGenericMethodDefinition() {
        return false;
    }

    public final boolean containsGenericParameters() {
        return super.containsGenericParameters();
    }

    public final ParameterInfo getReturnParameter() {
        JavaMethodInfo t = this;
        // Created on first use through ParameterInfo.createReturnParameter and reused afterwards.
        if (t.returnParameter == null)
            t.returnParameter = ParameterInfo.createReturnParameter(t);
        return returnParameter;
    }

    public final int getCallingConvention() {
        return super.getCallingConvention();
    }

    public final Annotation[] getAnnotations() {
        return this.method.getAnnotations();
    }

}
