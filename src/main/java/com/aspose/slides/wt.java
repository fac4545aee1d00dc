/*
 * Wraps a raster picture (JPEG or PNG) as a blip record that holds an id, one tag byte and the
 * encoded bytes. The constructors choose the record type and instance values and store the bytes.
 * Input is kept as it is when aka reports a supported format code; otherwise it is re-encoded as
 * PNG through a Bitmap. If that conversion fails, the two-argument constructor keeps the raw bytes
 * under a caller-given blip type. do__7 and do__9 read and write the record body, do__5 gives its
 * total size, and do__13 decodes the stored bytes back into an Image.
 */
package com.aspose.slides;

import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.BinaryWriter;

class wt extends ImageBase
{
    wt()
    {
        super();
    }
    
    /**
     * Only a Bitmap whose raw format is JPEG is saved as JPEG; any other raw format is re-encoded
     * through save as PNG. Either way the stored bytes are a fresh encoding made by save, not the
     * caller's original file.
     */
    wt(final com.aspose.ms.System.Drawing.Bitmap reader)
    {
        super();
        final com.aspose.ms.System.Drawing.Imaging.ImageFormat format;
        if (reader.getRawFormat().equals(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getJpeg())) {
            // JPEG blip record
            this.goto_().for__2(61469);
            this.goto_().if__3(1130);
            format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getJpeg();
        }
        else {
            // PNG blip record
            this.goto_().for__2(61470);
            this.goto_().if__3(1760);
            format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getPng();
        }
        final com.aspose.ms.System.IO.MemoryStream stream = new com.aspose.ms.System.IO.MemoryStream();
        reader.save(stream, format);
        stream.close();
        this.do__14(stream.toArray());
        this.if__6(this.int_());
        this.goto_().int__2(this.if__3().if__3().length + 1);
    }
    
    wt(final com.aspose.ms.System.IO.MemoryStream stream) {
        this(stream, false, 1);
    }
    
    wt(final com.aspose.ms.System.IO.MemoryStream stream, final int blipType) {
        this(stream, true, blipType);
    }
    
    /**
     * useFallback is false when called from the one-argument constructor, and blipType 1 is then
     * unused because the conversion error is rethrown. The stored data comes from one of three
     * paths: the original bytes for a recognised code, a PNG conversion, or the original bytes
     * under blipType.
     */
    private wt(final com.aspose.ms.System.IO.MemoryStream stream, final boolean useFallback, final int blipType) {
        super();
        final aka aka = new aka(stream);
        boolean typemismatch = true;
        // The format code from aka.try_() is checked only when aka.catch_() is true; otherwise
        // typemismatch stays true and the conversion path below runs.
        if (aka.catch_()) {
            switch (aka.try_()) {
                case 0: {
                    this.goto_().for__2(61469);
                    this.goto_().if__3(1130);
                    typemismatch = false;
                    break;
                }
                // Codes 1 and 2 are both stored with the same record type and instance values as
                // the PNG branch.
                case 2:
                case 1: {
                    this.goto_().for__2(61470);
                    this.goto_().if__3(1760);
                    typemismatch = false;
                    break;
                }
            }
            if (!typemismatch) {
                // the image is stored as it is
                this.do__14(stream.toArray());
                this.if__6(this.int_());
                this.goto_().int__2(this.if__3().if__3().length + 1);
            }
        }
        // Reached both when aka.catch_() is false and when try_() returns a code other than 0, 1
        // or 2.
        if (typemismatch) {
            // unsupported format: convert to PNG
            this.goto_().for__2(61470);
            this.goto_().if__3(1760);
            try {
                // The position is reset so that the Bitmap decodes from the first byte, whatever
                // position the stream was left at.
                stream.setPosition(0L);
                final com.aspose.ms.System.Drawing.Bitmap reader = new com.aspose.ms.System.Drawing.Bitmap(stream);
                final com.aspose.ms.System.IO.MemoryStream stream2 = new com.aspose.ms.System.IO.MemoryStream();
                reader.save(stream2, com.aspose.ms.System.Drawing.Imaging.ImageFormat.getPng());
                stream2.close();
                reader.dispose();
                this.do__14(stream2.toArray());
                this.if__6(this.int_());
                this.goto_().int__2(this.if__3().if__3().length + 1);
            }
            catch (final com.aspose.ms.System.ArgumentException ee) {
                // Only the two-argument constructor passes true, so a stream that cannot be
                // decoded still produces a record instead of an exception.
                if (!useFallback) {
                    throw ee;
                }
                arq.logFailure(ee);
                // keep the original data under the given blip type
                this.goto_().for__2(61464 + blipType);
                this.goto_().if__3(blipType & 0xFFFFFFFE);
                this.do__14(stream.toArray());
                this.if__6(this.int_());
                this.goto_().int__2(this.if__3().if__3().length + 1);
            }
        }
    }
    
