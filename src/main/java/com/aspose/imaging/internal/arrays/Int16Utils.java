package com.aspose.imaging.internal.arrays;

import com.aspose.imaging.internal.codec.Int16Formatter;
import com.aspose.imaging.internal.codec.Int16Parser;

/**
 * Static helpers over a primitive short. Each "instance" method takes the value as its first
 * argument instead of a receiver.
 */
public final class Int16Utils {
    /// <summary>
    /// Represents the smallest possible value of an short.
    /// This field constant is read-only.
    /// </summary>
    public static final short MIN_VALUE = Short.MIN_VALUE;
    /// <summary>
    /// Represents the largest possible value of an short.
    /// This field constant is read-only.
    /// </summary>
    public static final short MAX_VALUE = Short.MAX_VALUE;

    /// <summary>
    /// Compares two values of type short.
    /// </summary>
    /// <returns>
    /// Integer value of comparision b/w two shorts
    /// ss smaller than s2 implies a negative result,
    /// ss equal to s2 implies that the result is zero,
    /// ss greater than s2 implies a positive result.
    /// </returns>
    public static int compare(short ss1, short ss2) {
        // Always returns exactly -1, 0 or 1, never the difference of the two values, so callers
        // may test for these three results.
        if (ss1 < ss2) {
            return -1;
        }

        if (ss1 > ss2) {
            return 1;
        }

        return 0;
    }

    /// <summary>
    /// <see cref="Object" /> overload of <see cref="compare" />.
    /// </summary>
    /// <param name="other">
    /// An <see cref="T:System.Object" />, or a null reference.
    /// </param>
    /// <returns>
    /// Compares current instance of short with another object.
    /// null is considered to be less than any instance.
    /// If the <paramref name="other" /> is not an object of type short, this method throws a TypeMismatchException.
    /// </returns>
    public static int compareTo(short ss, Object other) {
        // A null argument sorts before every short, so the value passed in compares as greater.
        if (other == null) {
            return 1;
        }

        // This is an exact class test: only a boxed Short passes. An Integer or other Number of
        // equal value throws instead of being converted.
        if (other.getClass() != Short.class) {
            throw new TypeMismatchException("Object must be of type Int16");
        }

        short shortOther = Int16Boxing.unboxShort(other);

        if (ss < shortOther) {
            return -1;
        }

        if (ss > shortOther) {
            return 1;
        }

        return 0;
    }

    /// <summary>
    /// Checks whether two short values are equal.
    /// </summary>
    /// <returns>True if two values equal, False otherwise.</returns>
    public static boolean isEqual(short ss1, short ss2) {
        return ss1 == ss2;
    }

    /// <summary>
    /// <see cref="Object" /> overload of <see cref="equals" />.
    /// </summary>
    /// <param name="other">
    /// The <see cref="T:System.Object" /> to compare to this instance.
    /// </param>
    /// <returns>
    /// True if <paramref name="other" /> is an instance of <see langword="Short" /> and
    /// equals the value of this instance; False otherwise.
    /// </returns>
    public static boolean isEqualTo(short ss, Object other) {
        // Unlike compareTo, a null or non-Short argument gives false here and never throws.
        if (other == null || other.getClass() != Short.class) {
            return false;
        }

        return Int16Boxing.unboxShort(other) == ss;
    }

    /// <summary>
    /// Returns the hash code for this instance.
    /// </summary>
    /// <returns>The hash code.</returns>
    public static int hash(short ss) {
        // The low 16 bits hold the value's bit pattern and the high 16 bits hold the value shifted
        // up with sign extension. For example, 1 gives 0x00010001 and -1 gives 0xFFFFFFFF.
        return (ss & 0x0000FFFF) | (ss << 16);
    }

    /// <summary>
    /// Gets size.
    /// </summary>
    /// <value>The size.</value>
    public static int getSize() {
        return 2;
    }

    /// <summary>
    /// Parses the specified string.
    /// </summary>
    /// <param name="string">The string.</param>
    /// <returns>result</returns>
    public static short parse(String string) {
        return Int16Parser.parse(string);
    }

    /// <summary>
    /// Parses the specified string.
    /// </summary>
    /// <param name="string">The string.</param>
    /// <param name="radix">The radix.</param>
    /// <returns>result</returns>
    public static short parseRadix(String string, int radix) {
        return Int16Parser.parse(string, radix);
    }

    /// <summary>
    /// Parses the specified string.
    /// </summary>
    /// <param name="string">The string.</param>
    /// <param name="encoding">The encoding.</param>
    /// <returns>result</returns>
    public static short parseWithEncoding(String string, Encoding encoding) {
        return Int16Parser.parse(string, encoding);
    }

    /// <summary>
    /// Parses the specified string.
    /// </summary>
    /// <param name="string">The string.</param>
    /// <param name="radix">The radix.</param>
    /// <param name="encoding">The encoding.</param>
    /// <returns>result</returns>
    public static short parseRadixWithEncoding(String string, int radix, Encoding encoding) {
        return Int16Parser.parse(string, radix, encoding);
    }

    /// <summary>
    /// To the string.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <returns>result</returns>
    public static String toText(short value) {
        // A null format selects the formatter's default format.
        return Int16Formatter.format(null, value, com.aspose.imaging.internal.globalization.DefaultEncodingProvider.getDefault());
    }

    /// <summary>
    /// To the string.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <param name="encoding">The encoding.</param>
    /// <returns>result</returns>
    public static String toTextWithEncoding(short value, Encoding encoding) {
        return Int16Formatter.format(null, value, encoding);
    }

    /// <summary>
    /// To the string.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <param name="format">The format.</param>
    /// <returns>result</returns>
    public static String toTextWithFormat(short value, String format) {
        return Int16Formatter.format(format, value, com.aspose.imaging.internal.globalization.DefaultEncodingProvider.getDefault());
    }

    /// <summary>
    /// To the string.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <param name="format">The format.</param>
    /// <param name="encoding">The encoding.</param>
    /// <returns>result</returns>
    public static String toTextWithFormatAndEncoding(short value, String format, Encoding encoding) {
        return Int16Formatter.format(format, value, encoding);
    }

    /// <summary>
    /// Converts the specified string.
    /// </summary>
    /// <param name="string">The string.</param>
    /// <param name="radix">The radix.</param>
    /// <param name="encoding">The encoding.</param>
    /// <param name="result">The result.</param>
    /// <returns>status</returns>
    public static boolean tryParseRadix(String string, int radix, Encoding encoding, short[] result) {
        // result must be non-null with at least one element. Otherwise the write in the catch
        // block throws as well.
        try {
            result[0] = parseRadixWithEncoding(string, radix, encoding);
            return true;
        } catch (Exception ignored) {
            // Any parse exception is swallowed and result[0] is reset to 0, so the caller never
            // sees a stale value after false.
            result[0] = 0;
            return false;
        }
    }

    /// <summary>
    /// Tries the parse.
    /// </summary>
    /// <param name="string">The string.</param>
    /// <param name="result">The result.</param>
    /// <returns>true if success; otherwise false</returns>
    public static boolean tryParse(String string, short[] result) {
        // Same contract as tryParseRadix, using the default encoding provider: false and 0 on any
        // parse failure.
        return tryParseRadix(string, 10, com.aspose.imaging.internal.globalization.DefaultEncodingProvider.getDefault(), result);
    }
}
