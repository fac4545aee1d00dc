/*
 * Defines the integer codes of build types, from building a shape as one object (0) through
 * paragraph builds by level one to five (2 to 6). The static block registers them with the Enum
 * base through a BuildTypeInfo whose value class is Integer.
 */
package com.aspose.slides;

/**
 * The underlying datatype for BuildType enumeration.
 * 
 */
public final class BuildTypeEx extends com.aspose.ms.System.Enum {
	/**
	 * The shape is built as one object.
	 * 
	 */
	public static final int AsOneObject = 0;
	public static final int AllParagraphsAtOnce = 1;
	public static final int ByLevelParagraphs1 = 2;
	public static final int ByLevelParagraphs2 = 3;
	public static final int ByLevelParagraphs3 = 4;
	public static final int ByLevelParagraphs4 = 5;
	public static final int ByLevelParagraphs5 = 6;
    static Class valueClass;
    static Class enumClass;
	
    static
    {
        enumClass = (enumClass == null) ? (enumClass = new BuildTypeEx[0].getClass().getComponentType()) : (enumClass);
        valueClass = (valueClass == null) ? (valueClass = new Integer[0].getClass().getComponentType()) : (valueClass);
        register(new BuildTypeInfo(enumClass, valueClass));
    }

    private BuildTypeEx()
    { }
}
