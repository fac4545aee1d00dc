/*
 * Declares property attribute values as int constants and, when the class loads, registers a table
 * for them with Integer as the value type.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Define properties attributes.
 */
public final class PropertyAttributes extends Enum
{
	public static final int NONE = 0;
	/**
	 * SPECIAL_NAME falls outside RESERVED_MASK, so masking drops it. For example, 512 | 1024 =
	 * 1536, and 1536 & 62464 = 1024.
	 */
	public static final int SPECIAL_NAME = 512;
	/**
	 * 62464 = 1024 + 4096 + 8192 + 16384 + 32768. It includes RTSPECIAL_NAME but not SPECIAL_NAME
	 * (512).
	 */
	public static final int RESERVED_MASK = 62464;
	public static final int RTSPECIAL_NAME = 1024;
	/**
	 * No constant here uses bit 2048, and that bit is also outside RESERVED_MASK.
	 */
	public static final int HAS_DEFAULT = 4096;
	public static final int HAS_FIELD_MARSHAL = 8192;
	public static final int RESERVED3 = 16384;
	public static final int RESERVED4 = 32768;

	/**
	 * The private constructor stops instances from being made, so callers use only the constants.
	 */
	private PropertyAttributes()
	{
	}

	static Class propertyAttributesClass;
	static Class integerClass;

	static
	{
		Class enumClass;
		if ((enumClass = propertyAttributesClass) == null)
		{
			enumClass = new PropertyAttributes[0].getClass().getComponentType();
			propertyAttributesClass = (enumClass);
		}
		Class valueClass;
		if ((valueClass = integerClass) == null)
		{
			valueClass = new Integer[0].getClass().getComponentType();
			integerClass = (valueClass);
		}
		// Registers PropertyAttributeTable with Integer as the value type; its numbers must match
		// these constants.
		register(new PropertyAttributeTable(enumClass, valueClass));
	}
}
