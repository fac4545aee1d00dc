package com.aspose.slides.export.pdf.writer.filters.streams;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.MemoryStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.filter.FilterFactory;
import org.junit.jupiter.api.Test;

/** The PDF writer's LZW filter: what it writes, a PDF reader decodes again. */
class LzwEncodingStreamTest {

    @Test
    void pdfReadersDecodeWhatItWritesAcrossCodeWidthsAndTableResets() throws Exception {
        // Text repeats (long codes) and noise fills the table past 4096 codes, so the writer goes
        // through 9 to 12 bit codes and at least one clear code.
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        Random random = new Random(7);
        for (int i = 0; i < 300; i++) {
            plain.write("BT /F1 12 Tf 72 712 Td (slide text) Tj ET\n".getBytes(StandardCharsets.US_ASCII));
            byte[] noise = new byte[40];
            random.nextBytes(noise);
            plain.write(noise);
        }
        byte[] data = plain.toByteArray();

        assertArrayEquals(data, decode(encode(data)));
        assertArrayEquals(new byte[0], decode(encode(new byte[0])));
        // no byte pair repeats, so the input ends just as the next free code reaches 512
        byte[] ramp = new byte[255];
        for (int i = 0; i < ramp.length; i++)
            ramp[i] = (byte) i;
        assertArrayEquals(ramp, decode(encode(ramp)));
    }

    private static byte[] encode(byte[] data) {
        MemoryStream out = new MemoryStream();
        new LzwEncodingStream(out).writeBytes(data, 0, data.length);
        return out.toArray();
    }

    private static byte[] decode(byte[] encoded) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FilterFactory.INSTANCE.getFilter(COSName.LZW_DECODE)
                .decode(new ByteArrayInputStream(encoded), out, new COSDictionary(), 0);
        return out.toByteArray();
    }
}
