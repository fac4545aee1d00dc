package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.lang.Operators;

/**
 The relevant methods of BitConverter.
 Unlike BitConverter, this class uses big endian byte order.
 Methods of this class combine functionality of BitConverter and EndianBinaryWriter/Reader + optimisation if required.
*/

public class ByteConverter
{
    /**
     Returns the specified Single value as an array of bytes in Big Endian order.
     @param value A single value.
     @return An array of bytes with length 4.
    */

    public static byte[] getBigEndianBytesSingle(float value)
    {
        // BitConverter yields the bytes least significant first, so they are reversed here to make
        // the most significant byte first.
        final byte[] floatBytes = BitConverter.getBytesSingle(value);
        return new byte[]
        {
            floatBytes[3], floatBytes[2], floatBytes[1], floatBytes[0]
        };
    }

    /**
     Returns the specified double-precision floating point value as an array of bytes in Big Endian order.
     @param value The number to convert.
     @return An array of bytes with length 8.
    */

    public static byte[] getBigEndianBytesDouble(double value)
    {
        final byte[] doubleBytes = BitConverter.getBytesDouble(value);
        return new byte[]
        {
            doubleBytes[7], doubleBytes[6], doubleBytes[5], doubleBytes[4],
            doubleBytes[3], doubleBytes[2], doubleBytes[1], doubleBytes[0]
        };
    }

    /**
     Returns an array of bytes that represents the specified UInt64 value in Big Endian order.
     @param value The original number.
     @return An array of bytes with length 8.
    */

    public static byte[] getBigEndianBytesUInt64(long value)
    {
        byte[] bytes = new byte[8];
        // The 0xff mask keeps only the low byte of each shifted value; 0x0102030405060708 gives 01
        // 02 03 04 05 06 07 08.
        bytes[0] = (byte)((value >> 56) & 0xff);
        bytes[1] = (byte)((value >> 48) & 0xff);
        bytes[2] = (byte)((value >> 40) & 0xff);
        bytes[3] = (byte)((value >> 32) & 0xff);
        bytes[4] = (byte)((value >> 24) & 0xff);
        bytes[5] = (byte)((value >> 16) & 0xff);
        bytes[6] = (byte)((value >> 8) & 0xff);
        bytes[7] = (byte)(value & 0xff);
        return bytes;
    }

    /**
     Returns an array of bytes that represents the specified Integer value in Big Endian order.
     @param value A Integer value.
     @return An array of bytes with length 8.
    */

    public static byte[] getBigEndianBytesInt64(long value)
    {
        byte[] bytes = new byte[8];
        bytes[0] = (byte)((value >> 56) & 0xff);
        bytes[1] = (byte)((value >> 48) & 0xff);
        bytes[2] = (byte)((value >> 40) & 0xff);
        bytes[3] = (byte)((value >> 32) & 0xff);
        bytes[4] = (byte)((value >> 24) & 0xff);
        bytes[5] = (byte)((value >> 16) & 0xff);
        bytes[6] = (byte)((value >> 8) & 0xff);
        bytes[7] = (byte)(value & 0xff);
        return bytes;
    }

    /**
     Returns an array of bytes that represents the specified Int value in Big Endian order.
     @param value A Integer value.
     @return An array of bytes with length 4.
    */

    public static byte[] getBigEndianBytesInt32(int value)
    {
        byte[] bytes = new byte[4];
        bytes[0] = (byte)((value >> 24) & 0xff);
        bytes[1] = (byte)((value >> 16) & 0xff);
        bytes[2] = (byte)((value >> 8) & 0xff);
        bytes[3] = (byte)(value & 0xff);
        return bytes;
    }

    /**
     Returns an array of bytes that represents the specified UInt32 value in Big Endian order.
     @param value The original number.
     @return An array of bytes with length 4.
    */

    public static byte[] getBigEndianBytesUInt32(long value)
    {
        byte[] bytes = new byte[4];
        bytes[0] = (byte)((value >> 24) & 0xff);
        bytes[1] = (byte)((value >> 16) & 0xff);
        bytes[2] = (byte)((value >> 8) & 0xff);
        bytes[3] = (byte)(value & 0xff);
        return bytes;
    }

    /**
     Returns an array of bytes that represents the specified Int16 value in Big Endian order.
     @param value A Integer value.
     @return An array of bytes with length 2.
    */

