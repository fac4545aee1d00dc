/*
 * Static helpers treat a long as an unsigned 32-bit value and provide comparison, equality,
 * hashing, parsing and formatting for it. Comparison, equality and hashing pass through checkRange
 * first. Parsing is delegated to NumberFormatter.UInt32Parser and formatting to
 * NumberFormatter.formatUInt32. tryParse wraps the four-argument parse and reports a failure as
 * false.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.lang.Extensions;

/**
 * Unsigned 32-bit values are carried in a Java long. checkRange limits them to 0..4,294,967,295.
 */
@Extensions
public final class UInt32Extensions
{
    public static final long MaxValue = 0xffffffffL;
    public static final long MinValue = 0x0L;

    /**
     * Both operands must lie in 0..0xffffffff. Because the values are compared as longs, the top
     * unsigned bit is an ordinary bit and not a sign. For example, compareTo(0xffffffffL, 0L)
     * returns 1.
     */
    public static int compareTo(long thisValue, long value)
    {
        checkRange(thisValue);
        checkRange(value);
        
        if (thisValue < value)
            return -1;
        
        if (thisValue > value)
            return 1;

        return 0;
    }

    public static int compareTo(long thisValue, Object value)
    {
        // Only thisValue is range-checked. The boxed argument is converted with Convert.toUInt32
        // before the comparison.
        checkRange(thisValue);
        
        // A null object sorts below every value, so the result is 1.
        if (value == null)
            return 1;
        

        // Only boxed Long or Integer is compared; any other type throws ArgumentException.
        if ((value.getClass() == Long.class) || (value.getClass() == Integer.class))
        {
            long v = Convert.toUInt32(value);

            if (thisValue < v)
                return -1;

            if (thisValue > v)
                return 1;

            return 0;
        }

        throw new ArgumentException("Object must be of type UInt32");
    }

    public static boolean equals(long thisValue, long value)
    {
        checkRange(thisValue);
        checkRange(value);

        if (thisValue == value)
            return true;

        return false;
    }

    /**
     * A boxed value of the wrong type, or null, gives false here instead of the ArgumentException
     * that compareTo(long, Object) throws.
     */
    public static boolean equals(long thisValue, Object obj)
    {
        checkRange(thisValue);

        if ((obj != null) && ((obj.getClass() == Long.class) || (obj.getClass() == Integer.class)))
        {
            if (Convert.toUInt32(obj) == thisValue)
                return true;

            return false;
        }

        return false;
    }

    /**
     * intValue keeps the low 32 bits, so values above Integer.MAX_VALUE hash negative: 0xFFFFFFFF
     * gives -1.
     */
    public static int getHashCode(long thisValue)
    {
        checkRange(thisValue);

        return (new Long(thisValue)).intValue();
    }

    public static int getTypeCode()
    {
        return TypeCode.UInt32;
    }

    /**
     * result needs one slot. On failure, result[0] is left as it was.
     */
    public static boolean tryParse(String s, int style, IFormatProvider provider, long[] result)
    {
        // Both catch blocks swallow the exception and fall through to return false, so result[0]
        // keeps its earlier contents.
        try
        {
            result[0] = parse(s, style, provider);
            return true;             
		}
		catch (OverflowException ex)
		{
		} 
		catch (Exception ex)
		{
		} 

        return false;
    }

    /**
     * This uses style 7 with the current NumberFormatInfo, the same style that parse(String,
     * IFormatProvider) passes.
     */
    public static boolean tryParse(String s, long[] result)
    {
        return tryParse(s, 7, NumberFormatInfo.getCurrentInfo(), result);
    }



	public static long parse(String s)
    {
        return NumberFormatter.UInt32Parser.parse(s);
    }
    public static long parse(String s, IFormatProvider provider)
    {
        return NumberFormatter.UInt32Parser.parse(s, 7, provider);
    }
    public static long parse(String s, int radix)
    {
        return NumberFormatter.UInt32Parser.parse(s, radix, null);
    }
    public static long parse(String s, int style, IFormatProvider provider)
    {
        return NumberFormatter.UInt32Parser.parse(s, style, provider);
    }




    /**
     * These toString overloads do not call checkRange. The long goes to formatUInt32 without a
     * range check.
     */
    public static String toString(long value)
    {
        return NumberFormatter.formatUInt32(null, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String toString(long value, IFormatProvider provider)
    {
        return NumberFormatter.formatUInt32(null, value, provider);
    }

    public static String toString(long value, String format)
    {
        return NumberFormatter.formatUInt32(format, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String toString(long value, String format, IFormatProvider provider)
    {
        return NumberFormatter.formatUInt32(format, value, provider);
    }

    /**
     * The valid range is 0..0xffffffff inclusive.
     */
    private static void checkRange(long value)
    {
        // A negative long such as -1 fails the lower bound, and 0x100000000 fails the upper bound.
        if ((value > MaxValue) || (value < MinValue))
            throw new OverflowException();
    }
}
