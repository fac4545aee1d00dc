package com.aspose.slides.internal.drawing;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Type;

/**
 * Runtime arrays of the slides' value types: created with default elements, and taken back as Java arrays.
 */
public final class ArrayHelper
{
	private ArrayHelper()
	{
	}

	public static Array createInstance(Type elementType, int length)
	{
		return Array.boxing(ArrayFactory.newArray(elementType.getJavaClass(), length));
	}

	public static Object toArray(Array array)
	{
		return Array.unboxing(array);
	}
}
