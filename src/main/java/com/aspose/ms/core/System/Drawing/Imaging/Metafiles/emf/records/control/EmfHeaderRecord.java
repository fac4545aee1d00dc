/*
 * Reads, writes and plays the EMF header record. Read checks the minimum length and the signature,
 * decodes the 80 bytes of fixed fields, and splits the rest into header extensions, an optional
 * UTF-16LE description and any trailing additional data. Write emits the same fields in the order
 * extensions, description, additional data, and recomputes the description offset to match that
 * order. Playing the record sets the player's viewport, window, dots per millimetre and device
 * sizes from the device fields.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.control;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * An EMF record that represents a EmfHeader.
 */
public class EmfHeaderRecord extends EmfRecord
{
    public Rectangle bounds;
    public Rectangle frame;
    public int version;
    public int fileSize;
    public int recordsCount;
    public short handlesCount;
    public String description;
    public int paletteLength;
    public Dimension deviceSize;
    public Dimension deviceSizeMM;
    /**
     * Bytes between the fixed fields and the description, or up to the record end if there is no
     * description. Kept only so they can be written back.
     */
    byte[] headerExtensions = null;
    /**
     * Bytes after the description up to the record end. Set only when a description was found.
     */
    byte[] additionalData = null;
    String[] nagPolyText = new String[3];

    /**
     * {@inheritDoc}
     */
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        // Record-relative offsets such as offDescription count from here, 8 bytes before the
        // payload.
        int offsetBase = offset - 8;

        // 80 is the size of the fixed fields decoded below: 16+16+4+4+4+4+2+2+4+4+4+8+8.
        if (length < 80)
        {
            throw new MetafilesException("This is not EMF file");
        }
        // Starts as the record end and is moved back to the description start if one is found, so
        // that it bounds the header extensions.
        int headerSize = offset + length;

        int pos = offset;
        this.bounds = LittleEndian.getRECTL(data, pos);
        pos += 16;
        this.frame = LittleEndian.getRECTL(data, pos);
        pos += 16;
        int recSignature = LittleEndian.getDWORD(data, pos);
        pos += 4;
        // Any record whose signature differs from this constant is rejected as not EMF.
        if (recSignature != 0x464D4520)
        {
            throw new MetafilesException("This is not EMF file");
        }
        this.version = LittleEndian.getDWORD(data, pos);
        pos += 4;
        this.fileSize = LittleEndian.getDWORD(data, pos);
        pos += 4;
        this.recordsCount = LittleEndian.getDWORD(data, pos);
        pos += 4;
        this.handlesCount = LittleEndian.getWORD(data, pos);
        pos += 2;
        // reserved (2 bytes)
        pos += 2;

        int lDescription = LittleEndian.getDWORD(data, pos);
        pos += 4;
        int offDescription = LittleEndian.getDWORD(data, pos);
        pos += 4;
        int descEnd = headerSize;
        // The description is accepted only if it is non-empty, starts at record offset 88 or later
        // (after the 8-byte record header and the 80 fixed bytes) and ends within the record.
        // Example: 10 characters at offset 108 occupy offset+100 to offset+120.
        if (lDescription > 0 && offDescription >= 88 && (long) offDescription + offsetBase + lDescription * 2L <= offset + length)
        {
            this.description = new String(data, offDescription + offsetBase, lDescription * 2, "UTF-16LE");
            // In that example the extensions cover offset+80 to offset+100 and descEnd is
            // offset+120.
            headerSize = offDescription + offsetBase;
            descEnd = offDescription + offsetBase + lDescription * 2;
        }
        this.paletteLength = LittleEndian.getDWORD(data, pos);
        pos += 4;
        this.deviceSize = LittleEndian.getSIZEL(data, pos);
        pos += 8;
        this.deviceSizeMM = LittleEndian.getSIZEL(data, pos);
        pos += 8;

        // Nothing is kept when the fixed fields end exactly at headerSize.
        if (pos < headerSize)
        {
            this.headerExtensions = new byte[headerSize - pos];
            System.arraycopy(data, pos, this.headerExtensions, 0, this.headerExtensions.length);
        }

