/*
 * Static helpers that decode little-endian binary fields from a byte array at a caller-given
 * offset into Java primitives and java.awt points, sizes, rectangles, transforms and colors, plus
 * two writers that do the reverse. Every integer reader is built on readUnsignedByte, so the byte
 * at the lowest offset always lands in the lowest bits of the result. The class holds no state;
 * each field is located only by the offset passed in, and an offset too close to the array end
 * raises the usual index exception. ExtState uses readInt and readShort to recognise a metafile
 * header.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class BlackWhiteModeInfo
{
    /**
     * Adds 256 to negative values so a signed Java byte becomes 0..255, e.g. 0xFF (read as -1)
     * returns 255; without this, sign bits would spill into the higher bytes the other readers
     * shift in.
     */
    public static int readUnsignedByte(byte buf[], int ofs)
    {
        int v = buf[ofs];
        if (v < 0)
            v += 256;
        return v;
    }

    /**
     * The byte at ofs is the low half, so bytes 0x34, 0x12 give 0x1234; the cast to short turns
     * results above 0x7FFF negative.
     */
    public static short readShort(byte buf[], int ofs)
    {
        int b1 = readUnsignedByte(buf, ofs++);
        int b2 = readUnsignedByte(buf, ofs);
        return (short)(b2 << 8 | b1);
    }

    /**
     * Same byte order as readShort but kept as int, so bytes 0xFF, 0xFF give 65535 instead of -1.
     */
    public static int readUnsignedShort(byte buf[], int ofs)
    {
        int b1 = readUnsignedByte(buf, ofs++);
        int b2 = readUnsignedByte(buf, ofs);
        return b2 << 8 | b1;
    }

    public static int readInt(byte buf[], int ofs)
    {
        int b1 = readUnsignedByte(buf, ofs++);
        int b2 = readUnsignedByte(buf, ofs++);
        int b3 = readUnsignedByte(buf, ofs++);
        int b4 = readUnsignedByte(buf, ofs);
        return b4 << 24 | b3 << 16 | b2 << 8 | b1;
    }

    /**
     * Bytes are widened to long before shifting so the top byte cannot reach the int sign bit:
     * four 0xFF bytes give 4294967295 where readInt gives -1.
     */
    public static long readUnsignedInt(byte buf[], int ofs)
    {
        long b1 = readUnsignedByte(buf, ofs++);
        long b2 = readUnsignedByte(buf, ofs++);
        long b3 = readUnsignedByte(buf, ofs++);
        long b4 = readUnsignedByte(buf, ofs);
        return b4 << 24 | b3 << 16 | b2 << 8 | b1;
    }

    /**
     * Reads left, top, right, bottom as four ints and turns them into origin plus size, so 10, 20,
     * 110, 70 become x 10, y 20, width 100, height 50.
     */
    public static Rectangle readRectangle(byte buf[], int ofs)
    {
        int left = readInt(buf, ofs);
        int top = readInt(buf, ofs + 4);
        int right = readInt(buf, ofs + 8);
        int bottom = readInt(buf, ofs + 12);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static Rectangle readRectangleShort(byte buf[], int ofs)
    {
        short left = readShort(buf, ofs);
        short top = readShort(buf, ofs + 2);
        short right = readShort(buf, ofs + 4);
        short bottom = readShort(buf, ofs + 6);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static Point readPoint(byte buf[], int ofs)
    {
        int x = readInt(buf, ofs);
        int y = readInt(buf, ofs + 4);
        return new Point(x, y);
    }

    public static Point readPointShort(byte buf[], int ofs)
    {
        int x = readShort(buf, ofs);
        int y = readShort(buf, ofs + 2);
        return new Point(x, y);
    }

    public static Dimension readDimension(byte buf[], int ofs)
    {
        int width = readInt(buf, ofs);
        int height = readInt(buf, ofs + 4);
        return new Dimension(width, height);
    }

    public static Dimension readDimensionShort(byte buf[], int ofs)
    {
        int width = readShort(buf, ofs);
        int height = readShort(buf, ofs + 2);
        return new Dimension(width, height);
    }

    /**
     * Reads six little-endian floats from the 24 bytes starting at ofs and passes them in the
     * order AffineTransform's float constructor takes them (m00, m10, m01, m11, m02, m12).
     */
    public static AffineTransform readAffineTransform(byte buf[], int ofs)
    {
        ByteBuffer bb = ByteBuffer.wrap(buf, ofs, 24);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        float xx = bb.getFloat();
        float xy = bb.getFloat();
        float yx = bb.getFloat();
        float yy = bb.getFloat();
        float dx = bb.getFloat();
        float dy = bb.getFloat();
        return new AffineTransform(xx, xy, yx, yy, dx, dy);
    }

    /**
     * Red, green and blue come from three consecutive bytes; alpha is always 255, whatever the
     * byte after blue holds.
     */
    public static Color readColor(byte buf[], int ofs)
    {
        int r = readUnsignedByte(buf, ofs);
        int g = readUnsignedByte(buf, ofs + 1);
        int b = readUnsignedByte(buf, ofs + 2);
        return new Color(r, g, b, 255);
    }

    public static char readChar(byte buf[], int ofs)
    {
        return (char)readShort(buf, ofs);
    }

    /**
     * Stores the low byte first, mirroring readShort; writeInt uses the same order over four
     * bytes.
     */
    public static void writeShort(byte buf[], int ofs, short val)
    {
        buf[ofs] = (byte)(val & 0xff);
        buf[ofs + 1] = (byte)(val >> 8);
    }

    public static void writeInt(byte buf[], int ofs, int val)
    {
        buf[ofs] = (byte)(val & 0xff);
        buf[ofs + 1] = (byte)(val >> 8);
        buf[ofs + 2] = (byte)(val >> 16);
        buf[ofs + 3] = (byte)(val >> 24);
    }
}
