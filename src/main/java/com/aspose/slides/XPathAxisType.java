/*
 * Declares XPath axis kinds as int constants 0 through 12. On class initialization it registers
 * XPathAxisNameMap in the shared Enum registry, which gives each constant a name.
 */
package com.aspose.slides;

final class XPathAxisType extends com.aspose.ms.System.Enum
{
	public static final int ANCESTOR = 0;
	public static final int ANCESTOR_OR_SELF = 1;
	public static final int CHILD = 2;
	public static final int DESCENDANT = 3;
	public static final int DESCENDANT_OR_SELF = 4;
	public static final int FOLLOW = 5;
	public static final int FOLLOW_SIBLING = 6;
	public static final int NONE = 7;
	public static final int PARENT = 8;
	public static final int PRECEDING = 9;
	public static final int PRECEDING_SIBLING = 10;
	public static final int ROOT = 11;
	public static final int SELF = 12;
	/**
	 * Cached Class objects used only when the map is registered.
	 */
	static Class ownerClass;
	static Class integerClass;
	/**
	 * Fills each Class field only when it is null, then registers the name map with this type as
	 * owner and Integer as the value class.
	 */
	static
	{
		Class lClass1 = ownerClass;
		Class lClass2 = lClass1 != null ? lClass1 : (ownerClass = new XPathAxisType[0].getClass().getComponentType());
		Class lClass3 = integerClass;
		Class lClass4 = lClass3 != null ? lClass3 : (integerClass = new Integer[0].getClass().getComponentType());
		com.aspose.ms.System.Enum.register(new XPathAxisNameMap(lClass2, lClass4));
	}
	/**
	 * Private, so the class serves only as a holder of constants and cannot be instantiated.
	 */
	private XPathAxisType() {};
}
