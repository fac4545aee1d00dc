/*
 * Holds a metafile (EMF or WMF) as a blip record with bounds, EMU size, a compression code and a
 * filter byte. The constructor that takes a Metafile chooses between EMF and WMF using aki.if__2.
 * It strips a WMF placeable header, passes the rest through aa.do__5, and reads the bounds from
 * the metafile header. For output, do__12 turns the stored data back into metafile bytes according
 * to the compression code. byte_ rebuilds a placeable header so that case_ and char_ can produce a
 * complete WMF file or Metafile. do__7 and do__9 read and write the body, checking the data size
 * against the record length.
 */
package com.aspose.slides;

import com.aspose.ms.System.Exception;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.slides.pbdb106a0.p883e881b.aa;

class wu extends ImageBase
{
    /**
     * Byte count of the whole input stream, including any placeable header that was skipped.
     */
    private int size;
    int left;
    int top;
    int right;
    int bottom;
    int widthEmu;
    int heightEmu;
    private int compression;
    private byte filter;

    wu()
    {
        super();
    }

    /**
     * Copy constructor: the data array is duplicated and a new Guid is built from the source id
     * bytes, so the copy does not share those arrays with the source.
     */
    public wu(final wu wu)
    {
        super();
        this.goto_().for__2(wu.goto_().int_());
        this.goto_().if__3(wu.goto_().for_());
        final byte[] array = new byte[wu.int_().length];
        System.arraycopy(wu.int_(), 0, array, 0, array.length);
        this.do__14(array);
        this.do__11(new Guid(wu.if__3().if__3()));
        this.goto_().int__2(this.if__3().if__3().length + 1 + array.length);
        this.bottom = wu.bottom;
        this.compression = wu.compression;
        this.filter = wu.filter;
        this.heightEmu = wu.heightEmu;
        this.left = wu.left;
        this.right = wu.right;
        this.top = wu.top;
        this.widthEmu = wu.widthEmu;
        this.size = wu.size;
    }

    wu(final Metafile al, final Stream am) {
        super();
        // The whole stream is read in one read call into an array sized from its length.
        final byte[] array = new byte[(int)am.getLength()];
        am.read(array, 0, array.length);
        int offset = 0;
        if (aki.if__2(array)) {
            // EMF blip record
            this.goto_().for__2(61466);
            this.goto_().if__3(980);
        }
        else {
            // WMF blip record
            this.goto_().for__2(61467);
            this.goto_().if__3(534);
            final int keyLow = apt.if__2(array, 0);
            final int keyHigh = apt.if__2(array, 2);
            // skip the 22-byte placeable header (key 0x9AC6CDD7)
            if (keyLow == 52695 && keyHigh == 39622) {
                offset = 22;
            }
        }
        // For WMF with the placeable key, the view starts 22 bytes in, so only the data after that
        // header is handed to aa.do__5.
        final MemoryStream ad = new MemoryStream(array, offset, array.length - offset, false);
        try {
            this.do__14(aa.do__5(ad, 1));
        }
        finally {
            if (ad != null) {
                ad.dispose();
            }
        }
        this.size = array.length;
        final Rectangle bounds = al.getMetafileHeader().getBounds().Clone();
        this.left = bounds.getLeft();
        this.top = bounds.getTop();
        this.right = bounds.getRight();
        this.bottom = bounds.getBottom();
        // Both dimensions are scaled by 12700. For example, a bounds width of 10 stores 127000.
        this.widthEmu = bounds.getWidth() * 12700;
        this.heightEmu = bounds.getHeight() * 12700;
        this.compression = 0;
        // -2 is stored as the byte 0xFE.
        this.filter = -2;
        this.if__6(array);
    }
    
    // builds the 22-byte placeable metafile header
    byte[] byte_() {
        // The checksum is the XOR of the 16-bit words before it; each int is XORed whole and
        // masked to 16 bits at the end, which gives the same low bits. For example, with left 0,
        // top 0, right 100 and bottom 50: 0xCDD7 ^ 0x9AC6 = 0x5711; then 100 ^ 50 ^ 96 = 0x36; so
        // the checksum is 0x5727.
        final byte[] array = new byte[22];
        int checksum = 0;
        apt.do__9(array, 0, 2596720087L);
        checksum = checksum ^ 0xCDD7 ^ 0x9AC6;
        apt.if__4(array, 4, 0);
        apt.if__4(array, 6, this.left);
        checksum ^= this.left;
        apt.if__4(array, 8, this.top);
        checksum ^= this.top;
        apt.if__4(array, 10, this.right);
        checksum ^= this.right;
        apt.if__4(array, 12, this.bottom);
        checksum ^= this.bottom;
        apt.if__4(array, 14, 96);
        checksum ^= 96;
        apt.if__4(array, 16, 0);
        apt.if__4(array, 18, 0);
        apt.if__4(array, 20, checksum & 0xFFFF);
        return array;
    }

