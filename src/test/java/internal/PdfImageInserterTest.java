/*
 * Writes small test pictures in several formats to a temporary folder, or serves one over HTTP,
 * and passes each through PdfImageInserter.openImageFile. It then reads the image XObject back
 * with PDFBox to check the size, filter, colours and soft mask. readBack builds the rest of a
 * minimal PDF around the image object in the same writer: a content stream that draws it, a page,
 * a page tree, a catalog and the trailer. Each image gets its own PdfImageInserter, since readBack
 * ends that writer's file. The loaded documents are collected and closed after each test.
 */
package internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import aspose.pdf.ImageFileType;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.EmfRecorderGraphics2D;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Images put into the PDF through the image inserter (openImageFile, as the page layout
 * calls it): JPEG, PNG (with and without alpha), BMP, TIFF, an EMF metafile and a PNG fetched by
 * URL from a server on 127.0.0.1. Each XObject the chain writes is read back with PDFBox from a
 * whole file made with the writer's own object calls.
 */
class PdfImageInserterTest
{
    /**
     * JUnit creates this directory fresh for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    /** The files read back, closed after each test. */
    private final java.util.List<PDDocument> opened = new java.util.ArrayList<PDDocument>();

    /**
     * Runs after each test, failed ones included, so every document loaded in readBack is closed.
     */
    @AfterEach
    void close() throws Exception
    {
        for (PDDocument doc : opened)
            doc.close();
    }

