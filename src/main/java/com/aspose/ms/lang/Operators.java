package com.aspose.ms.lang;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.InvalidCastException;
import com.aspose.ms.System.NullReferenceException;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.TypeCode;
import com.aspose.ms.System.Reflection.TypeCache;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The C# operators that Java has no form for: numeric casts with .NET (unchecked) semantics, boxing,
 * unboxing, `as`, `is`, `typeof`, `sizeof`, `default(T)` and `??`.
 * <p>
 * The numeric casts take the value and the {@link TypeCode} of its .NET source type: a Java byte read as
 * {@code TypeCode.Byte} is unsigned, a long read as {@code TypeCode.UInt32} or {@code TypeCode.UInt64}
 * is unsigned.
 */
public final class Operators
{
	private static final Map<Class<?>, TypeInitializerFactory<?>> typeFactories = new HashMap<Class<?>, TypeInitializerFactory<?>>();

	private Operators()
	{
	}

	// ---- type codes ----

	/** The integral value of {@code value} read as the .NET type of {@code typeCode}. */
	private static long normalize(long value, int typeCode)
	{
		switch (typeCode)
		{
			case TypeCode.SByte: return (byte) value;
			case TypeCode.Byte: return value & 0xFFL;
			case TypeCode.Int16: return (short) value;
			case TypeCode.UInt16:
			case TypeCode.Char: return value & 0xFFFFL;
			case TypeCode.Int32: return (int) value;
			case TypeCode.UInt32: return value & 0xFFFFFFFFL;
			default: return value;
		}
	}

	private static boolean isFloating(Object value)
	{
		return value instanceof Double || value instanceof Float;
	}

	/** The integral value of a boxed number, char, boolean or Decimal. */
	private static long integralOf(Object value, int typeCode)
	{
		if (value == null)
			throw new NullReferenceException();
		if (value instanceof Number)
		{
			if (value instanceof BigDecimal)
				return ((BigDecimal) value).longValue();
			return normalize(((Number) value).longValue(), typeCode);
		}
		if (value instanceof Character)
			return (Character) value;
		if (value instanceof Boolean)
			return ((Boolean) value) ? 1 : 0;
		if (value instanceof Decimal)
			return ((Decimal) value).toJava().longValue();
		throw new InvalidCastException("Specified cast is not valid.");
	}

	private static double floatingOf(Object value, int typeCode)
	{
		if (value instanceof Double || value instanceof Float)
			return ((Number) value).doubleValue();
		if (value instanceof Decimal)
			return ((Decimal) value).toJava().doubleValue();
		if (value instanceof BigDecimal)
			return ((BigDecimal) value).doubleValue();
		long l = integralOf(value, typeCode);
		return typeCode == TypeCode.UInt64 ? unsignedToDouble(l) : l;
	}

	private static double unsignedToDouble(long value)
	{
		if (value >= 0)
			return value;
		return ((value >>> 1) | (value & 1)) * 2.0;
	}

	/** double to Int64 as the unchecked .NET conversion (truncation). */
	private static long truncate(double value)
	{
		return (long) value;
	}

	/** double to UInt64 as the unchecked .NET conversion (truncation, values from 2^63 up kept). */
	private static long truncateUnsigned(double value)
	{
		if (value >= 9.223372036854775807E18)
			return (long) (value - 9.223372036854775807E18) + Long.MIN_VALUE;
		return (long) value;
	}

	// ---- casts to Byte ----

	public static byte castToByte(long value, int typeCode)
	{
		return (byte) value;
	}

	public static byte castToByte(double value, int typeCode)
	{
		return (byte) truncate(value);
	}

	public static byte castToByte(Object value, int typeCode)
	{
		if (isFloating(value))
			return castToByte(floatingOf(value, typeCode), typeCode);
		return (byte) integralOf(value, typeCode);
	}

	// ---- casts to Int16 / UInt16 / Char ----

	public static short castToInt16(long value, int typeCode)
	{
		return (short) value;
	}

	public static short castToInt16(double value, int typeCode)
	{
		return (short) truncate(value);
	}

	public static short castToInt16(Object value, int typeCode)
	{
		if (isFloating(value))
			return castToInt16(floatingOf(value, typeCode), typeCode);
		return (short) integralOf(value, typeCode);
	}

