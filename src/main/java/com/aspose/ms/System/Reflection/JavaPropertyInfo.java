/*
 * Presents a getter and setter pair of JavaMethodInfo objects as one .NET-style property. At least
 * one accessor must be non-null: the name, attributes, declaring type, index parameters and
 * annotations come from the getter when it exists, otherwise from the setter. Reading a value
 * invokes the getter with the index arguments. Writing puts the value after the index arguments
 * and invokes the setter, either directly or through a supplied Invoker. Attribute queries go to
 * TypeMembers.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

import java.lang.annotation.Annotation;

final class JavaPropertyInfo extends PropertyInfo {
    private JavaMethodInfo getter;
    private JavaMethodInfo setter;
    private String name;
    /**
     * Supplied by the creator and only handed back by getRank.
     */
    private final int rank;

    public JavaPropertyInfo(JavaMethodInfo getter, JavaMethodInfo setter, int rank) {
        this.getter = getter;
        this.setter = setter;
        this.rank = rank;

        // The accessor name without its four-character prefix, e.g. get_Foo or set_Foo gives Foo;
        // if both accessors are null, the setter branch throws NullPointerException.
        if (getter != null)
            this.name = StringExtensions.substring(getter.getName(), 4);
        else {
            this.name = StringExtensions.substring(setter.getName(), 4);
        }
    }

    public final int getRank() {
        return this.rank;
    }

    @Override
    public final int getAttributes() {
        if (getter != null)
            return getter.getAttributes();
        return setter.getAttributes();
    }

    @Override
    public final boolean canRead() {
        if (this.getter != null)
            return true;
        return false;
    }

    @Override
    public final boolean canWrite() {
        if (this.setter != null)
            return true;
        return false;
    }

    @Override
    public final Type getPropertyType() {
        if (getter != null)
            return getter.getReturnType();
        // Without a getter, the setter's last parameter is the value, e.g. set_Item(int, String)
        // gives String; a setter with no parameters falls back to its return type.
        ParameterInfo[] parms;
        if ((parms = setter.getParameters()).length > 0)
            return parms[parms.length - 1].getParameterType();
        return setter.getReturnType();
    }

    public final MethodInfo[] getAccessors(boolean nonPublic) {
        // Getter first, then setter, each added only when present, so the result has one or two
        // entries.
        List<MethodInfo> accessors = new List<MethodInfo>();
        if (getter != null)
            accessors.addItem(getGetMethod(nonPublic));
        if (setter != null)
            accessors.addItem(getSetMethod(nonPublic));
        return accessors.toArray(new MethodInfo[0]);
    }

    @Override
    public final MethodInfo getGetMethod(boolean nonPublic) {
        return getter;
    }

    public final ParameterInfo[] getIndexParameters() {
        // When there is no getter, the setter's list is returned, and that list also holds the
        // trailing value parameter.
        if (this.getter != null)
            return this.getter.getParameters();
        return this.setter.getParameters();
    }

    @Override
    public final MethodInfo getSetMethod(boolean nonPublic) {
        return setter;
    }

    public final Module getModule() {
        return null;
    }

    public final Type getDeclaringType() {
        if (getter != null)
            return getter.getDeclaringType();
        return setter.getDeclaringType();
    }

    public final String getName() {
        return name;
    }

    public final Type getReflectedType() {
        return null;
    }

    public final boolean isDefined(Type attributeType, boolean inherit) {
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        RuntimeType rt;
        if ((rt = (Operators.as((attributeType).getUnderlyingSystemType(), RuntimeType.class))) == null)
            throw new ArgumentException("Argument must be a Type", "attributeType");

        Object[] attrs = TypeMembers.getPropertyAttributes(this, rt);
        if (attrs.length > 0)
            return true;
        return false;
    }

    public final Object[] getCustomAttributes(boolean inherit) {
        return TypeMembers.getPropertyAttributes(this, Operators.typeOf(Object.class));
    }

    public final Object[] getCustomAttributes(Type attributeType, boolean inherit) {
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        RuntimeType rtt;
        if ((rtt = (Operators.as((attributeType).getUnderlyingSystemType(), RuntimeType.class))) == null)
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");

        return TypeMembers.getPropertyAttributes(this, rtt);
    }

    public final Object getValue(Object object, Object[] index) {
        // Fills in 60 as invokeAttr and null for the binder and culture.
        return getValue(object, 60, null, index, null);
    }

    public final Object getValue(Object object, int invokeAttr, Binder binder, Object[] index, CultureInfo culture) {
        MethodInfo method;
        // getGetMethod returns the stored getter, so a property built without one fails here with
        // ArgumentException.
        if ((method = this.getGetMethod(true)) == null)
            throw new ArgumentException("Property Get method was not found.");

        // The index array is the getter's argument list; its length must match the getter's
        // parameters, or JavaMethodInfo.invoke throws TargetParameterCountException.
        return method.invoke(object, invokeAttr, binder, index, culture);
    }

    public final void setValue(Object object, Object value, Object[] index) {
        setValue(object, value, 60, null, index, null);
    }

    public final void setValue(Object object, Object value, int invokeAttr, Binder binder, Object[] index, CultureInfo culture) {
        MethodInfo method;
        if ((method = this.getSetMethod(true)) == null)
            throw new ArgumentException("Property set method not found.");

        Object[] index1;
        // The setter takes the index arguments followed by the value, e.g. index {3} and value v
        // become {3, v}; a null index means a plain property and gives {v}.
        if (index != null) {
            index1 = new Object[index.length + 1];
            for (int i = 0; i < index.length; i++)
                index1[i] = index[i];
            index1[index.length] = value;
        } else
            index1 = new Object[]{value};

        method.invoke(object, invokeAttr, binder, index1, culture);
    }

    /**
     * Same argument layout as setValue, with the call made through the supplied Invoker.
     */
    public final void setValueManual(MethodBase.Invoker ivk, Object object, Object value, int invokeAttr, Binder binder, Object[] index, CultureInfo culture) {
        MethodInfo method;
        if ((method = this.getSetMethod(true)) == null)
            throw new ArgumentException("Property set method not found.");

        Object[] index1;
        if (index != null) {
            index1 = new Object[index.length + 1];
            for (int i = 0; i < index.length; i++)
                index1[i] = index[i];
            index1[index.length] = value;
        } else
            index1 = new Object[]{value};

        method.invokeManual(ivk, object, invokeAttr, binder, index1, culture);
    }

    public final Annotation[] getAnnotations() {
        if (this.getter != null)
            return this.getter.getAnnotations();
        return this.setter.getAnnotations();
    }

}
