package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Rectangle;

/**
 * WmfPlaceableHeader is placeable metafile header class.
 */
public final class WmfPlaceableHeader {
    /**
     * The Rectangle structure that identifies the metafile
     * dimensions.
     */
    public Rectangle frame;
    /**
     * Set when a negative width or height in the frame was normalized while reading; write() does
     * not restore the flip.
     */
    boolean flipH = false;
    boolean flipV = false;
    /**
     * A 16-bit unsigned integer that defines the scaling.
     * This parameter represents the number of metafile units per inch.
     * (Defaults to 1440 when not positive.)
     */
    public short mupi;
    /**
     * Reads metaheader from byte array.
     *
     * @param buffer      Input buffer to read from.
     * @param startOffset Initial offset from which start parsing.
     * @return Actual number of bytes processed.
     */
    public int read(byte[] buffer, int startOffset)
            throws MetafilesException {
        int offset = startOffset;
        int key = LittleEndian.getDWORD(buffer, offset);
        // The first DWORD must match this key. offset is not advanced here, because the key's two
        // words are XORed into the checksum below.
        if (key != 0x9AC6CDD7) {
            throw new MetafilesException("Error reading WMFPlaceableHeader");
        }

        // The checksum is the XOR of the ten words before it: the key (2), handle (1), frame (4),
        // mupi (1) and reserved (2).
        short checksum = LittleEndian.getWORD(buffer, offset);
        offset += 2;

        checksum ^= LittleEndian.getWORD(buffer, offset);
        offset += 2;

        short handle = LittleEndian.getWORD(buffer, offset);

        checksum ^= handle;
        offset += 2;

        frame = LittleEndian.getRECTS(buffer, offset);
        checksum ^= LittleEndian.getWORD(buffer, offset);
        offset += 2;
        checksum ^= LittleEndian.getWORD(buffer, offset);
        offset += 2;
        checksum ^= LittleEndian.getWORD(buffer, offset);
        offset += 2;
        checksum ^= LittleEndian.getWORD(buffer, offset);
        offset += 2;

        // A negative extent is normalized so that frame.x becomes the smaller edge and width is
        // positive. For example, x=100 and width=-40 gives x=60 and width=40.
        if (frame.width < 0) {
            frame.x += frame.width;
            frame.width = -frame.width;
            flipH = true;
        }

        if (frame.height < 0) {
            frame.y += frame.height;
            frame.height = -frame.height;
            flipV = true;
        }

        mupi = LittleEndian.getWORD(buffer, offset);
        checksum ^= mupi;
        offset += 2;
        // A non-positive units-per-inch value falls back to 1440. This happens after mupi has been
        // XORed into the checksum, so the check uses the raw value.
        if (mupi < 1) {
            mupi = 1440;
        }

        LittleEndian.getDWORD(buffer, offset);
        checksum ^= LittleEndian.getWORD(buffer, offset);
        offset += 2;
        checksum ^= LittleEndian.getWORD(buffer, offset);
        offset += 2;
        // This XORs the stored checksum word, at the current offset, into the running XOR, so a
        // valid header yields 0.
        checksum ^= LittleEndian.getWORD(buffer, offset);

        if (checksum != 0) {
            throw new MetafilesException("Error reading WMFPlaceableHeader");
        }

        checksum = LittleEndian.getWORD(buffer, offset);

        // Always 22 bytes: key 4, handle 2, frame 8, mupi 2, reserved 4, checksum 2.
        return 22;
    }

    /**
     * Returns the size of this object in bytes.
     *
     * @return The size of this object in bytes.
     */

    public int getSize() {
        return 22;
    }


    /**
     * Writes this object into the byte array "buffer" from "offset".
     *
     * @param buffer Output buffer to write.
     * @param offset The offset to start filling the array.
     * @return Returns the offset of the last written byte plus 1.
     */
    public int write(byte[] buffer, int offset) {
        short checksum = 0;
        //Writing Signature; 0x5711 is the XOR of its two words.
        LittleEndian.putDWORD(buffer, offset, 0x9AC6CDD7);
        offset += 4;

        //Writing Handle.
        checksum ^= 0x5711;
        // The handle is always written as 0, so it leaves the checksum unchanged.
        LittleEndian.putWORD(buffer, offset, (short) 0);
        offset += 2;

        //Writing Bounding box.
        short left = (short) frame.x;
        short top = (short) frame.y;
        // Right and bottom are derived from the normalized frame, so a header read with a flip is
        // written back without it.
        short right = (short) (frame.x + frame.width);
        short bottom = (short) (frame.y + frame.height);

        LittleEndian.putWORD(buffer, offset, left);
        checksum ^= left;
        offset += 2;
        LittleEndian.putWORD(buffer, offset, top);
        checksum ^= top;
        offset += 2;
        LittleEndian.putWORD(buffer, offset, right);
        checksum ^= right;
        offset += 2;
        LittleEndian.putWORD(buffer, offset, bottom);
        checksum ^= bottom;
        offset += 2;

        LittleEndian.putWORD(buffer, offset, mupi);
        checksum ^= mupi;
        offset += 2;

        // Reserved DWORD written as 0, which also leaves the checksum unchanged.
        LittleEndian.putDWORD(buffer, offset, 0);
        offset += 4;

        LittleEndian.putWORD(buffer, offset, checksum);
        offset += 2;
        return offset;
    }

}
