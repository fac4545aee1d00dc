/*
 * Saves deck.pptx as TIFF and reads the result back through ImageIO's TIFF reader. The first test
 * checks the page count, the page size, a fill pixel, and the resolution and compression stored in
 * the native metadata. The second checks each compression type's pixel depth and its name in the
 * standard metadata. The third saves notes pages. dump flattens a metadata DOM tree into a tag
 * string, so the tests can assert with substring searches.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import org.junit.jupiter.api.Test;

/** All slides saved as one multi-page TIFF, and with their notes pages. */
class SlideTiffTest {

    /**
     * Takes the first reader ImageIO offers for the stream and attaches it, so pages can then be
     * read by index. The reader keeps the stream.
     */
    private static ImageReader read(byte[] tiff) throws Exception {
        ImageInputStream in = ImageIO.createImageInputStream(new java.io.ByteArrayInputStream(tiff));
        ImageReader reader = ImageIO.getImageReaders(in).next();
        reader.setInput(in);
        return reader;
    }

    @Test
    void savesEachSlideAsAPageAtTheOptionsSizeAndResolution() throws Exception {
        PresentationEx pres = new PresentationEx("src/test/resources/pptx/deck.pptx");
        TiffOptions options = new TiffOptions();
        options.setImageSize(new Dimension(480, 270));
        options.setDpiX(150);
        options.setDpiY(150);
        options.setCompressionType(TiffCompressionTypes.LZW);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Tiff, options);

        ImageReader tiff = read(out.toByteArray());
        // With true, the reader scans the whole file for the count: one page per slide.
        assertEquals(3, tiff.getNumImages(true));
        BufferedImage second = tiff.read(1);
        assertEquals(480, second.getWidth());
        assertEquals(270, second.getHeight());
        // 480 x 270 is half of 960 x 540, so the title fill seen at (480, 70) at full size shows
        // here at (240, 35).
        assertEquals(0x729fcf, second.getRGB(240, 35) & 0xFFFFFF);       // the title's fill
        IIOMetadata metadata = tiff.getImageMetadata(0);
        String xml = dump((org.w3c.dom.Node) metadata.getAsTree(metadata.getNativeMetadataFormatName()));
        // TIFF resolution is stored per centimetre: 150 / 2.54 = 59.0551, written as the rational
        // 590551 / 10000.
        assertTrue(xml.contains("name=XResolution><TIFFRationals><TIFFRational value=590551/10000>"), xml);   // 150 dpi in px/cm
        assertTrue(xml.contains("LZW"), xml);
    }

    /** The options' compression reaches the encoder: CCITT pages are drawn bilevel, None leaves them uncompressed. */
    @Test
    void compressionTypesAreWritten() throws Exception {
        PresentationEx pres = new PresentationEx("src/test/resources/pptx/deck.pptx");
        String[] written = new String[2];
        int[] types = { TiffCompressionTypes.CCITT4, TiffCompressionTypes.None };
        for (int i = 0; i < types.length; i++) {
            TiffOptions options = new TiffOptions();
            options.setImageSize(new Dimension(160, 90));
            options.setCompressionType(types[i]);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, SaveFormat.Tiff, options);
            ImageReader tiff = read(out.toByteArray());
            // The standard metadata format names the compression in its CompressionTypeName node,
            // which the checks below read.
            written[i] = dump((org.w3c.dom.Node) tiff.getImageMetadata(0).getAsTree("javax_imageio_1.0"));
            // CCITT T.6 encodes bilevel images only, so the first page is 1 bit per pixel, while
            // the uncompressed page keeps 32.
            assertEquals(i == 0 ? 1 : 32, tiff.read(0).getColorModel().getPixelSize());
        }
        assertTrue(written[0].contains("<CompressionTypeName value=CCITT T.6>"), written[0]);
        assertTrue(written[1].contains("<CompressionTypeName value=None>"), written[1]);
    }

    @Test
    void notesPagesShowTheSlideAndItsNotes() throws Exception {
        PresentationEx pres = new PresentationEx("src/test/resources/pptx/deck.pptx");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.TiffNotes);

        ImageReader tiff = read(out.toByteArray());
        assertEquals(3, tiff.getNumImages(true));
        // A notes page is portrait A4: 720 px over 595 pt makes about 1.21 px per point.
        BufferedImage notes = tiff.read(0);                                 // 595 x 842 pt, 720 px wide
        assertEquals(720, notes.getWidth());
        assertTrue(notes.getHeight() > notes.getWidth());
        // the slide in the slide image frame (56.7 pt, 56.7 pt, 453.5 by 255.1 pt): its title's fill
        assertEquals(0x729fcf, notes.getRGB(300, 140) & 0xFFFFFF);
        int dark = 0;
        for (int y = 420; y < 470; y++)
            for (int x = 70; x < 400; x++)
                if ((notes.getRGB(x, y) & 0xFF) < 80)
                    dark++;
        assertTrue(dark > 100);                                              // "Speaker notes for the title."
        // A slide without notes is saved at its own 960 x 540 size, so its page height is 540.
        assertEquals(540, tiff.read(2).getHeight());                        // slide 3 has no notes: its slide
    }

    /**
     * Recurses depth-first. Attribute values are appended without quotes, which is why the
     * searches look for value=None rather than value="None". Text nodes have no attributes, so the
     * null check skips them.
     */
    private static String dump(org.w3c.dom.Node node) {
        StringBuilder b = new StringBuilder("<" + node.getNodeName());
        if (node.getAttributes() != null)
            for (int i = 0; i < node.getAttributes().getLength(); i++)
                b.append(' ').append(node.getAttributes().item(i).getNodeName()).append('=').append(node.getAttributes().item(i).getNodeValue());
        b.append('>');
        for (org.w3c.dom.Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
            b.append(dump(c));
        return b.toString();
    }
}
