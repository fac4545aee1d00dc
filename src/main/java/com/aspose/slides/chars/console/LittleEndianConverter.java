/*
 * Reads primitive values from byte arrays and turns primitive values and byte ranges into bytes or
 * text. Every numeric call to BitConverter passes LITTLE_ENDIAN. The readers hand BitConverter the
 * start index multiplied by eight (startIndex << 3), except readBoolean, which indexes the array
 * directly. The 16- and 32-bit unsigned readers widen the signed result and mask it.
 * getBytesUInt16 and getBytesUInt32 narrow their argument to the matching signed width before
 * writing.
 */
package com.aspose.slides.chars.console;

import com.aspose.ms.System.BitConverter;
import com.aspose.slides.chars.impl.impl.impl.TextFormat;
import com.aspose.slides.chars.impl.impl.impl.TextLayout;
import com.aspose.slides.chars.impl.impl.impl.TextSeparator;

public class LittleEndianConverter
{
	public static final boolean LITTLE_ENDIAN = true;

	public static int readUInt16(byte[] s, int startIndex)
	{
		// Masking with 0xFFFF maps the signed 16-bit read onto 0..65535. For example, bytes FF FF
		// read as -1 and become 65535.
		return (int)BitConverter.readInt16(s, (startIndex << 3), LITTLE_ENDIAN) & 0xFFFF;
	}

	public static long readUInt32(byte[] s, int startIndex)
	{
		return (long)BitConverter.readInt32(s, (startIndex << 3), LITTLE_ENDIAN) & 0xFFFFFFFFL;
	}

	public static long readInt64(byte[] s, int startIndex)
	{
		return BitConverter.readInt64(s, (startIndex << 3), LITTLE_ENDIAN);
	}

	public static int readInt32(byte[] s, int startIndex)
	{
		return BitConverter.readInt32(s, (startIndex << 3), LITTLE_ENDIAN);
	}

	public static int readInt16(byte[] s, int startIndex)
	{
		return (int)BitConverter.readInt16(s, (startIndex << 3), LITTLE_ENDIAN);
	}

	/**
	 * Java has no unsigned 64-bit type, so this returns the same long as readInt64, and values
	 * from 2^63 upward come out negative.
	 */
	public static long readUInt64(byte[] s, int startIndex)
	{
		return BitConverter.readInt64(s, (startIndex << 3), LITTLE_ENDIAN);
	}

	public static boolean readBoolean(byte[] s, int startIndex)
	{
		return (int)s[startIndex] != 0;
	}

	public static char readChar(byte[] s, int startIndex)
	{
		return (char)BitConverter.readInt16(s, (startIndex << 3), LITTLE_ENDIAN);
	}

	public static float readSingle(byte[] s, int startIndex)
	{
		return BitConverter.readSingle(s, (startIndex << 3), LITTLE_ENDIAN);
	}

	public static double readDouble(byte[] s, int startIndex)
	{
		return BitConverter.readDouble(s, (startIndex << 3), LITTLE_ENDIAN);
	}

    public static byte[] getBytes(byte value)
    {
        byte[] bytes = new byte[1];
        bytes[0] = (byte)value;
        return bytes;
    }

    public static byte[] getBytesBoolean(Boolean value)
    {
        byte[] b = new byte[1];
        b[0] = (byte)(value ? 1 : 0);
        return b;
    }

    public static byte[] getBytesChar(char value)
    {
        return getBytesInt16( (short)value );
    }

	public static byte[] getBytesDouble(double value)
	{
		return BitConverter.getBytesDouble(value, LITTLE_ENDIAN);
	}

	public static byte[] getBytesSingle(float value)
	{
		return BitConverter.getBytesSingle(value, LITTLE_ENDIAN);
	}

    public static byte[] getBytesInt16(short value)
    {
		return BitConverter.getBytesInt16(value, LITTLE_ENDIAN);
    }

	public static byte[] getBytesUInt16(int value)
	{
		// Only the low 16 bits of value are kept. For example, 65535 becomes the short -1 and is
		// written as FF FF.
		return BitConverter.getBytesInt16((short)(value & 0xffff), LITTLE_ENDIAN);
	}

	public static byte[] getBytesInt32(int value)
	{
		return BitConverter.getBytesInt32(value, LITTLE_ENDIAN);
	}

	public static byte[] getBytesUInt32(long value)
	{
		// The cast to int keeps the low 32 bits, so 4294967295 is written as FF FF FF FF.
		return BitConverter.getBytesInt32((int)(value & 0xffffffff), LITTLE_ENDIAN);
	}

	public static byte[] getBytesInt64(long value)
	{
		return BitConverter.getBytesInt64(value, LITTLE_ENDIAN);
	}

	public static byte[] getBytesUInt64(long value)
	{
		return BitConverter.getBytesInt64(value, LITTLE_ENDIAN);
	}

    public static String getString(byte[] value)
    {
        return getStringAt(value, 0);
    }

    public static String getStringAt(byte[] value, int startIndex)
    {
        return getStringRange(value, startIndex, value.length - startIndex);
    }

    public static String getStringRange(byte[] value, int startIndex, int length)
    {
    	byte[] b = new byte[length];
        // System.arraycopy throws IndexOutOfBoundsException when startIndex or length reach
        // outside value. Copying first means BitConverter sees only the requested bytes.
        System.arraycopy(value, startIndex, b, 0, length);
        return BitConverter.bytesToString(b, TextFormat.DEFAULT, TextLayout.PLAIN, false, TextSeparator.DEFAULT);
    }

	public static double longBitsToDouble(long value)
	{
		// Writes the long as eight little-endian bytes and reads them back as a double in the same
		// order, so the bits are reinterpreted rather than converted numerically.
		return LittleEndianConverter.readDouble(LittleEndianConverter.getBytesInt64(value), 0);
	}

	public static long doubleToLongBits(double value)
	{
		return LittleEndianConverter.readUInt64(LittleEndianConverter.getBytesDouble(value), 0);
	}
}
