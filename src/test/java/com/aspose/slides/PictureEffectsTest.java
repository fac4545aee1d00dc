package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/**
 * A picture's blip effects are read into its image transform and written back when it changes.
 */
class PictureEffectsTest {
    private static final String BLIP = "<a:blip r:embed=\"rId1\"></a:blip>";

    /** deck.pptx with the picture's blip (slide 2) replaced, or the named part's text of a package. */
    private static byte[] deck(String blip) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get("src/test/resources/pptx/deck.pptx")));
                ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                byte[] data = in.readAllBytes();
                if (e.getName().equals("ppt/slides/slide2.xml"))
                    data = new String(data, StandardCharsets.UTF_8).replace(BLIP, blip).getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        return out.toByteArray();
    }

    private static String part(byte[] pptx, String name) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pptx))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;)
                if (e.getName().equals(name))
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static PictureFrameEx picture(InputStream pptx) {
        ShapeExCollection shapes = new PresentationEx(pptx).getSlides().get_Item(1).getShapes();
        for (int i = 0; i < shapes.getCount(); i++)
            if (shapes.get_Item(i) instanceof PictureFrameEx)
                return (PictureFrameEx) shapes.get_Item(i);
        return null;
    }

    @Test
    void blipEffectsRoundTrip() throws IOException {
        PictureFrameEx frame = picture(new ByteArrayInputStream(deck(
                "<a:blip r:embed=\"rId1\"><a:grayscl/><a:hsl hue=\"5400000\" sat=\"50000\"/><a:duotone><a:srgbClr val=\"000080\"/><a:srgbClr val=\"FFFF00\"/>"
                + "</a:duotone><a:extLst/></a:blip>")));
        ImageTransformOperationExCollection effects = frame.getImageTransform();
        assertEquals(3, effects.getCount());
        assertTrue(effects.get_Item(0) instanceof GrayScale);
        effects.removeAt(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.getSlide().getParentPresentation().save(out, SaveFormat.Pptx);

        String slide = part(out.toByteArray(), "ppt/slides/slide2.xml");
        assertFalse(slide.contains("grayscl"));
        assertTrue(slide.matches("(?s).*<a:duotone>.*</a:duotone><a:extLst.*"));
        ImageTransformOperationExCollection again = picture(new ByteArrayInputStream(out.toByteArray())).getImageTransform();
        assertEquals(2, again.getCount());
        HslDataEx hsl = (HslDataEx) ((HSL) again.get_Item(0)).getReadonly(null, jj.new_);
        assertEquals(90f, hsl.getHue(), 1e-3);
        assertEquals(50f, hsl.getSaturation(), 1e-3);
        Duotone duotone = (Duotone) again.get_Item(1);
        assertEquals(new java.awt.Color(0x000080), duotone.getColor1().getColor());
        assertEquals(new java.awt.Color(0xFFFF00), duotone.getColor2().getColor());
    }
}
