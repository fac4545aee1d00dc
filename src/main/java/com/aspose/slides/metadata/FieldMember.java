/*
 * Abstract description of a field. Subclasses supply the raw attribute bits, the Java Field, its
 * type, and getValue and setValueInternal. The base class decodes the attribute bits into is*
 * answers and routes setValue through setValueInternal with default arguments.
 */
package com.aspose.slides.metadata;

import com.aspose.slides.chars.console.PdfNumbers;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.lang.Operators;

import java.lang.reflect.Field;

public abstract class FieldMember extends ElementList
{
    /**
     * Cached on the first isSerializable call and reused afterwards.
     */
    static Class attributeClass;

    public abstract int getAttributes();

    protected FieldMember()
    {
    }

    public abstract Field getField();

    public abstract Type getFieldType();

    public abstract Object getValue(Object obj);

    public void setValue(Object obj, Object value)
    {
        // Calls with invokeAttr 0, Type.getDefault() as the binder and a null culture.
        setValueInternal(obj, value, 0, Type.getDefault(), null);
    }

    public abstract void setValueInternal(Object obj, Object value, int invokeAttr, ValueContext binder, CultureInfo culture);

    public int getFieldSize()
    {
        // Always 4 on this base class.
        return 4;
    }

    public boolean isLiteral()
    {
        // 0x40 is the Literal bit (64), 0x10 is Static (16) and 0x20 is InitOnly (32).
        return (getAttributes() & 0x40) != 0;
    }

    public boolean isStatic()
    {
        return (getAttributes() & 0x10) != 0;
    }

    public boolean isInitOnly()
    {
        return (getAttributes() & 0x20) != 0;
    }

    public boolean isPublic()
    {
        // The access level is compared, not bit-tested. For example, attributes 0x16
        // (Public|Static) gives 0x16 & 7 = 6, which is true.
        return (getAttributes() & 7) == 6;
    }

    public boolean isPrivate()
    {
        return (getAttributes() & 7) == 1;
    }

    public boolean isFamily()
    {
        return (getAttributes() & 7) == 4;
    }

    public boolean isAssembly()
    {
        return (getAttributes() & 7) == 3;
    }

    public boolean isFamilyAndAssembly()
    {
        return (getAttributes() & 7) == 2;
    }

    public boolean isFamilyOrAssembly()
    {
        return (getAttributes() & 7) == 5;
    }

    public boolean isPinvokeImpl()
    {
        // 0x2000 is 8192 (PinvokeImpl), so this is equivalent to a non-zero test.
        return (getAttributes() & 0x2000) == 8192;
    }

    public boolean isSpecialName()
    {
        return (getAttributes() & 0x200) == 512;
    }

    public boolean isSerializable()
    {
        if(attributeClass == null)
        {
            attributeClass = (new PdfNumbers[0]).getClass().getComponentType();
        }
        // Looks up attributes of the array type of attributeClass on this member with inherit =
        // false. Any match counts.
        return getCustomAttributesByType(Operators.getArrayType(attributeClass), false).length != 0;
    }

    public Object getConstant()
    {
        // Always throws, whatever the field.
        throw new UnsupportedOperationException("This non-CLS method is not implemented.");
    }
}
