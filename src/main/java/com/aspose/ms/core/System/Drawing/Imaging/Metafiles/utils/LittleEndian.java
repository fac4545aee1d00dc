package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects.GradientRectangle;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects.GradientTriangle;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects.TriVertex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads and writes metafile primitives in little-endian byte order; callers must ensure the array
 * holds enough bytes from offset.
 */
public class LittleEndian
{
    // returns the aligned offset to fit 32-bit words
    public static int align32(int n)
    {
        // Rounds up to the next multiple of 4, e.g. 5 gives 8 and 8 stays 8.
        int mod = (n & 3);
        return((mod == 0) ? n : n + 4 - mod);
    }

    public static int align16(int n)
    {
        // Rounds up to an even number, e.g. 7 gives 8.
        int mod = n & 1;
        return n + mod;
    }

    //returns unsigned byte to int
    public static int getUBYTE (byte[] data, int offset) {
        int result = (int)data[offset];
        if (result < 0)
            result += 256;

        return result;
    }

    /// <summary>
    /// Converts 2 bytes into a 16-bit integer in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 2 bytes are to be converted</param>
    /// <returns>The 16-bit integer</returns>
    public static short getWORD (byte[] data, int offset) {
        int byte1 = getUBYTE (data, offset++);
        int byte2 = getUBYTE (data, offset);
        // The short cast keeps the sign, e.g. bytes FF FF give -1.
        return (short)((byte2 << 8) | byte1);
    }

    /// <summary>
    /// Converts 2 bytes into a16-bit integer in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 2 bytes are to be converted</param>
    /// <returns>The 16-bit integer</returns>
    public static int getUWORD (byte[] data, int offset) {
        int byte1 = getUBYTE (data, offset++);
        int byte2 = getUBYTE (data, offset);
        // Unsigned form of getWORD, e.g. bytes FF FF give 65535.
        return ((byte2 << 8) | byte1) & 0XFFFF;
    }

    /// <summary>
    /// Converts 4 bytes into a 32-bit integer in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 4 bytes are to be converted</param>
    /// <returns>The 32-bit integer</returns>
    public static int getDWORD (byte[] data, int offset) {
        int byte1 = getUBYTE (data, offset++);
        int byte2 = getUBYTE (data, offset++);
        int byte3 = getUBYTE (data, offset++);
        int byte4 = getUBYTE (data, offset);
        // Bytes 78 56 34 12 give 0x12345678; a top byte of 0x80 or more yields a negative int.
        return (byte4 << 24) | (byte3 << 16) | (byte2 << 8) | byte1;
    }

    public static long getUDWORD (byte[] data, int offset) {
        long byte1 = getUBYTE (data, offset++);
        long byte2 = getUBYTE (data, offset++);
        long byte3 = getUBYTE (data, offset++);
        long byte4 = getUBYTE (data, offset);
        // The bytes are widened to long before shifting, so bytes FF FF FF FF give 4294967295
        // rather than -1.
        return (byte4 << 24) | (byte3 << 16) | (byte2 << 8) | byte1;
    }