    /** A w x h picture: left half red, right half blue (alpha: the right half transparent). */
    private static BufferedImage picture(int w, int h, boolean alpha)
    {
        // In the alpha picture the right half is 0x000000FF, which has blue set but alpha zero, so
        // it is fully transparent; without alpha it is opaque blue. For w = 16, columns 0 to 7 are
        // red and 8 to 15 blue.
        BufferedImage image = new BufferedImage(w, h, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                image.setRGB(x, y, x < w / 2 ? 0xFFFF0000 : alpha ? 0x000000FF : 0xFF0000FF);
        return image;
    }

    private File file(String name, BufferedImage image, String format) throws Exception
    {
        File f = dir.resolve(name).toFile();
        // ImageIO.write returns false when no writer for the format is available, so the assertion
        // stops the test early instead of passing an empty file on.
        assertTrue(ImageIO.write(image, format, f), format);
        return f;
    }

    /** The image's XObject read back from a one-page file that draws it. */
    private PDImageXObject readBack(PdfImageInserter w, int handle) throws Exception
    {
        // The handle indexes the image table. The image's objectId then indexes the object table,
        // which gives the PDF object number the XObject was written under.
        ImageResource image = w.getImageTable().images[handle];
        int objectNumber = w.getImageTable().objects[image.objectId].objectNumber;
        // The test picks the resource name itself, and the page resources and the Do operator in
        // the content stream must both use it.
        String name = "Img" + image.objectId;
        int catalogId = w.nextObjectId();
        int pagesId = w.nextObjectId();
        int pageId = w.nextObjectId();
        int contentId = w.nextObjectId();
        // The cm matrix scales the unit image square to 100 by 50 at the origin before Do paints
        // it.
        String content = "q 100 0 0 50 0 0 cm /" + name + " Do Q";
        w.startObject(contentId);
        // The declared Length is content.length(), which equals the byte count because the content
        // is all ASCII.
        w.writeOperator("<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream\n");
        w.endObject();
        w.startObject(pageId);
        // The page resources map the chosen name to the image's object number, which is what lets
        // getXObject below find it.
        w.writeOperator("<</Type/Page/Parent " + pagesId + " 0 R/MediaBox[0 0 200 200]/Contents " + contentId
                + " 0 R/Resources<</XObject<</" + name + " " + objectNumber + " 0 R>>>>>>\n");
        w.endObject();
        w.startObject(pagesId);
        w.writeOperator("<</Type/Pages/Kids[" + pageId + " 0 R]/Count 1>>\n");
        w.endObject();
        w.startObject(catalogId);
        w.writeOperator("<</Type/Catalog/Pages " + pagesId + " 0 R>>\n");
        w.endObject();
        w.writeTrailer(catalogId, 0);
        PDDocument doc = PDDocument.load(w.toArray());
        opened.add(doc);
        return (PDImageXObject) doc.getPage(0).getResources().getXObject(COSName.getPDFName(name));
    }

    private static int open(PdfImageInserter w, int type, String path)
    {
        // Only the file type and path are set. The rest are null, zero or false, and the second
        // zero is the argument the TIFF frame test sets to 1 to pick a later frame.
        return w.openImageFile(null, type, path, null, null, 0, 0, false, false, null, null, null);
    }

    /** Left half red, right half blue, within lossy tolerance. */
    private static void assertRedBlue(BufferedImage image)
    {
        // Samples the middle of each half, at a quarter and three quarters of the width (x 4 and
        // 12, y 4 for 16 by 8), away from the middle edge where lossy coding blurs colours.
        int left = image.getRGB(image.getWidth() / 4, image.getHeight() / 2);
        int right = image.getRGB(image.getWidth() * 3 / 4, image.getHeight() / 2);
        // Red means the red channel is above 200 and blue below 60, and the right half needs the
        // reverse; the margins let JPEG artefacts pass.
        assertTrue(((left >> 16) & 0xFF) > 200 && (left & 0xFF) < 60, Integer.toHexString(left));
        assertTrue((right & 0xFF) > 200 && ((right >> 16) & 0xFF) < 60, Integer.toHexString(right));
    }

    @Test
    void jpegIsEmbeddedAsDctData() throws Exception
    {
        File jpeg = file("a.jpg", picture(16, 8, false), "jpg");
        PdfImageInserter w = new PdfImageInserter();
        PDImageXObject image = readBack(w, open(w, ImageFileType.Jpeg, jpeg.getPath()));
        assertEquals(16, image.getWidth());
        assertEquals(8, image.getHeight());
        // DCTDecode in the filter list shows the JPEG bytes are stored as compressed DCT data
        // rather than as raw samples.
        assertTrue(image.getStream().getFilters().contains(COSName.DCT_DECODE));
        assertRedBlue(image.getImage());
    }

    @Test
    void pngKeepsItsDataAndAlphaBecomesASoftMask() throws Exception
    {
        PdfImageInserter w = new PdfImageInserter();
        PDImageXObject image = readBack(w, open(w, ImageFileType.Png, file("a.png", picture(16, 8, false), "png").getPath()));
        assertEquals(16, image.getWidth());
        assertRedBlue(image.getImage());

        w = new PdfImageInserter();
        // This second run uses the alpha picture, whose transparency must come out as a separate
        // soft mask image.
        image = readBack(w, open(w, ImageFileType.Png, file("b.png", picture(16, 8, true), "png").getPath()));
        assertTrue(image.getSoftMask() != null);
        BufferedImage mask = image.getSoftMask().getImage();
        // On row 4, column 2 lies in the opaque red half (mask 255) and column 13 in the
        // transparent half (mask 0).
        assertEquals(255, mask.getRaster().getSample(2, 4, 0));
        assertEquals(0, mask.getRaster().getSample(13, 4, 0));
    }

    @Test
    void bmpAndTiffAreEmbedded() throws Exception
    {
        PdfImageInserter w = new PdfImageInserter();
        PDImageXObject bmp = readBack(w, open(w, ImageFileType.Bmp, file("a.bmp", picture(16, 8, false), "bmp").getPath()));
        assertEquals(16, bmp.getWidth());
        assertRedBlue(bmp.getImage());

        w = new PdfImageInserter();
        PDImageXObject tiff = readBack(w, open(w, ImageFileType.Tiff, file("a.tif", picture(16, 8, false), "tiff").getPath()));
        assertEquals(8, tiff.getHeight());
        assertRedBlue(tiff.getImage());
    }

    @Test
    void emfMetafileIsRasterized() throws Exception
    {
        // The recording draws red on the left 50 units and blue on the right 50, so the rasterized
        // result can pass the same red-blue check as the other pictures.
        EmfRecorderGraphics2D g = EmfMetafileImage.createEmfRecorderGraphics(new java.awt.Rectangle(0, 0, 100, 50), new Dimension(100, 50), 96, 96);
        g.setColor(Color.RED);
        g.fillRect(0, 0, 50, 50);
        g.setColor(Color.BLUE);
        g.fillRect(50, 0, 50, 50);
        EmfMetafileImage emf = g.endRecording();
        File f = dir.resolve("a.emf").toFile();
        try (OutputStream out = Files.newOutputStream(f.toPath()))
        {
            emf.write(out);
        }
        PdfImageInserter w = new PdfImageInserter();
        PDImageXObject image = readBack(w, open(w, ImageFileType.Emf, f.getPath()));
        // The raster size comes from the rasterizing step, so only a positive width is checked.
        assertTrue(image.getWidth() > 0);
        assertRedBlue(image.getImage());
    }

    @Test
    void pngIsFetchedByUrl() throws Exception
    {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture(16, 8, false), "png", png);
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The exact body length is announced before the body, so the response has a fixed
            // length.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try
        {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png";
            PdfImageInserter w = new PdfImageInserter();
            // The URL goes into the same openImageFile argument that takes a file path in the
            // other tests.
            PDImageXObject image = readBack(w, open(w, ImageFileType.Png, url));
            assertEquals(16, image.getWidth());
            assertRedBlue(image.getImage());
        }
        finally
        {
            // Stops the server without delay, even when the test fails.
            server.stop(0);
        }
    }

