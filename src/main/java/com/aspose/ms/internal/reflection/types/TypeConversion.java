package com.aspose.ms.internal.reflection.types;

/**
 * Java's widening rules between primitive types and their wrappers, as array stores and copies
 * need them.
 */
public final class TypeConversion
{
	private static final Class<?>[] primitives = { boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class };
	private static final Class<?>[] wrappers = { Boolean.class, Byte.class, Character.class, Short.class, Integer.class, Long.class, Float.class, Double.class };

	private TypeConversion()
	{
	}

	/** The primitive type of a wrapper class, or null for any other class. */
	public static Class<?> getPrimitiveType(Class<?> type)
	{
		for (int i = 0; i < wrappers.length; i++)
			if (wrappers[i] == type)
				return primitives[i];
		return null;
	}

	public static Class<?> getWrapperType(Class<?> type)
	{
		for (int i = 0; i < primitives.length; i++)
			if (primitives[i] == type)
				return wrappers[i];
		return type;
	}

	private static Class<?> primitiveOf(Class<?> type)
	{
		return type.isPrimitive() ? type : getPrimitiveType(type);
	}

	private static int rank(Class<?> p)
	{
		if (p == byte.class) return 1;
		if (p == short.class) return 2;
		if (p == int.class) return 4;
		if (p == long.class) return 5;
		if (p == float.class) return 6;
		if (p == double.class) return 7;
		return -1;
	}

	/** True where a value of type from can be stored in an element of type to, widening if need be. */
	public static boolean canWiden(Class<?> from, Class<?> to)
	{
		if (from == to || to.isAssignableFrom(from))
			return true;
		Class<?> pf = primitiveOf(from), pt = primitiveOf(to);
		if (pf == null || pt == null)
			return false;
		if (pf == pt)
			return true;
		if (pf == char.class)
			return rank(pt) >= 4;
		if (pf == boolean.class || pt == boolean.class || pt == char.class)
			return false;
		return rank(pf) < rank(pt) && !(pf == byte.class && pt == char.class);
	}

	public static boolean isAssignable(Class<?> from, Class<?> to)
	{
		return canWiden(from, to);
	}

	/** True where System.arraycopy can move the elements without a per-element conversion. */
	public static boolean isDirectlyCopyable(Class<?> from, Class<?> to)
	{
		if (from == to)
			return true;
		return !from.isPrimitive() && !to.isPrimitive() && to.isAssignableFrom(from);
	}

	public static boolean isCompatible(Class<?> from, Class<?> to)
	{
		return isDirectlyCopyable(from, to);
	}

	/** Converts a boxed number or char to the (boxed) type to; other values are returned as they are. */
	public static Object convert(Object value, Class<?> to)
	{
		Class<?> pt = primitiveOf(to);
		if (pt == null || value == null || getWrapperType(pt) == value.getClass())
			return value;
		Number n = value instanceof Character ? Integer.valueOf((Character) value) : value instanceof Number ? (Number) value : null;
		if (n == null)
			return value;
		if (pt == byte.class) return n.byteValue();
		if (pt == short.class) return n.shortValue();
		if (pt == int.class) return n.intValue();
		if (pt == long.class) return n.longValue();
		if (pt == float.class) return n.floatValue();
		if (pt == double.class) return n.doubleValue();
		if (pt == char.class) return (char) n.intValue();
		return value;
	}
}
