/*
 * Converts values among booleans, characters, signed and unsigned integers of four widths, floats,
 * doubles, Decimal, DateTime and strings, and encodes and decodes base 64. Each toX(Object,
 * IFormatProvider) finds the runtime class with findBoxedType, casts to the matching typed
 * overload, and otherwise hands the value to IConvertible; the one-argument toX(Object) forms pass
 * the current culture. A Java Byte is read as unsigned by the plain overloads and as signed by the
 * _SByte ones, and unsigned 16- and 32-bit results are widened to int and long. Narrowing checks
 * ranges and throws OverflowException, and most Float, Double and Decimal narrowing passes through
 * toInt32(Double), which rounds halves to even. changeType maps a Type or numeric type code onto
 * the same methods, and the base-64 encoder reads the shared EncodeTable, whose order must match
 * the alphabet java.util.Base64's basic decoder expects so fromBase64String can read the output
 * back.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.lang.Operators;

public class Convert {
	/**
	 * Defines the character array containing the 64 characters used in base
	 * 64 encoding.
	 */

	public static byte[] EncodeTable = new byte[]
					{
						0x41, 0x42, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, // A B C D E F G H 
						0x49, 0x4a, 0x4b, 0x4c, 0x4d, 0x4e, 0x4f, 0x50, // I J K L M N O P 
						0x51, 0x52, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, // Q R S T U V W X 
						0x59, 0x5a, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66, // Y Z a b c d e f 
						0x67, 0x68, 0x69, 0x6a, 0x6b, 0x6c, 0x6d, 0x6e, // g h i j k l m n 
						0x6f, 0x70, 0x71, 0x72, 0x73, 0x74, 0x75, 0x76, // o p q r s t u v 
						0x77, 0x78, 0x79, 0x7a, 0x30, 0x31, 0x32, 0x33, // w x y z 0 1 2 3 
						0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x2b, 0x2f  // 4 5 6 7 8 9 + / 
					};    

	/**
	 * Tags each runtime class the dispatchers switch on; ObjectClass is the fallback findBoxedType
	 * returns when no other constant's class matches.
	 */
	enum BoxedType {
		BooleanClass(java.lang.Boolean.class),
		CharClass(Character.class),
		ByteClass(java.lang.Byte.class),
		ShortClass(java.lang.Short.class),
		IntClass(java.lang.Integer.class),
		LongClass(java.lang.Long.class),
		FloatClass(java.lang.Float.class),
		DoubleClass(java.lang.Double.class),
		DecimalClass(Decimal.class),
		StringClass(java.lang.String.class),
		DateTimeClass(DateTime.class),
		ObjectClass(java.lang.Object.class);

		/**
		 * Returns a fresh array of the constants, so a caller may change it without affecting
		 * later calls.
		 */
		public static BoxedType[] copyValues() {
			return values().clone();
		}

		/**
		 * The exact class findBoxedType compares against; it is fixed at construction.
		 */
		private final Class<?> javaClass;

		private BoxedType(Class<?> javaClass) {
			this.javaClass = javaClass;
		}
	}

	/**
	 * Matches with Class.equals rather than isInstance, so only the exact listed classes select
	 * their constant; a subclass of a listed class, or any other class, yields ObjectClass, and
	 * the dispatchers then cast it to IConvertible, which throws ClassCastException when the class
	 * does not implement it. The value must be non-null because getClass is called on it; every
	 * caller here checks null first.
	 */
	private static BoxedType findBoxedType(Object value) {
		Class<?> javaClass = value.getClass();
		for (BoxedType b : BoxedType.copyValues()) {
			if (b.javaClass.equals(javaClass)) return b;
		}

		return BoxedType.ObjectClass;
	}

	/**
	 * Null gives false rather than an exception. Only the String branch and the IConvertible
	 * fallback receive provider; the Character and DateTime branches throw InvalidCastException.
	 */
	public static boolean toBoolean(Object value, IFormatProvider provider) {
		if (value == null) {
			return false;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toBoolean((java.lang.Boolean) value);
			case CharClass:
				return Convert.toBoolean((Character) value);
			case ByteClass:
				return Convert.toBoolean((java.lang.Byte) value);
			case ShortClass:
				return Convert.toBoolean((java.lang.Short) value);
			case IntClass:
				return Convert.toBoolean((java.lang.Integer) value);
			case LongClass:
				return Convert.toBoolean((java.lang.Long) value);
			case FloatClass:
				return Convert.toBoolean((java.lang.Float) value);
			case DoubleClass:
				return Convert.toBoolean((java.lang.Double) value);
			case DecimalClass:
				return Convert.toBoolean((Decimal) value);
			case DateTimeClass:
				return Convert.toBoolean((DateTime) value);
			case StringClass:
				return Convert.toBoolean((java.lang.String) value, provider);
			default:
				// Any class not listed in BoxedType lands here and must implement IConvertible.
				return ((IConvertible) value).toBoolean(provider);
		}
	}

	public static boolean toBoolean(java.lang.Boolean value) {
		return value;
	}

	public static boolean toBoolean(java.lang.Byte value) {
		// Any nonzero bit pattern is true, so whether the byte is read as signed or unsigned makes
		// no difference.
		return (value != 0);
	}

	public static boolean toBoolean(Character value) {
		throw new InvalidCastException("Invalid cast from 'Character' to 'Boolean'.");
	}

	public static boolean toBoolean(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Boolean'.");
	}

	public static boolean toBoolean(java.lang.Short value) {
		return (value != 0);
	}

	public static boolean toBoolean(java.lang.Integer value) {
		return (value != 0);
	}

	public static boolean toBoolean(java.lang.Long value) {
		return (value != 0);
	}

	public static boolean toBoolean(java.lang.String value) {
		// Null gives false; any other text, including an empty string, goes to
		// BooleanExtensions.parse, whose accepted spellings decide the result.
		if (value == null) return false;
		return BooleanExtensions.parse(value);
	}

	/**
	 * The comparison is done in float: -0.0f equals 0 and gives false, while NaN is unequal to 0
	 * and gives true.
	 */
	public static boolean toBoolean(java.lang.Float value) {
		return (value != 0);
	}

	public static boolean toBoolean(java.lang.Double value) {
		return (value != 0);
	}

	/**
	 * Relies on Decimal.equals against Decimal.Zero; a null Decimal throws NullPointerException
	 * when equals is called on it.
	 */
	public static boolean toBoolean(Decimal value) {
		return (!value.equals(Decimal.Zero));
	}

	/**
	 * Shorthand for the two-argument form with the current culture.
	 */
	public static boolean toBoolean(Object value) {
		return Convert.toBoolean(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * The provider is not consulted; the result is the same as toBoolean(String).
	 */
	public static boolean toBoolean(java.lang.String value, IFormatProvider provider) {
		if (value == null) return false;
		return BooleanExtensions.parse(value);
	}

	/**
	 * Null maps to the character 0. Boolean, Float, Double, Decimal and DateTime inputs throw
	 * InvalidCastException through their overloads, and only the String branch and the
	 * IConvertible fallback see provider.
	 */
	public static char toChar(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toChar((java.lang.Boolean) value);
			case CharClass:
				return Convert.toChar((Character) value);
			case ByteClass:
				return Convert.toChar((java.lang.Byte) value);
			case ShortClass:
				return Convert.toChar((java.lang.Short) value);
			case IntClass:
				return Convert.toChar((java.lang.Integer) value);
			case LongClass:
				return Convert.toChar((java.lang.Long) value);
			case FloatClass:
				return Convert.toChar((java.lang.Float) value);
			case DoubleClass:
				return Convert.toChar((java.lang.Double) value);
			case DecimalClass:
				return Convert.toChar((Decimal) value);
			case DateTimeClass:
				return Convert.toChar((DateTime) value);
			case StringClass:
				return Convert.toChar((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toChar(provider);
		}
	}

	public static char toChar(java.lang.Boolean value) {
		throw new InvalidCastException("Invalid cast from 'Boolean' to 'Char'.");
	}

	public static char toChar(Character value) {
		return value;
	}

	/**
	 * Reads the byte as signed: negatives throw, and 0..127 map to the same code unit.
	 */
	public static char toChar_SByte(java.lang.Byte value) {
		if (value < 0) throw new OverflowException("Value was either too large or too small for a character.");
		return (char) value.byteValue();
	}

	/**
	 * Reads the byte as unsigned, so (byte) -56 becomes the character with code 200; the Object
	 * dispatcher uses this overload for a boxed Byte.
	 */
	public static char toChar(java.lang.Byte value) {
		return (char) (value & 0xff);
	}

	/**
	 * A short's largest value, 32767, already fits in a char, so only negatives need rejecting.
	 */
	public static char toChar(java.lang.Short value) {
		if (value < 0) throw new OverflowException("Value was either too large or too small for a character.");
		return (char) value.shortValue();
	}

	/**
	 * Bounds come from Char.MinValue and Char.MaxValue; once in range, the cast keeps the low 16
	 * bits unchanged.
	 */
	public static char toChar(java.lang.Integer value) {
		if ((value < Char.MinValue) || (value > Char.MaxValue)) throw new OverflowException("Value was either too large or too small for a character.");
		return (char) value.intValue();
	}

	public static char toChar(java.lang.Long value) {
		if ((value < Char.MinValue) || (value > Char.MaxValue)) throw new OverflowException("Value was either too large or too small for a character.");
		return (char) value.longValue();
	}

	/**
	 * Null throws ArgumentNullException and any length other than one, the empty string included,
	 * throws FormatException; unlike toChar(Object), null is not mapped to 0.
	 */
	public static char toChar(java.lang.String value) {
		if (value == null) throw new ArgumentNullException("value");
		if (value.length() != 1) throw new FormatException();
		return value.charAt(0);
	}

	public static char toChar(java.lang.Float value) {
		throw new InvalidCastException("Invalid cast from 'Float' to 'Char'.");
	}

	public static char toChar(java.lang.Double value) {
		throw new InvalidCastException("Invalid cast from 'Double' to 'Char'.");
	}

	public static char toChar(Decimal value) {
		throw new InvalidCastException("Invalid cast from 'Decimal' to 'Char'.");
	}

	public static char toChar(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Char'.");
	}

	public static char toChar(java.lang.Object value) {
		if (value == null) return 0;
		return Convert.toChar(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * The provider is not consulted; the checks match toChar(String) but the FormatException
	 * carries a message.
	 */
	public static char toChar(java.lang.String value, IFormatProvider provider) {
		if (value == null) throw new ArgumentNullException("value");
		if (value.length() != 1) throw new FormatException("String must be exactly one character long.");
		return value.charAt(0);
	}

	public static byte toByte(java.lang.Object value) {
		return Convert.toByte(value, CultureInfo.getCurrentCulture());
	}

	public static byte toSByte(java.lang.Object value) {
		return Convert.toSByte(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null maps to 0. A boxed Byte goes to toSByte_SByte, so it is taken as already signed and
	 * returned unchanged, whereas a direct call to toSByte(Byte) reads it as unsigned and rejects
	 * values above 127.
	 */
	public static byte toSByte(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toSByte((java.lang.Boolean) value);
			case CharClass:
				return Convert.toSByte((Character) value);
			case ByteClass:
				return Convert.toSByte_SByte((java.lang.Byte) value);
			case ShortClass:
				return Convert.toSByte((java.lang.Short) value);
			case IntClass:
				return Convert.toSByte((java.lang.Integer) value);
			case LongClass:
				return Convert.toSByte((java.lang.Long) value);
			case FloatClass:
				return Convert.toSByte((java.lang.Float) value);
			case DoubleClass:
				return Convert.toSByte((java.lang.Double) value);
			case DecimalClass:
				return Convert.toSByte((Decimal) value);
			case DateTimeClass:
				return Convert.toSByte((DateTime) value);
			case StringClass:
				return Convert.toSByte((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toSByte(provider);
		}
	}

	public static byte toSByte(java.lang.Boolean value) {
		return (byte) (value ? 1 : 0);
	}

	/**
	 * Reads the byte as unsigned: (byte) -1 is 255 here and overflows, while 0..127 pass.
	 */
	public static byte toSByte(java.lang.Byte value) {
		if ((value & 0xff) > 127) throw new OverflowException("Value was either too large or too small for a signed byte.");
		return value;
	}

	/**
	 * The byte is taken as signed, so every value fits and is returned as is.
	 */
	public static byte toSByte_SByte(java.lang.Byte value) {
		return value;
	}

	/**
	 * A char is never negative, so only the upper bound is tested.
	 */
	public static byte toSByte(Character value) {
		if (value > SByteExtensions.MaxValue) throw new OverflowException("Value was either too large or too small for a signed byte.");
		return (byte) value.charValue();
	}

	public static byte toSByte(java.lang.Short value) {
		if ((value < SByteExtensions.MinValue) || (value > SByteExtensions.MaxValue)) throw new OverflowException("Value was either too large or too small for a signed byte.");
		return value.byteValue();
	}

	public static byte toSByte(java.lang.Integer value) {
		if ((value < SByteExtensions.MinValue) || (value > SByteExtensions.MaxValue)) throw new OverflowException("Value was either too large or too small for a signed byte.");
		return value.byteValue();
	}

	public static byte toSByte(java.lang.Long value) {
		if ((value < SByteExtensions.MinValue) || (value > SByteExtensions.MaxValue)) throw new OverflowException("Value was either too large or too small for a signed byte.");
		return value.byteValue();
	}

	/**
	 * Only an upper bound is checked, and through UInt64Extensions.compareTo rather than the
	 * signed < operator.
	 */
	public static byte toSByte_UInt64(java.lang.Long value) {
		if (UInt64Extensions.compareTo(value, 127L) > 0) throw new OverflowException("Value was either too large or too small for a signed byte.");
		return (byte) value.longValue();
	}

	/**
	 * Widens to double and reuses the Double path, so rounding and range checks are the same.
	 */
	public static byte toSByte(java.lang.Float value) {
		return toSByte(java.lang.Double.valueOf(value.floatValue()));
	}

	/**
	 * Rounds with toInt32(Double), halves to even, then range-checks: 126.5 gives 126, while 127.5
	 * rounds to 128 and throws. Inputs outside the int range fail earlier with the Int32 overflow
	 * message.
	 */
	public static byte toSByte(java.lang.Double value) {
		return toSByte((java.lang.Integer) toInt32(value));
	}

	/**
	 * Goes through toInt32(Decimal), which converts to double first, so the rounding matches the
	 * Double overload.
	 */
	public static byte toSByte(Decimal value) {
		return toSByte((java.lang.Integer) toInt32(value));
	}

	/**
	 * Null yields 0 here, while the provider overload below throws ArgumentNullException for null;
	 * other text is parsed with the current culture.
	 */
	public static byte toSByte(java.lang.String value) {
		if (value == null) return 0;
		return Convert.toSByte(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Parsing and range checks are left to SByteExtensions.parse, called with the fixed argument
	 * 7.
	 */
	public static byte toSByte(java.lang.String value, IFormatProvider provider) {
		if (value == null) throw new ArgumentNullException("value");
		return SByteExtensions.parse(value, 7, provider);
	}

	/**
	 * Accepts only bases 2, 8, 10 and 16. Outside base 10 the text is taken as an unsigned pattern
	 * of up to eight bits: base 16 "FF" parses to 255, passes the first test and is narrowed to
	 * -1, while in base 10 only -128..127 pass, so "200" overflows.
	 */
	public static byte toSByte(java.lang.String value, int fromBase) {
		if (value == null) return 0;

		// validateBase may rewrite the text by dropping a hex prefix or plus sign, so it is passed
		// in a one-element array and read back afterwards.
		final String[] value_ = new String[1];
		value_[0] = value;

		validateBase(value_, fromBase);

		value = value_[0];

		int v_int;
		try {
			// Integer.parseInt reports both bad digits and values beyond the int range as
			// NumberFormatException, which is rethrown as FormatException.
			v_int = Integer.parseInt(value, fromBase);
		} catch (NumberFormatException oEx) {
			throw new FormatException(oEx.getMessage());
		}

		// Outside base 10 no lower bound is needed, because validateBase has already refused a
		// leading minus sign.
		if (((fromBase != 10) && (v_int <= 255)) || ((v_int >= -128) && (v_int <= 127))) {
			return (byte) v_int;
		}

		throw new OverflowException("Value was either too large or too small for a signed byte.");
	}

	public static byte toSByte(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'SByte'.");
	}

	/**
	 * Null maps to 0; a boxed Byte goes to toByte(Byte) and is returned unchanged.
	 */
	public static byte toByte(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toByte((java.lang.Boolean) value);
			case CharClass:
				return Convert.toByte((Character) value);
			case ByteClass:
				return Convert.toByte((java.lang.Byte) value);
			case ShortClass:
				return Convert.toByte((java.lang.Short) value);
			case IntClass:
				return Convert.toByte((java.lang.Integer) value);
			case LongClass:
				return Convert.toByte((java.lang.Long) value);
			case FloatClass:
				return Convert.toByte((java.lang.Float) value);
			case DoubleClass:
				return Convert.toByte((java.lang.Double) value);
			case DecimalClass:
				return Convert.toByte((Decimal) value);
			case DateTimeClass:
				return Convert.toByte((DateTime) value);
			case StringClass:
				return Convert.toByte((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toByte(provider);
		}
	}

	public static byte toByte(java.lang.Boolean value) {
		return (byte) (value ? 1 : 0);
	}

	/**
	 * The Java byte already holds the unsigned value's bit pattern, so it is returned as is.
	 */
	public static byte toByte(java.lang.Byte value) {
		return value;
	}

	/**
	 * The byte is read as signed, so any negative value overflows instead of being reinterpreted.
	 */
	public static byte toByte_SByte(java.lang.Byte value) {
		if (value < 0) throw new OverflowException("Value was either too large or too small for an unsigned byte.");
		return value;
	}

	/**
	 * A char is never negative, so only the upper bound is tested.
	 */
	public static byte toByte(Character value) {
		if (value > ByteExtensions.MaxValue) throw new OverflowException("Value was either too large or too small for an unsigned byte.");
		return (byte) value.charValue();
	}

	/**
	 * After the bounds check the cast keeps the low eight bits, so an accepted value above 127
	 * comes back as a negative Java byte, e.g. 200 as -56.
	 */
	public static byte toByte(java.lang.Short value) {
		if ((value < ByteExtensions.MinValue) || (value > ByteExtensions.MaxValue)) throw new OverflowException("Value was either too large or too small for an unsigned byte.");
		return (byte) value.shortValue();
	}

	public static byte toByte(java.lang.Integer value) {
		if ((value < ByteExtensions.MinValue) || (value > ByteExtensions.MaxValue)) throw new OverflowException("Value was either too large or too small for an unsigned byte.");
		return value.byteValue();
	}

	/**
	 * The range test runs on the full long first; the mask and cast then keep the low eight bits.
	 */
	public static byte toByte(java.lang.Long value) {
		if ((value < ByteExtensions.MinValue) || (value > ByteExtensions.MaxValue)) throw new OverflowException("Value was either too large or too small for an unsigned byte.");
		return (byte) (value & 0xff);
	}

	public static byte toByte(java.lang.Float value) {
		return toByte(java.lang.Double.valueOf(value.floatValue()));
	}

	/**
	 * Rounds with toInt32(Double), halves to even, before the byte range check, so 2.5 becomes 2
	 * and 3.5 becomes 4.
	 */
	public static byte toByte(java.lang.Double value) {
		return toByte((java.lang.Integer) toInt32(value));
	}

	public static byte toByte(Decimal value) {
		return toByte((java.lang.Integer) toInt32(value));
	}

	/**
	 * A null string reaches the provider overload, which returns 0.
	 */
	public static byte toByte(java.lang.String value) {
		return Convert.toByte(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * The parse result is cast to byte, so a parsed value above 127 comes back as a negative Java
	 * byte.
	 */
	public static byte toByte(java.lang.String value, IFormatProvider provider) {
		if (value == null) return 0;
		return (byte) ByteExtensions.parse(value, provider);
	}

	public static byte toByte(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Byte'.");
	}

	/**
	 * Uses parseIntInBase, which drops a leading plus sign, then keeps only values inside the
	 * ByteExtensions bounds; in base 16, "0x1F" becomes "1F" in validateBase and yields 31.
	 */
	public static byte toByte(java.lang.String value, int fromBase) {
		if (value == null) return 0;

		final String[] value_ = new String[1];
		value_[0] = value;

		validateBase(value_, fromBase);

		value = value_[0];

		int v_int;
		try {
			v_int = parseIntInBase(value, fromBase);
		} catch (NumberFormatException oEx) {
			throw new FormatException(oEx.getMessage());
		}

		if ((v_int < ByteExtensions.MinValue) || (v_int > ByteExtensions.MaxValue)) throw new OverflowException("Value was either too large or too small for an unsigned byte.");
		return (byte) v_int;
	}

	public static short toInt16(Object value) {
		return Convert.toInt16(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null maps to 0; a boxed Byte is read as unsigned through toInt16(Byte).
	 */
	public static short toInt16(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toInt16((java.lang.Boolean) value);
			case CharClass:
				return Convert.toInt16((Character) value);
			case ByteClass:
				return Convert.toInt16((java.lang.Byte) value);
			case ShortClass:
				return Convert.toInt16((java.lang.Short) value);
			case IntClass:
				return Convert.toInt16((java.lang.Integer) value);
			case LongClass:
				return Convert.toInt16((java.lang.Long) value);
			case FloatClass:
				return Convert.toInt16((java.lang.Float) value);
			case DoubleClass:
				return Convert.toInt16((java.lang.Double) value);
			case DecimalClass:
				return Convert.toInt16((Decimal) value);
			case DateTimeClass:
				return Convert.toInt16((DateTime) value);
			case StringClass:
				return Convert.toInt16((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toInt16(provider);
		}
	}

	public static short toInt16(java.lang.Boolean value) {
		return (short) (value ? 1 : 0);
	}

	/**
	 * Only the upper bound matters since chars are unsigned; the limit is
	 * Int16Extensions.MaxValue.
	 */
	public static short toInt16(Character value) {
		if (value > Int16Extensions.MaxValue) throw new OverflowException("Value was either too large or too small for an Int16.");
		return (short) value.charValue();
	}

	/**
	 * Unsigned reading: (byte) -1 gives 255 here, whereas toInt16_SByte would give -1.
	 */
	public static short toInt16(java.lang.Byte value) {
		return (short) (value & 0xff);
	}

	public static short toInt16_SByte(java.lang.Byte value) {
		return value;
	}

	public static short toInt16(java.lang.Integer value) {
		if ((value < Int16Extensions.MinValue) || (value > Int16Extensions.MaxValue)) throw new OverflowException("Value was either too large or too small for an Int16.");
		return (short) value.intValue();
	}

	public static short toInt16(java.lang.Short value) {
		return value;
	}

	public static short toInt16(java.lang.Long value) {
		if ((value < Int16Extensions.MinValue) || (value > Int16Extensions.MaxValue)) throw new OverflowException("Value was either too large or too small for an Int16.");
		return (short) value.longValue();
	}

	/**
	 * Only an upper bound is checked, through UInt64Extensions.compareTo against 32767.
	 */
	public static short toInt16_UInt64(java.lang.Long value) {
		if (UInt64Extensions.compareTo(value, 32767L) > 0) throw new OverflowException("Value was either too large or too small for an Int16.");
		return (short) value.longValue();
	}

	public static short toInt16(java.lang.Float value) {
		return toInt16(java.lang.Double.valueOf(value.floatValue()));
	}

	/**
	 * Rounds with toInt32(Double) first, so 2.5 becomes 2 and 3.5 becomes 4 before the Int16 range
	 * check.
	 */
	public static short toInt16(java.lang.Double value) {
		return toInt16((java.lang.Integer) toInt32(value));
	}

	public static short toInt16(Decimal value) {
		return toInt16((java.lang.Integer) toInt32(value));
	}

	public static short toInt16(java.lang.String value) {
		return Convert.toInt16(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null yields 0; other text goes to Int16Extensions.parse with the fixed argument 7.
	 */
	public static short toInt16(java.lang.String value, IFormatProvider provider) {
		if (value == null) return 0;
		return Int16Extensions.parse(value, 7, provider);
	}

	/**
	 * Outside base 10 up to 16 bits are taken as a bit pattern: base 16 "FFFF" is 65535, passes
	 * the first test and narrows to -1; in base 10 only -32768..32767 pass.
	 */
	public static short toInt16(java.lang.String value, int fromBase) {
		if (value == null) return 0;

		final java.lang.String[] value_ = new java.lang.String[1];
		value_[0] = value;

		validateBase(value_, fromBase);

		value = value_[0];

		int v_int;
		try {
			v_int = parseIntInBase(value, fromBase);
		} catch (NumberFormatException oEx) {
			throw new FormatException(oEx.getMessage());
		}

		if (((fromBase != 10) && (v_int <= 65535)) || ((v_int >= -32768) && (v_int <= 32767))) {
			return (short) v_int;
		}

		throw new OverflowException("Value was either too large or too small for an Int16.");
	}

	public static short toInt16(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int16'.");
	}

	public static int toUInt16(Object value) {
		return Convert.toUInt16(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * The result type is int so the full unsigned 16-bit range fits; null maps to 0 and a boxed
	 * Byte is read as unsigned.
	 */
	public static int toUInt16(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toUInt16((java.lang.Boolean) value);
			case CharClass:
				return Convert.toUInt16((Character) value);
			case ByteClass:
				return Convert.toUInt16((java.lang.Byte) value);
			case ShortClass:
				return Convert.toUInt16((java.lang.Short) value);
			case IntClass:
				return Convert.toUInt16((java.lang.Integer) value);
			case LongClass:
				return Convert.toUInt16((java.lang.Long) value);
			case FloatClass:
				return Convert.toUInt16((java.lang.Float) value);
			case DoubleClass:
				return Convert.toUInt16((java.lang.Double) value);
			case DecimalClass:
				return Convert.toUInt16((Decimal) value);
			case DateTimeClass:
				return Convert.toUInt16((DateTime) value);
			case StringClass:
				return Convert.toUInt16((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toUInt16(provider);
		}
	}

	public static int toUInt16(java.lang.Boolean value) {
		return value ? 1 : 0;
	}

	/**
	 * Every char value fits in the unsigned 16-bit range, so no check is needed.
	 */
	public static int toUInt16(Character value) {
		return value;
	}

	/**
	 * Unsigned reading: (byte) -1 gives 255.
	 */
	public static int toUInt16(java.lang.Byte value) {
		return (value & 0xff);
	}

	/**
	 * Signed reading: any negative byte overflows.
	 */
	public static int toUInt16_SByte(java.lang.Byte value) {
		if (value < 0) throw new OverflowException("Value was either too large or too small for a UInt16.");
		return value;
	}

	/**
	 * Only negatives need rejecting, as every non-negative short fits.
	 */
	public static int toUInt16(java.lang.Short value) {
		if (value < 0) throw new OverflowException("Value was either too large or too small for a UInt16.");
		return value;
	}

	/**
	 * Bounds come from UInt16Extensions; an accepted value is returned unchanged in the int.
	 */
	public static int toUInt16(java.lang.Integer value) {
		if ((value < UInt16Extensions.MinValue) || (value > UInt16Extensions.MaxValue)) throw new OverflowException("Value was either too large or too small for a UInt16.");
		return value;
	}

	public static int toUInt16(java.lang.Long value) {
		if ((value < UInt16Extensions.MinValue) || (value > UInt16Extensions.MaxValue)) throw new OverflowException("Value was either too large or too small for a UInt16.");
		return value.intValue();
	}

	public static int toUInt16(java.lang.Float value) {
		return toUInt16(java.lang.Double.valueOf(value.floatValue()));
	}

	/**
	 * Rounds with toInt32(Double) first, so 2.5 becomes 2 and 3.5 becomes 4 before the UInt16
	 * range check.
	 */
	public static int toUInt16(java.lang.Double value) {
		return toUInt16((java.lang.Integer) toInt32(value));
	}

	public static int toUInt16(Decimal value) {
		return toUInt16((java.lang.Integer) toInt32(value));
	}

	public static int toUInt16(java.lang.String value) {
		return Convert.toUInt16(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null yields 0; other text goes to UInt16Extensions.parse with the fixed argument 7.
	 */
	public static int toUInt16(java.lang.String value, IFormatProvider provider) {
		if (value == null) return 0;
		return UInt16Extensions.parse(value, 7, provider);
	}

	public static int toUInt16(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt16'.");
	}

	/**
	 * Parses with parseIntInBase and checks the UInt16Extensions bounds; unlike toInt16(String,
	 * int) there is no bit-pattern allowance outside base 10, and a leading minus sign there is
	 * already refused by validateBase.
	 */
	public static int toUInt16(java.lang.String value, int fromBase) {
		if (value == null) return 0;

		final String[] value_ = new String[1];
		value_[0] = value;

		validateBase(value_, fromBase);

		value = value_[0];

		int v_int;
		try {
			v_int = parseIntInBase(value, fromBase);
		} catch (NumberFormatException oEx) {
			throw new FormatException(oEx.getMessage());
		}

		if ((v_int < UInt16Extensions.MinValue) || (v_int > UInt16Extensions.MaxValue)) throw new OverflowException("Value was either too large or too small for a UInt16.");
		return v_int;
	}

	public static int toInt32(Object value) {
		return Convert.toInt32(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null maps to 0; a boxed Byte is read as unsigned through toInt32(Byte).
	 */
	public static int toInt32(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toInt32((java.lang.Boolean) value);
			case CharClass:
				return Convert.toInt32((Character) value);
			case ByteClass:
				return Convert.toInt32((java.lang.Byte) value);
			case ShortClass:
				return Convert.toInt32((java.lang.Short) value);
			case IntClass:
				return Convert.toInt32((java.lang.Integer) value);
			case LongClass:
				return Convert.toInt32((java.lang.Long) value);
			case FloatClass:
				return Convert.toInt32((java.lang.Float) value);
			case DoubleClass:
				return Convert.toInt32((java.lang.Double) value);
			case DecimalClass:
				return Convert.toInt32((Decimal) value);
			case DateTimeClass:
				return Convert.toInt32((DateTime) value);
			case StringClass:
				return Convert.toInt32((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toInt32(provider);
		}
	}

	public static int toInt32(java.lang.Boolean value) {
		return value ? 1 : 0;
	}

	/**
	 * Returns the char's code unit, 0..65535, with no check.
	 */
	public static int toInt32(Character value) {
		return value;
	}

	/**
	 * Unsigned reading: (byte) -1 gives 255.
	 */
	public static int toInt32(java.lang.Byte value) {
		return (value & 0xff);
	}

	/**
	 * Signed reading: (byte) -1 gives -1.
	 */
	public static int toInt32_SByte(java.lang.Byte value) {
		return value;
	}

	public static int toInt32(java.lang.Short value) {
		return value;
	}

	public static int toInt32(java.lang.Integer value) {
		return value;
	}

	/**
	 * Any long outside the int range throws; the rest are cast without change.
	 */
	public static int toInt32(java.lang.Long value) {
		if ((value < java.lang.Integer.MIN_VALUE) || (value > java.lang.Integer.MAX_VALUE)) throw new OverflowException("Value was either too large or too small for an Int32.");
		return (int) value.longValue();
	}

	public static int toInt32(java.lang.Float value) {
		return toInt32(java.lang.Double.valueOf(value.floatValue()));
	}

	/**
	 * Both branches truncate toward zero with intValue and then inspect the dropped fraction d;
	 * NaN fails both range tests and throws OverflowException.
	 */
	public static int toInt32(java.lang.Double value) {
		// rounds half to even
		if (value >= 0) {
			// 2147483647.5 itself is excluded because it would round to the even 2147483648, which
			// does not fit in an int.
			if (value < 2147483647.5) {
				int i = value.intValue();
				double d = value - i;
				// Worked: 2.5 gives i=2 and d=0.5 with i even, so 2 stays; 3.5 gives i=3, which is
				// odd, so 4; 2.6 has d above 0.5, so 3.
				if (d > 0.5 || d == 0.5 && (i & 1) != 0) i++;
				return i;
			}
		} else if (value >= -2147483648.5) {
			int i = value.intValue();
			double d = value - i;
			// Mirror of the positive case: -3.5 gives i=-3 and d=-0.5 with i odd, so -4; -2.5
			// stays -2.
			if (d < -0.5 || d == -0.5 && (i & 1) != 0) i--;
			return i;
		}
		throw new OverflowException("Value was either too large or too small for an Int32.");
	}

	/**
	 * Converts through to_DoubleFromDecimal and so follows the Double rounding and overflow rules.
	 */
	public static int toInt32(Decimal value) {
		return toInt32(java.lang.Double.valueOf(Decimal.to_DoubleFromDecimal(value)));
	}

	public static int toInt32(java.lang.String value) {
		return Convert.toInt32(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null yields 0; other text goes to Int32Extensions.parse with the fixed argument 7.
	 */
	public static int toInt32(java.lang.String value, IFormatProvider provider) {
		if (value == null) return 0;
		return Int32Extensions.parse(value, 7, provider);
	}

	/**
	 * After validateBase, base 16 goes to Int32Extensions.parse with the fixed argument 515 while
	 * other bases use parseIntInBase; a NumberFormatException from either path becomes
	 * FormatException.
	 */
	public static int toInt32(java.lang.String value, int fromBase) {
		if (value == null) return 0;

		String[] value_ = new String[1];
		value_[0] = value;

		validateBase(value_, fromBase);

		value = value_[0];

		try {
			if (fromBase == 16) {
				return Int32Extensions.parse(value, 515);
			} else {
				return parseIntInBase(value, fromBase);
			}
		} catch (java.lang.NumberFormatException oEx) {
			throw new FormatException(oEx.getMessage());
		}

	}

	/**
	 * Checks run in this order: the base must be 2, 8, 10 or 16 (else ArgumentException), the text
	 * must be non-empty (else ArgumentOutOfRangeException), and outside base 10 a leading minus
	 * sign is refused. value[0] must be non-null, as equals is called on it; every caller checks
	 * null first.
	 */
	private static void validateBase(String[] value, int fromBase) {
		if ((fromBase != 2) && (fromBase != 8) && (fromBase != 10) && (fromBase != 16)) throw new ArgumentException("Invalid Base.");
		if (value[0].equals("")) throw new ArgumentOutOfRangeException("value");
		if ((fromBase != 10) && (value[0].startsWith("-"))) throw new ArgumentException("value");
		if (fromBase == 16) {
			// The plus sign goes before the prefix test, so "+0x1F" becomes "0x1F" and then "1F";
			// the change is written into value[0] for the caller to read back.
			if (value[0].startsWith("+")) value[0] = value[0].substring(1);

			if (value[0].startsWith("0X") || value[0].startsWith("0x")) value[0] = value[0].substring(2);
		}
	}

	public static int toInt32(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int32'.");
	}

	public static long toUInt32(Object value) {
		return Convert.toUInt32(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * The result type is long so the full unsigned 32-bit range fits; null maps to 0.
	 */
	public static long toUInt32(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toUInt32((java.lang.Boolean) value);
			case CharClass:
				return Convert.toUInt32((Character) value);
			case ByteClass:
				return Convert.toUInt32((java.lang.Byte) value);
			case ShortClass:
				return Convert.toUInt32((java.lang.Short) value);
			case IntClass:
				return Convert.toUInt32((java.lang.Integer) value);
			case LongClass:
				return Convert.toUInt32((java.lang.Long) value);
			case FloatClass:
				return Convert.toUInt32((java.lang.Float) value);
			case DoubleClass:
				return Convert.toUInt32((java.lang.Double) value);
			case DecimalClass:
				return Convert.toUInt32((Decimal) value);
			case DateTimeClass:
				return Convert.toUInt32((DateTime) value);
			case StringClass:
				return Convert.toUInt32((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toUInt32(provider);
		}
	}

	public static long toUInt32(java.lang.Boolean value) {
		return value ? (long) 1 : 0;
	}

	/**
	 * Every char value fits, so no check is needed.
	 */
	public static long toUInt32(Character value) {
		return value;
	}

	/**
	 * Unsigned reading: (byte) -1 gives 255.
	 */
	public static long toUInt32(java.lang.Byte value) {
		return (long) (value & 0xff);
	}

	/**
	 * Signed reading: any negative byte overflows.
	 */
	public static long toUInt32_SByte(java.lang.Byte value) {
		if (value < 0) throw new OverflowException("Value was either too large or too small for a UInt32.");
		return value;
	}

	public static long toUInt32(java.lang.Short value) {
		if (value < 0) throw new OverflowException("Value was either too large or too small for a UInt32.");
		return value;
	}

	/**
	 * Only negatives need rejecting, as every non-negative int fits.
	 */
	public static long toUInt32(java.lang.Integer value) {
		if (value < 0) throw new OverflowException("Value was either too large or too small for a UInt32.");
		return value;
	}

	public static long toUInt32(java.lang.Long value) {
		// Accepts exactly 0..4294967295 and returns the long unchanged.
		if ((value < 0) || (value > 4294967295L)) throw new OverflowException("Value was either too large or too small for a UInt32.");
		return value;
	}

	public static long toUInt32(java.lang.Float value) {
		return Convert.toUInt32(java.lang.Double.valueOf(value.floatValue()));
	}

	/**
	 * Accepts [-0.5, 4294967295.5): values in [-0.5, 0) truncate to 0 and stay there, since a
	 * fraction of at most -0.5 never triggers the increment. Above zero it rounds half to even:
	 * 0.5 gives 0, 1.5 gives 2, and 4294967294.5 stays 4294967294; the upper end is excluded
	 * because it would round to 4294967296.
	 */
	public static long toUInt32(java.lang.Double value) {
		if ((value >= -0.5) && (value < 4294967295.5)) {
			long l = value.longValue();
			// Within the accepted range l lies in 0..4294967295, so the mask leaves it unchanged.
			double d = value - (l & 0xffffffffL);
			if (d > 0.5 || d == 0.5 && (l & 0xffffffffL & 1) != 0) l++;
			return l;
		}
		throw new OverflowException("Value was either too large or too small for a UInt32.");
	}

	/**
	 * Converts through to_DoubleFromDecimal and so follows the Double rounding and range rules.
	 */
	public static long toUInt32(Decimal value) {
		return Convert.toUInt32(java.lang.Double.valueOf(Decimal.to_DoubleFromDecimal(value)));
	}

	public static long toUInt32(java.lang.String value) {
		return Convert.toUInt32(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null yields 0; other text goes to UInt32Extensions.parse with the fixed argument 7.
	 */
	public static long toUInt32(java.lang.String value, IFormatProvider provider) {
		if (value == null) return 0;
		return UInt32Extensions.parse(value, 7, provider);
	}

	public static long toUInt32(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt32'.");
	}

	/**
	 * Parses with Long.parseLong so values up to 4294967295 fit before the range test: base 16
	 * "FFFFFFFF" is accepted and "100000000" overflows.
	 */
	public static long toUInt32(java.lang.String value, int fromBase) {
		if (value == null) return 0;

		final java.lang.String[] value_ = new java.lang.String[1];
		value_[0] = value;

		validateBase(value_, fromBase);

		value = value_[0];

		// A leading minus sign only gets this far in base 10, and then even "-0" throws
		// OverflowException.
		if (value.startsWith("-")) throw new OverflowException();
		try {
			if (value.startsWith("+")) value = value.substring(1);

			long v_long = java.lang.Long.parseLong(value, fromBase);
			if (v_long > 4294967295L) throw new OverflowException("Value was either too large or too small for a UInt32.");
			return v_long;
		} catch (java.lang.NumberFormatException oEx) {
			throw new FormatException(oEx.getMessage());
		}

	}

	/**
	 * Drops one leading plus sign and parses with Integer.parseInt, so base 16 "FFFFFFFF" fails
	 * with NumberFormatException rather than wrapping to -1; callers turn that exception into
	 * FormatException.
	 */
	private static int parseIntInBase(java.lang.String value, int fromBase) {
		// parse with plus
		if (value.startsWith("+")) value = value.substring(1);

		return java.lang.Integer.parseInt(value, fromBase);
	}

	public static long toInt64(Object value) {
		return Convert.toInt64(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null maps to 0; a boxed Byte is read as unsigned through toInt64(Byte).
	 */
	public static long toInt64(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toInt64((java.lang.Boolean) value);
			case CharClass:
				return Convert.toInt64((Character) value);
			case ByteClass:
				return Convert.toInt64((java.lang.Byte) value);
			case ShortClass:
				return Convert.toInt64((java.lang.Short) value);
			case IntClass:
				return Convert.toInt64((java.lang.Integer) value);
			case LongClass:
				return Convert.toInt64((java.lang.Long) value);
			case FloatClass:
				return Convert.toInt64((java.lang.Float) value);
			case DoubleClass:
				return Convert.toInt64((java.lang.Double) value);
			case DecimalClass:
				return Convert.toInt64((Decimal) value);
			case DateTimeClass:
				return Convert.toInt64((DateTime) value);
			case StringClass:
				return Convert.toInt64((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toInt64(provider);
		}
	}

	public static long toInt64(java.lang.Boolean value) {
		return value ? (long) 1 : 0;
	}

	/**
	 * Returns the char's code unit, 0..65535.
	 */
	public static long toInt64(Character value) {
		return value;
	}

	/**
	 * Unsigned reading: (byte) -1 gives 255.
	 */
	public static long toInt64(java.lang.Byte value) {
		return value & 0xff;
	}

	/**
	 * Signed reading: (byte) -1 gives -1.
	 */
	public static long toInt64_SByte(java.lang.Byte value) {
		return (long) value;
	}

	public static long toInt64(java.lang.Short value) {
		return (long) value;
	}

	public static long toInt64(java.lang.Integer value) {
		return (long) value.intValue();
	}

	public static long toInt64(java.lang.Long value) {
		return value;
	}

	/**
	 * Rejects values that UInt64Extensions.compareTo orders above Long.MAX_VALUE; the rest are
	 * returned unchanged.
	 */
	public static long toInt64_UInt64(java.lang.Long value) {
		if (UInt64Extensions.compareTo(value, java.lang.Long.MAX_VALUE) > 0) throw new OverflowException();
		return (long) value;
	}

	public static long toInt64(java.lang.Float value) {
		return toInt64(java.lang.Double.valueOf(value.floatValue()));
	}

	/**
	 * The long literals are converted to double before comparing, so the bounds are about plus or
	 * minus 9.22e18; inside them the value is rounded with msMath.round and the rounded double is
	 * truncated with longValue.
	 */
	public static long toInt64(java.lang.Double value) {
		if ((value > 9223372036854775807L) || (value < -9223372036854775807L)) {
			throw new OverflowException();
		}
		return java.lang.Double.valueOf(msMath.round(value.doubleValue())).longValue();
	}

	/**
	 * Null yields 0. The range test runs on the Decimal itself, before the value is turned into a
	 * double and passed to toInt64(Double).
	 */
	public static long toInt64(Decimal value) {
		if (value == null) return 0;
		if ((Decimal.compare(value, Decimal.newDecimalFromLong(java.lang.Long.MAX_VALUE)) > 0) || (Decimal.compare(value, Decimal.newDecimalFromLong(java.lang.Long.MIN_VALUE)) < 0)) {
			throw new OverflowException();
		}
		return toInt64(java.lang.Double.valueOf(Decimal.to_DoubleFromDecimal(value)));
	}

	/**
	 * Null gives 0. The text is parsed with Decimal.parse only for the range test, then handed to
	 * the provider overload, which repeats the same test before calling Int64Extensions.parse.
	 */
	public static long toInt64(java.lang.String value) {
		if (value == null) return 0;
		Decimal dec = Decimal.parse(value);
		if ((Decimal.compare(dec, Decimal.newDecimalFromLong(java.lang.Long.MAX_VALUE)) > 0) || (Decimal.compare(dec, Decimal.newDecimalFromLong(java.lang.Long.MIN_VALUE)) < 0)) {
			throw new OverflowException();
		}
		return toInt64(value, CultureInfo.getCurrentCulture());
	}

	public static long toInt64(java.lang.String value, IFormatProvider provider) {
		if (value == null) return 0;
		Decimal dec = Decimal.parse(value);
		if ((Decimal.compare(dec, Decimal.newDecimalFromLong(java.lang.Long.MAX_VALUE)) > 0) || (Decimal.compare(dec, Decimal.newDecimalFromLong(java.lang.Long.MIN_VALUE)) < 0)) {
			throw new OverflowException();
		}
		return Int64Extensions.parse(value, 7, provider);
	}

	public static long toInt64(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int64'.");
	}

	/**
	 * Long.parseLong handles each base up to Long.MAX_VALUE.
	 */
	public static long toInt64(java.lang.String value, int fromBase) {
		if (value == null) return 0;

		final java.lang.String[] value_ = new java.lang.String[1];
		value_[0] = value;

		validateBase(value_, fromBase);

		value = value_[0];

		try {
			return java.lang.Long.parseLong(value, fromBase);
		} catch (java.lang.NumberFormatException ne) {
			// The comparison is exact, so only the digits "8000000000000000" with no sign, prefix
			// or extra leading zeros are mapped to Long.MIN_VALUE.
			if (value.equals("8000000000000000") && (fromBase == 16)) {
				return java.lang.Long.MIN_VALUE;
			}
			throw new FormatException(ne.getMessage());
		}
	}

	public static long toUInt64(Object value) {
		return Convert.toUInt64(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null maps to 0; a boxed Byte is read as unsigned through toUInt64(Byte).
	 */
	public static long toUInt64(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toUInt64((java.lang.Boolean) value);
			case CharClass:
				return Convert.toUInt64((Character) value);
			case ByteClass:
				return Convert.toUInt64((java.lang.Byte) value);
			case ShortClass:
				return Convert.toUInt64((java.lang.Short) value);
			case IntClass:
				return Convert.toUInt64((java.lang.Integer) value);
			case LongClass:
				return Convert.toUInt64((java.lang.Long) value);
			case FloatClass:
				return Convert.toUInt64((java.lang.Float) value);
			case DoubleClass:
				return Convert.toUInt64((java.lang.Double) value);
			case DecimalClass:
				return Convert.toUInt64((Decimal) value);
			case DateTimeClass:
				return Convert.toUInt64((DateTime) value);
			case StringClass:
				return Convert.toUInt64((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toUInt64(provider);
		}
	}

	/**
	 * Delegates to toInt64(Boolean), so the result is 0 or 1.
	 */
	public static long toUInt64(java.lang.Boolean value) {
		return toInt64(value);
	}

	/**
	 * Delegates to toInt64(Character), giving the code unit 0..65535.
	 */
	public static long toUInt64(Character value) {
		return toInt64(value);
	}

	/**
	 * Masks to the unsigned value and boxes it as Integer so the toInt64(Integer) overload is
	 * chosen: (byte) -1 gives 255.
	 */
	public static long toUInt64(java.lang.Byte value) {
		return toInt64((java.lang.Integer) (value & 0xff));
	}

	/**
	 * Signed reading: any negative byte overflows.
	 */
	public static long toUInt64_SByte(java.lang.Byte value) {
		if (value < 0) throw new OverflowException();
		return toInt64(value);
	}

	public static long toUInt64(java.lang.Short value) {
		if (value < 0) throw new OverflowException();
		return toInt64(value);
	}

	public static long toUInt64(java.lang.Integer value) {
		if (value < 0) throw new OverflowException();
		return toInt64(value);
	}

	/**
	 * Negative longs overflow; the rest are returned unchanged, so the result stays within the
	 * signed long range.
	 */
	public static long toUInt64(java.lang.Long value) {
		if (value < 0) throw new OverflowException();
		return toInt64(value);
	}

	/**
	 * The long is returned as is, holding the 64-bit pattern unchanged.
	 */
	public static long toUInt64_UInt64(java.lang.Long value) {
		return (long) value;
	}

	public static long toUInt64(java.lang.Float value) {
		return toUInt64(java.lang.Double.valueOf(value.floatValue()));
	}

	/**
	 * Any negative input, even -0.3, throws before rounding; non-negative values follow
	 * toInt64(Double), including its upper bound and msMath.round.
	 */
	public static long toUInt64(java.lang.Double value) {
		if (value < 0) throw new OverflowException();
		return toInt64(value);
	}

	/**
	 * Negative values throw; the rest follow toInt64(Decimal), including its range test against
	 * Long.MAX_VALUE.
	 */
	public static long toUInt64(Decimal value) {
		if (Decimal.compare(value, Decimal.Zero) < 0) throw new OverflowException();
		return toInt64(value);
	}

	/**
	 * Null gives 0; other text goes to UInt64Extensions.parse with the current culture rather than
	 * through the provider overload.
	 */
	public static long toUInt64(java.lang.String value) {
		if (value == null) return 0;
		return UInt64Extensions.parse(value, CultureInfo.getCurrentCulture());
	}

	public static long toUInt64(java.lang.String value, IFormatProvider provider) {
		if (value == null) return 0;
		return UInt64Extensions.parse(value, 7, provider);
	}

	public static long toUInt64(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt64'.");
	}

	/**
	 * Tries Long.parseLong first. When that fails, base 16 retries with
	 * UInt64Extensions.parse(value, 515) and base 10 with UInt64Extensions.parse(value); bases 2
	 * and 8 get no second attempt.
	 */
	public static long toUInt64(java.lang.String value, int fromBase) {
		if (value == null) return 0;

		final java.lang.String[] value_ = new java.lang.String[1];
		value_[0] = value;

		validateBase(value_, fromBase);

		value = value_[0];

		try {
			return java.lang.Long.parseLong(value, fromBase);
		} catch (java.lang.NumberFormatException nEx) {
			if (fromBase == 16) {
				try {
					return UInt64Extensions.parse(value, 515);
				} catch (java.lang.RuntimeException ignored) {
					// The retry's own exception is dropped, and the FormatException carries the
					// message from parseLong.
					throw new FormatException(nEx.getMessage());
				}
			}

			if (fromBase == 10) {
				try {
					return UInt64Extensions.parse(value);
				} catch (java.lang.RuntimeException sEx) {
					throw new FormatException(nEx.getMessage());
				}
			}

			throw new FormatException(nEx.getMessage());
		}
	}

	public static float toSingle(Object value) {
		return Convert.toSingle(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null gives 0; Character and DateTime inputs throw InvalidCastException through their
	 * overloads.
	 */
	public static float toSingle(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toSingle((java.lang.Boolean) value);
			case CharClass:
				return Convert.toSingle((Character) value);
			case ByteClass:
				return Convert.toSingle((java.lang.Byte) value);
			case ShortClass:
				return Convert.toSingle((java.lang.Short) value);
			case IntClass:
				return Convert.toSingle((java.lang.Integer) value);
			case LongClass:
				return Convert.toSingle((java.lang.Long) value);
			case FloatClass:
				return Convert.toSingle((java.lang.Float) value);
			case DoubleClass:
				return Convert.toSingle((java.lang.Double) value);
			case DecimalClass:
				return Convert.toSingle((Decimal) value);
			case DateTimeClass:
				return Convert.toSingle((DateTime) value);
			case StringClass:
				return Convert.toSingle((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toSingle(provider);
		}
	}

	/**
	 * Unsigned reading: (byte) -1 gives 255.0f.
	 */
	public static float toSingle(java.lang.Byte value) {
		return (float) (value & 0xff);
	}

	public static float toSingle_SByte(java.lang.Byte value) {
		return (float) value;
	}

	public static float toSingle(Character value) {
		throw new InvalidCastException("Invalid cast from 'Character' to 'Single'.");
	}

	public static float toSingle(java.lang.Short value) {
		return (float) value;
	}

	public static float toSingle(java.lang.Integer value) {
		return (float) value;
	}

	/**
	 * A float keeps 24 significant bits, so large longs round: 16777217 becomes 16777216.
	 */
	public static float toSingle(java.lang.Long value) {
		return (float) value;
	}

	public static float toSingle(java.lang.Float value) {
		return value;
	}

	/**
	 * floatValue rounds to the nearest float; magnitudes beyond the float range, such as 1e40,
	 * become infinity.
	 */
	public static float toSingle(java.lang.Double value) {
		return value.floatValue();
	}

	public static float toSingle(Decimal value) {
		return Decimal.to_FloatFromDecimal(value);
	}

	public static float toSingle(java.lang.String value) {
		return Convert.toSingle(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null yields 0; other text goes to SingleExtensions.parse with the fixed argument 231.
	 */
	public static float toSingle(java.lang.String value, IFormatProvider provider) {
		if (value == null) return 0;
		return SingleExtensions.parse(value, 231, provider);
	}

	public static float toSingle(java.lang.Boolean value) {
		return value ? (float) 1 : 0;
	}

	public static float toSingle(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Single'.");
	}

	public static double toDouble(Object value) {
		return Convert.toDouble(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null gives 0; Character and DateTime inputs throw InvalidCastException through their
	 * overloads.
	 */
	public static double toDouble(Object value, IFormatProvider provider) {
		if (value == null) {
			return 0;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toDouble((java.lang.Boolean) value);
			case CharClass:
				return Convert.toDouble((Character) value);
			case ByteClass:
				return Convert.toDouble((java.lang.Byte) value);
			case ShortClass:
				return Convert.toDouble((java.lang.Short) value);
			case IntClass:
				return Convert.toDouble((java.lang.Integer) value);
			case LongClass:
				return Convert.toDouble((java.lang.Long) value);
			case FloatClass:
				return Convert.toDouble((java.lang.Float) value);
			case DoubleClass:
				return Convert.toDouble((java.lang.Double) value);
			case DecimalClass:
				return Convert.toDouble((Decimal) value);
			case DateTimeClass:
				return Convert.toDouble((DateTime) value);
			case StringClass:
				return Convert.toDouble((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toDouble(provider);
		}
	}

	/**
	 * Unsigned reading: (byte) -1 gives 255.0.
	 */
	public static double toDouble(java.lang.Byte value) {
		return (double) (value & 0xff);
	}

	public static double toDouble_SByte(java.lang.Byte value) {
		return (double) value;
	}

	public static double toDouble(java.lang.Short value) {
		return (double) value;
	}

	public static double toDouble(Character value) {
		throw new InvalidCastException("Invalid cast from 'Character' to 'Double'.");
	}

	public static double toDouble(java.lang.Integer value) {
		return (double) value;
	}

	public static double toDouble(java.lang.Long value) {
		return (double) value;
	}

	/**
	 * Widening keeps the float's exact binary value, so 0.1f becomes 0.10000000149011612, unlike
	 * toString(Float, IFormatProvider), which goes through the float's decimal text.
	 */
	public static double toDouble(java.lang.Float value) {
		return (double) value;
	}

	public static double toDouble(java.lang.Double value) {
		return value;
	}

	public static double toDouble(Decimal value) {
		return Decimal.to_DoubleFromDecimal(value);
	}

	/**
	 * Null gives 0; text is parsed by DoubleExtensions.parse with the current culture, not through
	 * the provider overload with 231.
	 */
	public static double toDouble(java.lang.String value) {
		if (value == null) return 0;
		return DoubleExtensions.parse(value, CultureInfo.getCurrentCulture());
	}

	public static double toDouble(java.lang.String value, IFormatProvider provider) {
		if (value == null) return 0;
		return DoubleExtensions.parse(value, 231, provider);
	}

	public static double toDouble(java.lang.Boolean value) {
		return value ? (double) 1 : 0;
	}

	public static double toDouble(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Double'.");
	}

	/**
	 * Null gives Decimal.Zero; Character and DateTime inputs throw InvalidCastException through
	 * their overloads.
	 */
	public static Decimal toDecimal(Object value, IFormatProvider provider) {
		if (value == null) {
			return Decimal.Zero;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toDecimal((java.lang.Boolean) value);
			case CharClass:
				return Convert.toDecimal((Character) value);
			case ByteClass:
				return Convert.toDecimal((java.lang.Byte) value);
			case ShortClass:
				return Convert.toDecimal((java.lang.Short) value);
			case IntClass:
				return Convert.toDecimal((java.lang.Integer) value);
			case LongClass:
				return Convert.toDecimal((java.lang.Long) value);
			case FloatClass:
				return Convert.toDecimal((java.lang.Float) value);
			case DoubleClass:
				return Convert.toDecimal((java.lang.Double) value);
			case DecimalClass:
				return Convert.toDecimal((Decimal) value);
			case DateTimeClass:
				return Convert.toDecimal((DateTime) value);
			case StringClass:
				return Convert.toDecimal((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toDecimal(provider);
		}
	}

	/**
	 * true becomes 1 and false becomes 0.
	 */
	public static Decimal toDecimal(java.lang.Boolean value) {
		return Decimal.to_DecimalFromInt(value ? 1 : 0);
	}

	public static Decimal toDecimal(java.lang.Byte value) {
		return Decimal.to_DecimalFromByte(value);
	}

	public static Decimal toDecimal_SByte(java.lang.Byte value) {
		return Decimal.to_DecimalFromSByte(value);
	}

	public static Decimal toDecimal(java.lang.Short value) {
		return Decimal.to_DecimalFromShort(value);
	}

	public static Decimal toDecimal(Character value) {
		throw new InvalidCastException("Invalid cast from 'Character' to 'Decimal'.");
	}

	public static Decimal toDecimal(DateTime value) {
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Decimal'.");
	}

	public static Decimal toDecimal(java.lang.Integer value) {
		return Decimal.to_DecimalFromInt(value);
	}

	public static Decimal toDecimal(java.lang.Long value) {
		return Decimal.to_DecimalFromLong(value);
	}

	public static Decimal toDecimal(java.lang.Float value) {
		return Decimal.to_DecimalFromFloat(value);
	}

	public static Decimal toDecimal(java.lang.Double value) {
		return Decimal.to_DecimalFromDouble(value);
	}

	public static Decimal toDecimal(Decimal value) {
		return value;
	}

	/**
	 * Null gives Decimal.Zero; other text is parsed with the current culture.
	 */
	public static Decimal toDecimal(java.lang.String value) {
		if (value == null) return Decimal.Zero;
		return Decimal.parse(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null returns Decimal.Zero directly; other values go through the provider dispatcher with the
	 * current culture.
	 */
	public static Decimal toDecimal(Object value) {
		if (value != null) return toDecimal(value, CultureInfo.getCurrentCulture());
		return Decimal.Zero;
	}

	/**
	 * Null gives Decimal.Zero; other text goes to Decimal.parse with the fixed argument 111.
	 */
	public static Decimal toDecimal(java.lang.String value, IFormatProvider provider) {
		if (value == null) return Decimal.Zero;
		return Decimal.parse(value, 111, provider);
	}

	public static DateTime toDateTime(DateTime value) {
		return value;
	}

	public static DateTime toDateTime(Object value) {
		return Convert.toDateTime(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null yields a Clone of DateTime.MinValue. Every numeric, boolean and char input throws
	 * InvalidCastException through its overload, so only DateTime, String and IConvertible values
	 * can succeed.
	 */
	public static DateTime toDateTime(Object value, IFormatProvider provider) {
		if (value == null) {
			return DateTime.MinValue.Clone();
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toDateTime((java.lang.Boolean) value);
			case CharClass:
				return Convert.toDateTime((Character) value);
			case ByteClass:
				return Convert.toDateTime((java.lang.Byte) value);
			case ShortClass:
				return Convert.toDateTime((java.lang.Short) value);
			case IntClass:
				return Convert.toDateTime((java.lang.Integer) value);
			case LongClass:
				return Convert.toDateTime((java.lang.Long) value);
			case FloatClass:
				return Convert.toDateTime((java.lang.Float) value);
			case DoubleClass:
				return Convert.toDateTime((java.lang.Double) value);
			case DecimalClass:
				return Convert.toDateTime((Decimal) value);
			case DateTimeClass:
				return Convert.toDateTime((DateTime) value);
			case StringClass:
				return Convert.toDateTime((java.lang.String) value, provider);
			default:
				return ((IConvertible) value).toDateTime(provider);
		}
	}

	/**
	 * Null yields new DateTime(0L); other text is parsed with the current culture.
	 */
	public static DateTime toDateTime(java.lang.String value) {
		if (value == null) return new DateTime(0L);
		return DateTime.parse(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Null yields new DateTime(0L); other text is parsed with the given provider.
	 */
	public static DateTime toDateTime(java.lang.String value, IFormatProvider provider) {
		if (value == null) return new DateTime(0L);
		return DateTime.parse(value, provider);
	}

	public static DateTime toDateTime(java.lang.Byte value) {
		throw new InvalidCastException("Invalid cast from 'Byte' to 'DateTime'.");
	}

	public static DateTime toDateTime(java.lang.Short value) {
		throw new InvalidCastException("Invalid cast from 'Short' to 'DateTime'.");
	}

	public static DateTime toDateTime(java.lang.Integer value) {
		throw new InvalidCastException("Invalid cast from 'Integer' to 'DateTime'.");
	}

	public static DateTime toDateTime(java.lang.Long value) {
		throw new InvalidCastException("Invalid cast from 'Long' to 'DateTime'.");
	}

	public static DateTime toDateTime(java.lang.Boolean value) {
		throw new InvalidCastException("Invalid cast from 'Boolean' to 'DateTime'.");
	}

	public static DateTime toDateTime(Character value) {
		throw new InvalidCastException("Invalid cast from 'Character' to 'DateTime'.");
	}

	public static DateTime toDateTime(java.lang.Float value) {
		throw new InvalidCastException("Invalid cast from 'Float' to 'DateTime'.");
	}

	public static DateTime toDateTime(java.lang.Double value) {
		throw new InvalidCastException("Invalid cast from 'Double' to 'DateTime'.");
	}

	public static DateTime toDateTime(Decimal value) {
		throw new InvalidCastException("Invalid cast from 'Decimal' to 'DateTime'.");
	}

	/**
	 * Passes a null provider rather than the current culture, so each typed branch of the
	 * dispatcher receives null.
	 */
	public static java.lang.String toString(Object value) {
		return Convert.toString(value, (IFormatProvider) null);
	}

	/**
	 * Null gives StringExtensions.Empty; the listed classes go to their typed overloads.
	 */
	public static java.lang.String toString(Object value, IFormatProvider provider) {
		if (value == null) {
			return StringExtensions.Empty;
		}

		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return Convert.toString((java.lang.Boolean) value, provider);
			case CharClass:
				return Convert.toString((Character) value, provider);
			case ByteClass:
				return Convert.toString((java.lang.Byte) value, provider);
			case ShortClass:
				return Convert.toString((java.lang.Short) value, provider);
			case IntClass:
				return Convert.toString((java.lang.Integer) value, provider);
			case LongClass:
				return Convert.toString((java.lang.Long) value, provider);
			case FloatClass:
				return Convert.toString((java.lang.Float) value, provider);
			case DoubleClass:
				return Convert.toString((java.lang.Double) value, provider);
			case DecimalClass:
				return Convert.toString((Decimal) value, provider);
			case DateTimeClass:
				return Convert.toString((DateTime) value, provider);
			case StringClass:
				return Convert.toString((java.lang.String) value, provider);
			default:
				// Unlike the numeric dispatchers, this branch does not require IConvertible: it
				// tries IConvertible, then IFormattable with a null format, then plain
				// Object.toString.
				IConvertible ic;

				if ((ic = Operators.as(value, IConvertible.class)) != null) {
					return ic.toString(provider);
				}

				IFormattable iformattable;

				if ((iformattable = Operators.as(value, IFormattable.class)) != null) {
					return iformattable.toString(null, provider);
				}

				if (value != null) {
					return value.toString();
				}

				return StringExtensions.Empty;
		}
	}

	/**
	 * Base 10 prints the signed value; other bases print the unsigned 32-bit pattern with Java's
	 * lowercase digits, so -1 in base 16 is "ffffffff" and in base 2 thirty-two ones.
	 */
	public static java.lang.String toString(int value, int toBase) {
		if ((toBase != 2) && (toBase != 8) && (toBase != 10) && (toBase != 16)) throw new ArgumentException("Invalid Base.");
		java.lang.String result = (toBase == 10) ? java.lang.Integer.toString(value) : java.lang.Integer.toUnsignedString(value, toBase);
		if ((toBase != 10) && (result.startsWith("-"))) {
			return result.substring(1);
		}
		return result;
	}

	public static java.lang.String toString(java.lang.Boolean value) {
		return BooleanExtensions.toString(value.booleanValue());
	}

	/**
	 * The provider is not consulted; the result matches toString(Boolean).
	 */
	public static java.lang.String toString(java.lang.Boolean value, IFormatProvider provider) {
		return BooleanExtensions.toString(value.booleanValue());
	}

	public static java.lang.String toString(Character value) {
		return Character.toString(value.charValue());
	}

	public static java.lang.String toString(Character value, IFormatProvider provider) {
		return Character.toString(value.charValue());
	}

	/**
	 * Masks to 0..255 and formats the result through toString(Integer, IFormatProvider) with the
	 * current culture, so (byte) -1 prints as 255.
	 */
	public static java.lang.String toString(java.lang.Byte value) {
		return toString((java.lang.Integer) (value & 0xff), CultureInfo.getCurrentCulture());
	}

	public static java.lang.String toString_SByte(java.lang.Byte value) {
		return Convert.toString_SByte(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * The byte is masked to 0..255 in every base, 10 included, so (byte) -1 prints as "255" in
	 * base 10 and "ff" in base 16.
	 */
	public static java.lang.String toString(byte value, int toBase) {
		if ((toBase != 2) && (toBase != 8) && (toBase != 10) && (toBase != 16)) throw new ArgumentException("Invalid Base.");
		java.lang.String result = java.lang.Integer.toString(value & 0xff, toBase);
		if ((toBase != 10) && (result.startsWith("-"))) {
			return result.substring(1);
		}
		return result;
	}

	/**
	 * Base 10 keeps the sign while other bases mask to 16 bits: (short) -1 is "-1" in base 10 and
	 * "ffff" in base 16.
	 */
	public static java.lang.String toString(short value, int toBase) {
		if ((toBase != 2) && (toBase != 8) && (toBase != 10) && (toBase != 16)) throw new ArgumentException("Invalid Base.");
		java.lang.String result = java.lang.Integer.toString((toBase == 10) ? value : value & 0xffff, toBase);
		if ((toBase != 10) && (result.startsWith("-"))) {
			return result.substring(1);
		}
		return result;
	}

	/**
	 * Base 10 keeps the sign while other bases print the unsigned 64-bit pattern, so -1 in base 16
	 * gives sixteen f digits.
	 */
	public static java.lang.String toString(long value, int toBase) {
		if ((toBase != 2) && (toBase != 8) && (toBase != 10) && (toBase != 16)) throw new ArgumentException("Invalid Base.");
		java.lang.String result = (toBase == 10) ? java.lang.Long.toString(value) : java.lang.Long.toUnsignedString(value, toBase);
		if ((toBase != 10) && (result.startsWith("-"))) {
			return result.substring(1);
		}
		return result;
	}

	/**
	 * Formatting is left to ByteExtensions.toString, unlike toString(Byte) without a provider,
	 * which formats through the Integer overload.
	 */
	public static java.lang.String toString(java.lang.Byte value, IFormatProvider provider) {
		return ByteExtensions.toString(value, provider);
	}

	public static java.lang.String toString_SByte(java.lang.Byte value, IFormatProvider provider) {
		return SByteExtensions.toString(value, provider);
	}

	public static java.lang.String toString(java.lang.Short value) {
		return toString(value, CultureInfo.getCurrentCulture());
	}

	public static java.lang.String toString(java.lang.Short value, IFormatProvider provider) {
		return Int16Extensions.toString(value, provider);
	}

	public static java.lang.String toString(java.lang.Integer value) {
		return Convert.toString(value, CultureInfo.getCurrentCulture());
	}

	public static java.lang.String toString(java.lang.Integer value, IFormatProvider provider) {
		return Int32Extensions.toString(value, provider);
	}

	public static java.lang.String toString(java.lang.Long value) {
		return Convert.toString(value, CultureInfo.getCurrentCulture());
	}

	public static java.lang.String toString(java.lang.Long value, IFormatProvider provider) {
		return Int64Extensions.toString(value, provider);
	}

	public static java.lang.String toString(java.lang.Float value) {
		return Convert.toString(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Goes through Float.toString and Double.valueOf so the double is read from the float's
	 * shortest decimal text: 0.1f is formatted from 0.1, not from its widened value
	 * 0.10000000149011612.
	 */
	public static java.lang.String toString(java.lang.Float value, IFormatProvider provider) {
		return Convert.toString(java.lang.Double.valueOf(java.lang.Float.toString(value.floatValue())), provider);
	}

	public static java.lang.String toString(java.lang.Double value) {
		return Convert.toString(value, CultureInfo.getCurrentCulture());
	}

	public static java.lang.String toString(java.lang.Double value, IFormatProvider provider) {
		return DoubleExtensions.toString(value, provider);
	}

	public static java.lang.String toString(Decimal value) {
		return Convert.toString(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Formats with a null format string and the given provider.
	 */
	public static java.lang.String toString(Decimal value, IFormatProvider provider) {
		return value.toString(null, provider);
	}

	public static java.lang.String toString(DateTime value) {
		return Convert.toString(value, CultureInfo.getCurrentCulture());
	}

	/**
	 * Formats with a null format string and the given provider.
	 */
	public static java.lang.String toString(DateTime value, IFormatProvider provider) {
		return value.toString(null, provider);
	}

	/**
	 * A null String passed here is returned as null; only the Object dispatcher maps null to
	 * StringExtensions.Empty.
	 */
	public static java.lang.String toString(java.lang.String value) {
		return value;
	}

	public static java.lang.String toString(java.lang.String value, IFormatProvider provider) {
		return value;
	}

	/**
	 * White space is skipped; a length that is not a multiple of 4 or a character outside the
	 * alphabet is reported as FormatException.
	 */
	public static byte[] fromBase64String(java.lang.String s) throws FormatException {
		// Null throws ArgumentNullException; only space, tab, CR and LF are removed, and other
		// characters are left for the decoder to judge.
		if (s == null) throw new ArgumentNullException("s");
		java.lang.String t = s.replaceAll("[ \t\r\n]", "");
		byte[] result = null;
		// A length not divisible by 4 skips decoding and leaves result null, and the basic
		// java.util.Base64 decoder rejects characters outside its alphabet with
		// IllegalArgumentException, swallowed here; both cases reach the FormatException below. An
		// empty or all-whitespace string has length 0, passes, and decodes to an empty array.
		try { result = t.length() % 4 == 0 ? java.util.Base64.getDecoder().decode(t) : null; } catch (IllegalArgumentException e) { }
		if (result == null) {
			throw new FormatException("The string contains invalid characters");
		}
		return result;
	}

	/**
	 * Copies the requested slice into a String with StringExtensions.newString and decodes it
	 * under the same whitespace and length rules.
	 */
	public static byte[] fromBase64CharArray(char[] inArray, int offset, int length) {
		java.lang.String str = StringExtensions.newString(inArray, offset, length);
		return Convert.fromBase64String(str);
	}

	/**
	 * Returns the code that typeOfCode maps back to the same class, e.g. 9 for Integer and 18 for
	 * String; a boxed Byte reports 6, not 5, and a Long 11, not 12, because each of those pairs
	 * shares one Java class. Other classes report 1 and null throws ArgumentNullException.
	 */
	public static int getTypeCode(Object value) {
		if (value == null) throw new ArgumentNullException("value");
		BoxedType boxedType = findBoxedType(value);
		switch (boxedType) {
			case BooleanClass:
				return 3;
			case CharClass:
				return 4;
			case ByteClass:
				return 6;
			case ShortClass:
				return 7;
			case IntClass:
				return 9;
			case LongClass:
				return 11;
			case FloatClass:
				return 13;
			case DoubleClass:
				return 14;
			case DecimalClass:
				return 15;
			case DateTimeClass:
				return 16;
			case StringClass:
				return 18;
			case ObjectClass:
				return 1;
			default:
				throw new NotImplementedException();
		}
	}

	public static int toBase64CharArray(byte[] inArray, int offsetIn, int length, char[] outArray, int offsetOut) {
		throw new NotImplementedException();
	}      

	public static int toBase64CharArray(byte[] inArray, int offsetIn, int length, char[] outArray, int offsetOut, int options) {
		throw new NotImplementedException();
	}

	/**
	 * Encodes the whole array on a single line; null throws ArgumentNullException.
	 */
	public static java.lang.String toBase64String(byte[] array) {
		if (array == null) throw new ArgumentNullException("inArray");
		return Convert.toBase64String(array, 0, array.length);
	}

	public static java.lang.String toBase64String(byte[] array, int startIndex, int length) {
		if (array == null) throw new ArgumentNullException("inArray");
		// The test startIndex > array.length - length avoids computing startIndex + length, which
		// could overflow int; e.g. a 10-byte array with startIndex 8 and length 3 fails because 8
		// > 7.
		if (startIndex < 0 || length < 0) throw new ArgumentOutOfRangeException("offset < 0 || length < 0");
		if (startIndex > array.length - length) throw new ArgumentOutOfRangeException("offset + length > array.Length");
		byte[] bits = internalTransformFinalBlock(array, startIndex, length);
		// Every output byte is an EncodeTable entry or the padding byte, all below 0x80, so ASCII
		// maps them to characters one to one.
		return Encoding.getASCII().getString(bits);
	}

	// Base64-encodes the given range, padding the last block with '='.
	public static byte[] internalTransformFinalBlock(byte[] input, int offset, int length) {
		// Handles whole 3-byte groups first, then the one or two leftover bytes. Nothing here
		// checks that offset..offset+length lies inside input; an out-of-range slice throws
		// ArrayIndexOutOfBoundsException, so callers validate first.
		int numTriples = length / 3;
		int sizeRem = length % 3;
		// Each started group of three yields four output bytes: length 5 gives ((5+2)/3)*4 = 8,
		// one full group and one padded group, and length 0 gives an empty array.
		int sizeOut = length != 0 ? ((length + 2) / 3) * 4 : 0;
		byte[] output = new byte[sizeOut];
		int inPos = offset;
		int outPos = 0;

		// Convert numTriples 
		for (int i = 0; i < numTriples; i++) {
			// Masking with 0xff turns the signed Java bytes into 0..255 so the right shifts below
			// bring in no sign bits.
			int x = input[inPos++] & 0xff;
			int y = input[inPos++] & 0xff;
			int z = input[inPos++] & 0xff;

			output[outPos++] = EncodeTable[(x >> 2) & 0x3f];			// 1. (x >> 2) & 0x3f
			// Each index stays in 0..63: the mask keeps x's low two bits in positions 4 and 5 and
			// y >> 4 fills the low four; for x = 0xFF and y = 0 the index is 48.
			output[outPos++] = EncodeTable[((x << 4) & 0x3f) | (y >> 4)];	// 2. (((x << 4) & 0x3f) | (y >> 4))
			output[outPos++] = EncodeTable[((y << 2) & 0x3f) | (z >> 6)];	// 3. (((y << 2) & 0x3f) | (z >> 6))
			output[outPos++] = EncodeTable[z & 0x3f];					// 4. (z&0x3f)
		}

		// Encode sizeRem
		switch (sizeRem) {
			// One leftover byte gives two data characters and two padding bytes; the second index
			// holds only x's low two bits, shifted up, with zeros below them.
			case 1:
				{
					int x = input[inPos] & 0xff;
					output[outPos++] = EncodeTable[(x >> 2) & 0x3f];
					output[outPos++] = EncodeTable[((x << 4) & 0x3f)];
					// 0x3d is the padding byte written into each unused position of the final
					// group.
					output[outPos++] = 0x3d;
					output[outPos++] = 0x3d;
					break;
				}
			// Two leftover bytes give three data characters and one padding byte; the third index
			// carries y's low four bits shifted left by two, with zeros in the last two bits.
			case 2:
				{
					int x = input[inPos++] & 0xff;
					int y = input[inPos] & 0xff;
					output[outPos++] = EncodeTable[(x >> 2) & 0x3f];
					output[outPos++] = EncodeTable[((x << 4) & 0x3f) | (y >> 4)];
					output[outPos++] = EncodeTable[((y << 2) & 0x3f)];
					output[outPos++] = 0x3d;
					break;
				}
			// With no leftover bytes the full groups already fill the output exactly.
			default:
				break;
		}

		return output;
	}       

	/**
	 * Encodes the whole array with the given options; null throws ArgumentNullException.
	 */
	public static java.lang.String toBase64String(byte[] array, int options) {
		if (array == null) throw new ArgumentNullException("inArray");
		return Convert.toBase64String(array, 0, array.length, options);
	}

	public static java.lang.String toBase64String(byte[] array, int startIndex, int length, int options) {
		if (array == null) throw new ArgumentNullException("inArray");
		if (startIndex < 0 || length < 0) throw new ArgumentOutOfRangeException("offset < 0 || length < 0");
		if (startIndex > array.length - length) throw new ArgumentOutOfRangeException("offset + length > array.Length");
		// Length 0 returns StringExtensions.Empty before any encoding; only options equal to 1
		// turns on line breaks, and any other value encodes on one line.
		if(length == 0) return StringExtensions.Empty;

		boolean insertLineBreaks = options == 1;

		if(insertLineBreaks) {
			// 57 input bytes encode to one 76-character line
			StringBuilder sb = new StringBuilder();
			// 57 is a multiple of 3, so each full line is encoded without padding and the lines
			// join into one continuous encoding. Example: 120 bytes give two 76-character lines,
			// each followed by CR LF, then 6 bytes encoded as 8 characters.
			int blockSize = 57;
			// numTriples counts full 57-byte lines here, not 3-byte groups.
			int numTriples = length / blockSize;
			int numTriplesRem = length % blockSize;

			for (int i = 0; i < numTriples; i++) {
				byte[] temp = internalTransformFinalBlock(array, startIndex, blockSize);
				sb.append(Encoding.getASCII().getString(temp));
				sb.append("\r\n");
				// startIndex is advanced in place, so the remainder below starts after the last
				// full line.
				startIndex += blockSize;
			}

			// drop the line break after the last full line, or encode the rest
			if(numTriplesRem == 0) {
				// Removes the CR LF appended after the final full line, so 114 bytes end with the
				// second line and no line break.
				int length2 = "\r\n".length();
				sb.delete(sb.length() - length2, sb.length());
			} else{
				byte[] temp = internalTransformFinalBlock(array, startIndex, numTriplesRem);
				sb.append(Encoding.getASCII().getString(temp));
			}

			return sb.toString();

		} else {
			byte[] output = internalTransformFinalBlock(array, startIndex, length);
			return Encoding.getASCII().getString(output);
		}
	}

	public static boolean isDBNull(Object value) {
		throw new NotImplementedException();
	}        

	/**
	 * A null value with a null Type is allowed and ends in convertToType returning null, while a
	 * non-null value with a null Type throws here. The conversion itself goes through
	 * convertToType, whose toX(Object) calls use the current culture.
	 */
	public static Object changeType(Object value, Type conversionType) {
		if (value != null && conversionType == null) {
			throw new ArgumentNullException("conversionType");
		}

		CultureInfo dTFI = CultureInfo.getCurrentCulture();

		if (conversionType == Operators.typeOf(DateTime.class)) {
			dTFI.getDateTimeFormat();
		} else {
			dTFI.getNumberFormat();
		}

		return convertToType(value, conversionType, true);
	}

	/**
	 * Translates the code with typeOfCode first, so an unknown code throws ArgumentException, and
	 * codes 0 and 17 give a null Type, which convertToType accepts only for a null value.
	 */
	public static Object changeType(Object value, int conversionTypeCode) {
		CultureInfo provider = CultureInfo.getCurrentCulture();

		Type conversionType = typeOfCode(conversionTypeCode);

		if (conversionType == Operators.typeOf(DateTime.class)) {
			provider.getDateTimeFormat();
		} else {
			provider.getNumberFormat();
		}

		return convertToType(value, conversionType, true);
	}

	/**
	 * The provider argument is not passed on; conversions run with the current culture, as in
	 * changeType(Object, Type).
	 */
	public static Object changeType(Object value, Type conversionType, IFormatProvider provider) {
		if (value != null && conversionType == null) {
			throw new ArgumentNullException("conversionType");
		}

		return convertToType(value, conversionType, true);
	}

	/**
	 * The provider argument is not passed on; the code is translated by typeOfCode and converted
	 * with the current culture.
	 */
	public static Object changeType(Object value, int conversionTypeCode, IFormatProvider provider) {
		Type conversionType = typeOfCode(conversionTypeCode);

		return convertToType(value, conversionType, true);
	}

	/**
	 * Codes 5/6, 7/8, 9/10 and 11/12 map to the same Java class (Byte, Short, Integer, Long); 0
	 * and 17 map to null and any code not listed throws ArgumentException.
	 */
	private static Type typeOfCode(int conversionTypeCode) {
		Type conversionType;

		switch (conversionTypeCode) {
			case 0:
			case 17:
				conversionType = null;
				break;
			case 1:
				conversionType = Operators.typeOf(java.lang.Object.class);
				break;
			case 2:
				conversionType = Operators.typeOf(DBNull.class);
				break;
			case 3:
				conversionType = Operators.typeOf(java.lang.Boolean.class);
				break;
			case 4:
				conversionType = Operators.typeOf(Char.class);
				break;
			case 5:
			case 6:
				conversionType = Operators.typeOf(java.lang.Byte.class);
				break;
			case 7:
			case 8:
				conversionType = Operators.typeOf(java.lang.Short.class);
				break;
			case 9:
			case 10:
				conversionType = Operators.typeOf(java.lang.Integer.class);
				break;
			case 11:
			case 12:
				conversionType = Operators.typeOf(java.lang.Long.class);
				break;
			case 13:
				conversionType = Operators.typeOf(java.lang.Float.class);
				break;
			case 14:
				conversionType = Operators.typeOf(java.lang.Double.class);
				break;
			case 15:
				conversionType = Operators.typeOf(Decimal.class);
				break;
			case 16:
				conversionType = Operators.typeOf(DateTime.class);
				break;
			case 18:
				conversionType = Operators.typeOf(java.lang.String.class);
				break;
			default:
				throw new ArgumentException("typeCode");
		}

		return conversionType;
	}

	/**
	 * A null value returns null unless the target is a value type, which throws
	 * InvalidCastException. Otherwise a null target throws, a value whose own class already is the
	 * target is returned as is, and the target is compared with typeOfCode results in ascending
	 * code order, the first match choosing the one-argument toX(Object) call.
	 */
	private static Object convertToType(Object value, Type conversionType, boolean changeTypeFlag) {
		if (value == null) {
			if (conversionType != null && conversionType.isValueType()) {
				throw new InvalidCastException("Null object can not be converted to a value type.");
			}
			return null;
		}
		if (conversionType == null) throw new InvalidCastException("Cannot cast to destination type.");
		if (Operators.typeOf(value.getClass()) == conversionType) return value;
		if (conversionType == null) {
			throw new ArgumentNullException();
		}
		// Code 1 is Object: every value already is one, so it is returned unchanged.
		if (conversionType == typeOfCode(1)) {
			return value;
		}
		if (conversionType == typeOfCode(2)) {
			throw new InvalidCastException("Cannot cast to DBNull, it\'s not IConvertible");
		}
		if (conversionType == typeOfCode(3)) {
			return toBoolean(value);
		}
		if (conversionType == typeOfCode(4)) {
			return toChar(value);
		}
		// typeOfCode gives codes 5 and 6 the same class, so when their Type values compare equal
		// the code 5 test wins and toSByte is used; the same holds for 7 before 8, 9 before 10 and
		// 11 before 12.
		if (conversionType == typeOfCode(5)) {
			return toSByte(value);
		}
		if (conversionType == typeOfCode(6)) {
			return toByte(value);
		}
		if (conversionType == typeOfCode(7)) {
			return toInt16(value);
		}
		if (conversionType == typeOfCode(8)) {
			return toUInt16(value);
		}
		if (conversionType == typeOfCode(9)) {
			return toInt32(value);
		}
		if (conversionType == typeOfCode(10)) {
			return toUInt32(value);
		}
		if (conversionType == typeOfCode(11)) {
			return toInt64(value);
		}
		if (conversionType == typeOfCode(12)) {
			return toUInt64(value);
		}
		if (conversionType == typeOfCode(13)) {
			return toSingle(value);
		}
		if (conversionType == typeOfCode(14)) {
			return toDouble(value);
		}
		if (conversionType == typeOfCode(15)) {
			return toDecimal(value);
		}
		if (conversionType == typeOfCode(16)) {
			return toDateTime(value);
		}
		// toString(Object) passes a null provider to the typed formatters.
		if (conversionType == typeOfCode(18)) {
			return toString(value);
		}
		// A target matching none of the codes returns the value unchanged, not converted.
		return value;
	}

	/** Int32.Parse(s, styles): with AllowHexSpecifier (0x200) the digits are hexadecimal, bits above 31 wrap. */
	public static int parseInt32(String s, int styles)
	{
		// Leading and trailing whitespace is trimmed. With bit 0x200 set the text is parsed as a
		// base-16 long and narrowed, so "FFFFFFFF" gives 4294967295 and then -1; without it the
		// text must be a decimal int, and the other bits of styles have no effect.
		String t = s.trim();
		return (styles & 0x200) != 0 ? (int) Long.parseLong(t, 16) : Integer.parseInt(t);
	}

	/** Math.Round: halves to the even neighbour. */
	public static double round(double value)
	{
		// Math.rint gives 2.0 for 2.5, 4.0 for 3.5 and -2.0 for -2.5; NaN and infinities come back
		// unchanged.
		return Math.rint(value);
	}
}
