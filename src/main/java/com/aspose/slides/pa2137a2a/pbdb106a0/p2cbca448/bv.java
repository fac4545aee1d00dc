/*
 * Wraps a java.lang.reflect.Field together with its index for the as base. It exposes the field's
 * name, type, declaring type and attribute flags, reads and writes its value, and answers
 * custom-attribute queries through aa. The flags are derived from the field's Java modifiers once,
 * in the constructor. Reflection exceptions from get and set are rethrown as the ArgumentException
 * and FieldAccessException types of the com.aspose.ms.System layer.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

import com.aspose.ms.System.Type;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class bv extends as
{
    public bv(Field field, int index)
    {
        this.field = field;
        this.index = index;
        // computeAttributes reads this.field, so field must be assigned before this call.
        this.attributes = computeAttributes();
    }

    public int throw_()
    {
        return index;
    }

    public Field int_()
    {
        return field;
    }

    public int do__7()
    {
        return (attributes);
    }

    // Maps the Java modifiers of the field to attribute flags.
    private int computeAttributes()
    {
        // Java allows at most one access modifier, so at most one of 0x6, 0x1 and 0x4 is ORed in.
        // For example, a public static field gives 0x6 | 0x10 = 0x16, a private instance field
        // gives 0x1, and a package-private instance field stays 0.
        int result = 0;
        int modifiers = (field.getModifiers());
        if (Modifier.isPublic(modifiers))
        {
            result |= 0x6;
        }

        if (Modifier.isPrivate(modifiers))
        {
            result |= 0x1;
        }

        if (Modifier.isProtected(modifiers))
        {
            result |= 0x4;
        }

        if (Modifier.isStatic(modifiers))
        {
            result |= 0x10;
        }

        return result;
    }

    public Type new_()
    {
        return com.aspose.ms.lang.Operators.typeOf(field.getType());
    }

    public Object do__4(Object obj)
    {
        // A null obj passes only when byte_() returns true; the message ties that case to a static
        // field.
        if (!byte_() && obj == null)
        {
            throw new cf("The field is non-static and obj is null");
        }
        try
        {
            // Field.get returns primitive values boxed, so an int field comes back as an Integer.
            Object value = field.get(obj);
            return value;
        }
        catch (IllegalArgumentException e)
        {
            throw new com.aspose.ms.System.ArgumentException("The method is neither declared nor inherited by the class of obj");
        }
        catch (IllegalAccessException e)
        {
            throw new com.aspose.ms.System.FieldAccessException("The caller does not have permission to access this field");
        }

    }

    public void do__6(Object obj, Object value, int flags, u binder, com.aspose.ms.System.Globalization.CultureInfo culture)
    {
        try
        {
            // A null obj on an instance field is not checked here, so Field.set throws
            // NullPointerException, which neither catch clause handles. A final field or a value
            // that cannot be converted to the field's type, such as a String for an int field,
            // ends in one of the two catches below.
            field.set(obj, value);
        }
        catch (IllegalArgumentException e)
        {
            throw new com.aspose.ms.System.ArgumentException("");
        }
        catch (IllegalAccessException e)
        {
            throw new com.aspose.ms.System.FieldAccessException("The caller does not have permission to access this field");
        }

    }

    public bl final_()
    {
        return null;
    }

    public Type float_()
    {
        return com.aspose.ms.lang.Operators.typeOf(field.getDeclaringClass());
    }

    public String short_()
    {
        return field.getName();
    }

    public Type for__2()
    {
        return null;
    }

    /**
     * Uses the same checks as do__9: null input throws ArgumentNullException, and a resolved type
     * that is not a by throws ArgumentException. Only then is aa.if__6 consulted.
     */
    public boolean if__2(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
            throw new com.aspose.ms.System.ArgumentNullException("attributeType");
        Type actualType = attributeType.do__3();
        Class typeClass = runtimeTypeClass;
        if (typeClass == null)
            typeClass = (runtimeTypeClass = new by[0].getClass().getComponentType());
        by runtimeType = (by) com.aspose.ms.lang.Operators.as(actualType, typeClass);
        if (runtimeType == null)
            throw new com.aspose.ms.System.ArgumentException("Argument must be a Type", "attributeType");
        return aa.if__6(this, runtimeType);
    }

    public Object[] do__2(boolean inherit)
    {
        Class objectType = objectClass;
        if (objectType == null)
        {
            objectType = (objectClass = new Object[0].getClass().getComponentType());
        }
        // Object.class is cached in objectClass on first use and passed to aa.do__8 as a Type.
        return aa.do__8(this, com.aspose.ms.lang.Operators.typeOf(objectType));
    }

    public Object[] do__9(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
        {
            throw new com.aspose.ms.System.ArgumentNullException("attributeType");
        }
        Type actualType = attributeType.do__3();
        Class typeClass = runtimeTypeClass;
        if (typeClass == null)
        {
            typeClass = (runtimeTypeClass = new by[0].getClass().getComponentType());
        }
        by runtimeType = ((by) (com.aspose.ms.lang.Operators.as(actualType, typeClass)));
        if (runtimeType == null)
        {
            throw new com.aspose.ms.System.ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }
        return aa.do__8(this, runtimeType);
    }

    public com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.pbdb106a0.b[] super_()
    {
        return com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.pf4dd765c.i.do__3(field);
    }

    private final Field field;
    private final int index;
    private int attributes;
    static Class objectClass;
    static Class runtimeTypeClass;
}
