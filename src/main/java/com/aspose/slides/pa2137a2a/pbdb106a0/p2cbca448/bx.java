/*
 * Describes a property built from a getter and a setter accessor, either of which may be null,
 * along with modifier flags. Most queries use the getter when there is one and otherwise fall back
 * to the setter. Reading invokes the getter with the index arguments. Writing appends the new
 * value after the index arguments and invokes the setter. The name is derived once in the
 * constructor by passing the chosen accessor's name and 4 to StringExtensions.new__5.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;

class bx extends bs
{
    public bx(bw getter, bw setter, int modifiers)
    {
        this.getter = getter;
        this.setter = setter;
        this.modifiers = modifiers;
        // The getter's name is preferred. Without a getter the setter's name is used, so two null
        // accessors fail here with NullPointerException.
        if (getter != null)
        {
            name = StringExtensions.new__5(getter.short_(), 4);
        }
        else
        {
            name = StringExtensions.new__5(setter.short_(), 4);
        }

    }

    public int break_()
    {
        return modifiers;
    }

    public int do__4()
    {
        return getter != null ? getter.case_() : setter.case_();
    }

    public boolean int_()
    {
        return getter != null;
    }

    public boolean new_()
    {
        return setter != null;
    }

    /**
     * Without a getter, the type comes from the setter's last parameter, since the value follows
     * any index parameters. For a setter taking (index, value), the second parameter's do__4() is
     * returned. A setter with no parameters falls back to its default_().
     */
    public Type byte_()
    {
        if (getter != null)
        {
            return getter.default_();
        }

        bo[] params = setter.new_();
        if ((params.length) > 0)
        {
            return (params[(params.length) - 1]).do__4();
        }
        else
        {
            return setter.default_();
        }

    }

    /**
     * Collects one or two accessors with the getter first. The result is empty only when both are
     * null, which the constructor already rejects.
     */
    public bj[] if__4(boolean nonPublic)
    {
        com.aspose.ms.System.Collections.Generic.List list = new com.aspose.ms.System.Collections.Generic.List();
        if (getter != null)
        {
            list.addItem(for_(nonPublic));
        }

        if (setter != null)
        {
            list.addItem(int__2(nonPublic));
        }

        return (bj[]) (list.toArray(new bj[0]));
    }

    public bj for_(boolean nonPublic)
    {
        return getter;
    }

    public bo[] else_()
    {
        // The setter's parameter list includes the trailing value parameter, so it is one entry
        // longer than the index parameters when the getter is absent.
        return (getter != null ? getter.new_() : setter.new_());
    }

    public bj int__2(boolean nonPublic)
    {
        return setter;
    }

    public bl final_()
    {
        return null;
    }

    public Type float_()
    {
        return getter != null ? getter.float_() : setter.float_();
    }

    public String short_()
    {
        return name;
    }

    public Type for__2()
    {
        return null;
    }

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
        {
            throw new com.aspose.ms.System.ArgumentException("Argument must be a Type", "attributeType");
        }
        return aa.if__8(this, runtimeType);
    }

    public Object[] do__2(boolean inherit)
    {
        Class objectType = objectClass;
        if (objectType == null)
        {
            objectType = (objectClass = new Object[0].getClass().getComponentType());
        }
        return aa.do__9(this, com.aspose.ms.lang.Operators.typeOf(objectType));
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
        return aa.do__9(this, runtimeType);
    }

    public Object do__5(Object obj, Object[] index)
    {
        // Forwards to the full overload with invokeAttr 60, no binder and no culture.
        return do__6(obj, 60, null, index, null);
    }

    public Object do__6(Object obj, int invokeAttr, u binder, Object[] index, com.aspose.ms.System.Globalization.CultureInfo culture)
    {
        // Passing true makes no difference, because for_ returns the stored getter whatever its
        // argument.
        bj getterMethod = for_(true);
        if (getterMethod == null)
        {
            throw new com.aspose.ms.System.ArgumentException("Property Get method was not found.");
        }
        else
        {
            // The index array becomes the getter's argument list unchanged, and null is passed in
            // place of the culture argument.
            Object value = getterMethod.do__5(obj, invokeAttr, binder, index, null);
            return value;
        }

    }

    public void do__8(Object obj, Object value, Object[] index)
    {
        // Forwards to the full overload with invokeAttr 60, no binder and no culture.
        do__7(obj, value, 60, null, index, null);
    }

    public void do__7(Object obj, Object value, int invokeAttr, u binder, Object[] index,
            com.aspose.ms.System.Globalization.CultureInfo culture)
    {
        bj setterMethod = int__2(true);
        if (setterMethod == null)
        {
            throw new com.aspose.ms.System.ArgumentException("Property set method not found.");
        }
        else
        {
            // The new value is passed after the index arguments.
            Object[] args = null;
            // For example, index {2} with value "x" gives args {2, "x"}. An empty index array
            // gives {"x"}, the same as a null index.
            if (index != null)
            {
                args = new Object[(index.length) + 1];
                for (int i = 0; i < (index.length); i++)
                {
                    args[i] = index[i];
                }

                args[index.length] = value;
            }
            else
            {
                args = (new Object[]
                {
                    value
                });
            }
            // The setter's return value is discarded, and culture is forwarded here, unlike on the
            // read path.
            setterMethod.do__5(obj, invokeAttr, binder, args, culture);
        }
    }

    public com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.pbdb106a0.b[] super_()
    {
        // Prefers the getter, as every other accessor-dependent query does.
        return (getter != null ? getter.super_() : setter.super_());
    }

    private bw getter;
    private bw setter;
    private String name;
    private final int modifiers;
    static Class objectClass;
    static Class runtimeTypeClass;
}