	/** UInt16 is held in an int (0..65535). */
	public static int castToUInt16(long value, int typeCode)
	{
		return (int) (value & 0xFFFF);
	}

	public static int castToUInt16(double value, int typeCode)
	{
		return (int) (truncate(value) & 0xFFFF);
	}

	public static int castToUInt16(Object value, int typeCode)
	{
		if (isFloating(value))
			return castToUInt16(floatingOf(value, typeCode), typeCode);
		return (int) (integralOf(value, typeCode) & 0xFFFF);
	}

	public static char castToChar(long value, int typeCode)
	{
		return (char) value;
	}

	public static char castToChar(double value, int typeCode)
	{
		return (char) truncate(value);
	}

	public static char castToChar(Object value, int typeCode)
	{
		if (isFloating(value))
			return castToChar(floatingOf(value, typeCode), typeCode);
		return (char) integralOf(value, typeCode);
	}

	// ---- casts to Int32 / UInt32 ----

	public static int castToInt32(long value, int typeCode)
	{
		return (int) value;
	}

	public static int castToInt32(double value, int typeCode)
	{
		return (int) truncate(value);
	}

	public static int castToInt32(Object value, int typeCode)
	{
		if (isFloating(value))
			return castToInt32(floatingOf(value, typeCode), typeCode);
		return (int) integralOf(value, typeCode);
	}

	/** UInt32 is held in a long (0..2^32-1). */
	public static long castToUInt32(long value, int typeCode)
	{
		return normalize(value, typeCode) & 0xFFFFFFFFL;
	}

	public static long castToUInt32(double value, int typeCode)
	{
		return truncate(value) & 0xFFFFFFFFL;
	}

	public static long castToUInt32(Object value, int typeCode)
	{
		if (isFloating(value))
			return castToUInt32(floatingOf(value, typeCode), typeCode);
		return integralOf(value, typeCode) & 0xFFFFFFFFL;
	}

	// ---- casts to Int64 / UInt64 ----

	public static long castToInt64(long value, int typeCode)
	{
		return normalize(value, typeCode);
	}

	public static long castToInt64(double value, int typeCode)
	{
		return truncate(value);
	}

	public static long castToInt64(Object value, int typeCode)
	{
		if (isFloating(value))
			return castToInt64(floatingOf(value, typeCode), typeCode);
		return integralOf(value, typeCode);
	}

	/** UInt64 is held in a long with the same bits. */
	public static long castToUInt64(long value, int typeCode)
	{
		return normalize(value, typeCode);
	}

	public static long castToUInt64(double value, int typeCode)
	{
		return truncateUnsigned(value);
	}

	public static long castToUInt64(Object value, int typeCode)
	{
		if (isFloating(value))
			return castToUInt64(floatingOf(value, typeCode), typeCode);
		return integralOf(value, typeCode);
	}

	// ---- casts to Single / Double ----

	public static float castToFloat(long value, int typeCode)
	{
		long v = normalize(value, typeCode);
		return typeCode == TypeCode.UInt64 ? (float) unsignedToDouble(v) : (float) v;
	}

	public static float castToFloat(double value, int typeCode)
	{
		return (float) value;
	}

	public static float castToFloat(Object value, int typeCode)
	{
		return (float) floatingOf(value, typeCode);
	}

	public static double castToDouble(long value, int typeCode)
	{
		long v = normalize(value, typeCode);
		return typeCode == TypeCode.UInt64 ? unsignedToDouble(v) : (double) v;
	}

	public static double castToDouble(double value, int typeCode)
	{
		return value;
	}

	public static double castToDouble(Object value, int typeCode)
	{
		return floatingOf(value, typeCode);
	}

	// ---- casts to Decimal ----

	public static Decimal castToDecimal(long value, int typeCode)
	{
		long v = normalize(value, typeCode);
		if (typeCode == TypeCode.UInt64)
			return Decimal.newDecimalFromULong(v);
		return Decimal.newDecimalFromLong(v);
	}

	public static Decimal castToDecimal(double value, int typeCode)
	{
		if (typeCode == TypeCode.Single)
			return Decimal.newDecimalFromFloat((float) value);
		return Decimal.newDecimalFromDouble(value);
	}