    /**
     * Gives the rebuilt header followed by the decoded metafile bytes as one array, so the result
     * starts with a placeable header even for EMF data.
     */
    byte[] case_() {
        final byte[] byte_ = this.byte_();
        final MemoryStream ad = new MemoryStream();
        ad.write(byte_, 0, byte_.length);
        this.do__12(ad);
        return ad.toArray();
    }

    /**
     * Returns null if the Metafile cannot be built from the header plus data; the failure is only
     * logged.
     */
    Metafile char_() {
        final byte[] byte_ = this.byte_();
        final MemoryStream ad = new MemoryStream();
        ad.write(byte_, 0, byte_.length);
        this.do__12(ad);
        ad.setPosition(0L);
        Metafile al = null;
        try {
            al = new Metafile(ad);
        }
        catch (final com.aspose.ms.System.Exception bx) {
            arq.logFailure(bx);
        }
        return al;
    }

    void do__12(final Stream am) {
        // Code 0 is passed through aa.do__2 and code 254 is written unchanged. Any other code
        // throws, unlike for__2, which returns null for it.
        switch (this.compression) {
            case 0: {
                final byte[] inflated = aa.do__2(this.int_(), 0, 1);
                am.write(inflated, 0, inflated.length);
                break;
            }
            case 254: {
                am.write(this.int_(), 0, this.int_().length);
                break;
            }
            default: {
                throw new com.aspose.ms.System.Exception("Unknown metafile compression method.");
            }
        }
    }

    byte[] for__2() {
        byte[] bytes = null;
        switch (this.compression) {
            case 0: {
                bytes = aa.do__2(this.int_(), 0, 1);
                break;
            }
            case 254: {
                bytes = this.int_();
                break;
            }
        }
        return bytes;
    }

    /**
     * An unknown compression code throws from do__12 and is caught here as well, so every failure
     * yields a logged null.
     */
    Image do__13(final SizeF bg) {
        try {
            final MemoryStream ad = new MemoryStream();
            this.do__12(ad);
            ad.setPosition(0L);
            return new Metafile(ad);
        }
        catch (final com.aspose.ms.System.Exception bx) {
            arq.logFailure(bx);
            return null;
        }
    }

    /**
     * The start position is recorded so that the size check and the final seek are measured from
     * the beginning of the body.
     */
    protected void do__7(final BinaryReader a) {
        final int start = (int)a.getBaseStream().getPosition();
        // A second 16-byte id that comes before the main id is skipped, and the bit is cleared so
        // that do__9 and do__5 expect only one id.
        if ((this.goto_().for_() & 0x1) > 0) {
            a.readBytes(16);
            this.goto_().if__3(this.goto_().for_() & 0xFFFFFFFE);
        }
        this.do__11(this.if__5(a).int_());
        this.size = a.readInt32();
        this.left = a.readInt32();
        this.top = a.readInt32();
        this.right = a.readInt32();
        this.bottom = a.readInt32();
        this.widthEmu = a.readInt32();
        this.heightEmu = a.readInt32();
        final int savedSize = a.readInt32();
        // Masked to 0..255 so that 254 compares equal in do__12 and for__2.
        this.compression = (a.readByte() & 0xFF);
        this.filter = a.readByte();
        // With a record length of 1000 and no extra id, the 16 + 32 + 2 bytes already read leave
        // 950. A savedSize of 960 (or a negative one) is rejected before any data is read.
        final long remaining = start + (long)this.goto_().new_() - a.getBaseStream().getPosition();
        if (savedSize < 0 || savedSize > remaining) {
            throw new com.aspose.ms.System.Exception("Metafile blip size exceeds the record length.");
        }
        this.do__14(a.readBytes(savedSize));
        // Seeking to start plus the record length skips any bytes after the data, so the next
        // record begins at the declared boundary.
        a.getBaseStream().setPosition(start + this.goto_().new_());
    }
    
    protected void do__9(final BinaryWriter b) {
        b.writeBytes(this.if__3().if__3());
        b.writeInt32(this.size);
        b.writeInt32(this.left);
        b.writeInt32(this.top);
        b.writeInt32(this.right);
        b.writeInt32(this.bottom);
        b.writeInt32(this.widthEmu);
        b.writeInt32(this.heightEmu);
        // The stored length is written here, so the size field always matches the bytes that
        // follow.
        b.writeInt32(this.int_().length);
        b.writeByte((byte)this.compression);
        b.writeByte(this.filter);
        b.writeBytes(this.int_());
    }
    
    int do__5() {
        // This is the 8-byte header, id, seven ints plus the saved size (32 bytes), two single
        // bytes, then data.
        return 8 + this.if__3().if__3().length + 32 + 2 + this.int_().length;
    }
    
    int else_() {
        return this.compression;
    }
}