    void do__12(final Stream am) {
        final byte[] bytes = this.for__2();
        am.write(bytes, 0, bytes.length);
    }
    
    byte[] for__2() {
        byte[] bytes;
        // When new_() is 7, the stored bytes are passed through sb.do__2 before being returned.
        // For any other value they are returned unchanged, so do__12 writes the same bytes.
        if (this.new_() == 7) {
            bytes = sb.do__2(this.int_());
        }
        else {
            bytes = this.int_();
        }
        return bytes;
    }
    
    Image do__13(final SizeF bg) {
        try {
            byte[] array;
            if (this.new_() == 7) {
                array = sb.do__2(this.int_());
            }
            else {
                array = this.int_();
            }
            final com.aspose.ms.System.IO.MemoryStream stream = new com.aspose.ms.System.IO.MemoryStream(array, false);
            final com.aspose.ms.System.Drawing.Bitmap source = new com.aspose.ms.System.Drawing.Bitmap(stream);
            // An empty bg copies the picture at its native size; otherwise the copy is built at
            // the size taken from bg.new_(). The source bitmap is disposed because the result is a
            // separate copy.
            final com.aspose.ms.System.Drawing.Bitmap result = bg.isEmpty() ? new com.aspose.ms.System.Drawing.Bitmap(source) : new com.aspose.ms.System.Drawing.Bitmap(source, bg.new_().Clone());
            source.dispose();
            stream.close();
            return result;
        }
        catch (final Exception ex) {
            arq.logFailure(ex);
            return null;
        }
    }
    
    /**
     * Body layout: a 16-byte id, one skipped tag byte, a second 16-byte id only when the instance
     * low bit is set, then the data. With record length 1000 and the bit clear, 1000 - 16 - 1 =
     * 983 data bytes are read; with the bit set, 1000 - 16 - 17 = 967.
     */
    protected void do__7(final BinaryReader a_2) {
        this.do__11(this.if__5(a_2).int_());
        a_2.readByte();
        int n = 1;
        if ((this.goto_().for_() & 0x1) > 0) {
            a_2.readBytes(16);
            n += 16;
            // Clearing the bit keeps the instance in step with do__9 and do__5, which account for
            // only one id.
            this.goto_().if__3(this.goto_().for_() & 0xFFFFFFFE);
        }
        this.do__14(a_2.readBytes(this.goto_().new_() - 16 - n));
    }
    
    protected void do__9(final BinaryWriter b) {
        b.writeBytes(this.if__3().if__3());
        // The 0xFF tag byte takes the place of the byte that do__7 skips.
        b.writeByte((byte)(-1));
        b.writeBytes(this.int_());
    }
    
    /**
     * This is the 8-byte header plus id, tag byte and data. For example, a 16-byte id and 500 data
     * bytes give 8 + 16 + 1 + 500 = 525.
     */
    int do__5() {
        return 8 + this.if__3().if__3().length + 1 + this.int_().length;
    }
}
