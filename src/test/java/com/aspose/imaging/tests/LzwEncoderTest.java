/*
 * Writes LZW data with LzwEncoder into a hand-built GIF and with PackedBitEncoder into a
 * hand-built TIFF strip. It then decodes both with ImageIO and compares every pixel. The to
 * adapter sends encoder output into a ByteArrayOutputStream that already holds the file's leading
 * bytes, so the encoded data lands where the format expects it.
 */
package com.aspose.imaging.tests;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.internal.codec2.ByteWriter;
import com.aspose.imaging.internal.codec2.LzwEncoder;
import com.aspose.imaging.internal.codec2.PackedBitEncoder;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/**
 * LZW data from the codec2 encoders, read back by the JDK's own GIF and TIFF decoders.
 */
public class LzwEncoderTest {
    private static final int W = 150, H = 120;

    private static ByteWriter to(ByteArrayOutputStream out) {
        return new ByteWriter() {
            @Override
            public void write(byte[] buffer, int count) {
                out.write(buffer, 0, count);
            }

            @Override
            public void write(int value) {
                out.write(value);
            }
        };
    }

    /** Random pixels (so the string table fills and is cleared several times), then a flat band. */
    private static byte[] pixels() {
        byte[] p = new byte[W * H];
        // The fixed seed keeps the random part the same on every run.
        Random r = new Random(7);
        for (int i = 0; i < p.length; i++) {
            p[i] = i < W * 90 ? (byte) r.nextInt(256) : (byte) ((i / W) % 3);
        }
        return p;
    }

    @Test
    public void gifDecoderReadsTheLzwEncoderBlocks() throws Exception {
        byte[] p = pixels();
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        gif.writeBytes("GIF89a".getBytes());
        // The screen width and height are little-endian 16-bit values. They are followed by a
        // flags byte that announces a global colour table, which the 256 three-byte entries below
        // supply.
        gif.writeBytes(new byte[] {(byte) W, 0, (byte) H, 0, (byte) 0xF7, 0, 0});
        for (int i = 0; i < 256; i++) {
            gif.writeBytes(new byte[] {(byte) i, (byte) (255 - i), (byte) (i / 2)});
        }
        // The image descriptor sits at 0,0, covers the whole screen and has no local table. It is
        // followed by the LZW minimum code size 8 that the encoder is built with.
        gif.writeBytes(new byte[] {0x2C, 0, 0, 0, 0, (byte) W, 0, (byte) H, 0, 0, 8});
        LzwEncoder encoder = new LzwEncoder(to(gif), 8);
        encoder.encode(p, 0, p.length);
        encoder.writeCode(0x3B);

        BufferedImage img = ImageIO.read(new ByteArrayInputStream(gif.toByteArray()));
        assertEquals(W, img.getWidth());
        for (int i = 0; i < p.length; i++) {
            int v = p[i] & 0xff;
            // Palette entry v is (v, 255 − v, v / 2), so each decoded pixel must give back its
            // index through that colour.
            assertEquals(0xff000000 | v << 16 | (255 - v) << 8 | v / 2, img.getRGB(i % W, i / W), "pixel " + i);
        }
    }

    @Test
    public void twoColourPixelsAreCodedWithRootSizeTwo() throws Exception {
        byte[] p = {0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0};
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        gif.writeBytes("GIF89a".getBytes());
        // This is an 8 by 2 screen whose flags byte 0x80 gives a two-entry global table, black
        // then white.
        gif.writeBytes(new byte[] {8, 0, 2, 0, (byte) 0x80, 0, 0, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255});
        // The image data begins with minimum code size 2, while the encoder is built with 1. The
        // pixels decode correctly only if the encoder codes with the root size 2 that this byte
        // declares.
        gif.writeBytes(new byte[] {0x2C, 0, 0, 0, 0, 8, 0, 2, 0, 0, 2});
        LzwEncoder encoder = new LzwEncoder(to(gif), 1);
        encoder.encode(p, 0, p.length);
        encoder.writeCode(0x3B);

        BufferedImage img = ImageIO.read(new ByteArrayInputStream(gif.toByteArray()));
        for (int i = 0; i < p.length; i++) {
            assertEquals(p[i] == 0 ? 0xff000000 : 0xffffffff, img.getRGB(i % 8, i / 8), "pixel " + i);
        }
    }

    @Test
    public void tiffDecoderReadsThePackedBitEncoderStrip() throws Exception {
        byte[] p = pixels();
        ByteArrayOutputStream strip = new ByteArrayOutputStream();
        PackedBitEncoder encoder = new PackedBitEncoder(to(strip), 8);
        encoder.encode(p, 0, p.length);
        encoder.writeCode(0);
        byte[] data = strip.toByteArray();

        // These are TIFF tags 256 to 279: width, length, 8 bits per sample, compression 5 (LZW),
        // black-is-zero, strip offset, one sample per pixel, all rows in one strip, and strip byte
        // count. Type 3 is SHORT and type 4 is LONG.
        int[][] tags = {{256, 3, W}, {257, 3, H}, {258, 3, 8}, {259, 3, 5}, {262, 3, 1}, {273, 4, 0},
                        {277, 3, 1}, {278, 3, H}, {279, 4, data.length}};
        // The strip offset adds the 8-byte header, the 2-byte entry count, 12 bytes per entry and
        // the 4-byte next-directory offset, so the strip starts at 122.
        int dataOffset = 8 + 2 + tags.length * 12 + 4;
        ByteBuffer tiff = ByteBuffer.allocate(dataOffset + data.length).order(ByteOrder.LITTLE_ENDIAN);
        tiff.put(new byte[] {'I', 'I', 42, 0}).putInt(8).putShort((short) tags.length);
        for (int[] t : tags) {
            tiff.putShort((short) t[0]).putShort((short) t[1]).putInt(1);
            int value = t[0] == 273 ? dataOffset : t[2];
            if (t[1] == 3) {
                // A SHORT value fills the first two bytes of the 4-byte value field, and the rest
                // is padding.
                tiff.putShort((short) value).putShort((short) 0);
            } else {
                tiff.putInt(value);
            }
        }
        tiff.putInt(0).put(data);

        BufferedImage img = ImageIO.read(new ByteArrayInputStream(tiff.array()));
        for (int i = 0; i < p.length; i++) {
            assertEquals(p[i] & 0xff, img.getRaster().getSample(i % W, i / W, 0), "pixel " + i);
        }
    }
}
