/*
 * Declares two preset byte tables of 64 entries each, shared as public static fields with no logic
 * of their own.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants;

public class DefaultCMYKTables
{
    /**
     * Holds 64 values, the same count as JpegConstants.BlockSize2. Every value is below 128, so
     * each byte cast keeps it unchanged. The field is public, static and not final, so any write
     * to the array or the field is seen by every reader.
     */
    public static byte[] q1Bytes = new byte[]
    {
        (byte) (2), (byte) (2), (byte) (2), (byte) (2), (byte) (3), (byte) (4),
        (byte) (5), (byte) (6), (byte) (2), (byte) (2), (byte) (2), (byte) (2),
        (byte) (3), (byte) (4), (byte) (5), (byte) (6), (byte) (2), (byte) (2),
        (byte) (2), (byte) (2), (byte) (4), (byte) (5), (byte) (7), (byte) (9),
        (byte) (2), (byte) (2), (byte) (2), (byte) (4), (byte) (5), (byte) (7),
        (byte) (9), (byte) (12), (byte) (3), (byte) (3), (byte) (4), (byte) (5),
        (byte) (8), (byte) (10), (byte) (12), (byte) (12), (byte) (4), (byte) (4),
        (byte) (5), (byte) (7), (byte) (10), (byte) (12), (byte) (12), (byte) (12),
        (byte) (5), (byte) (5), (byte) (7), (byte) (9), (byte) (12), (byte) (12),
        (byte) (12), (byte) (12), (byte) (6), (byte) (6), (byte) (9), (byte) (12),
        (byte) (12), (byte) (12), (byte) (12), (byte) (12)
    };

    /**
     * Also has 64 entries, with values from 7 to 24, so none turns negative as a byte. Like
     * q1Bytes, it is one mutable array that all users share.
     */
    public static byte[] q2Bytes = new byte[]
    {
        (byte) (7), (byte) (7), (byte) (13), (byte) (24), (byte) (20), (byte) (20),
        (byte) (17), (byte) (17), (byte) (7), (byte) (12), (byte) (16), (byte) (14),
        (byte) (14), (byte) (12), (byte) (12), (byte) (12), (byte) (13), (byte) (16),
        (byte) (14), (byte) (14), (byte) (12), (byte) (12), (byte) (12), (byte) (12),
        (byte) (24), (byte) (14), (byte) (14), (byte) (12), (byte) (12), (byte) (12),
        (byte) (12), (byte) (12), (byte) (20), (byte) (14), (byte) (12), (byte) (12),
        (byte) (12), (byte) (12), (byte) (12), (byte) (12), (byte) (20), (byte) (12),
        (byte) (12), (byte) (12), (byte) (12), (byte) (12), (byte) (12), (byte) (12),
        (byte) (17), (byte) (12), (byte) (12), (byte) (12), (byte) (12), (byte) (12),
        (byte) (12), (byte) (12), (byte) (17), (byte) (12), (byte) (12), (byte) (12),
        (byte) (12), (byte) (12), (byte) (12), (byte) (12)
    };
}
