/*
 * An output stream that passes every written byte through one i encoder, before the base stream
 * do__2 receives it. The encoder is set up once, from data[index, index + length).
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pf4dd765c;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.pbdb106a0.pf4dd765c.i;

public class f
    extends com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pa2137a2a.pbdb106a0.a_2 {
    private final i encoder;
    private final byte[] single = new byte[1];

    public f(Stream output, byte[] data) {
        this(output, data, 0, com.aspose.ms.System.Array.boxing(data).new__2());
    }

    public f(Stream output, byte[] data, int index, int length) {
        super(output);
        encoder = new i();
        encoder.if__3(data, index, length);
    }

    public void do__4(byte[] buffer, int offset, int length) {
        // Works in chunks of at most 4192 bytes, so 10000 bytes go through as 4192, 4192 and 1616.
        // A length of 0 writes nothing, and a negative length fails while creating the array.
        byte[] buffer2 = new byte[msMath.min(length, 4192)];
        while (length > 0) {
            int count = msMath.min(length, com.aspose.ms.System.Array.boxing(buffer2).new__2());
            encoder.do__5(buffer, offset, count, buffer2, 0);
            do__2.do__4(buffer2, 0, count);
            length -= count;
            offset += count;
        }
    }

    public void do__5(byte b) {
        single[0] = b;
        // Reuses the one-element single array rather than allocating one for each byte.
        do__4(single, 0, 1);
    }
}
