/*
 * Adapts a java.lang.reflect.Field to the FieldInfo model: the constructor turns the Java
 * modifiers into attribute flags once, and value access, type and name delegate to the wrapped
 * field. Reads and writes first call trySetAccessible and turn Java reflection exceptions into
 * ArgumentException or FieldAccessException. Attribute queries go through
 * TypeMembers.getFieldAttributes with the requested runtime type, or with the Object type to ask
 * for all of them.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.FieldAccessException;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class RuntimeFieldInfo extends FieldInfo {
    private final Field javaField;
    /**
     * Only the constructor assigns it; getAttributes returns it unchanged.
     */
    private int attributes;
    /**
     * Kept exactly as the creator passed it; nothing in this class reads it except
     * getBindingFlags.
     */
    private final int bindingFlags;

    public RuntimeFieldInfo(Field field, int bindingFlags) {
        this.javaField = field;
        this.bindingFlags = bindingFlags;

        // map Java modifiers to field attribute flags (public 6, private 1, family 4, static 0x10)
        int m = javaField.getModifiers();
        int flags = 0;
        // Java access modifiers exclude each other, so at most one of 6, 1 or 4 is set: a public
        // static field gets 6 | 0x10 = 0x16, a private instance field gets 1, and a
        // package-private instance field stays 0.
        if (Modifier.isPublic(m))
            flags = 6;
        if (Modifier.isPrivate(m))
            flags |= 1;
        if (Modifier.isProtected(m))
            flags |= 4;
        if (Modifier.isStatic(m))
            flags |= 0x10;
        attributes = flags;
    }

    public int getBindingFlags() {
        return bindingFlags;
    }

    @Override
    public java.lang.reflect.Field getJavaField() {
        return javaField;
    }

    @Override
    public int getAttributes() {
        return attributes;
    }

    @Override
    public Type getFieldType() {
        return Operators.typeOf(javaField.getType());
    }

    @Override
    public Object getValue(Object object) {
        // Instance fields need a target object; for static fields the argument is ignored, so null
        // is accepted there.
        if (!isStatic() && object == null)
            throw new TargetException("The field is non-static and obj is null");
        try {
            // .NET reflection reaches non-public fields and fields of non-public classes.
            javaField.trySetAccessible();
            // If trySetAccessible could not lift the access check, this get throws
            // IllegalAccessException, which becomes FieldAccessException below.
            return javaField.get(object);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException("The method is neither declared nor inherited by the class of obj");
        } catch (IllegalAccessException e) {
            throw new FieldAccessException("The caller does not have permission to access this field");
        }
    }

    @Override
    public void setValue(Object object, Object value, int invokeAttr, Binder binder, CultureInfo culture) {
        try {
            javaField.trySetAccessible();
            javaField.set(object, value);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException("");
        } catch (IllegalAccessException e) {
            throw new FieldAccessException("The caller does not have permission to access this field");
        }
    }

    @Override
    public Module getModule() {
        return null;
    }

    @Override
    public Type getDeclaringType() {
        return Operators.typeOf(javaField.getDeclaringClass());
    }

    @Override
    public String getName() {
        return javaField.getName();
    }

    @Override
    public Type getReflectedType() {
        return null;
    }

    @Override
    public boolean isDefined(Type attributeType, boolean inherit) {
        RuntimeType rtType;
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        if ((rtType = Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class)) == null)
            throw new ArgumentException("Argument must be a Type", "attributeType");


        Object[] attrs;
        // True when getFieldAttributes finds at least one attribute of the requested type; the
        // inherit flag plays no part.
        if ((attrs = TypeMembers.getFieldAttributes(this, rtType)).length > 0)
            return true;

        return false;
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // Passing the Object type asks for attributes of any type; inherit is ignored.
        return TypeMembers.getFieldAttributes(this, Operators.typeOf(Object.class));
    }

    @Override
    public Object[] getCustomAttributes(Type attributeType, boolean inherit) {
        RuntimeType rtType;

        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        if ((rtType = Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class)) == null)
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");

        return TypeMembers.getFieldAttributes(this, rtType);
    }

    @Override
    public Annotation[] getAnnotations() {
        return javaField.getAnnotations();
    }
}
