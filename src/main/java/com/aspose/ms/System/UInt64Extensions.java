/*
 * Static helpers that treat a primitive long, or a boxed Long, as an unsigned 64-bit value without
 * wrapping it in UInt64. Ordering goes through BigInteger, while equality and hashing work on the
 * raw bits. Parsing and formatting delegate to NumberParser and NumberFormatter, using the current
 * culture's NumberFormatInfo when no provider is given.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.lang.Extensions;

import java.math.BigInteger;

@Extensions
public final class UInt64Extensions {

    public static final long MinValue = 0x0000000000000000L;
    /**
     * All 64 bits set, which is -1L as a signed long.
     */
    public static final long MaxValue = 0xffffffffffffffffL;

    public static int compareTo(long self, long value) {
        // Both sides are widened to non-negative BigIntegers so that values at or above 2^63 order
        // above smaller ones; for example -1L (2^64-1) compares greater than 1.
        return getBigIntegerFromLong(self).compareTo(getBigIntegerFromLong(value));
    }

    public static int compareTo(Long self, long value) {
        return compareTo(self.longValue(), value);
    }

    public static int compareTo(long self, Object value) {
        // A null argument counts as smaller than any value, and any argument that is not exactly a
        // Long throws ArgumentException.
        if (value == null) {
            return 1;
        }
        if (value.getClass() != Long.class) {
            throw new ArgumentException("Object must be of type Int64");
        }
        return compareTo(self, Convert.toUInt64(value));
    }

    public static boolean equals(long self, long obj) {
        return self == obj;
    }

    public static boolean equals(long self, Object obj) {
        // Only a Long can be equal; any other type, even one holding the same number, gives false.
        if (obj == null || obj.getClass() != Long.class) {
            return false;
        }
        return Convert.toUInt64(obj) == self;
    }

    public static int getHashCode(long self) {
        // XORs the low and high 32-bit halves, and the casts drop the sign-extended upper bits, so
        // 0x0000000100000001L hashes to 0.
        return (int) self ^ (int) (self >> 32);
    }

    public static int getTypeCode() {
        return 12;
    }

    public static boolean tryParse(String s, long[] result) {
        return UInt64Extensions.tryParse(s, 7, NumberFormatInfo.getCurrentInfo(), result);
    }

    public static boolean tryParse(
            String s, int style, IFormatProvider provider, long[] result) {
        boolean ok;
        // result[0] is written only on success; an OverflowException or any other exception gives
        // false.
        try {
            result[0] = UInt64Extensions.parse(s, style, provider);
            ok = true;
        } catch (OverflowException ignored) {
            ok = false;
        } catch (Exception e) {
            ok = false;
        }

        return ok;
    }

    public static long parse(String s) {
        return NumberParser.parseUInt64(s);
    }

    public static long parse(String s, int style) {
        return NumberParser.parseUInt64(s, style);
    }

    public static long parse(String s, IFormatProvider provider) {
        return NumberParser.parseUInt64(s, provider);
    }

    public static long parse(String s, int style, IFormatProvider provider) {
        return NumberParser.parseUInt64(s, style, provider);
    }

    public static String toString(long self) {
        return NumberFormatter.formatUnsignedLong(null, self, NumberFormatInfo.getCurrentInfo());
    }

    public static String toString(long self, IFormatProvider provider) {
        return NumberFormatter.formatUnsignedLong(null, self, provider);
    }

    public static String toString(long self, String format) {
        return NumberFormatter.formatUnsignedLong(format, self, NumberFormatInfo.getCurrentInfo());
    }

    public static String toString(long self, String format, IFormatProvider provider) {
        return NumberFormatter.formatUnsignedLong(format, self, provider);
    }

    public static BigInteger getBigIntegerFromLong(long number) {
        BigInteger result;
        if (number >= 0) {
            result = BigInteger.valueOf(number);
        } else {
            // A negative long stands for 2^63 plus its distance from Long.MIN_VALUE, and
            // Long.MIN_VALUE - number cannot overflow for a negative number. For example, -1L
            // gives distance 2^63-1 and so 2^64-1, while Long.MIN_VALUE gives exactly 2^63.
            BigInteger bigIntegerMax = BigInteger.valueOf(Long.MAX_VALUE);
            BigInteger bigIntegerOneMore = bigIntegerMax.add(BigInteger.ONE);

            //add the distance of the value from Long.MIN_VALUE to 2^63
            result = bigIntegerOneMore.add(BigInteger.valueOf(((Long.MIN_VALUE) - number)).abs());
        }

        return result;
    }
}