        // When no description was found, descEnd equals the record end, so no additional data is kept.
        if (descEnd < offset + length)
        {
            this.additionalData = new byte[offset + length - descEnd];
            System.arraycopy(data, descEnd, this.additionalData, 0, this.additionalData.length);
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getId()
    {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    public int getInheritedSize()
    {
        // The description counts 2 bytes per char, which matches the UTF-16LE encoding write uses,
        // since that encoding writes no byte-order mark.
        return 80 +
                (headerExtensions != null ? headerExtensions.length : 0) +
                (description != null ? description.length() * 2 : 0) +
                (additionalData != null ? additionalData.length : 0);
    }

    /**
     * {@inheritDoc}
     */
    public int write(byte[] data, int offset)
    {
        int pos = offset;
        LittleEndian.putRECTL(data, pos, this.bounds);
        pos += 16;
        LittleEndian.putRECTL(data, pos, this.frame);
        pos += 16;
        LittleEndian.putDWORD(data, pos, 0x464D4520);
        pos += 4;
        LittleEndian.putDWORD(data, pos, this.version);
        pos += 4;
        LittleEndian.putDWORD(data, pos, this.fileSize);
        pos += 4;
        LittleEndian.putDWORD(data, pos, this.recordsCount);
        pos += 4;
        LittleEndian.putWORD(data, pos, this.handlesCount);
        pos += 2;
        // reserved (2 bytes)
        LittleEndian.putWORD(data, pos, (short) 0);
        pos += 2;

        byte[] descrBuf = null;
        int offDescription = 0;
        // UTF-16LE is a charset every Java platform must provide, so the empty catch is not
        // expected to run.
        try
        {
            if (this.description != null)
            {
                descrBuf = this.description.getBytes("UTF-16LE");
                // the description follows the header extensions
                offDescription = 88 +
                        (this.headerExtensions != null ? this.headerExtensions.length : 0);
            }
        }
        catch (UnsupportedEncodingException e)
        {
        }

        // The description length is written in characters, which is how read interprets it when it
        // multiplies by 2.
        LittleEndian.putDWORD(data, pos, descrBuf != null ? description.length() : 0);
        pos += 4;
        LittleEndian.putDWORD(data, pos, descrBuf != null ? offDescription : 0);
        pos += 4;
        LittleEndian.putDWORD(data, pos, this.paletteLength);
        pos += 4;
        LittleEndian.putSIZEL(data, pos, this.deviceSize);
        pos += 8;
        LittleEndian.putSIZEL(data, pos, this.deviceSizeMM);
        pos += 8;

        // Writing extensions, then description, then additional data matches offDescription
        // computed above: 88 plus the extension length.
        if (this.headerExtensions != null)
        {
            System.arraycopy(this.headerExtensions, 0, data, pos, this.headerExtensions.length);
            pos += this.headerExtensions.length;
        }

        if (this.description != null)
        {
            System.arraycopy(descrBuf, 0, data, pos, descrBuf.length);
            pos += descrBuf.length;
        }

        if (this.additionalData != null)
        {
            System.arraycopy(this.additionalData, 0, data, pos, this.additionalData.length);
            pos += this.additionalData.length;
        }

        // Position just past the last byte written.
        return pos;
    }

    /**
     * {@inheritDoc}
     */
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        // map viewport and window to the device size from the header
        target.getState().setViewport(new Rectangle(0, 0, this.deviceSize.width, this.deviceSize.height));
        // The window is a clone of the viewport, so it starts as an identity mapping and can later
        // change without altering the viewport.
        target.getState().setWindow((Rectangle) target.getState().getViewport().clone());

        // Device pixels per millimetre on each axis. For example, a width of 1920 over 508 mm
        // gives about 3.78.
        target.setDpmmX(this.deviceSize.getWidth() / this.deviceSizeMM.getWidth());
        target.setDpmmY(this.deviceSize.getHeight() / this.deviceSizeMM.getHeight());

        target.setDeviceSize(this.deviceSize);
        target.setDeviceSizeMM(this.deviceSizeMM);
    }
}