	public static Decimal castToDecimal(Object value, int typeCode)
	{
		if (value instanceof Decimal)
			return ((Decimal) value).Clone();
		if (value instanceof BigDecimal)
			return Decimal.fromJava((BigDecimal) value);
		if (isFloating(value))
			return castToDecimal(((Number) value).doubleValue(), typeCode);
		return castToDecimal(integralOf(value, typeCode), typeCode);
	}

	// ---- sizeof ----

	/** The size in bytes of the primitive .NET type with the given type code. */
	public static int sizeof(int typeCode)
	{
		switch (typeCode)
		{
			case TypeCode.Boolean:
			case TypeCode.SByte:
			case TypeCode.Byte:
				return 1;
			case TypeCode.Char:
			case TypeCode.Int16:
			case TypeCode.UInt16:
				return 2;
			case TypeCode.Int32:
			case TypeCode.UInt32:
			case TypeCode.Single:
				return 4;
			case TypeCode.Int64:
			case TypeCode.UInt64:
			case TypeCode.Double:
			case TypeCode.DateTime:
				return 8;
			case TypeCode.Decimal:
				return 16;
			default:
				throw new IllegalArgumentException("No size for type code " + typeCode);
		}
	}

	// ---- typeof, is, as, cast ----

	public static Type typeOf(Class<?> cls)
	{
		return TypeCache.typeOf(cls);
	}

	private static Class<?> wrapperOf(Class<?> cls)
	{
		if (!cls.isPrimitive())
			return cls;
		if (cls == int.class) return Integer.class;
		if (cls == long.class) return Long.class;
		if (cls == double.class) return Double.class;
		if (cls == float.class) return Float.class;
		if (cls == boolean.class) return Boolean.class;
		if (cls == char.class) return Character.class;
		if (cls == byte.class) return Byte.class;
		if (cls == short.class) return Short.class;
		return Void.class;
	}

	/** C# {@code value is T}: non-null and of the type (primitive types match their wrappers, Java arrays match Array). */
	public static boolean is(Object value, Class<?> cls)
	{
		if (value == null)
			return false;
		if (wrapperOf(cls).isInstance(value))
			return true;
		return cls == Array.class && value.getClass().isArray();
	}

	/** C# {@code value as T}: the value seen as the type, or null. */
	@SuppressWarnings("unchecked")
	public static <T> T as(Object value, Class<T> cls)
	{
		if (value == null)
			return null;
		if (wrapperOf(cls).isInstance(value))
			return (T) value;
		if (cls == Array.class && value.getClass().isArray())
			return (T) Array.boxing(value);
		if (cls.isArray() && value instanceof Array)
		{
			Object unboxed = Array.unboxing((Array) value);
			if (cls.isInstance(unboxed))
				return (T) unboxed;
		}
		return null;
	}

	/** {@link #as}, under the name 001's ShapeTreeParser calls it by. */
	public static <T> T tryCast(Object value, Class<T> cls) { return as(value, cls); }

	/** C# {@code (T) value} on a reference: the value seen as the type; null stays null; others throw InvalidCastException. */
	@SuppressWarnings("unchecked")
	public static <T> T cast(Object value, Class<T> cls)
	{
		if (value == null)
			return null;
		T result = as(value, cls);
		if (result == null)
			throw new InvalidCastException("Unable to cast object of type '" + value.getClass().getName() + "' to type '" + cls.getName() + "'.");
		return result;
	}

	// ---- boxing ----

	/** Boxes a value; a value type (Struct) is copied, as .NET boxing copies it. */
	@SuppressWarnings("unchecked")
	public static <T> T boxing(T value)
	{
		if (value instanceof Struct)
			return (T) ((Struct) value).Clone();
		return value;
	}

