/*
 * Gives names to the thirteen axis values, 0 through 12. XPathAxisType registers it in its static
 * block.
 */
package com.aspose.slides;

final class XPathAxisNameMap extends com.aspose.ms.System.Enum.SimpleEnum
{
	/**
	 * Each name gets the value of the matching XPathAxisType constant, for example "Parent" as 8
	 * and "Self" as 12.
	 */
	XPathAxisNameMap(Class ownerClass, Class integerClass)
	{
		super(ownerClass, integerClass);
		addConstant("Ancestor", (long)0);
		addConstant("AncestorOrSelf", (long)1);
		addConstant("Child", (long)2);
		addConstant("Descendant", (long)3);
		addConstant("DescendantOrSelf", (long)4);
		addConstant("Follow", (long)5);
		addConstant("FollowSibling", (long)6);
		addConstant("None", (long)7);
		addConstant("Parent", (long)8);
		addConstant("Preceding", (long)9);
		addConstant("PrecedingSibling", (long)10);
		addConstant("Root", (long)11);
		addConstant("Self", (long)12);
	}
}
