/*
 * Exposes stored values (position, count, name and three bw references) and answers attribute
 * queries by handing this object to aa. The two lookups taking a Type share one pattern: reject
 * null with ArgumentNullException, reduce through do__3(), cast to by, and reject a failed cast
 * with ArgumentException. The by and Object Class objects are cached lazily in static fields
 * shared by all instances. None of these methods reads its inherit argument.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

import com.aspose.ms.System.Type;

/**
 * The three accessors are returned as stored. Declaring type and attributes are taken from
 * primary.
 */
public class bu extends am
{
    public int do__4()
    {
        return position;
    }

    public bj if__4(boolean inherit)
    {
        return primary;
    }

    public bj for_(boolean inherit)
    {
        return secondary;
    }

    public bj int__2(boolean inherit)
    {
        return tertiary;
    }

    /**
     * Returns null, so callers must check before use.
     */
    public bl final_()
    {
        return null;
    }

    /**
     * primary must be non-null here.
     */
    public Type float_()
    {
        return primary.float_();
    }

    public String short_()
    {
        return name;
    }

    /**
     * Also returns null unconditionally.
     */
    public Type for__2()
    {
        return null;
    }

    /**
     * attributeType is reduced through do__3() and must resolve to by. Null throws f, and anything
     * else that fails to resolve throws e.
     */
    public boolean if__2(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
            throw new com.aspose.ms.System.ArgumentNullException("attributeType");
        Type actualType = attributeType.do__3();
        Class typeClass = runtimeTypeClass;
        // Lazily caches by's Class in a static field shared with do__9; racing threads can only
        // store the same Class object.
        if (typeClass == null)
            typeClass = (runtimeTypeClass = new by[0].getClass().getComponentType());
        by runtimeType = (by) com.aspose.ms.lang.Operators.as(actualType, typeClass);
        // Operators.as yields null when the reduced type is not a by, which lands here rather than
        // in a ClassCastException.
        if (runtimeType == null)
            throw new com.aspose.ms.System.ArgumentException("Argument must be a Type", "attributeType");
        return aa.if__5(this, runtimeType);
    }

    public Object[] do__2(boolean inherit)
    {
        Class objectType = objectClass;
        if (objectType == null)
        {
            // Object's Class is cached the same way and passed as the type filter, so no
            // caller-supplied type is involved.
            objectType = (objectClass = new Object[0].getClass().getComponentType());
        }
        return aa.do__7(this, com.aspose.ms.lang.Operators.typeOf(objectType));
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
            // Same checks as if__2, but the ArgumentException carries a different message.
            throw new com.aspose.ms.System.ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }
        return aa.do__7(this, runtimeType);
    }

    /**
     * A new empty array is built on each call.
     */
    public com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.pbdb106a0.b[] super_()
    {
        return (new com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.pbdb106a0.b[0]);
    }

    public int goto_()
    {
        return count;
    }

    private int count;
    private int position;
    private bw primary;
    private bw secondary;
    private bw tertiary;
    private String name;
    static Class objectClass;
    static Class runtimeTypeClass;
}
