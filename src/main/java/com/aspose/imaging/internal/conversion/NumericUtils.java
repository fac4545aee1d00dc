package com.aspose.imaging.internal.conversion;

import com.aspose.imaging.internal.arrays.MessageFormatter;

public class NumericUtils
{
    // Values above the int range map to Integer.MIN_VALUE.
    public static int toIntSafe(double value)
    {
        if (value > Integer.MAX_VALUE)
            return Integer.MIN_VALUE;
        // Below-range values also become Integer.MIN_VALUE, NaN becomes 0, and fractions truncate
        // toward zero.
        return (int)value;
    }

    public static String toPaddedHex(int value, int width)
    {
        assert (width > 0);
        // For example, 255 at width 4 gives "00ff", and 0x12345 gives "2345".
        return padLeft(Integer.toHexString(value), width);
    }

    // Pads with leading zeros, or keeps only the last 'width' characters.
    public static String padLeft(String s, int width)
    {
        final int count = s.length();
        if (count == width)
            return s;
        if (count < width)
        {
            return MessageFormatter.repeat('0', width - count) + s;
        }
        return s.substring(count - width, count);
    }
}