    @Test
    void tiffFrameIsTheOneAsked() throws Exception
    {
        File tiff = dir.resolve("two.tif").toFile();
        // Takes the first TIFF writer ImageIO offers. The prepare, write and end sequence calls
        // put several images into one file.
        javax.imageio.ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (javax.imageio.stream.ImageOutputStream out = ImageIO.createImageOutputStream(tiff))
        {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            // Frame 0 is all red and frame 1 all green, each 6 by 4.
            for (int rgb : new int[] { 0xFF0000, 0x00FF00 })
            {
                BufferedImage page = new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 6; x++)
                    for (int y = 0; y < 4; y++)
                        page.setRGB(x, y, rgb);
                writer.writeToSequence(new javax.imageio.IIOImage(page, null, null), null);
            }
            writer.endWriteSequence();
        }
        writer.dispose();
        PdfImageInserter w = new PdfImageInserter();
        // Passing 1 in the place the other tests pass the second zero asks for the second, green
        // frame.
        int handle = w.openImageFile(null, ImageFileType.Tiff, tiff.getPath(), null, null, 0, 1, false, false, null, null, null);
        // Any pixel would do in a one-colour frame, and the alpha byte is masked off before
        // comparing.
        assertEquals(0x00FF00, readBack(w, handle).getImage().getRGB(3, 2) & 0xFFFFFF);
    }

    @Test
    void paletteBmpIsIndexedTopRowFirst() throws Exception
    {
        byte[] red = new byte[256];
        byte[] green = new byte[256];
        byte[] blue = new byte[256];
        red[0] = (byte) 255;
        blue[1] = (byte) 255;
        // Palette entry 0 is red and entry 1 blue. Only the first two pixels of the top row use
        // entry 0, and every other pixel uses entry 1.
        BufferedImage picture = new BufferedImage(4, 3, BufferedImage.TYPE_BYTE_INDEXED,
                new java.awt.image.IndexColorModel(8, 256, red, green, blue));
        for (int x = 0; x < 4; x++)
            for (int y = 0; y < 3; y++)
                picture.getRaster().setSample(x, y, 0, y == 0 && x < 2 ? 0 : 1);
        PdfImageInserter w = new PdfImageInserter();
        PDImageXObject image = readBack(w, open(w, ImageFileType.Bmp, file("p.bmp", picture, "bmp").getPath()));
        assertEquals(8, image.getBitsPerComponent());
        BufferedImage back = image.getImage();
        // Red must appear at the top left and blue at the top right and on the bottom row, so
        // keeping BMP's bottom-first row order would put red in the wrong row.
        assertEquals(0xFF0000, back.getRGB(0, 0) & 0xFFFFFF);
        assertEquals(0x0000FF, back.getRGB(3, 0) & 0xFFFFFF);
        assertEquals(0x0000FF, back.getRGB(0, 2) & 0xFFFFFF);
    }

    /** A 4 x 2 palette PNG: left half opaque red, right half half-transparent blue (the writer keeps a short tRNS). */
    private File palettePng(String name, boolean interlaced) throws Exception
    {
        // Two entries: 0 is opaque red (alpha 255) and 1 is blue with alpha 128.
        IndexColorModel model = new IndexColorModel(8, 2, new byte[] { (byte) 255, 0 }, new byte[2],
                new byte[] { 0, (byte) 255 }, new byte[] { (byte) 255, (byte) 128 });
        BufferedImage picture = new BufferedImage(4, 2, BufferedImage.TYPE_BYTE_INDEXED, model);
        for (int x = 0; x < 4; x++)
            for (int y = 0; y < 2; y++)
                picture.getRaster().setSample(x, y, 0, x < 2 ? 0 : 1);
        File f = dir.resolve(name).toFile();
        javax.imageio.ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
        javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();
        // With the JDK PNG writer, MODE_DEFAULT writes an interlaced file and MODE_DISABLED a
        // plain one, and both must read back the same.
        param.setProgressiveMode(interlaced ? javax.imageio.ImageWriteParam.MODE_DEFAULT : javax.imageio.ImageWriteParam.MODE_DISABLED);
        try (javax.imageio.stream.ImageOutputStream out = ImageIO.createImageOutputStream(f))
        {
            writer.setOutput(out);
            writer.write(null, new javax.imageio.IIOImage(picture, null, null), param);
        }
        writer.dispose();
        return f;
    }

    /** The palette colours, and a soft mask opaque on the red half, 128 on the blue half. */
    private void assertPaletteWithAlpha(File png) throws Exception
    {
        PdfImageInserter w = new PdfImageInserter();
        PDImageXObject image = readBack(w, open(w, ImageFileType.Png, png.getPath()));
        // Row 1 is checked, and in an interlaced file that row arrives in a later pass than row 0.
        assertEquals(0xFF0000, image.getImage().getRGB(0, 1) & 0xFFFFFF);
        assertEquals(0x0000FF, image.getImage().getRGB(3, 1) & 0xFFFFFF);
        BufferedImage mask = image.getSoftMask().getImage();
        // The mask follows the palette alpha: 255 where the red entry is used and 128 where the
        // blue one is.
        assertEquals(255, mask.getRaster().getSample(0, 1, 0));
        assertEquals(128, mask.getRaster().getSample(3, 1, 0));
    }

    @Test
    void interlacedPalettePngEntriesPastTheTransparencyAreOpaque() throws Exception
    {
        assertPaletteWithAlpha(palettePng("i.png", true));
    }

    @Test
    void palettePngWithPartialAlphaGetsASoftMask() throws Exception
    {
        assertPaletteWithAlpha(palettePng("p.png", false));
    }
}
