package com.aspose.ms.internal.reflection.arrays;

import com.aspose.ms.internal.reflection.types.TypeConversion;

/**
 * Reads and writes one element of a Java array of a given element type, boxing primitives and
 * widening a boxed number to the element type on writes.
 */
public class ArrayAccessor
{
	private static final ArrayAccessor objects = new ArrayAccessor(Object.class);

	private final Class<?> elementType;

	private ArrayAccessor(Class<?> elementType)
	{
		this.elementType = elementType;
	}

	public static ArrayAccessor forObjectArray()
	{
		return objects;
	}

	public static ArrayAccessor forObjects()
	{
		return objects;
	}

	public static ArrayAccessor forElementType(Class<?> elementType)
	{
		return elementType == null || elementType == Object.class ? objects : new ArrayAccessor(elementType);
	}

	public static ArrayAccessor forType(Class<?> elementType)
	{
		return forElementType(elementType);
	}

	public Class<?> getElementType()
	{
		return elementType;
	}

	public int getLength(Object array)
	{
		return java.lang.reflect.Array.getLength(array);
	}

	public Object get(Object array, int index)
	{
		if (array instanceof Object[])
			return ((Object[]) array)[index];
		return java.lang.reflect.Array.get(array, index);
	}

	/** Throws ArrayIndexOutOfBoundsException for a bad index and ArrayStoreException for a bad value. */
	public void set(Object array, int index, Object value)
	{
		Class<?> component = array.getClass().getComponentType();
		if (value != null && component != value.getClass() && !narrows(value.getClass(), component))
			value = TypeConversion.convert(value, component);
		if (array instanceof Object[])
		{
			((Object[]) array)[index] = value;
			return;
		}
		try
		{
			java.lang.reflect.Array.set(array, index, value);
		}
		catch (IllegalArgumentException e)
		{
			throw new ArrayStoreException(e.getMessage());
		}
	}

	/** True for the number and char types, primitive or boxed. */
	private static boolean isNumeric(Class<?> c)
	{
		Class<?> p = c.isPrimitive() ? c : TypeConversion.getPrimitiveType(c);
		return p != null && p != boolean.class && p != void.class;
	}

	/** True where both types are number or char types and from does not widen to to. */
	private static boolean narrows(Class<?> from, Class<?> to)
	{
		return isNumeric(from) && isNumeric(to) && !TypeConversion.canWiden(from, to);
	}
}
