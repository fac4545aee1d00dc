/*
 * Holds one named, typed value recorded by SerializationInfo. Its fields can be set only by the
 * package-private constructor or by copyTo, which copies the three references. Equality compares
 * all three fields with ObjectExtensions.equal.
 */
package com.aspose.slides.chars.console.runtime.serialization;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Struct;

public class SerializedField extends Struct
{
    /**
     * Leaves name, type and value null; copy fills them in through copyTo.
     */
    public SerializedField()
    {
    }

    private String name;
    public String getName()
    {
        return name;
    }

    private Type type;
    public Type getType()
    {
        return type;
    }

    private Object value;
    public Object getValue()
    {
        return value;
    }

    SerializedField(String name, Type type, Object value)
    {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    /**
     * Copies references only, so the original and the copy share the same value object.
     */
    public void copyTo(SerializedField __value)
    {
        __value.name = name;
        __value.type = type;
        __value.value = value;
    }

    public SerializedField copy()
    {
        SerializedField __value = new SerializedField();
        copyTo(__value);
        return __value;
    }

    public Object clone()
    {
        return copy();
    }

    private boolean fieldsEqual(SerializedField __other)
    {
        return ObjectExtensions.equal(__other.name, name) &&
            ObjectExtensions.equal(__other.type, type) &&
            ObjectExtensions.equal(__other.value, value);
    }

    /**
     * All three fields must match; a null argument returns false.
     */
    public boolean equals(Object __object)
    {
        if (ObjectExtensions.same(null, __object)) return false;
        if (ObjectExtensions.same(this, __object)) return true;
        if (!(__object instanceof SerializedField)) return false;
        return fieldsEqual((SerializedField)__object);
    }

    /**
     * Calls one.equals, so one must not be null; a null another returns false.
     */
    public static boolean areEqual(SerializedField one, SerializedField another)
    {
        return one.equals(another);
    }

    /**
     * Clone and CloneTo do the same as clone and copyTo under capitalized names.
     */
    public Object Clone()
    {
        return copy();
    }

    public void CloneTo(Object __value)
    {
        copyTo((SerializedField)__value);
    }
}
