/*
 * Builds PSD and PSB byte layouts by hand, big-endian because that is ByteBuffer's default, and
 * checks readers, loaders and writers against them. Headers are read through PsdHeader, whose read
 * throws on refused input while tryRead returns null. The header then drives PsdRawRowLoader,
 * which decodes planar rows into Colors for a rectangle. Descriptor structures and image resources
 * are loaded from bytes. Where a save exists, the result is written back and compared byte for
 * byte.
 */
package com.aspose.imaging.tests;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.imaging.exceptions.imageformats.PsdImageException;
import com.aspose.imaging.fileformats.psd.PsdLoadOptions;
import com.aspose.imaging.fileformats.psd.PsdRawRowLoader;
import com.aspose.imaging.fileformats.psd.layers.GlobalLayerMaskInfo;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DoubleStructure;
import com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.EnumeratedDescriptorStructure;
import com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.IntegerStructure;
import com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.StringStructure;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.exceptions.imageformats.PsdImageResourceException;
import com.aspose.imaging.fileformats.psd.resources.GridAndGuidesResouce;
import com.aspose.imaging.fileformats.psd.resources.ThumbnailResource;
import com.aspose.imaging.fileformats.psd.resources.TransparencyIndexResource;
import com.aspose.imaging.internal.imageresources.GridAndGuidesResourceLoader;
import com.aspose.imaging.internal.imageresources.Thumbnail4ResourceLoader;
import com.aspose.imaging.internal.imageresources.ThumbnailResourceLoader;
import com.aspose.imaging.internal.imageresources.TransparencyIndexResourceLoader;
import com.aspose.imaging.internal.pixelcodecs.ByteChannelPacker;
import com.aspose.imaging.internal.pixelcodecs.MonochromePacker;
import com.aspose.imaging.internal.psdsections.LayerAndMaskInformation;
import com.aspose.imaging.internal.psdsections.PsbHeader;
import com.aspose.imaging.internal.psdsections.PsdHeader;
import com.aspose.imaging.internal.typetoolinfoloaders.DoubleStructureLoader;
import com.aspose.imaging.internal.typetoolinfoloaders.EnumeratedDescriptorStructureLoader;
import com.aspose.imaging.internal.typetoolinfoloaders.IntegerStructureLoader;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * PSD structures read from and written to bytes laid out as the PSD format documents them.
 */
public class PsdStructuresTest {
    private static StreamContainer container(byte[] data) {
        return new StreamContainer(new MemoryStream(data));
    }

    /**
     * This rewinds to the start before reading, because after a write the position sits at the
     * end. The int cast assumes the stream fits in an array.
     */
    private static byte[] bytes(StreamContainer c) {
        c.seek(0, 0);
        byte[] result = new byte[(int) c.getLength()];
        c.read(result);
        return result;
    }

    /** 26-byte header: 8BPS, version, 6 reserved, channels, height, width, depth, mode. */
    private static byte[] header(int version, int channels, int height, int width, int depth, int mode) {
        return ByteBuffer.allocate(26).put("8BPS".getBytes(StandardCharsets.US_ASCII)).putShort((short) version)
                .put(new byte[6]).putShort((short) channels).putInt(height).putInt(width)
                .putShort((short) depth).putShort((short) mode).array();
    }