    public static byte[] getBigEndianBytesInt16(short value)
    {
        byte[] bytes = new byte[2];
        // The arithmetic shift keeps the sign, but the byte cast drops it; -2 (0xFFFE) gives FF
        // FE.
        bytes[0] = (byte)(value >> 8);
        bytes[1] = (byte)(value & 0xff);
        return bytes;
    }

    /**
     Returns an array of bytes that represents the specified UInt16 value in Big Endian order.
     @param value The original number.
     @return An array of bytes with length 2.
    */

    public static byte[] getBigEndianBytesUInt16(int value)
    {
        byte[] bytes = new byte[2];
        // Masking first keeps only 16 bits, so bits above 0xFFFF are ignored.
        bytes[0] = (byte)((value & 0xffff) >> 8);
        bytes[1] = (byte)(value & 0xff);
        return bytes;
    }

    /**
     Writes the specified UInt64 value to a byte array in Big Endian order.
     @param value The value to convert.
     @param bytes The bytes array to write result to.
     @param index The index within the bytes array to start write at.
    */

    public static void writeBigEndianBytesUInt64(long value, byte[] bytes, int index)
    {
        // No bounds check is made; index+7 must be inside the array or an
        // ArrayIndexOutOfBoundsException is thrown.
        bytes[index] = (byte)((value >> 56) & 0xff);
        bytes[index + 1] = (byte)((value >> 48) & 0xff);
        bytes[index + 2] = (byte)((value >> 40) & 0xff);
        bytes[index + 3] = (byte)((value >> 32) & 0xff);
        bytes[index + 4] = (byte)((value >> 24) & 0xff);
        bytes[index + 5] = (byte)((value >> 16) & 0xff);
        bytes[index + 6] = (byte)((value >> 8) & 0xff);
        bytes[index + 7] = (byte)(value & 0xff);
    }

    /**
     Writes the specified Int64 value to a byte array in Big Endian order.
     @param value The value to convert.
     @param bytes The bytes array to write result to.
     @param index The index within the bytes array to start write at.
    */

    public static void writeBigEndianBytesInt64(long value, byte[] bytes, int index)
    {
        bytes[index] = (byte)((value >> 56) & 0xff);
        bytes[index + 1] = (byte)((value >> 48) & 0xff);
        bytes[index + 2] = (byte)((value >> 40) & 0xff);
        bytes[index + 3] = (byte)((value >> 32) & 0xff);
        bytes[index + 4] = (byte)((value >> 24) & 0xff);
        bytes[index + 5] = (byte)((value >> 16) & 0xff);
        bytes[index + 6] = (byte)((value >> 8) & 0xff);
        bytes[index + 7] = (byte)(value & 0xff);
    }

    /**
     Writes the specified Int32 value to a byte array in Big Endian order.
     @param value The value to convert.
     @param bytes The bytes array to write result to.
     @param index The index within the bytes array to start write at.
    */

    public static void writeBigEndianBytesInt32(int value, byte[] bytes, int index)
    {
        // The caller must leave four bytes free from index.
        bytes[index] = (byte)((value >> 24) & 0xff);
        bytes[index + 1] = (byte)((value >> 16) & 0xff);
        bytes[index + 2] = (byte)((value >> 8) & 0xff);
        bytes[index + 3] = (byte)(value & 0xff);
    }

    /**
     Writes the specified UInt32 value to a byte array in Big Endian order.
     @param value The value to convert.
     @param bytes The bytes array to write result to.
     @param index The index within the bytes array to start write at.
    */

    public static void writeBigEndianBytesUInt32(long value, byte[] bytes, int index)
    {
        bytes[index] = (byte)((value >> 24) & 0xff);
        bytes[index + 1] = (byte)((value >> 16) & 0xff);
        bytes[index + 2] = (byte)((value >> 8) & 0xff);
        bytes[index + 3] = (byte)(value & 0xff);
    }

    /**
     Writes the specified Single Precision floating value to a byte array in Big Endian order.
     @param value The value to convert.
     @param bytes The bytes array to write result to.
     @param index The index within the bytes array to start write at.
    */

    public static void writeBigEndianBytesSingle(float value, byte[] bytes, int index)
    {
        // The float bytes are reversed into the array in the same order as
        // getBigEndianBytesSingle.
        byte[] floatBytes = BitConverter.getBytesSingle(value);
        bytes[index] = floatBytes[3];
        bytes[index + 1] = floatBytes[2];
        bytes[index + 2] = floatBytes[1];
        bytes[index + 3] = floatBytes[0];
    }

