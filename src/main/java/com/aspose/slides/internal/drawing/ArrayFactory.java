package com.aspose.slides.internal.drawing;

/**
 * New arrays of the slides' value types (points, sizes …), each element a default value as in a
 * .NET array of structs.
 */
public final class ArrayFactory
{
	private ArrayFactory()
	{
	}

	/** An array of length elements of cls, each made by cls's no-argument constructor (left null when it has none). */
	public static Object newArray(Class cls, int length)
	{
		Object array = java.lang.reflect.Array.newInstance(cls, length);
		if (cls.isPrimitive())
		{
			return array;
		}
		java.lang.reflect.Constructor constructor;
		try
		{
			constructor = cls.getConstructor();
		}
		catch (NoSuchMethodException e)
		{
			return array;
		}
		for (int i = 0; i < length; i++)
		{
			try
			{
				java.lang.reflect.Array.set(array, i, constructor.newInstance());
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return array;
	}
}
