/*
 * Stands for a blip whose contents are kept only as opaque bytes, with an optional second id in
 * extra when the instance low bit is set. do__7, do__9 and do__12 carry the stored bytes through
 * unchanged. for__2 and do__13 ignore them and instead return a bundled NotSupported.emf resource
 * and its decoded image. Both of these are loaded lazily and cached per instance.
 */
package com.aspose.slides;

import com.aspose.ms.System.Guid;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.BinaryWriter;

class wv extends ImageBase
{
    Guid extra;
    private byte[] cachedBytes;
    private Image cachedImage;
    private static final String RESOURCE_PATH = "com/aspose/slides/resources/";
    
    public wv() {
        super();
        this.extra = new Guid();
    }
    
    /**
     * Copies the data into a new array and rebuilds both ids from their bytes. The length value
     * covers the id and data, plus 16 when the instance low bit marks a second id.
     */
    public wv(final wv wv) {
        super();
        this.extra = new Guid();
        this.goto_().for__2(wv.goto_().int_());
        this.goto_().if__3(wv.goto_().for_());
        final byte[] array = new byte[wv.int_().length];
        System.arraycopy(wv.int_(), 0, array, 0, array.length);
        this.do__14(array);
        this.goto_().int__2(this.if__3().if__3().length + array.length);
        this.do__11(new Guid(wv.if__3().if__3()));
        if ((this.goto_().for_() & 0x1) > 0) {
            this.goto_().int__2(this.goto_().new_() + 16);
            this.extra = new Guid(wv.extra.if__3());
        }
    }
    
    /**
     * Writes the stored bytes, not the placeholder returned by for__2.
     */
    void do__12(final Stream am) {
        am.write(this.int_(), 0, this.int_().length);
    }
    
    // falls back to the bundled placeholder picture
    byte[] for__2() {
        if (this.cachedBytes == null) {
            // The resource is copied in 4096-byte chunks until read returns 0 or less; the stream
            // and the resource are disposed even when a read throws.
            final Stream resource = com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448.b.do__4().do__5(StringExtensions.concat(new String[]{"com/aspose/slides/resources/", "NotSupported.emf"}));
            final MemoryStream stream = new MemoryStream();
            try {
                final byte[] array = new byte[4096];
                int read;
                while ((read = resource.read(array, 0, array.length)) > 0) {
                    stream.write(array, 0, read);
                }
                this.cachedBytes = stream.toArray();
            }
            finally {
                if (stream != null) {
                    stream.dispose();
                }
                if (resource != null) {
                    resource.dispose();
                }
            }
        }
        return this.cachedBytes;
    }
    
    Image do__13(final SizeF bg) {
        // Decoded only once from for__2; later calls return the same Image object whatever bg is,
        // because bg is not used.
        if (this.cachedImage == null) {
            final MemoryStream ad = new MemoryStream(this.for__2());
            try {
                this.cachedImage = aki.do__5(ad, true);
            }
            finally {
                if (ad != null) {
                    ad.dispose();
                }
            }
        }
        return this.cachedImage;
    }
    
    int do__5() {
        // This is the 8-byte header plus the 16-byte id and data, with 16 more for extra.
        int n = 24 + this.int_().length;
        if ((this.goto_().for_() & 0x1) > 0) {
            n += 16;
        }
        return n;
    }
    
    protected void do__7(final BinaryReader a) {
        this.do__11(this.if__5(a).int_());
        // For a record length of 100 with the low bit set, both ids are taken out and 100 - 16 -
        // 16 = 68 data bytes remain.
        int n = this.goto_().new_() - 16;
        if ((this.goto_().for_() & 0x1) > 0) {
            this.if__5(a).if__4(this.extra);
            n -= 16;
        }
        this.do__14(a.readBytes(n));
    }

    protected void do__9(final BinaryWriter b) {
        b.writeBytes(this.if__3().if__3());
        // The instance bit is never cleared here, so extra is written back whenever it was read.
        if ((this.goto_().for_() & 0x1) > 0) {
            b.writeBytes(this.extra.if__3());
        }
        b.writeBytes(this.int_());
    }
}