    /**
     Converts the specified value to a byte array of double in Big Endian order.
     @param value The value to convert.
     @param bytes The array to write bytes to.
     @param index The array index to start write to.
    */

    public static void writeBigEndianBytesDouble(double value, byte[] bytes, int index)
    {
        byte[] doubleBytes = BitConverter.getBytesDouble(value);
        bytes[index + 0] = doubleBytes[7];
        bytes[index + 1] = doubleBytes[6];
        bytes[index + 2] = doubleBytes[5];
        bytes[index + 3] = doubleBytes[4];
        bytes[index + 4] = doubleBytes[3];
        bytes[index + 5] = doubleBytes[2];
        bytes[index + 6] = doubleBytes[1];
        bytes[index + 7] = doubleBytes[0];
    }

    /**
     Converts the specified numeric value (Int16) to an array of bytes.
     @param value A number to convert.
     @param bytes The bytes array to write value to.
     @param index The bytes array index to write to.
    */

    public static void writeBigEndianBytesInt16(short value, byte[] bytes, int index)
    {
        // The caller must leave two bytes free from index.
        bytes[index] = (byte)(value >> 8);
        bytes[index + 1] = (byte)(value & 0xff);
    }

    /**
     Converts the specified numeric value (UInt16) to an array of bytes.
     @param value A number to convert.
     @param bytes The bytes array to write value to.
     @param index The bytes array index to write to.
    */

    public static void writeBigEndianBytesUInt16(int value, byte[] bytes, int index)
    {
        bytes[index] = (byte)((value & 0xffff) >> 8);
        bytes[index + 1] = (byte)(value & 0xff);
    }

    /**
     Converts the specified 8-byte array to an Int64 integer value in Big Endian order.
     @param bytes The value to convert.
     @param index The starting position within value.
     @return A 64 bit signed integer.
     @throws ArgumentNullException bytes is null.
     @throws ArgumentOutOfRangeException index is less than zero or greater than the length of value minus 8.
    */

