/*
 * Declares the sixteen scheme color slots as integer constants from 0 to 15. When the class loads,
 * it registers a SchemeColorTable with the base Enum, which maps each slot to its name. The
 * constants and that table's entries must stay in step for name and value lookups to agree.
 */
package com.aspose.slides.internal.drawing.model.enums;

import com.aspose.ms.System.Enum;

public final class SchemeColorEnum extends Enum
{
	public final static int DARK1 = 0;
	public final static int LIGHT1 = 1;
	public final static int DARK2 = 2;
	public final static int LIGHT2 = 3;

	public final static int ACCENT1 = 4;
	public final static int ACCENT2 = 5;
	public final static int ACCENT3 = 6;
	public final static int ACCENT4 = 7;
	public final static int ACCENT5 = 8;
	public final static int ACCENT6 = 9;

	public final static int HYPERLINK = 10;
	public final static int FOLLOWED_HYPERLINK = 11;

	public final static int TEXT1 = 12;
	public final static int TEXT2 = 13;
	public final static int BACKGROUND1 = 14;
	public final static int BACKGROUND2 = 15;
    static Class schemeColorClassCache;
    static Class integerClassCache;

    /**
     * The private constructor means no instance is ever created outside this class; callers use
     * only the static int constants.
     */
    private SchemeColorEnum()
    {
    }



// Caches the enum and value classes and registers the name/value table.
static {
Class enumClass = schemeColorClassCache;
if (enumClass == null)
{
// Takes the component type of an empty array to get the class object; the static field caches it,
// so this branch runs only while the cache is still null.
enumClass = new SchemeColorEnum[0].getClass().getComponentType();
schemeColorClassCache = enumClass;
}
Class valueClass = integerClassCache;
if (valueClass == null)
{
valueClass = new Integer[0].getClass().getComponentType();
integerClassCache = valueClass;
}
Enum.register(new SchemeColorTable(enumClass, valueClass));
}
}