    /**
     * This writes a zero length followed by a four-character key. Keys such as "Sz  " keep their
     * trailing spaces to fill the four bytes.
     */
    private static byte[] classId(String key) {
        ByteBuffer b = ByteBuffer.allocate(8);
        b.putInt(0).put(key.getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    @Test
    public void headerIsReadWrittenBackAndNonPsdRefused() {
        // The header is version 1, 3 channels, height 2, width 3, 8 bits and colour mode 3 (RGB).
        byte[] data = header(1, 3, 2, 3, 8, 3);
        PsdHeader h = PsdHeader.read(container(data));
        assertEquals(3, h.getChannelCount());
        assertEquals(2, h.getHeight());
        assertEquals(3, h.getWidth());
        assertEquals(8, h.getBitDepth());
        assertEquals(3, h.getColorMode());
        assertEquals(1, h.getVersion());

        StreamContainer out = new StreamContainer(new MemoryStream());
        h.write(out);
        // Writing back gives the same 26 bytes, including the reserved zeros.
        assertArrayEquals(data, bytes(out));

        // Version 2 yields a PsbHeader, and its height of 40000 is accepted, whereas the same
        // height in a version 1 header is refused below.
        PsdHeader psb = PsdHeader.tryRead(container(header(2, 1, 40000, 5, 16, 1)));
        assertTrue(psb instanceof PsbHeader);
        assertEquals(2, psb.getVersion());
        assertEquals(40000, psb.getHeight());

        byte[] png = new byte[26];
        // The first eight bytes hold a PNG signature rather than 8BPS, so tryRead returns null and
        // read throws.
        System.arraycopy(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, png, 0, 8);
        assertNull(PsdHeader.tryRead(container(png)));
        assertThrows(PsdImageException.class, () -> PsdHeader.read(container(png)));
        // too short, 1-bit RGB, a PSD height over 30000
        assertThrows(PsdImageException.class, () -> PsdHeader.read(container(new byte[10])));
        assertThrows(PsdImageException.class, () -> PsdHeader.read(container(header(1, 3, 2, 2, 1, 3))));
        assertThrows(PsdImageException.class, () -> PsdHeader.read(container(header(1, 1, 40000, 5, 8, 1))));
        // A 12-bit depth is also refused quietly.
        assertNull(PsdHeader.tryRead(container(header(1, 1, 2, 2, 12, 1))));
        // quiet mode also for an unknown version and a 16-bit indexed image
        assertNull(PsdHeader.tryRead(container(header(3, 1, 2, 2, 8, 1))));
        assertNull(PsdHeader.tryRead(container(header(1, 1, 2, 2, 16, 2))));
    }

    @Test
    public void layerAndMaskSectionsAndGlobalMask() {
        // a PSB (version 2) has an 8-byte section length, a PSD (version 1) a 4-byte one
        LayerAndMaskInformation info = LayerAndMaskInformation.read(container(ByteBuffer.allocate(8).putLong(1234).array()), 2);
        assertEquals(1234, info.getLength());
        // For a PSD only the first 4 bytes, 430, form the length, and the 422 after them does not
        // change it.
        assertEquals(430, LayerAndMaskInformation.read(container(ByteBuffer.allocate(8).putInt(430).putInt(422).array()), 1).getLength());
        // A zero length is reported as zero whatever follows it.
        assertEquals(0, LayerAndMaskInformation.read(container(ByteBuffer.allocate(8).putInt(0).putInt(85).array()), 1).getLength());
        // Five bytes cannot hold an 8-byte PSB length.
        assertThrows(PsdImageException.class, () -> LayerAndMaskInformation.read(container(new byte[5]), 2));

        GlobalLayerMaskInfo mask = new GlobalLayerMaskInfo();
        mask.setOverlayColorSpace((short) 8);
        mask.setAlphaMask((short) 1);
        mask.setRedMask((short) 2);
        mask.setGreenMask((short) 3);
        mask.setBlueMask((short) 4);
        mask.setOpacity((short) 100);
        mask.setKind((byte) 128);
        StreamContainer out = new StreamContainer(new MemoryStream());
        mask.save(out);
        // The expected bytes are a 4-byte length of 16 covering the rest, then colour space 8,
        // then the red, green and blue values 2, 3 and 4. After them come alpha 1, opacity 100,
        // kind 128 and three padding bytes, for 20 bytes in all. Alpha is saved after blue even
        // though it is set before red.
        byte[] expected = ByteBuffer.allocate(20).putInt(16).putShort((short) 8).putShort((short) 2).putShort((short) 3)
                .putShort((short) 4).putShort((short) 1).putShort((short) 100).put((byte) 128).put(new byte[3]).array();
        assertArrayEquals(expected, bytes(out));
    }

    @Test
    public void descriptorStructuresLoadAndSaveBack() {
        // These 20 bytes are 8 of class ID, the type key doub and an 8-byte double.
        byte[] dbl = ByteBuffer.allocate(20).put(classId("Sz  ")).put("doub".getBytes(StandardCharsets.US_ASCII))
                .putDouble(12.5).array();
        // These 16 bytes are the class ID, the type key long and a 4-byte int.
        byte[] lng = ByteBuffer.allocate(16).put(classId("Rslt")).put("long".getBytes(StandardCharsets.US_ASCII))
                .putInt(-7).array();
        ByteArrayOutputStream en = new ByteArrayOutputStream();
        // Here the key has an explicit length of 6 followed by six characters, not the zero-length
        // form. Then come the type key enum and the type ID and enum name as class IDs, 30 bytes
        // in all.
        en.writeBytes(ByteBuffer.allocate(4).putInt(6).array());
        en.writeBytes("Orient".getBytes(StandardCharsets.US_ASCII));
        en.writeBytes("enum".getBytes(StandardCharsets.US_ASCII));
        en.writeBytes(classId("Ornt"));
        en.writeBytes(classId("Hrzn"));
        byte[] enumBytes = en.toByteArray();

        StreamContainer c = container(dbl);
        assertTrue(new DoubleStructureLoader().canLoad(c));
        // The integer loader refuses these bytes, whose type key is doub.
        assertFalse(new IntegerStructureLoader().canLoad(container(dbl)));
        // The same container is rewound so that load starts at the class ID after canLoad has
        // looked at it.
        c.seek(0, 0);
        DoubleStructure d = (DoubleStructure) new DoubleStructureLoader().load(c);
        assertEquals(12.5, d.getValue());
        assertEquals("Sz  ", d.getKeyName().getClassName());
        assertSaved(dbl, d);

        IntegerStructure i = (IntegerStructure) new IntegerStructureLoader().load(container(lng));
        assertEquals(-7, i.getValue());
        assertSaved(lng, i);

        assertTrue(new EnumeratedDescriptorStructureLoader().canLoad(container(enumBytes)));
        EnumeratedDescriptorStructure e = (EnumeratedDescriptorStructure) new EnumeratedDescriptorStructureLoader().load(container(enumBytes));
        assertEquals("Orient", e.getKeyName().getClassName());
        assertEquals("Ornt", e.getTypeID().getClassName());
        assertEquals("Hrzn", e.getEnumName().getClassName());
        assertSaved(enumBytes, e);

        // a unicode string: key, 'TEXT', a count of UTF-16 units, then the big-endian units
        StringStructure text = new StringStructure(new ClassID("Txt "));
        // é is a single UTF-16 unit, so the count is 2 and the body 4 bytes, for 20 bytes in all.
        text.setValue("H\u00e9");
        assertSaved(ByteBuffer.allocate(20).put(classId("Txt ")).put("TEXT".getBytes(StandardCharsets.US_ASCII))
                .putInt(2).putChar('H').putChar('\u00e9').array(), text);

        // a 'long' body read as a double: the type key does not match
        assertThrows(PsdImageException.class, () -> new DoubleStructureLoader().load(container(lng)));
    }

    /**
     * This saves into a fresh stream, compares the bytes, and checks that getLength reports the
     * same count the save wrote.
     */
    private static void assertSaved(byte[] expected, OSTypeStructure s) {
        StreamContainer out = new StreamContainer(new MemoryStream());
        s.save(out);
        assertArrayEquals(expected, bytes(out));
        assertEquals(expected.length, s.getLength());
    }

    @Test
    public void rawRowsDecodeToColors() {
        // 3x2 RGB, 8 bits, planar: all red samples, then green, then blue.
        byte[] planes = {10, 20, 30, 40, 50, 60, 1, 2, 3, 4, 5, 6, (byte) 200, (byte) 201, (byte) 202, (byte) 203, (byte) 204, (byte) 205};
        byte[] file = new byte[7 + planes.length];
        System.arraycopy(planes, 0, file, 7, planes.length);
        PsdHeader h = PsdHeader.read(container(header(1, 3, 2, 3, 8, 3)));
        // The data offset of 7 skips the leading bytes, so the planes start at byte 7 of the file.
        PsdRawRowLoader loader = new PsdRawRowLoader(container(file), 7, h, new PsdLoadOptions());
        // Columns 1 and 2 of both rows are source indexes 1, 2, 4 and 5. They give red 20, 30, 50,
        // 60, green 2, 3, 5, 6 and blue 201, 202, 204, 205, so the first colour is 0xff1402c9.
        Color[] colors = loader.loadPixels(new Rectangle(1, 0, 2, 2));
        assertEquals(4, colors.length);
        assertEquals(0xff1402c9, colors[0].toArgb());
        assertEquals(0xff1e03ca, colors[1].toArgb());
        assertEquals(0xff3205cc, colors[2].toArgb());
        assertEquals(0xff3c06cd, colors[3].toArgb());

        // 1-bit bitmap, width 10: two bytes a row, 1 is black
        PsdHeader mono = PsdHeader.read(container(header(1, 1, 1, 10, 1, 0)));
        // Ten pixels need ten bits, rounded up to two bytes. 0x80 sets pixel 0, and 0x40 in the
        // second byte sets pixel 9.
        PsdRawRowLoader monoLoader = new PsdRawRowLoader(container(new byte[] {(byte) 0x80, (byte) 0x40}), 0, mono, null);
        Color[] m = monoLoader.loadPixels(new Rectangle(0, 0, 10, 1));
        assertEquals(0xff000000, m[0].toArgb());
        assertEquals(0xffffffff, m[1].toArgb());
        assertEquals(0xff000000, m[9].toArgb());

        // 16-bit gray: 0xffff is white, 0x8080 rounds to 128
        PsdHeader gray = PsdHeader.read(container(header(1, 1, 1, 2, 16, 1)));
        Color[] g = new PsdRawRowLoader(container(new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0x80, (byte) 0x80}), 0, gray, null)
                .loadPixels(new Rectangle(0, 0, 2, 1));
        assertEquals(0xffffffff, g[0].toArgb());
        // 0x8080 is 32896, exactly 128 × 257, so scaling 16 bits down to 8 gives 128.
        assertEquals(0xff808080, g[1].toArgb());

        // Columns 2 and 3 pass the image width of 3, so the rectangle is refused.
        assertThrows(PsdImageException.class, () -> loader.loadPixels(new Rectangle(2, 0, 2, 1)));
    }

    @Test
    public void imageResourcesLoad() {
        // raw thumbnail, 2x1, planar: red plane, green plane, blue plane
        byte[] thumb = ByteBuffer.allocate(34).putInt(0).putInt(2).putInt(1).putInt(8).putInt(8).putInt(6)
                .putShort((short) 24).putShort((short) 1).put(new byte[] {10, 20, 30, 40, 50, 60}).array();
        // The 34 bytes are format 0, width 2, height 1, row bytes 8, total size 8, size after
        // compression 6, 24 bits per pixel and 1 plane, then the 6 data bytes.
        ThumbnailResource t = (ThumbnailResource) new ThumbnailResourceLoader().load(thumb);
        assertEquals(1036, t.getId());
        // Pixel 0 takes the first byte of each plane: red 10, green 30, blue 50.
        assertEquals(0xff0a1e32, t.getThumbnailData()[0].toArgb());
        assertEquals(0xff14283c, t.getThumbnailData()[1].toArgb());
        // the 4.0 thumbnail keeps blue first
        ThumbnailResource t4 = (ThumbnailResource) new Thumbnail4ResourceLoader().load(thumb);
        assertEquals(0xff321e0a, t4.getThumbnailData()[0].toArgb());
        byte[] badWidthBytes = thumb.clone();
        // Byte 15 is the low byte of the row-byte count. It is now 7 instead of the 8 that 2
        // pixels of 24 bits, padded to 4 bytes, need, so the load is refused.
        badWidthBytes[15] = 7;
        assertThrows(PsdImageResourceException.class, () -> new ThumbnailResourceLoader().load(badWidthBytes));
        assertThrows(PsdImageResourceException.class, () -> new ThumbnailResourceLoader().load(new byte[20]));

        // The layout is version 1, grid cycles of 576 by 576 and two guides. Each guide is a
        // location in 32nds and a direction byte, so 25 × 32 reads back as 25.
        byte[] guides = ByteBuffer.allocate(26).putInt(1).putInt(576).putInt(576).putInt(2)
                .putInt(10 * 32).put((byte) 0).putInt(25 * 32).put((byte) 1).array();
        GridAndGuidesResouce g = (GridAndGuidesResouce) new GridAndGuidesResourceLoader().load(guides);
        assertEquals(576, g.getGridCycleX());
        assertEquals(2, g.getGuides().length);
        assertEquals(25, g.getGuides()[1].getLocation());
        assertEquals(1, g.getGuides()[1].getDirection());
        // Cutting to 25 bytes leaves the data one byte short of the second guide's direction.
        assertThrows(PsdImageResourceException.class,
                () -> new GridAndGuidesResourceLoader().load(java.util.Arrays.copyOf(guides, 25)));

        // Two big-endian bytes give index 7.
        TransparencyIndexResource ti = (TransparencyIndexResource) new TransparencyIndexResourceLoader().load(new byte[] {0, 7});
        assertEquals(7, ti.getTransparencyIndex());
        PsdImageResourceException e = assertThrows(PsdImageResourceException.class,
                () -> new TransparencyIndexResourceLoader().load(new byte[3]));
        // The exception carries the resource that failed, which has ID 1047.
        assertEquals(1047, e.getResource().getId());
    }

    @Test
    public void packedPlanesReadBackThroughTheRowLoader() {
        Color[] colors = {Color.fromArgb(255, 1, 2, 3), Color.fromArgb(255, 200, 100, 50), Color.fromArgb(255, 9, 8, 7),
                          Color.fromArgb(255, 0, 255, 128)};
        // 2x2 RGB, three planes of four bytes
        byte[] planes = new byte[12];
        for (int c = 0; c < 3; c++) {
            // Channel c of the four colours goes into plane c, starting at byte c × 4, in the red,
            // green, blue order the row loader reads back.
            new ByteChannelPacker().packPixels(c, colors, 0, 4, planes, c * 4, 0);
        }
        PsdHeader h = PsdHeader.read(container(header(1, 3, 2, 2, 8, 3)));
        Color[] back = new PsdRawRowLoader(container(planes), 0, h, null).loadPixels(new Rectangle(0, 0, 2, 2));
        for (int i = 0; i < 4; i++) {
            assertEquals(colors[i].toArgb(), back[i].toArgb());
        }

        // bitmap mode: dark pixels set their bit, which reads back black; starting at bit 6
        Color[] mono = {Color.getWhite(), Color.getBlack(), Color.getBlack(), Color.getWhite(), Color.getBlack()};
        byte[] bits = {(byte) 0x80, 0};
        // Bits count from the high end of byte 0. Bits 6 to 10 receive white, black, black, white,
        // black, so bits 7, 8 and 10 are set. That gives 0x81 in the first byte, with the 0x80
        // already there, and 0xa0 in the second.
        new MonochromePacker().packPixels(0, mono, 0, 5, bits, 0, 6);
        assertEquals((byte) 0x81, bits[0]);
        assertEquals((byte) 0xa0, bits[1]);
        PsdHeader bitmap = PsdHeader.read(container(header(1, 1, 1, 11, 1, 0)));
        // Reading an 11-pixel row from column 6 returns the same five colours.
        Color[] read = new PsdRawRowLoader(container(bits), 0, bitmap, null).loadPixels(new Rectangle(6, 0, 5, 1));
        for (int i = 0; i < 5; i++) {
            assertEquals(mono[i].toArgb(), read[i].toArgb());
        }
    }
}