	/**
	 * Unboxes a value to the type: a boxed number is read as the requested primitive type, a value type is
	 * copied; a null to a primitive or value type throws NullReferenceException.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T unboxing(Object value, Class<T> cls)
	{
		if (value == null)
		{
			if (cls.isPrimitive() || Struct.class.isAssignableFrom(cls))
				throw new NullReferenceException("Object reference not set to an instance of an object.");
			return null;
		}
		Class<?> wrapper = wrapperOf(cls);
		if (wrapper.isInstance(value))
		{
			if (value instanceof Struct)
				return (T) ((Struct) value).Clone();
			return (T) value;
		}
		if (cls.isPrimitive() && (value instanceof Number || value instanceof Character))
		{
			long l = value instanceof Character ? (Character) value : ((Number) value).longValue();
			double d = value instanceof Character ? (Character) value : ((Number) value).doubleValue();
			if (wrapper == Integer.class) return (T) Integer.valueOf((int) l);
			if (wrapper == Long.class) return (T) Long.valueOf(l);
			if (wrapper == Double.class) return (T) Double.valueOf(d);
			if (wrapper == Float.class) return (T) Float.valueOf((float) d);
			if (wrapper == Short.class) return (T) Short.valueOf((short) l);
			if (wrapper == Byte.class) return (T) Byte.valueOf((byte) l);
			if (wrapper == Character.class) return (T) Character.valueOf((char) l);
		}
		if (cls.isArray() && value instanceof Array)
			return (T) Array.unboxing((Array) value);
		throw new InvalidCastException("Unable to cast object of type '" + value.getClass().getName() + "' to type '" + cls.getName() + "'.");
	}

	// ---- default(T), new T(), new T[n] ----

	/** Registers how to make a default instance of a value type (used by defaultValue and createInstance). */
	public static <T> void registerTypeFactory(Class<T> cls, TypeInitializerFactory<T> factory)
	{
		synchronized (typeFactories)
		{
			typeFactories.put(cls, factory);
		}
	}

	/** C# {@code default(T)}: zero for primitives, a fresh default instance for value types, null otherwise. */
	@SuppressWarnings("unchecked")
	public static <T> T defaultValue(Class<T> cls)
	{
		if (cls == null)
			return null;
		if (cls.isPrimitive())
		{
			Class<?> w = wrapperOf(cls);
			Object v;
			if (w == Integer.class) v = 0;
			else if (w == Long.class) v = 0L;
			else if (w == Double.class) v = 0.0;
			else if (w == Float.class) v = 0f;
			else if (w == Boolean.class) v = Boolean.FALSE;
			else if (w == Character.class) v = '\0';
			else if (w == Byte.class) v = (byte) 0;
			else if (w == Short.class) v = (short) 0;
			else v = null;
			return (T) v;
		}
		if (Struct.class.isAssignableFrom(cls))
			return createInstance(cls);
		return null;
	}

	/** {@code new T()}: through a registered factory, else the no-argument constructor. */
	@SuppressWarnings("unchecked")
	public static <T> T createInstance(Class<T> cls)
	{
		TypeInitializerFactory<?> factory;
		synchronized (typeFactories)
		{
			factory = typeFactories.get(cls);
		}
		if (factory != null)
			return (T) factory.createInstance();
		try
		{
			java.lang.reflect.Constructor<T> ctor = cls.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			throw new IllegalStateException("Cannot create an instance of " + cls.getName(), e);
		}
	}

	/** {@code new T[length]}: value-type (Struct) elements are filled with default instances, as in .NET. */
	public static Object createInstance(Class<?> elementType, int length)
	{
		Object array = java.lang.reflect.Array.newInstance(elementType, length);
		if (Struct.class.isAssignableFrom(elementType))
		{
			Object[] items = (Object[]) array;
			for (int i = 0; i < length; i++)
				items[i] = createInstance(elementType);
		}
		return array;
	}

	// ---- ?? ----

	/** C# {@code a ?? b}. */
	public static <T> T question2(T value, T fallback)
	{
		return value != null ? value : fallback;
	}

	// The same members under the names some of 001's slides callers use.
	public static Type of(Class<?> cls) { return typeOf(cls); }
	public static Type getType(Class<?> cls) { return typeOf(cls); }
	public static Type getRuntimeType(Class<?> cls) { return typeOf(cls); }
	public static Type getArrayType(Class<?> cls) { return typeOf(cls); }
	public static Type referenceOf(Class<?> cls) { return typeOf(cls); }
	public static Type create(Class<?> cls) { return typeOf(cls); }
	public static Type arrayOf(Class<?> cls) { return typeOf(cls); }
	public static Type createArray(Class<?> cls) { return typeOf(cls); }
	public static <T> T castTo(Object value, Class<T> cls) { return as(value, cls); }
	public static <T> T castOrNull(Object value, Class<T> cls) { return as(value, cls); }
	public static <T> T asType(Object value, Class<T> cls) { return as(value, cls); }
	public static <T> T getRuntimeTypeOf(Object value, Class<T> cls) { return as(value, cls); }
}
