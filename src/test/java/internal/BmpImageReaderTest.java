/*
 * Builds BMP files in memory and checks what BmpImageReader parses from them: the header fields,
 * the palette entries and the pixel bytes. Most files come from ImageIO through the bmp helper.
 * One test patches a written file and one assembles the bytes by hand in a ByteBuffer. The
 * expected pixel arrays list the bottom row first, because the reader keeps the rows in the order
 * the file stores them, with one byte per pixel and no row padding.
 */
package internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.d.m;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * Reads palette BMP files made here with javax.imageio: the header, the palette
 * in BMP's blue-green-red order, and the raster rows as stored (bottom row first).
 */
class BmpImageReaderTest
{
    /**
     * Encodes the image with the ImageIO BMP writer into a byte array, which is the input every
     * reader in these tests starts from.
     */
    private static byte[] bmp(BufferedImage image) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "bmp", out);
        return out.toByteArray();
    }

    @Test
    void readsAnEightBitPaletteImage() throws Exception
    {
        // a 256-colour palette, so the file has 8 bits a pixel (4-pixel rows need no padding)
        byte[] r = new byte[256];
        byte[] g = new byte[256];
        byte[] b = new byte[256];
        r[0] = (byte) 255;
        g[1] = (byte) 255;
        b[2] = (byte) 255;
        r[3] = 10;
        g[3] = 20;
        b[3] = 30;
        IndexColorModel palette = new IndexColorModel(8, 256, r, g, b);
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_BYTE_INDEXED, palette);
        // top row 0 1 2 3, bottom row 3 2 1 0
        image.getRaster().setPixels(0, 0, 4, 2, new int[] { 0, 1, 2, 3, 3, 2, 1, 0 });

        BmpImageReader reader = new BmpImageReader(new m(bmp(image)));

        assertEquals(4, reader.header.width);
        assertEquals(2, reader.header.height);
        assertEquals(8, reader.header.bitCount);
        // Entry 2 has only blue set to 255, so it checks that the reader maps BMP's blue-green-red
        // bytes to the right fields; swapping them would put 255 in red.
        ColorTypes.RgbColor blue = reader.palette.entries[2];
        assertEquals((byte) 255, blue.blue);
        assertEquals(0, blue.red);
        ColorTypes.RgbColor grey = reader.palette.entries[3];
        assertEquals(10, grey.red);
        assertEquals(20, grey.green);
        assertEquals(30, grey.blue);
        // The stored bottom row (3 2 1 0) comes before the top row (0 1 2 3), one byte per pixel.
        assertArrayEquals(new byte[] { 3, 2, 1, 0, 0, 1, 2, 3 }, reader.pixelData);
    }

    @Test
    void rowsPaddedToFourBytesAreReadWithoutThePadding() throws Exception
    {
        // 5 pixels of 8 bits: each row is stored in 8 bytes
        IndexColorModel palette = new IndexColorModel(8, 256, new byte[256], new byte[256], new byte[256]);
        BufferedImage image = new BufferedImage(5, 2, BufferedImage.TYPE_BYTE_INDEXED, palette);
        image.getRaster().setPixels(0, 0, 5, 2, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 });
        BmpImageReader reader = new BmpImageReader(new m(bmp(image)));
        // Each stored row is 5 pixel bytes plus 3 padding bytes. The expected 10 bytes show that
        // the padding is dropped and that the bottom row (6 to 10) comes first.
        assertArrayEquals(new byte[] { 6, 7, 8, 9, 10, 1, 2, 3, 4, 5 }, reader.pixelData);
    }

    @Test
    void aLargerInfoHeaderIsSkipped() throws Exception
    {
        // a 4x1 8-bit file rewritten with a 108-byte (V4) info header: 68 more bytes before the palette
        IndexColorModel palette = new IndexColorModel(8, 256, new byte[256], new byte[256], new byte[256]);
        BufferedImage image = new BufferedImage(4, 1, BufferedImage.TYPE_BYTE_INDEXED, palette);
        image.getRaster().setPixels(0, 0, 4, 1, new int[] { 1, 2, 3, 4 });
        byte[] v3 = bmp(image);
        // The first 54 bytes (14-byte file header plus 40-byte info header) are copied in place,
        // and everything after them moves 68 bytes later. That leaves 68 zero bytes between the
        // info header and the palette.
        byte[] v4 = new byte[v3.length + 68];
        System.arraycopy(v3, 0, v4, 0, 54);
        System.arraycopy(v3, 54, v4, 54 + 68, v3.length - 54);
        // Offset 10 holds the low byte of the pixel data offset, raised by 68 to follow the moved
        // data. Offset 14 is the info header size, now 108, which the reader must use to find the
        // palette.
        v4[10] += 68;
        v4[14] = 108;
        assertArrayEquals(new byte[] { 1, 2, 3, 4 }, new BmpImageReader(new m(v4)).pixelData);
    }

    @Test
    void aFiveBitImageIsReadAsOneBytePerPixel() throws Exception
    {
        // 8x1 pixels of 5 bits (40 bits, stored in an 8-byte row) after a 32-colour palette
        int[] pixels = { 1, 2, 3, 4, 5, 6, 7, 31 };
        // The size is the 14-byte file header, the 40-byte info header, a 128-byte palette of 32
        // four-byte entries left all zero, and one 8-byte row.
        ByteBuffer file = ByteBuffer.allocate(14 + 40 + 128 + 8).order(ByteOrder.LITTLE_ENDIAN);
        // The file header holds the signature, the file size, a reserved zero and the pixel data
        // offset 182. The info header gives size 40, width 8, height 1, one plane and 5 bits per
        // pixel. ByteBuffer.allocate leaves all other fields zero.
        file.put((byte) 'B').put((byte) 'M').putInt(file.capacity()).putInt(0).putInt(14 + 40 + 128);
        file.putInt(40).putInt(8).putInt(1).putShort((short) 1).putShort((short) 5);
        // The eight 5-bit values are packed first-pixel-highest into 40 bits, so bits ends as
        // 1<<35 | 2<<30 | … | 31.
        long bits = 0;
        for (int p : pixels)
            bits = bits << 5 | p;
        file.position(14 + 40 + 128);
        // The 40 bits go out as 5 bytes, highest byte first, which puts the first pixel in the top
        // bits of the first byte. The 3 bytes after them stay zero as row padding.
        for (int i = 4; i >= 0; i--)
            file.put((byte) (bits >> (8 * i)));
        BmpImageReader reader = new BmpImageReader(new m(file.array()));
        // The header's bit count reads back as 8, matching the one byte per pixel in pixelData.
        assertEquals(8, reader.header.bitCount);
        assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6, 7, 31 }, reader.pixelData);
    }

    @Test
    void aTrueColourImageHasNoPaletteHeader() throws Exception
    {
        // A 24-bit image has no palette, and the reader leaves both header and palette null rather
        // than failing.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_3BYTE_BGR);
        BmpImageReader reader = new BmpImageReader(new m(bmp(image)));
        assertNull(reader.header);
        assertNull(reader.palette);
    }

    @Test
    void aPaletteLargerThanTheBitDepthAllowsIsRefused() throws Exception
    {
        IndexColorModel palette = new IndexColorModel(1, 2, new byte[] { 0, (byte) 255 }, new byte[] { 0, (byte) 255 },
                new byte[] { 0, (byte) 255 });
        // TYPE_BYTE_BINARY with a 2-entry model gives a 1-bit file, so no more than 2 palette
        // entries fit that depth.
        byte[] file = bmp(new BufferedImage(8, 1, BufferedImage.TYPE_BYTE_BINARY, palette));
        // colours used (info header offset 32, after the 14-byte file header): 3 for a 1-bit image
        file[14 + 32] = 3;
        // The reader must refuse the declared 3 colours by throwing ArgumentException from its
        // constructor.
        assertThrows(ArgumentException.class, () -> new BmpImageReader(new m(file)));
    }
}
