package com.aspose.ms.lang;

import com.aspose.ms.System.Type;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Casts and type look-ups of C# code: {@code (T) x}, {@code x as T}, {@code typeof(T)} and
 * {@code default(T)}, with value types registered through {@link #register}.
 */
public final class TagValueCast
{
	private static final ConcurrentHashMap<Class<?>, StructHandler> handlers = new ConcurrentHashMap<Class<?>, StructHandler>();

	private TagValueCast()
	{
	}

	/** Registers a value type: its default value is a new instance. */
	public static void register(Class<?> cls, StructHandler handler)
	{
		handlers.put(cls, handler);
	}

	/** {@code (T) value}: null stays null; a value of another type throws InvalidCastException. */
	public static <T> T cast(Object value, Class<T> cls)
	{
		return Operators.cast(value, cls);
	}

	/** {@code value as T}. */
	public static <T> T tryCast(Object value, Class<T> cls)
	{
		return Operators.as(value, cls);
	}

	/** {@code value as T}. */
	public static <T> T as(Object value, Class<T> cls)
	{
		return Operators.as(value, cls);
	}

	/** {@code value as T}. */
	public static <T> T castOrNull(Object value, Class<T> cls)
	{
		return Operators.as(value, cls);
	}

	/** {@code value as T}. */
	public static <T> T castAs(Object value, Class<T> cls)
	{
		return Operators.as(value, cls);
	}

	/** {@code default(T)}: a new instance for a registered or other value type, zero for primitives, else null. */
	public static Object getDefaultValue(Class<?> cls)
	{
		StructHandler handler = cls == null ? null : handlers.get(cls);
		if (handler != null)
			return handler.createDefault(cls);
		return Operators.defaultValue(cls);
	}

	/** {@code typeof(T)}. */
	public static Type typeOf(Class<?> cls)
	{
		return Operators.typeOf(cls);
	}

	/** {@code typeof(T)}. */
	public static Type toType(Class<?> cls)
	{
		return Operators.typeOf(cls);
	}

	/** {@code typeof(T)}. */
	public static Type toClrType(Class<?> cls)
	{
		return Operators.typeOf(cls);
	}
}
