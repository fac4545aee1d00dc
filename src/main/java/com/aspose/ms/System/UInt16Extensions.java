/*
 * Static helpers treat an int as an unsigned 16-bit value and provide comparison, equality,
 * hashing, parsing and formatting for it. Most methods first pass their int arguments through
 * checkRange, so the range guard runs before any comparison or formatting. Parsing goes to
 * NumberParser.parseUInt16 and formatting to NumberFormatter.formatUInt16. tryParse wraps the
 * three-argument parse and turns any exception into a false result.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.lang.Extensions;

/**
 * Unsigned 16-bit values are carried in a Java int. Methods that call checkRange throw
 * OverflowException for anything outside 0..65535.
 */
@Extensions
public final class UInt16Extensions
{
    public static final int MaxValue = 0xffff;
    public static final int MinValue = 0x0;

    /**
     * Both operands are range-checked before they are compared, so an out-of-range argument throws
     * OverflowException instead of being ordered. For example, compareTo(3, 70000) throws rather
     * than returning -1.
     */
    public static int compareTo(int thisValue, int value)
    {
        checkRange(thisValue);
        checkRange(value);
        
        if (thisValue < value)
            return -1;
        
        if (thisValue > value)
            return 1;

        return 0;
    }

    /**
     * Only thisValue is range-checked here. The boxed argument is converted with Convert.toUInt16
     * before the comparison.
     */
    public static int compareTo(int thisValue, Object value)
    {
        checkRange(thisValue);
        
        // A null object sorts below every value, so the result is 1.
        if (value == null)
            return 1;
        

        // Only boxed Integer or Short is compared; any other type throws ArgumentException.
        if ((value.getClass() == Integer.class) || (value.getClass() == Short.class))
        {
            int v = Convert.toUInt16(value);

            if (thisValue < v)
                return -1;

            if (thisValue > v)
                return 1;

            return 0;
        }

        throw new ArgumentException("Object must be of type Int16");
    }

    public static boolean equals(int thisValue, int value)
    {
        checkRange(thisValue);
        checkRange(value);

        if (thisValue == value)
            return true;

        return false;
    }

    /**
     * A boxed value of another type gives false here, where compareTo(int, Object) would throw. A
     * null object also gives false.
     */
    public static boolean equals(int thisValue, Object obj)
    {
        checkRange(thisValue);

        if ((obj != null) && ((obj.getClass() == Integer.class) || (obj.getClass() == Short.class)))
        {
            if (Convert.toUInt16(obj) == thisValue)
                return true;

            return false;
        }

        return false;
    }

    public static int getHashCode(int thisValue)
    {
        checkRange(thisValue);
        
        // The value itself is the hash, since 0..65535 fits an int unchanged.
        return thisValue;
    }

    public static int getTypeCode()
    {
        return TypeCode.UInt16;
    }


    /**
     * The one-argument overload and the provider overload both pass 7 as the style. parse(s)
     * passes a null provider, while tryParse(s, result) passes the current NumberFormatInfo.
     */
    public static int parse(String s)
    {
        return NumberParser.parseUInt16(s, 7, null);
    }

	public static int parse(String s, int radix)
    {
        return NumberParser.parseUInt16(s, radix, null);
    }

    public static int parse(String s, IFormatProvider provider)
    {
        return NumberParser.parseUInt16(s, 7, provider);
    }

    public static int parse(String s, int style, IFormatProvider provider)
    {
        return NumberParser.parseUInt16(s, style, provider);
    }

    /**
     * result needs one slot. Any exception yields false and leaves 0 in result[0].
     */
    public static boolean tryParse(String s, int style, IFormatProvider provider, int[] result)
    {
        // The catch covers every java.lang.Exception, so anything parse throws becomes a false
        // result.
        try
        {
            result[0] = parse(s, style, provider);
            return true;   
        }
        catch (java.lang.Exception ex)
        {
            result[0] = 0;
            return false;
        }
    }

    public static boolean tryParse(String s, int[] result)
    {
        return tryParse(s, 7, NumberFormatInfo.getCurrentInfo(), result);
    }

    /**
     * Each toString overload checks the range first, so 70000 throws OverflowException instead of
     * being formatted.
     */
    public static String toString(int value)
    {
        checkRange(value);

        return NumberFormatter.formatUInt16(null, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String toString(int value, IFormatProvider provider)
    {
        checkRange(value);

        return NumberFormatter.formatUInt16(null, value, provider);
    }

    public static String toString(int value, String format)
    {
        checkRange(value);

        return NumberFormatter.formatUInt16(format, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String toString(int value, String format, IFormatProvider provider)
    {
        checkRange(value);

        return NumberFormatter.formatUInt16(format, value, provider);
    }

    /**
     * The valid range is 0..0xffff inclusive.
     */
    private static void checkRange(int value)
    {
        // A value of -1 fails the lower bound and 65536 fails the upper bound.
        if ((value > MaxValue) || (value < MinValue))
            throw new OverflowException();
    }
}
