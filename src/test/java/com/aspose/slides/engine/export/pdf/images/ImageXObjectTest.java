/*
 * Each test encodes a BufferedImage with ImageIO, wraps the bytes in an ImageXObject, and draws it
 * on a page built by OnePageFile. PDFBox then opens the file, and the image bound as X1 is checked
 * for its filters, soft mask, size and decoded pixels. The save options and the crop vary from
 * test to test.
 */
package com.aspose.slides.engine.export.pdf.images;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.OnePageFile;
import com.aspose.slides.core.callout.pdf.PdfSaveOptions;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.halftone.RelativeRect;
import com.aspose.slides.util.DocumentProperties;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import javax.imageio.ImageIO;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.jupiter.api.Test;

/** Pictures in the PDF: what the image XObject holds, PDFBox decodes back to the picture. */
class ImageXObjectTest {

    @Test
    void pngWithAlphaComesBackWithItsColoursAndSoftMask() throws Exception {
        BufferedImage png = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 4; x++)
                png.setRGB(x, y, x == 0 ? 0x00000000 : 0xFFCC2211);

        try (PDDocument doc = writeAndRead(new PdfSaveOptions(), encode(png, "png"), null)) {
            PDImageXObject image = imageOf(doc);
            assertEquals(4, image.getWidth());
            // The PNG is written with Flate, and its alpha is split off into a soft mask.
            assertEquals(COSName.FLATE_DECODE, image.getCOSObject().getFilters());
            assertNotNull(image.getCOSObject().getDictionaryObject(COSName.SMASK));
            BufferedImage back = image.getImage();
            assertEquals(0xCC2211, back.getRGB(2, 1) & 0xFFFFFF);
            assertEquals(0xFF, back.getRGB(2, 1) >>> 24);
            // Column 0 comes back with alpha 0, which shows that the soft mask is applied on
            // decode.
            assertEquals(0, back.getRGB(0, 1) >>> 24);
        }
    }

    @Test
    void jpegStaysJpegAndTheQualityOptionReencodesIt() throws Exception {
        BufferedImage photo = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Fixed-seed noise gives the same JPEG on every run. Noise compresses badly, so a lower
        // quality setting clearly shrinks it.
        Random random = new Random(3);
        for (int y = 0; y < 48; y++)
            for (int x = 0; x < 64; x++)
                photo.setRGB(x, y, random.nextInt(0x1000000));
        byte[] jpeg = encode(photo, "jpg");

        PdfSaveOptions full = new PdfSaveOptions();
        full.setJpegQuality(100);
        try (PDDocument doc = writeAndRead(full, jpeg, null)) {
            PDImageXObject kept = imageOf(doc);
            assertEquals(COSName.DCT_DECODE, kept.getCOSObject().getFilters());
            // At quality 100 the original JPEG bytes are kept, so the stream length equals the
            // input length.
            assertEquals(jpeg.length, kept.getCOSObject().getLength());
        }

        PdfSaveOptions low = new PdfSaveOptions();
        low.setJpegQuality(20);
        try (PDDocument doc = writeAndRead(low, jpeg, null)) {
            PDImageXObject reencoded = imageOf(doc);
            assertEquals(COSName.DCT_DECODE, reencoded.getCOSObject().getFilters());
            // At quality 20 the image is re-encoded as JPEG and must come out below half the
            // original size.
            assertTrue(reencoded.getCOSObject().getLength() < jpeg.length / 2);
            assertEquals(64, reencoded.getImage().getWidth());
        }
    }

    @Test
    void aCropCutsThePictureBeforeItIsWritten() throws Exception {
        BufferedImage png = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 10; y++)
            for (int x = 0; x < 10; x++)
                png.setRGB(x, y, x < 5 ? 0x0000FF : 0x00FF00);

        // Half the width cut off on the left.
        try (PDDocument doc = writeAndRead(new PdfSaveOptions(), encode(png, "png"), new RelativeRect(0.5, 0, 0, 0))) {
            PDImageXObject image = imageOf(doc);
            assertEquals(5, image.getWidth());
            assertEquals(10, image.getHeight());
            assertEquals(0x00FF00, image.getImage().getRGB(0, 0) & 0xFFFFFF);
        }
    }

    private static byte[] encode(BufferedImage image, String format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /**
     * One page that draws the picture, opened. The caller keeps the document open (try-with-resources) while it reads
     * the picture: an unreachable PDDocument is closed by its finalizer, and a later read then fails with
     * "Buffer already closed" (seen in a full run, when the GC ran between the load and the read).
     */
    private static PDDocument writeAndRead(PdfSaveOptions options, byte[] picture, RelativeRect crop) throws Exception {
        PdfContext context = new PdfContext(options, new DocumentProperties());
        final ImageXObject image = new ImageXObject(context, picture, crop, null);
        final PdfStream content = new PdfStream(context);
        // The cm operator scales the unit image square to 100 by 100 at the origin, and Do paints
        // X1.
        content.writeSingleName("q 100 0 0 100 0 0 cm /X1 Do Q");
        // The resources bind X1 to the image's reference, and the image is passed as an extra
        // object so that it is written.
        byte[] file = OnePageFile.write(context, content, "<</XObject <</X1 " + image.getReference() + ">>>>", image);

        // The document is returned open, and the caller must close it.
        return PDDocument.load(file);
    }

    private static PDImageXObject imageOf(PDDocument doc) throws Exception {
        // Looks up X1 in the first page's resources and casts it to an image.
        return (PDImageXObject) doc.getPage(0).getResources().getXObject(COSName.getPDFName("X1"));
    }
}
