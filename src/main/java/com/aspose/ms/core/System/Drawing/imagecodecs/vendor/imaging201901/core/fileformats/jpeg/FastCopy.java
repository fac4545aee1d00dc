/*
 * Thin wrapper that copies count bytes between byte arrays at the given offsets through
 * Buffer.blockCopy.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Buffer;

public class FastCopy {
    /*
     * Copies memory block
     */
    public static void copy(byte[] source, int src_offset, byte[] dest, int dest_offset, int count) {
        Buffer.blockCopy(source, src_offset, dest, dest_offset, count);
    }
}
