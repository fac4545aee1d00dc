/*
 * Abstract field reflection whose access and modifier tests all decode the one int that
 * getAttributes returns. A subclass therefore supplies that value, the Java field, the field type,
 * getValue and the long setValue. The short setValue forwards with invokeAttr 0 and a null binder
 * and culture.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Type;

/**
 * A reflected field. getAttributes holds FieldAttributes bits: the access value in the low three
 * bits (1 private, 4 family, 6 public), 0x10 static, 0x20 init-only, 0x40 literal.
 */
public abstract class FieldInfo extends MemberInfo {
    protected FieldInfo() {
    }

    @Override
    public int getMemberType() {
        return MemberTypes.Field;
    }

    public abstract java.lang.reflect.Field getJavaField();

    public abstract int getAttributes();

    public abstract Type getFieldType();

    public abstract Object getValue(Object obj);

    public void setValue(Object obj, Object value) {
        setValue(obj, value, 0, null, null);
    }

    public abstract void setValue(Object obj, Object value, int invokeAttr, Binder binder, CultureInfo culture);

    public boolean isPublic() {
        // Access is a three-bit value, not a flag, so the test masks and then compares: attributes
        // 0x16 (public plus static) give 0x16 & 7 = 6 and pass, while 7 in those bits would fail.
        return (getAttributes() & 7) == 6;
    }

    public boolean isPrivate() {
        return (getAttributes() & 7) == 1;
    }

    public boolean isFamily() {
        return (getAttributes() & 7) == 4;
    }

    public boolean isAssembly() {
        // The value 3 marks assembly access, which the class comment does not list; attributes
        // 0x13 test as both assembly and static.
        return (getAttributes() & 7) == 3;
    }

    public boolean isStatic() {
        return (getAttributes() & 0x10) != 0;
    }

    public boolean isInitOnly() {
        return (getAttributes() & 0x20) != 0;
    }

    public boolean isLiteral() {
        return (getAttributes() & 0x40) != 0;
    }
}
