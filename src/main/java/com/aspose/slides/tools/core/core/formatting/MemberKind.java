/*
 * Enum-style type with three member kinds (constructor, field, method), built on EnumBase, with
 * its own values and valueOf lookups.
 */
package com.aspose.slides.tools.core.core.formatting;

import com.aspose.slides.core.core.system.system.system.lang.core.EnumBase;

public final class MemberKind extends EnumBase<MemberKind>
{

    private MemberKind(String s, int i)
    {
        super(s, i);
    }

    public static final MemberKind CONSTRUCTOR = new MemberKind("Ctor", 0);
    public static final MemberKind FIELD = new MemberKind("Field", 1);

    public static final MemberKind METHOD = new MemberKind("Method", 2);

    private static final MemberKind[] VALUES = {CONSTRUCTOR, FIELD, METHOD};
    static Class classCache;

    /**
     * Hands back a copy of the constants array, so a caller that writes into the result cannot
     * change the order or contents seen by later callers.
     */
    public static MemberKind[] values()
    {
        try {
            return (MemberKind[]) VALUES.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static MemberKind valueOf(String s)
    {
        // Finds the MemberKind Class object once and caches it in a static field, then delegates
        // the name lookup to EnumBase.
        Class type = MemberKind.classCache;
        if (type == null) {
            type = new MemberKind[0].getClass().getComponentType();
            MemberKind.classCache = type;
        }
        return (MemberKind) EnumBase.valueOf(type, s);
    }

    /**
     * Because the cast to T is erased, this throws any Throwable, checked or not, without
     * declaring it; the RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
