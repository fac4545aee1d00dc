/*
 * Runs the vendored imaging core's codec pieces on bytes built inside each test: colour converters
 * between grey, RGB(A), CMYK and palette indices, a zlib decoder, stream containers and a split
 * stream, a TIFF tag writer, PNG writing and reading, JPEG info and data writers, XMP
 * serialisation, and CMYK TIFF decoding through an embedded ICC profile. Results are checked
 * against bytes worked out by hand, or read back independently with ImageIO and ByteBuffer.
 * Classes of the same name exist in both the imaging and imaging201901 packages, so fully
 * qualified names pick which one a test drives.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import static com.aspose.ms.System.Drawing.ImageFramesTest.chunk;
import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.ColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.ColorConverterFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.GrayScaleAlphaToRgba32PngConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.GrayscaleToCMYKColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.Rgb24PngToGrayscaleConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.Rgba32PngToGrayScaleAlphaConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors.ZlibDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffTagsSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.PngOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SplitStreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoaderInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm.Time;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm.TimeFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm.Timecode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpBoolean;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpInteger;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.ComplexTypeBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.resourceref.ResourceRef;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived.Rational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.fileformats.internal.MsCacheDataLoaderImpl;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters.MsCmykWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters.MsRgbWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngjInputException;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.DeflaterOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Codecs and streams of the vendored imaging core, on small data made here.
 */
public class ImagingCoreCodecsTest {
    /**
     * Allocates a fresh output of outLength bytes and converts rect with source and destination
     * offsets both at 0, so the expected array covers the whole output.
     */
    private static byte[] convert(ColorConverter converter, Rectangle rect, byte[] data, int outLength) {
        byte[] out = new byte[outLength];
        converter.convert(rect, data, 0, out, 0);
        return out;
    }

    @Test
    public void convertersKeepAlphaInkAndPixelAlignment() {
        Rectangle rect = new Rectangle(0, 0, 2, 1);

        // gray with alpha to RGBA: the source alpha is kept
        ColorConverter grayAlpha = new GrayScaleAlphaToRgba32PngConverter(2, 1, 4, PixelDataFormat.getGrayscaleAlpha(), rect,
                PixelDataFormat.getRgba32Bpp(), 8);
        // Each grey byte is copied into R, G and B, and its alpha byte follows unchanged: grey 10
        // with alpha 0x40 becomes 10, 10, 10, 0x40.
        assertArrayEquals(new byte[] {10, 10, 10, 0x40, (byte) 200, (byte) 200, (byte) 200, (byte) 0xFF},
                convert(grayAlpha, rect, new byte[] {10, 0x40, (byte) 200, (byte) 0xFF}, 8));

        // gray to CMYK: black takes full black ink, white none
        ColorConverter cmyk = new GrayscaleToCMYKColorConverter(2, 1, 2, PixelDataFormat.getGrayscale(), rect,
                PixelDataFormat.getCMYK(), 8);
        // Grey 0 maps to C, M and Y of 0 with K 255, and grey 255 to all four zero, so only the
        // black channel carries the grey.
        assertArrayEquals(new byte[] {0, 0, 0, (byte) 255, 0, 0, 0, 0}, convert(cmyk, rect, new byte[] {0, (byte) 255}, 8));

        // RGBA to 8-bit indices: each pixel is read from its own four bytes
        ColorPalette palette = new ColorPalette(new int[] {0xFF000000, 0xFFFF0000, 0xFF0000FF});
        ColorConverter indexed = ColorConverterFactory.getConverter(2, 1, 8, null, PixelDataFormat.getRgba32Bpp(), rect,
                palette, PixelDataFormat.getRgbIndexed8Bpp(), 2, 1, null, null, 0);
        // Bytes 0..3 are opaque red, palette index 1, and bytes 4..7 are opaque blue, index 2; a
        // wrong stride would mix bytes of the two pixels.
        assertArrayEquals(new byte[] {1, 2},
                convert(indexed, rect, new byte[] {(byte) 255, 0, 0, (byte) 255, 0, 0, (byte) 255, (byte) 255}, 2));
    }

