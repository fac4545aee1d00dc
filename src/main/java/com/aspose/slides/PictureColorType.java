/*
 * Defines four picture color modes as int constants and registers the type with Enum at class
 * load, through a PictureColorTypeInfo object paired with Integer as the value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int-valued constant set from 0 to 3.
 */
public final class PictureColorType extends Enum
{
	public static final int Automatic = 0;
	public static final int Grayscale = 1;
	public static final int BlackAndWhite = 2;
	public static final int Watermark = 3;
	static Class enumClass;
	static Class valueClass;

	static
	{
		Class enumClass = PictureColorType.enumClass;
		if (enumClass == null)
		{
			// The component type of an empty array is PictureColorType itself, so this caches
			// PictureColorType.class.
			enumClass = (PictureColorType.enumClass = new PictureColorType[0].getClass().getComponentType());
		}
		Class valueClass = PictureColorType.valueClass;
		if (valueClass == null)
		{
			valueClass = (PictureColorType.valueClass = new Integer[0].getClass().getComponentType());
		}
		// Registered once at class load, with Integer as the value type.
		Enum.register(new PictureColorTypeInfo(enumClass, valueClass));
	}

	private PictureColorType()
	{
	}
}
