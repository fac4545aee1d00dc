/*
 * Decodes and encodes little-endian values at given offsets in a byte array, with no cursor or
 * shared state. Each reader takes the array and a start offset and combines bytes low byte first.
 * The geometry and color readers build AWT objects from consecutive fields. The two writers are
 * the byte-for-byte inverse of readShort and readInt.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class LittleEndianReader
{

    public static int readUnsignedByte(byte[] data, int offset)
    {
        // Java bytes are signed, so a negative value is shifted up into 0..255; for example byte
        // -1 becomes 255.
        int value = data[offset];
        if (value < 0)
        {
            value += 256;
        }

        return value;
    }

    public static short readShort(byte[] data, int offset)
    {
        int low = readUnsignedByte(data, offset++);
        int high = readUnsignedByte(data, offset);
        // Bytes FF FF combine to 65535, which the cast narrows to -1, whereas readUnsignedShort
        // returns 65535 for the same bytes.
        return (short) (low | high << 8);
    }

    public static int readUnsignedShort(byte[] data, int offset)
    {
        int low = readUnsignedByte(data, offset++);
        int high = readUnsignedByte(data, offset);
        return low | high << 8;
    }

    public static int readInt(byte[] data, int offset)
    {
        // Bytes 01 00 00 00 give 1, and a last byte of 0x80 or more makes the result negative.
        int byte0 = readUnsignedByte(data, offset++);
        int byte1 = readUnsignedByte(data, offset++);
        int byte2 = readUnsignedByte(data, offset++) << 16;
        int byte3 = readUnsignedByte(data, offset) << 24;
        return byte0 | byte1 << 8 | byte2 | byte3;
    }

    // reads a 32-bit value as unsigned
    public static long readLong(byte[] data, int offset)
    {
        int byte0 = readUnsignedByte(data, offset++);
        long byte1 = readUnsignedByte(data, offset++) << 8;
        long byte2 = readUnsignedByte(data, offset++) << 16;
        long byte3 = readUnsignedByte(data, offset) << 24;
        // byte3 is shifted as an int before it is widened, so a high byte of 0x80 or more
        // sign-extends into the upper 32 bits; the mask clears them, and FF FF FF FF yields
        // 4294967295.
        return ((long) byte0 | byte1 | byte2 | byte3) & 4294967295L;
    }

    public static Rectangle readRectangle(byte[] data, int offset)
    {
        int left = readInt(data, offset);
        int top = readInt(data, offset + 4);
        int right = readInt(data, offset + 8);
        int bottom = readInt(data, offset + 12);
        // Fields are stored as left, top, right, bottom and turned into width and height; 10, 20,
        // 110, 70 gives a 100 by 50 rectangle at 10, 20.
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static Rectangle readRectangleShort(byte[] data, int offset)
    {
        short left = readShort(data, offset);
        short top = readShort(data, offset + 2);
        short right = readShort(data, offset + 4);
        short bottom = readShort(data, offset + 6);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static Point readPoint(byte[] data, int offset)
    {
        return new Point(readInt(data, offset), readInt(data, offset + 4));
    }

    public static Point readPointShort(byte[] data, int offset)
    {
        return new Point(readShort(data, offset), readShort(data, offset + 2));
    }

    public static Dimension readDimension(byte[] data, int offset)
    {
        return new Dimension(readInt(data, offset), readInt(data, offset + 4));
    }

    public static Dimension readDimensionShort(byte[] data, int offset)
    {
        return new Dimension(readShort(data, offset), readShort(data, offset + 2));
    }

    public static AffineTransform readTransform(byte[] data, int offset)
    {
        // The six floats follow AffineTransform's constructor order; wrap throws
        // IndexOutOfBoundsException if fewer than 24 bytes follow offset.
        ByteBuffer buffer = ByteBuffer.wrap(data, offset, 24).order(ByteOrder.LITTLE_ENDIAN);
        float m00 = buffer.getFloat();
        float m10 = buffer.getFloat();
        float m01 = buffer.getFloat();
        float m11 = buffer.getFloat();
        float m02 = buffer.getFloat();
        float m12 = buffer.getFloat();
        return new AffineTransform(m00, m10, m01, m11, m02, m12);
    }

    public static Color readColor(byte[] data, int offset)
    {
        // Three bytes are read as red, green and blue, and the color is always opaque; any byte
        // after them is ignored.
        return new Color(readUnsignedByte(data, offset), readUnsignedByte(data, offset + 1), readUnsignedByte(data, offset + 2), 255);
    }

    public static char readChar(byte[] data, int offset)
    {
        return (char) readShort(data, offset);
    }

    public static void writeShort(byte[] data, int offset, short value)
    {
        data[offset++] = (byte) (value & 255);
        data[offset] = (byte) (value >> 8);
    }

    public static void writeInt(byte[] data, int offset, int value)
    {
        // writeInt(data, 0, 0x01020304) stores 04 03 02 01.
        data[offset++] = (byte) (value & 255);
        data[offset++] = (byte) (value >> 8);
        data[offset++] = (byte) (value >> 16);
        data[offset++] = (byte) (value >> 24);
    }
}