    @Test
    public void rgb24PngToGrayscaleReadsRedFirst() {
        Rectangle rect = new Rectangle(0, 0, 2, 1);
        ColorConverter gray = new Rgb24PngToGrayscaleConverter(2, 1, 6, PixelDataFormat.getRgb24BppPng(), rect,
                PixelDataFormat.getGrayscale(), 2);
        // pure red, then pure blue
        assertArrayEquals(new byte[] {54, 18}, convert(gray, rect, new byte[] {(byte) 255, 0, 0, 0, 0, (byte) 255}, 2));
    }

    @Test
    public void rgba32PngToGrayscaleAlphaReadsRedFirst() {
        Rectangle rect = new Rectangle(0, 0, 2, 1);
        ColorConverter gray = new Rgba32PngToGrayScaleAlphaConverter(2, 1, 8, PixelDataFormat.getRgba32Bpp(), rect,
                PixelDataFormat.getGrayscaleAlpha(), 4);
        // pure red, then pure blue half transparent
        assertArrayEquals(new byte[] {54, (byte) 255, 18, (byte) 128},
                convert(gray, rect, new byte[] {(byte) 255, 0, 0, (byte) 255, 0, 0, (byte) 255, (byte) 128}, 4));
    }

    @Test
    public void rgb24PngToGrayscaleOf2019ReadsRedFirst() {
        com.aspose.ms.System.Drawing.Rectangle rect = new com.aspose.ms.System.Drawing.Rectangle(0, 0, 2, 1);
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.Rgb24PngToGrayscaleConverter gray =
                new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.Rgb24PngToGrayscaleConverter();
        // The imaging201901 converter is set up through initialize rather than a constructor, and
        // the same red-then-blue bytes must give the same 54 and 18.
        gray.initialize(2, 1, 6, null, com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat.getRgb24BppPng(),
                rect, null, com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat.getGrayscale(), 2,
                0, null, null, 0, null);
        byte[] out = new byte[2];
        gray.convert(rect, new byte[] {(byte) 255, 0, 0, 0, 0, (byte) 255}, 0, out, 0); // pure red, then pure blue
        assertArrayEquals(new byte[] {54, 18}, out);
    }

