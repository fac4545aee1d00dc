/*
 * Typed enum of twelve value kinds, each paired with a class: the wrapper classes such as Integer
 * and Boolean, Decimal, String, DateTime and Object. The constants get ordinals 0 to 11 in
 * declaration order, and the values array lists them in that same order. copyValues hands out a
 * copy of that array, and fromName resolves a constant through TypedEnum.valueOf. The class
 * getters compute each Class lazily and cache it in a static field.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Decimal;

final class NativeTypeKind extends com.aspose.slides.system.system.console.console.console.globalization.system.TypedEnum<NativeTypeKind>
{
	private final Class<?> nativeClass;
	/**
	 * Each constant's initializer calls a class getter while the class is still initializing,
	 * before the cache fields further down have been reached.
	 */
	public static final NativeTypeKind BOOLEAN = new NativeTypeKind("BooleanClass", 0, getBooleanClass());
	public static final NativeTypeKind CHAR = new NativeTypeKind("CharClass", 1, getCharClass());
	public static final NativeTypeKind BYTE = new NativeTypeKind("ByteClass", 2, getByteClass());
	public static final NativeTypeKind SHORT = new NativeTypeKind("ShortClass", 3, getShortClass());
	public static final NativeTypeKind INT = new NativeTypeKind("IntClass", 4, getIntClass());
	public static final NativeTypeKind LONG = new NativeTypeKind("LongClass", 5, getLongClass());
	public static final NativeTypeKind FLOAT = new NativeTypeKind("FloatClass", 6, getFloatClass());
	public static final NativeTypeKind DOUBLE = new NativeTypeKind("DoubleClass", 7, getDoubleClass());
	public static final NativeTypeKind DECIMAL = new NativeTypeKind("DecimalClass", 8, getDecimalClass());
	public static final NativeTypeKind STRING = new NativeTypeKind("StringClass", 9, getStringClass());
	public static final NativeTypeKind DATE_TIME = new NativeTypeKind("DateTimeClass", 10, getDateTimeClass());
	public static final NativeTypeKind OBJECT = new NativeTypeKind("ObjectClass", 11, getObjectClass());
	/**
	 * Must stay below all the constants; if it came earlier, the array would be built while the
	 * constants are still null.
	 */
	private static final NativeTypeKind[] values = new NativeTypeKind[]{BOOLEAN, CHAR, BYTE, SHORT, INT, LONG, FLOAT, DOUBLE, DECIMAL, STRING, DATE_TIME, OBJECT};

	/**
	 * Returns a new copy each time, so callers cannot reorder or replace entries in the shared
	 * array.
	 */
	public static NativeTypeKind[] copyValues() {
		try {
			return (NativeTypeKind[])values.clone();
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	public static NativeTypeKind fromName(String name) {
		return (NativeTypeKind)com.aspose.slides.system.system.console.console.console.globalization.system.TypedEnum.valueOf(getEnumClass(), name);
	}

	private NativeTypeKind(String en, int ei, Class<?> nativeClass) {
		super(en, ei);
		this.nativeClass = nativeClass;
	}

	static Class<?> getNativeClass(NativeTypeKind val) {
		return val.nativeClass;
	}

	/**
	 * None of the cache fields may get an initializer, not even "= null". The constants above
	 * already filled them during class initialization, and an initializer would run later and wipe
	 * the cached value.
	 */
	static Class dateTimeClass;

	static Class getDateTimeClass() {
		Class c = dateTimeClass;
		if (c == null) {
			// Taking the component type of an array class yields DateTime's Class object without a
			// class literal; the same technique is used in every getter.
			c = new DateTime[0].getClass().getComponentType();
			dateTimeClass = c;
		}
		return c;
	}

	static Class objectClass;

	static Class getObjectClass() {
		Class c = objectClass;
		if (c == null) {
			c = new Object[0].getClass().getComponentType();
			objectClass = c;
		}
		return c;
	}

	static Class charClass;

	static Class getCharClass() {
		Class c = charClass;
		if (c == null) {
			c = new Character[0].getClass().getComponentType();
			charClass = c;
		}
		return c;
	}

	static Class decimalClass;

	static Class getDecimalClass() {
		Class c = decimalClass;
		if (c == null) {
			c = new Decimal[0].getClass().getComponentType();
			decimalClass = c;
		}
		return c;
	}

	static Class booleanClass;

	static Class getBooleanClass() {
		Class c = booleanClass;
		if (c == null) {
			c = new Boolean[0].getClass().getComponentType();
			booleanClass = c;
		}
		return c;
	}

	static Class byteClass;

	static Class getByteClass() {
		Class c = byteClass;
		if (c == null) {
			c = new Byte[0].getClass().getComponentType();
			byteClass = c;
		}
		return c;
	}

	static Class shortClass;

	static Class getShortClass() {
		Class c = shortClass;
		if (c == null) {
			c = new Short[0].getClass().getComponentType();
			shortClass = c;
		}
		return c;
	}

	static Class floatClass;

	static Class getFloatClass() {
		Class c = floatClass;
		if (c == null) {
			c = new Float[0].getClass().getComponentType();
			floatClass = c;
		}
		return c;
	}

	static Class stringClass;

	static Class getStringClass() {
		Class c = stringClass;
		if (c == null) {
			c = new String[0].getClass().getComponentType();
			stringClass = c;
		}
		return c;
	}

	static Class longClass;

	static Class getLongClass() {
		Class c = longClass;
		if (c == null) {
			c = new Long[0].getClass().getComponentType();
			longClass = c;
		}
		return c;
	}

	static Class doubleClass;

	static Class getDoubleClass() {
		Class c = doubleClass;
		if (c == null) {
			c = new Double[0].getClass().getComponentType();
			doubleClass = c;
		}
		return c;
	}

	static Class intClass;

	static Class getIntClass() {
		Class c = intClass;
		if (c == null) {
			c = new Integer[0].getClass().getComponentType();
			intClass = c;
		}
		return c;
	}

	static Class enumClass;

	/**
	 * Supplies the class that fromName passes to TypedEnum.valueOf.
	 */
	static Class getEnumClass() {
		Class c = enumClass;
		if (c == null) {
			c = new NativeTypeKind[0].getClass().getComponentType();
			enumClass = c;
		}
		return c;
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The unchecked cast lets a checked throwable escape without a throws clause. The
		// RuntimeException return type lets callers write "throw sneakyThrow(ex)" so the compiler
		// sees the path end.
		throw (T)t;
	}
}