    public static long fromBigEndianToInt64(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        // index+8 can overflow for an index near Integer.MAX_VALUE, so the length check relies on
        // index staying small.
        final int maxLength = index + 8;
        if (index < 0 || maxLength > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        long result = 0;
        // Each byte is masked before widening so its sign does not spread into the higher bits.
        result |= (long)(bytes[index] & 0xff) << (long)56;
        result |= (long)(bytes[index + 1] & 0xff) << (long)48;
        result |= (long)(bytes[index + 2] & 0xff) << (long)40;
        result |= (long)(bytes[index + 3] & 0xff) << (long)32;
        result |= (long)(bytes[index + 4] & 0xff) << (long)24;
        result |= (long)(bytes[index + 5] & 0xff) << (long)16;
        result |= (long)(bytes[index + 6] & 0xff) << (long)8;
        result |= (long)(bytes[index + 7] & 0xff);
        return result;
    }

    /**
     Converts the specified 8-byte array to a UInt64 integer value in Big Endian order.
     @param bytes The value to convert.
     @param index The starting position within value.
     @return A 64 bit unsigned integer.
     @throws ArgumentNullException bytes is null.
     @throws ArgumentOutOfRangeException index is less than zero or greater than the length of value minus 8.
    */

    public static long fromBigEndianToUInt64(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        final int maxLength = index + 8;
        if (index < 0 || maxLength > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        long result = 0;
        // Each byte is widened as unsigned before shifting; the result is the same bit pattern as
        // the signed version, read as unsigned by callers.
        result |= Operators.castToUInt64(bytes[index], 6) << (long)56;
        result |= Operators.castToUInt64(bytes[index + 1], 6) << (long)48;
        result |= Operators.castToUInt64(bytes[index + 2], 6) << (long)40;
        result |= Operators.castToUInt64(bytes[index + 3], 6) << (long)32;
        result |= Operators.castToUInt64(bytes[index + 4], 6) << (long)24;
        result |= Operators.castToUInt64(bytes[index + 5], 6) << (long)16;
        result |= Operators.castToUInt64(bytes[index + 6], 6) << (long)8;
        result |= Operators.castToUInt64(bytes[index + 7], 6);
        return result;
    }

    /**
     Converts the specified 4-byte array to an Int32 in Big Endian order.
     @param bytes The value to convert.
     @param index The starting position within value.
     @return A 32 bit signed integer.
     @throws ArgumentNullException bytes is null.
     @throws ArgumentOutOfRangeException index is less than zero or greater than the length of value minus 4.
    */

    public static int fromBigEndianToInt32(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        final int maxLength = index + 4;
        if (index < 0 || maxLength > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        int result = 0;
        // A top byte of 0x80 or higher yields a negative int, matching signed 32-bit semantics.
        result |= (bytes[index] & 0xff) << 24;
        result |= (bytes[index + 1] & 0xff) << 16;
        result |= (bytes[index + 2] & 0xff) << 8;
        result |= bytes[index + 3] & 0xff;
        return result;
    }

    /**
     Converts the specified 4-byte array to a Single in Big Endian order.
     @param bytes The value to convert.
     @param index The starting position within value.
     @return A single precision floating.
     @throws ArgumentNullException bytes is null.
     @throws ArgumentOutOfRangeException index is less than zero or greater than the length of value minus 4.
    */

    public static float fromBigEndianToSingle(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        final int maxLength = index + 4;
        if (index < 0 || maxLength > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // The bytes are reversed into the least significant first order that BitConverter expects.
        byte[] dest = new byte[4];
        dest[0] = bytes[index + 3];
        dest[1] = bytes[index + 2];
        dest[2] = bytes[index + 1];
        dest[3] = bytes[index + 0];
        return BitConverter.toSingle(dest, 0);
    }

    /**
     Converts the specified 8-byte array to a double-precision floating point number in Big Endian order.
     @param bytes The value to convert.
     @param index The starting position within value.
     @return A double-precision floating point number.
     @throws ArgumentNullException bytes is null.
     @throws ArgumentOutOfRangeException index is less than zero or greater than the length of value minus 8.
    */

    public static double fromBigEndianToDouble(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        final int maxLength = index + 8;
        if (index < 0 || maxLength > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        byte[] dest = new byte[8];
        dest[0] = bytes[index + 7];
        dest[1] = bytes[index + 6];
        dest[2] = bytes[index + 5];
        dest[3] = bytes[index + 4];
        dest[4] = bytes[index + 3];
        dest[5] = bytes[index + 2];
        dest[6] = bytes[index + 1];
        dest[7] = bytes[index + 0];
        return BitConverter.toDouble(dest, 0);
    }

    /**
     Converts the specified 4-byte array to a UInt32 in Big Endian order.
     @param bytes The value to convert.
     @param index The starting position within value.
     @return A 32 bit unsigned integer.
     @throws ArgumentNullException bytes is null.
     @throws ArgumentOutOfRangeException index is less than zero or greater than the length of value minus 4.
    */

    public static long fromBigEndianToUInt32(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        final int maxLength = index + 4;
        if (index < 0 || maxLength > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // The value is built in a long so a top bit set reads as a positive number; 0xFF 0xFF 0xFF
        // 0xFF gives 4294967295.
        long result = 0;
        result |= (long)(bytes[index] & 0xff) << 24;
        result |= (long)(bytes[index + 1] & 0xff) << 16;
        result |= (long)(bytes[index + 2] & 0xff) << 8;
        result |= (long)(bytes[index + 3] & 0xff);
        return (result & 0xffffffffL);
    }

    /**
     Converts the specified 2-byte array to a Int16 in Big Endian order.
     @param bytes The value to convert.
     @param index The starting position within value.
     @return A signed 16 bit integer.
     @throws ArgumentNullException bytes is null.
     @throws ArgumentOutOfRangeException index is less than zero or greater than the length of value minus 2.
    */

    public static short fromBigEndianToInt16(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        final int maxLength = index + 2;
        if (index < 0 || maxLength > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        short result = 0;
        // The short cast wraps, so 0x80 0x00 gives -32768.
        result |= (short)((bytes[index] & 0xff) << 8);
        result |= (short)(bytes[index + 1] & 0xff);
        return result;
    }

    /**
     Converts the specified 2-byte array to an UInt16 in Big Endian order.
     @param bytes The value to convert.
     @param index The starting position within value.
     @return An unsigned 16 bit integer.
     @throws ArgumentNullException bytes is null.
     @throws ArgumentOutOfRangeException index is less than zero or greater than the length of value minus 2.
    */

    public static int fromBigEndianToUInt16(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        final int maxLength = index + 2;
        if (index < 0 || maxLength > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        int result = 0;
        result |= ((bytes[index] & 0xff) << 8);
        result |= (bytes[index + 1] & 0xff);
        // The mask keeps the result within 0 to 65535.
        return (result & 0xffff);
    }
}
