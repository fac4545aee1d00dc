/*
 * Describes one parameter, or the return value, of a reflected method or constructor. The static
 * factories build instances from Java reflection. create walks an Executable's raw parameter
 * classes and prefers the generic types when their count matches. toClass reduces any
 * java.lang.reflect.Type to a Class, and Operators.typeOf turns that Class into a Type. An
 * instance holds only final fields, and its attribute queries go through
 * TypeMembers.getParameterAttributes.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

import java.lang.annotation.Annotation;
import java.lang.reflect.Executable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * One parameter of a method or constructor, or the return value of a method (position -1).
 * Custom attributes are the Java annotations of the parameter.
 */
public class ParameterInfo implements ICustomAttributeProvider {
    private final MemberInfo member;
    private final Type parameterType;
    private final String name;
    private final int position;
    private final Annotation[] annotations;

    protected ParameterInfo(MemberInfo member, Type parameterType, String name, int position, Annotation[] annotations) {
        this.member = member;
        this.parameterType = parameterType;
        this.name = name;
        this.position = position;
        // A null annotation array becomes an empty one, so getAnnotations can clone without a null
        // check.
        this.annotations = annotations != null ? annotations : new Annotation[0];
    }

    static ParameterInfo[] createParameters(JavaMethodInfo method) {
        return create(method, method.getJavaMethod(), method.getJavaParameterTypes());
    }

    static ParameterInfo[] createFor(ConstructorInfo constructor) {
        return create(constructor, constructor.getJavaConstructor(), constructor.getJavaParameterTypes());
    }

    static ParameterInfo createReturnParameter(JavaMethodInfo method) {
        java.lang.reflect.Type t = method.getJavaReturnType();
        // Without a generic return type, the raw return class of the Java method is used.
        Class c = t != null ? toClass(t) : method.getJavaMethod().getReturnType();
        // Position -1 and a null name mark the return value; toString then prints only the type
        // name.
        return new ParameterInfo(method, Operators.typeOf(c), null, -1, null);
    }

    /**
     * The generic types give the declared parameter types; where the compiler added synthetic
     * parameters (inner-class and enum constructors) the counts differ and the raw classes are used.
     */
    private static ParameterInfo[] create(MemberInfo member, Executable e, java.lang.reflect.Type[] generic) {
        Class[] raw = e.getParameterTypes();
        java.lang.reflect.Parameter[] params = e.getParameters();
        Annotation[][] ann = e.getParameterAnnotations();
        ParameterInfo[] result = new ParameterInfo[raw.length];
        for (int i = 0; i < raw.length; i++) {
            // generic[i] is used only when the counts agree. For example, with one generic entry
            // and two raw classes, both parameters take raw[i].
            Class c = (generic != null && generic.length == raw.length) ? toClass(generic[i]) : raw[i];
            // Annotations follow the same rule: if their count differs from the raw count, every
            // parameter gets an empty array.
            Annotation[] a = (ann.length == raw.length) ? ann[i] : new Annotation[0];
            // The position is the index among the raw parameters, synthetic ones included.
            result[i] = new ParameterInfo(member, Operators.typeOf(c), params[i].getName(), i, a);
        }
        return result;
    }

    /**
     * Erases a reflected type to a Class by recursing until a plain Class is reached.
     */
    private static Class toClass(java.lang.reflect.Type t) {
        if (t instanceof Class) {
            return (Class) t;
        }
        if (t instanceof ParameterizedType) {
            return toClass(((ParameterizedType) t).getRawType());
        }
        if (t instanceof GenericArrayType) {
            // Builds a zero-length array of the erased component type just to obtain its array
            // class: List<String>[] becomes List[], and T[] with T extends Number becomes
            // Number[].
            return java.lang.reflect.Array.newInstance(toClass(((GenericArrayType) t).getGenericComponentType()), 0).getClass();
        }
        if (t instanceof TypeVariable) {
            java.lang.reflect.Type[] bounds = ((TypeVariable) t).getBounds();
            // A type variable erases to its first bound, so <T extends Comparable<T>> gives
            // Comparable; with no bounds the result is Object.
            return bounds.length > 0 ? toClass(bounds[0]) : Object.class;
        }
        if (t instanceof WildcardType) {
            java.lang.reflect.Type[] bounds = ((WildcardType) t).getUpperBounds();
            // A wildcard erases to its first upper bound; ? extends Number gives Number.
            return bounds.length > 0 ? toClass(bounds[0]) : Object.class;
        }
        // Any other Type implementation falls back to Object.
        return Object.class;
    }

    public Type getParameterType() {
        return parameterType;
    }

    public String getName() {
        return name;
    }

    /**
     * Zero-based; -1 for a return parameter.
     */
    public int getPosition() {
        return position;
    }

    public MemberInfo getMember() {
        return member;
    }

    /**
     * Java has no optional parameters.
     */
    public boolean isOptional() {
        return false;
    }

    public Annotation[] getAnnotations() {
        // Returns a copy, so callers cannot change the stored annotations.
        return annotations.clone();
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // Object.class serves as the attribute type for the unfiltered query; the inherit flag is
        // not used.
        return TypeMembers.getParameterAttributes(this, Operators.typeOf(Object.class));
    }

    @Override
    public Object[] getCustomAttributes(Type attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }
        return TypeMembers.getParameterAttributes(this, attributeType);
    }

    @Override
    public boolean isDefined(Type attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }
        // The check on the underlying system type comes before the match count, so a Type that is
        // not backed by a RuntimeType throws instead of returning false.
        if (Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class) == null) {
            throw new ArgumentException("Argument must be a Type", "attributeType");
        }
        return TypeMembers.getParameterAttributes(this, attributeType).length > 0;
    }

    @Override
    public String toString() {
        // A named parameter prints as its type name, a space and its name; the return parameter
        // prints the type name alone.
        return parameterType.getName() + (name != null ? " " + name : "");
    }
}