    /// <summary>
    /// Converts 16 bytes into a rectangle in little-endian order
    /// </summary>
    /// <remarks>
    /// cx = right - left
    /// cy = bottom - top
    /// </remarks>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 16 bytes are to be converted</param>
    /// <returns>The rectangle</returns>
    public static Rectangle getRECTL (byte[] data, int offset)
    {
        int left = getDWORD (data, offset);
        int top = getDWORD (data, offset + 4);
        int right = getDWORD (data, offset + 8);
        int bottom = getDWORD (data, offset + 12);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    /// <summary>
    /// Converts 8 bytes into a rectangle in little-endian order
    /// </summary>
    /// <remarks>
    /// cx = right - left
    /// cy = bottom - top
    /// </remarks>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 8 bytes are to be converted</param>
    /// <returns>The rectangle</returns>
    public static Rectangle getRECTS (byte[] data, int offset)
    {
        int left = getWORD (data, offset);
        int top = getWORD (data, offset + 2);
        int right = getWORD (data, offset + 4);
        int bottom = getWORD (data, offset + 6);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    /// <summary>
    /// Converts 8 bytes into a point in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 8 bytes are to be converted</param>
    /// <returns>The point</returns>
    public static Point getPOINTL (byte[] data, int offset)
    {
        return new Point(getDWORD (data, offset),
                getDWORD (data, offset + 4));
    }

    /// <summary>
    /// Converts 4 bytes into a point in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 4 bytes are to be converted</param>
    /// <returns>The point</returns>
    public static Point getPOINTS (byte[] data, int offset)
    {
        return new Point((int)getWORD (data, offset),
                (int)getWORD (data, offset + 2));
    }

    /// <summary>
    /// Converts 8 bytes into a size in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 8 bytes are to be converted</param>
    /// <returns>The size</returns>
    public static Dimension getSIZEL (byte[] data, int offset)
    {
        return new Dimension(getDWORD (data, offset),
                getDWORD (data, offset + 4));
    }

    /// <summary>
    /// Converts 4 bytes into a size in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 4 bytes are to be converted</param>
    /// <returns>The size</returns>
    public static Dimension getSIZES (byte[] data, int offset)
    {
        return new Dimension((int)getWORD (data, offset),
                (int)getWORD (data, offset + 2));
    }

    /// <summary>
    /// Converts 24 bytes into a transform in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 24 bytes are to be converted</param>
    /// <returns>The transform</returns>
    public static AffineTransform getXFORM (byte[] data, int offset)
    {
        // Six 32-bit floats in the order eM11, eM12, eM21, eM22, eDx, eDy, matching the
        // AffineTransform constructor's m00, m10, m01, m11, m02, m12.
        ByteBuffer byteBufer = ByteBuffer.wrap(data, offset, 24).order(ByteOrder.LITTLE_ENDIAN);
        float em11 = byteBufer.getFloat();
        float em12 = byteBufer.getFloat();
        float em21 = byteBufer.getFloat();
        float em22 = byteBufer.getFloat();
        float dx = byteBufer.getFloat();
        float dy = byteBufer.getFloat();

        return new AffineTransform(em11, em12, em21, em22, dx, dy);
    }

    /// <summary>
    /// Converts 4 bytes into a color in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 4 bytes are to be converted</param>
    /// <returns>The color</returns>
    public static Color getCOLOREF (byte[] data, int offset)
    {
        // Byte order is red, green, blue; the fourth byte is ignored and alpha is always opaque.
        return new Color(getUBYTE (data, offset),
                getUBYTE (data, offset + 1),
                getUBYTE (data, offset + 2),
                255);
    }

    /// <summary>
    /// Converts 2 bytes into a char in little-endian order
    /// </summary>
    /// <param name="data">The byte array</param>
    /// <param name="offset">The offset in the array to where the 2 bytes are to be converted</param>
    /// <returns>The char</returns>
    public static char getWCHAR(byte[] data, int offset)
    {
        // The short is cast to a char, which gives the unsigned 16-bit code unit.
        return (char)getWORD(data, offset);
    }

    /**
     * Reads 16 bytes: two 32-bit coordinates and four 16-bit color channels.
     */
    public static TriVertex getTriVertex(byte[] data, int offset)
    {
        int x = LittleEndian.getDWORD(data, offset); offset += 4;
        int y = LittleEndian.getDWORD(data, offset); offset += 4;
        short red = LittleEndian.getWORD(data, offset); offset += 2;
        short green = LittleEndian.getWORD(data, offset); offset += 2;
        short blue = LittleEndian.getWORD(data, offset); offset += 2;
        // Channels are read as signed shorts, so values of 0x8000 and above come out negative.
        short alpha = LittleEndian.getWORD(data, offset);

        return new TriVertex(x, y, red, green, blue, alpha);
    }

    /**
     * The two values are vertex indices, not coordinates.
     */
    public static GradientRectangle getGradientRectangle(byte[] data, int offset)
    {
        int upperLeft = LittleEndian.getDWORD(data, offset);
        int lowerRight = LittleEndian.getDWORD(data, offset + 4);

        return new GradientRectangle(upperLeft, lowerRight);
    }

    public static GradientTriangle getGradientTriangle(byte[] data, int offset)
    {
        int vertex1 = LittleEndian.getDWORD(data, offset); offset += 4;
        int vertex2 = LittleEndian.getDWORD(data, offset); offset += 4;
        int vertex3 = LittleEndian.getDWORD(data, offset);

        return new GradientTriangle(vertex1, vertex2, vertex3);
    }

    public static void putWORD(byte[] data, int offset, short value)
    {
        data[offset] = (byte)(value & 0x000000FF);
        // The arithmetic shift only affects bits above the stored byte, so negative values are
        // written correctly.
        data[offset+1] = (byte)(value >> 8);
    }

    public static void putDWORD(byte[] data, int offset, int value)
    {
        data[offset] = (byte)(value & 0x000000FF);
        data[offset+1] = (byte)(value >> 8);
        data[offset+2] = (byte)(value >> 16);
        data[offset+3] = (byte)(value >> 24);
    }

    /**
     * The inverse of getRECTL: right and bottom are stored as x + width and y + height.
     */
    public static void putRECTL(byte[] data, int offset, Rectangle value)
    {
        LittleEndian.putDWORD(data, offset, value.x); offset += 4;
        LittleEndian.putDWORD(data, offset, value.y); offset += 4;
        LittleEndian.putDWORD(data, offset, value.x + value.width); offset += 4;
        LittleEndian.putDWORD(data, offset, value.y + value.height); offset += 4;
    }

    /**
     * The casts to short keep only the low 16 bits; coordinates outside -32768..32767 wrap.
     */
    public static void putRECTS(byte[] data, int offset, Rectangle value)
    {
        LittleEndian.putWORD(data, offset, (short)value.x); offset += 2;
        LittleEndian.putWORD(data, offset, (short)value.y); offset += 2;
        LittleEndian.putWORD(data, offset, (short)(value.x + value.width)); offset += 2;
        LittleEndian.putWORD(data, offset, (short)(value.y + value.height)); offset += 2;
    }

    /**
     * Writes the fields in reverse order: bottom, right, top, left.
     */
    public static void putRevRECTS(byte[] data, int offset, Rectangle value)
    {
        LittleEndian.putWORD(data, offset, (short)(value.y + value.height)); offset += 2;
        LittleEndian.putWORD(data, offset, (short)(value.x + value.width)); offset += 2;
        LittleEndian.putWORD(data, offset, (short)value.y); offset += 2;
        LittleEndian.putWORD(data, offset, (short)value.x); offset += 2;
    }

    public static void putPOINTL(byte[] data, int offset, Point value)
    {
        LittleEndian.putDWORD(data, offset, value.x); offset += 4;
        LittleEndian.putDWORD(data, offset, value.y); offset += 4;
    }

    public static void putPOINTS(byte[] data, int offset, Point value)
    {
        LittleEndian.putWORD(data, offset, (short)value.x); offset += 2;
        LittleEndian.putWORD(data, offset, (short)value.y); offset += 2;
    }

    /**
     * Writes y before x, the reverse of putPOINTS.
     */
    public static void putRevPOINTS(byte[] data, int offset, Point value)
    {
        LittleEndian.putWORD(data, offset, (short)value.y); offset += 2;
        LittleEndian.putWORD(data, offset, (short)value.x); offset += 2;
    }

    public static void putSIZEL(byte[] data, int offset, Dimension value)
    {
        LittleEndian.putDWORD(data, offset, value.width); offset += 4;
        LittleEndian.putDWORD(data, offset, value.height); offset += 4;
    }

    public static void putSIZES(byte[] data, int offset, Dimension value)
    {
        LittleEndian.putWORD(data, offset, (short)value.width); offset += 2;
        LittleEndian.putWORD(data, offset, (short)value.height); offset += 2;
    }

    /**
     * Writes height before width, the reverse of putSIZES.
     */
    public static void putRevSIZES(byte[] data, int offset, Dimension value)
    {
        LittleEndian.putWORD(data, offset, (short)value.height); offset += 2;
        LittleEndian.putWORD(data, offset, (short)value.width); offset += 2;
    }


    /**
     * The inverse of getXFORM; doubles are narrowed to float, so precision beyond float is lost.
     */
    public static void putXFORM(byte[] data, int offset, AffineTransform value)
    {
        ByteBuffer byteBufer = ByteBuffer.wrap(data, offset, 24).order(ByteOrder.LITTLE_ENDIAN);
        byteBufer.putFloat((float)value.getScaleX());
        byteBufer.putFloat((float)value.getShearY());
        byteBufer.putFloat((float)value.getShearX());
        byteBufer.putFloat((float)value.getScaleY());
        byteBufer.putFloat((float)value.getTranslateX());
        byteBufer.putFloat((float)value.getTranslateY());
    }

    public static void putCOLOREF(byte[] data, int offset, Color value)
    {
        data[offset++] = (byte)value.getRed();
        data[offset++] = (byte)value.getGreen();
        data[offset++] = (byte)value.getBlue();
        // The fourth byte is always written as 0, so alpha is not stored.
        data[offset] = 0;
    }

    public static void putWCHAR(byte[] data, int offset, char value)
    {
        putWORD(data, offset, (short)value);
    }

    /**
     * Writes the same 16-byte layout that getTriVertex reads.
     */
    public static void putTriVertex(byte[] data, int offset, TriVertex triVertex)
    {
        LittleEndian.putDWORD(data, offset, triVertex.getX()); offset += 4;
        LittleEndian.putDWORD(data, offset, triVertex.getY()); offset += 4;
        LittleEndian.putWORD(data, offset, triVertex.getRed()); offset += 2;
        LittleEndian.putWORD(data, offset, triVertex.getGreen()); offset += 2;
        LittleEndian.putWORD(data, offset, triVertex.getBlue()); offset += 2;
        LittleEndian.putWORD(data, offset, triVertex.getAlpha());
    }

    public static void putGradientRectangle(byte[] data, int offset, GradientRectangle gradientRectangle)
    {
        LittleEndian.putDWORD(data, offset, gradientRectangle.getUpperLeft());
        LittleEndian.putDWORD(data, offset + 4, gradientRectangle.getLowerRight());
    }

    public static void putGradientTriangle(byte[] data, int offset, GradientTriangle gradientTriangle)
    {
        LittleEndian.putDWORD(data, offset, gradientTriangle.getVertex1()); offset += 4;
        LittleEndian.putDWORD(data, offset, gradientTriangle.getVertex2()); offset += 4;
        LittleEndian.putDWORD(data, offset, gradientTriangle.getVertex3());
    }
}