    @Test
    public void zlibDecoderChecksTheBytesWrittenAtAnOffset() throws Exception {
        byte[] text = "zlib data zlib data zlib data".getBytes("US-ASCII");
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zlib)) {
            deflater.write(text);
        }
        // The supplier hands over the whole zlib stream as one buffer with its full length.
        ZlibDecoder decoder = new ZlibDecoder(() -> {
            BufferReaderResult result = new BufferReaderResult();
            result.Buffer = zlib.toByteArray();
            result.BufferLength = result.Buffer.length;
            return result;
        }, true);

        byte[] out = new byte[64];
        // Output starts at index 4, so the text is expected at 4..4+text.length.
        ValueResult result = decoder.inflate(out, 4, out.length);
        assertTrue(result.Success);
        // Value reports the count of decompressed bytes, here the 29 bytes of the text.
        assertEquals(text.length, result.Value);
        assertArrayEquals(text, Arrays.copyOfRange(out, 4, 4 + text.length));
    }

    @Test
    public void saveToFileStartsAtTheContainerStart() throws Exception {
        MemoryStream stream = new MemoryStream(new byte[] {1, 2, 3, 4, 5});
        // The container is created while the stream sits at 2, so that position is where its data
        // begins.
        stream.setPosition(2);
        StreamContainer container = new StreamContainer(stream);
        Path file = Files.createTempFile("container", ".bin");
        try {
            container.save(file.toString());
            // Only the bytes from the container's start position onward are saved, not the whole
            // backing array.
            assertArrayEquals(new byte[] {3, 4, 5}, Files.readAllBytes(file));
        } finally {
            Files.delete(file);
        }
    }

    /** A 2-bit PNG over a three-colour palette, written by PngImage and read back with the JDK. */
    private static void assertPalettePngKeepsItsColors(boolean interlaced) throws Exception {
        int[] palette = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
        int[] pixels = new int[10 * 3];
        // Colours repeat red, green, blue across the 30 pixels, so every palette index appears in
        // every row.
        for (int i = 0; i < pixels.length; i++) pixels[i] = palette[i % 3];
        PngOptions options = new PngOptions();
        // Colour type 3 is indexed colour; at 2 bits per pixel a 10-pixel row packs into 20 bits,
        // three bytes with 4 padding bits, so both the packing and the row end must be right for
        // the colours to survive.
        options.setColorType(3);
        options.setBitDepth((byte) 2);
        options.setPalette(new ColorPalette(palette));
        // Progressive turns on Adam7 interlacing, whose passes hold partial rows that must be
        // packed the same way.
        options.setProgressive(interlaced);
        PngImage image = new PngImage(10, 3);
        image.setPalette(options.getPalette());
        image.saveArgb32Pixels(image.getBounds(), pixels);
        MemoryStream ms = new MemoryStream();
        PngImage.savePng(ms, image, options);
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(ms.toArray()));
        // ImageIO decodes the file independently of PngImage, and pixel i sits at column i % 10,
        // row i / 10.
        for (int i = 0; i < pixels.length; i++) assertEquals(pixels[i], back.getRGB(i % 10, i / 10), "pixel " + i);
    }

    @Test
    public void palettePngBelowEightBitsKeepsItsIndices() throws Exception {
        assertPalettePngKeepsItsColors(false);
    }

    @Test
    public void interlacedPalettePngBelowEightBitsKeepsItsIndices() throws Exception {
        assertPalettePngKeepsItsColors(true);
    }

    @Test
    public void exifDirectoryEndsInAFourByteNextOffset() {
        MemoryStream ms = new MemoryStream();
        TiffStream stream = new TiffStream(ms);
        // The header written here fixes the byte order; the checks below read it as little-endian.
        TiffTagsSaver.writeTiffHeader(stream);
        TiffShortType width = new TiffShortType(256);
        width.setValues(new int[] {1});
        TiffShortType subjectArea = new TiffShortType(0x9214);
        subjectArea.setValues(new int[] {1, 2, 3});
        // Width goes in the main directory and tag 0x9214 with three shorts in the Exif directory,
        // which must be reached through a pointer entry.
        TiffTagsSaver saver = new TiffTagsSaver(new TiffDataType[] {width}, new TiffDataType[] {subjectArea}, null);
        // The second argument places the tag data after the header and the estimated size of the
        // tags.
        saver.writeTags(stream, TiffTagsSaver.HeaderSize + saver.estimateTagsInfoSize(), true);

        ByteBuffer b = ByteBuffer.wrap(ms.toArray()).order(ByteOrder.LITTLE_ENDIAN);
        // Bytes 4..7 of the header hold the offset of the first directory.
        int ifd = b.getInt(4);
        // Two entries: width and the pointer to the Exif directory.
        assertEquals(2, b.getShort(ifd));
        // Each entry is 12 bytes after the 2-byte count, so the second starts at ifd+14, and its
        // tag must be 34665, the Exif pointer.
        assertEquals(34665, b.getShort(ifd + 2 + 12) & 0xFFFF);
        // Within an entry, tag, type and count take 8 bytes, leaving the value field at +8, which
        // here holds the Exif directory offset.
        int exif = b.getInt(ifd + 2 + 12 + 8);
        assertEquals(1, b.getShort(exif));
        assertEquals(0x9214, b.getShort(exif + 2) & 0xFFFF);
        assertEquals(0, b.getInt(exif + 2 + 12)); // the next-directory offset
        // Three shorts are 6 bytes, more than the 4-byte value field holds, so the field holds an
        // offset to them instead.
        int values = b.getInt(exif + 2 + 8);
        // The values must follow directly after the single entry and the 4-byte next-directory
        // offset.
        assertEquals(exif + 2 + 12 + 4, values);
        assertArrayEquals(new short[] {1, 2, 3}, new short[] {b.getShort(values), b.getShort(values + 2), b.getShort(values + 4)});
    }

    private static MemoryStream growableStream(String text) {
        MemoryStream stream = new MemoryStream();
        // The MemoryStream starts empty so it can grow, and text.length() equals the byte count
        // because the text is ASCII.
        stream.write(text.getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, text.length());
        stream.setPosition(0);
        return stream;
    }

    private static String readAll(SplitStreamContainer split) {
        split.setPosition(0);
        byte[] buffer = new byte[32];
        // One read of up to 32 bytes is expected to return the whole content, and its count sets
        // the string's length.
        int read = split.read(buffer, 0, buffer.length);
        return new String(buffer, 0, read, java.nio.charset.StandardCharsets.US_ASCII);
    }

    @Test
    public void splitStreamInsertsWritesReadsAndCutsAcrossRanges() {
        SplitStreamContainer split = new SplitStreamContainer(growableStream("ABCDEF"));
        // The split now reads "ABxyCDEF", with the original stream divided into "AB" and "CDEF"
        // around the inserted "xy".
        split.insert(2, new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer(
                growableStream("xy")), true);
        // the tail range now reads "CDEF" from offset 2 of its backing stream
        split.insert(6, new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer(
                growableStream("z")), true);
        // Origin 2 seeks relative to the end, so the write appends after "EF".
        split.seek(0, 2);
        split.write(new byte[] {'!', '!'}, 0, 2);
        assertEquals("ABxyCDzEF!!", readAll(split));

        // Cutting to 3 bytes ends inside the inserted "xy" range, dropping its "y" and every range
        // after it.
        split.setLength(3);
        assertEquals("ABx", readAll(split));
    }

    @Test
    public void fileCreateSourceOfAPathKeepsTheWrittenFile(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("out.bin");
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer container =
                new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.FileCreateSource(file.toString())
                        .getStreamContainer();
        container.write(new byte[] {1, 2, 3});
        // The file is read only after dispose, which must leave the written bytes on disk.
        container.dispose();
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file));
    }

    @Test
    public void syncStreamOfAnEmptySourceGivesNoBytesAndClosesTwice() {
        SyncStream sync = SyncStreamProvider.getInstance().getSyncStream(new MemoryStream());
        assertEquals(0, sync.toArray().length);
        sync.close();
        // A second close must not throw, and the stream must report itself disposed afterwards.
        sync.close();
        assertTrue(sync.getDisposed());
    }

    @Test
    public void indexedPixelsConvertToEightBitGrayscale() {
        com.aspose.ms.System.Drawing.Rectangle rect = new com.aspose.ms.System.Drawing.Rectangle(0, 0, 2, 1);
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverter gray =
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverterFactory
                        .getConverter(2, 1, 2,
                                new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorPalette(
                                        new int[] {0xFF000000, 0xFFFF0000}),
                                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat.getRgbIndexed8Bpp(),
                                rect, null,
                                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat.getGrayscale(),
                                2, 0, null, null, 0, null);
        byte[] out = new byte[2];
        // Index 1 is red and index 0 black in the palette, so red gives 255×0.2126 ≈ 54 and black
        // gives 0.
        gray.convert(rect, new byte[] {1, 0}, 0, out, 0);
        assertArrayEquals(new byte[] {54, 0}, out); // red weighs 0.2126
    }

    @Test
    public void coreJpegLoaderReadsTheFrameOfAProgressiveJpeg() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        // MODE_DEFAULT makes the JDK writer emit a progressive JPEG, a SOF2 frame with several
        // scans.
        param.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
        try (ImageOutputStream out = ImageIO.createImageOutputStream(jpeg)) {
            writer.setOutput(out);
            // A blank 16x8 image is enough, since only the frame's size is checked.
            writer.write(null, new IIOImage(new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB), null, null), param);
        }
        writer.dispose();

        // SOF2 is read like a baseline frame, as the core's decoding controller decodes progressive scans
        JpegLoaderInfo info = JpegLoader.getJpegInfo(
                new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer(new MemoryStream(jpeg.toByteArray())), null);
        assertEquals(16, info.getWidth());
        assertEquals(8, info.getHeight());
    }

    @Test
    public void cachedColorsKeepTheirValuesWhenLoadedThroughAPalette() {
        int[] colors = {0xFF202020, 0xFFE0E0E0};
        int[][] loaded = new int[1][];
        // The palette holds only black and white; the dark and light source colours are expected
        // to snap to the nearer entry.
        new MsCacheDataLoaderImpl(colors, new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorPalette(
                new int[] {0xFF000000, 0xFFFFFFFF})).loadPartialArgb32Pixels(new com.aspose.ms.System.Drawing.Rectangle(0, 0, 2, 1),
                (rectangle, pixels, start, end) -> loaded[0] = pixels.clone());
        assertArrayEquals(new int[] {0xFF000000, 0xFFFFFFFF}, loaded[0]);
        // The input array must be unchanged, so the palette mapping works on a copy.
        assertArrayEquals(new int[] {0xFF202020, 0xFFE0E0E0}, colors);
    }

    @Test
    public void jpegDataWriterConvertsEveryChunk() {
        java.util.List<byte[]> sent = new java.util.ArrayList<>();
        MsRgbWriter writer = new MsRgbWriter(new IPartialRawDataLoader() {
            public void process(com.aspose.ms.System.Drawing.Rectangle r, byte[] bytes,
                    com.aspose.ms.System.Drawing.Point a, com.aspose.ms.System.Drawing.Point b) { sent.add(bytes.clone()); }
            public void process(com.aspose.ms.System.Drawing.Rectangle r, byte[] bytes, com.aspose.ms.System.Drawing.Point a,
                    com.aspose.ms.System.Drawing.Point b, com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions o) { }
        });
        com.aspose.ms.System.Drawing.Rectangle pixel = new com.aspose.ms.System.Drawing.Rectangle(0, 0, 1, 1);
        com.aspose.ms.System.Drawing.Point origin = new com.aspose.ms.System.Drawing.Point();
        writer.process(pixel, new byte[] {1, 2, 3}, origin, origin);
        writer.process(pixel, new byte[] {4, 5, 6}, origin, origin);
        // An int chunk holds packed ARGB; 0xFF0A0B0C must reach the loader as R, G, B bytes 10,
        // 11, 12 with alpha dropped.
        writer.process(pixel, new int[] {0xFF0A0B0C}, origin, origin);
        // The second chunk must carry its own bytes, not those of the first.
        assertArrayEquals(new byte[] {4, 5, 6}, sent.get(1));
        assertArrayEquals(new byte[] {10, 11, 12}, sent.get(2));
    }

    @Test
    public void cmykJpegDataWriterGivesFourBytesForEachRgbPixel() {
        byte[][] sent = new byte[1][];
        MsCmykWriter writer = new MsCmykWriter(new IPartialRawDataLoader() {
            public void process(com.aspose.ms.System.Drawing.Rectangle r, byte[] bytes,
                    com.aspose.ms.System.Drawing.Point a, com.aspose.ms.System.Drawing.Point b) { sent[0] = bytes.clone(); }
            public void process(com.aspose.ms.System.Drawing.Rectangle r, byte[] bytes, com.aspose.ms.System.Drawing.Point a,
                    com.aspose.ms.System.Drawing.Point b, com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions o) { }
        }, null, null);
        com.aspose.ms.System.Drawing.Point origin = new com.aspose.ms.System.Drawing.Point();
        writer.process(new com.aspose.ms.System.Drawing.Rectangle(0, 0, 1, 1), new byte[] {(byte) 255, 0, 0}, origin, origin);
        // Red is C=0, M=255, Y=255, K=0; inverted, that gives 255, 0, 0, 255.
        assertArrayEquals(new byte[] {(byte) 255, 0, 0, (byte) 255}, sent[0]); // pure red, stored inverted
    }

    @Test
    public void xmpComplexTypeWritesTheXmpTextOfItsValues() {
        ComplexTypeBase type = new ComplexTypeBase("p", "http://example.org/p/");
        type.add("p:flag", new XmpBoolean(true));
        type.add("p:count", new XmpInteger(5));
        // Values are written in the order added, each element on its own line, with the boolean
        // spelled "True".
        assertEquals("<p:flag>True</p:flag>\n<p:count>5</p:count>\n", type.getXmpRepresentation());
    }

    @Test
    public void xmpResourceRefWritesTheInstanceIdAsInstanceId() {
        ResourceRef ref = new ResourceRef();
        ref.setInstanceId("xmp.iid:01");
        assertEquals("<stRef:instanceID>xmp.iid:01</stRef:instanceID>\n", ref.getXmpRepresentation());
    }

    @Test
    public void xmpTimeAndTimecodeWriteTheirValuesUnderTheirOwnNames() {
        // a Time is scale and value, a Timecode is timeFormat and timeValue
        assertEquals("<xmpDM:scale>1/25</xmpDM:scale>\n<xmpDM:value>5</xmpDM:value>\n",
                new Time(new Rational(1, 25), 5).getXmpRepresentation());
        // Only the trailing timeValue element is checked.
        assertTrue(new Timecode(TimeFormat.getTimecode25(), "00:00:01:00").getXmpRepresentation()
                .endsWith("<xmpDM:timeValue>00:00:01:00</xmpDM:timeValue>\n"));
    }

    private static final byte[] PNG_SIGNATURE = {(byte) 137, 80, 78, 71, 13, 10, 26, 10};

    @Test
    public void pngReaderRefusesAFileCutInsideItsHeader() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(PNG_SIGNATURE);
        // In the PNG chunk layout the first 8 bytes are length and type, so keeping 8+5 leaves
        // only 5 of the 13 IHDR data bytes (width 4, height 4, bit depth 8, rest zero).
        png.write(Arrays.copyOf(chunk("IHDR", ByteBuffer.allocate(13).putInt(4).putInt(4).put((byte) 8).array()), 8 + 5));
        // The reader must fail while reading the header inside its constructor.
        assertThrows(PngjInputException.class, () -> new PngReader(new ByteArrayInputStream(png.toByteArray()), "cut.png"));
    }

    @Test
    public void damagedCompressedTextLeavesTheOtherTextsInStep() throws Exception {
        ByteArrayOutputStream base = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", base);
        byte[] file = base.toByteArray();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(text)) {
            deflater.write("good".getBytes(StandardCharsets.ISO_8859_1));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // IEND has a 4-byte length, 4-byte type, no data and a 4-byte CRC, 12 bytes in all, so the
        // new chunks go just before it.
        png.write(file, 0, file.length - 12); // all but IEND
        // Keyword "a", its zero separator and compression method 0, followed by bytes that are not
        // a valid zlib stream.
        png.write(chunk("zTXt", new byte[] {'a', 0, 0, (byte) 0xFF, (byte) 0xFF, 1, 2}));
        // Keyword "b" with method 0 and the real deflated "good", passed to chunk as two parts.
        png.write(chunk("zTXt", new byte[] {'b', 0, 0}, text.toByteArray()));
        png.write(file, file.length - 12, 12);

        PngReader reader = new PngReader(new ByteArrayInputStream(png.toByteArray()), "text.png");
        Element root = (Element) reader.getMetadata().getAsTree("javax_imageio_png_1.0");
        NodeList entries = root.getElementsByTagName("zTXtEntry");
        // Only the good entry survives, with its own keyword and text, so the damaged chunk
        // neither appears nor shifts values onto the wrong entry.
        assertEquals(1, entries.getLength());
        assertEquals("b", ((Element) entries.item(0)).getAttribute("keyword"));
        assertEquals("good", ((Element) entries.item(0)).getAttribute("text"));
    }

    @Test
    public void cmykTiffIsConvertedThroughItsEmbeddedProfile() {
        // a CMYK printer profile whose A2B0 lut8 maps every colour to Lab (50, 0, 0), a mid grey
        ByteBuffer icc = ByteBuffer.allocate(128 + 16 + 48 + 1024 + 48 + 768);
        // Profile size, a zero field and version 2.1, then device class, colour space and
        // connection space as three 4-byte signatures.
        icc.putInt(icc.capacity()).putInt(0).putInt(0x02100000).put("prtrCMYKLab ".getBytes(StandardCharsets.US_ASCII));
        icc.position(36);
        icc.put("acsp".getBytes(StandardCharsets.US_ASCII)).position(68);
        // The illuminant at offset 68 is three s15.16 values.
        icc.putInt(0xF6D6).putInt(0x10000).putInt(0xD32D).position(128); // D50
        // Tag table at 128: one tag, A2B0, whose data starts at 144 and runs to the end of the
        // profile.
        icc.putInt(1).put("A2B0".getBytes(StandardCharsets.US_ASCII)).putInt(144).putInt(icc.capacity() - 144);
        // After the signature and a reserved word, one int packs the input, output and grid-point
        // counts with a zero pad byte.
        icc.put("mft1".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0x04030200); // 4 in, 3 out, 2 grid points
        for (int i = 0; i < 9; i++) icc.putInt(i % 4 == 0 ? 0x10000 : 0); // identity matrix
        // The byte cast wraps i, so each 256-entry table holds value v at index v and maps every
        // input to itself.
        for (int i = 0; i < 4 * 256; i++) icc.put((byte) i); // input curves
        // 2^4 = 16 grid points of 3 outputs give 48 bytes; filling all with 128 makes the output
        // the same for any input.
        for (int i = 0; i < 48; i++) icc.put((byte) 128); // grid
        for (int i = 0; i < 3 * 256; i++) icc.put((byte) i); // output curves
        // a 1x1 uncompressed 8-bit CMYK TIFF of one cyan pixel carrying that profile
        ByteBuffer tif = ByteBuffer.allocate(134 + icc.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian header, first directory at offset 8, holding 9 entries.
        tif.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8).putShort((short) 9);
        // Each entry is tag, type, count, value or offset: 1x1 size, four 8-bit samples listed at
        // 122, no compression, photometric 5 for separated CMYK, one 4-byte strip at 130, and the
        // ICC profile tag 34675 at 134.
        int[][] tags = {{256, 3, 1, 1}, {257, 3, 1, 1}, {258, 3, 4, 122}, {259, 3, 1, 1}, {262, 3, 1, 5},
                {273, 4, 1, 130}, {277, 3, 1, 4}, {279, 4, 1, 4}, {34675, 7, icc.capacity(), 134}};
        for (int[] t : tags) tif.putShort((short) t[0]).putShort((short) t[1]).putInt(t[2]).putInt(t[3]);
        // The next-directory offset 0 fills 118..121, the four shorts of 8 fill 122..129, the
        // little-endian 0xFF puts C=255 and M=Y=K=0 at 130, and the profile follows at 134.
        tif.putInt(0).putLong(0x0008000800080008L).putInt(0xFF).put(icc.array());
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffFrame frame =
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.tiff.AsposeMsTiffLoader.read(new MemoryStream(tif.array())).getActiveFrame();
        // A cyan pixel coming out as neutral grey 0x77 shows that the profile's constant grid, not
        // a plain CMYK formula, decided the colour.
        assertEquals(0xFF777777, frame.loadArgb32Pixels(frame.getBounds())[0]);
    }
}
