/*
 * Escape record that keeps a 16-bit type and an opaque byte payload. read takes the type, then a
 * payload size, then exactly that many bytes, after checking that they lie within data. write
 * emits the same fields, and getInheritedSize reports 4 header bytes plus the payload; both
 * results are rounded through align16.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.escape;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/// <summary>
/// META_ESCAPE Record.
/// </summary>
public final class WmfEscapeRecord extends WmfRecord {
    public static final short MFCOMMENT = 0x000f;

    short type;
    byte[] data;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        this.type = LittleEndian.getWORD(data, offset);
        offset += 2;
        int size = LittleEndian.getUWORD(data, offset);
        offset += 2;
        // Rejects a size larger than the bytes left after the header, before any array is
        // allocated.
        if (size > data.length - offset) {
            throw new MetafilesException("META_ESCAPE record is too short.");
        }
        this.data = new byte[size];
        for (int i = 0; i < this.data.length; i++, offset++) {
            this.data[i] = data[offset];
        }
    }

    @Override
    public int getId() {
        return (1574);
    }

    @Override
    public int getInheritedSize() {
        return LittleEndian.align16(this.data.length + 4);
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset, this.type);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) this.data.length);
        offset += 2;
        System.arraycopy(this.data, 0, data, offset, this.data.length);
        offset += this.data.length;

        return LittleEndian.align16(offset);
    }

    public short getType() {
        return type;
    }
    /**
     * Returns the stored array itself, so changes made by the caller alter what write emits.
     */
    public byte[] getData() {
        return data;
    }
}
