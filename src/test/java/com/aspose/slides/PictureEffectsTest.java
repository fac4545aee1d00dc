/*
 * Puts grayscale, HSL and duotone effects and an empty extension list into the blip of slide 2's
 * picture, reads them as the image transform, removes the first and saves. The saved slide XML and
 * a reopened copy then show the two remaining effects, still before the extension list. Hue and
 * saturation come back converted from file units.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * A picture's blip effects are read into its image transform and written back when it changes.
 */
class PictureEffectsTest {
    /**
     * The empty blip the slide edit replaces; the replace changes nothing unless the slide holds
     * exactly this text.
     */
    private static final String BLIP = "<a:blip r:embed=\"rId1\"></a:blip>";

    /**
     * Returns the first PictureFrameEx among the shapes of the slide at index 1, or null if there
     * is none.
     */
    private static PictureFrameEx picture(PresentationEx pptx) {
        ShapeExCollection shapes = pptx.getSlides().get_Item(1).getShapes();
        for (int i = 0; i < shapes.getCount(); i++)
            if (shapes.get_Item(i) instanceof PictureFrameEx)
                return (PictureFrameEx) shapes.get_Item(i);
        return null;
    }

    @Test
    void blipEffectsRoundTrip() throws Exception {
        PictureFrameEx frame = picture(SlideThumbnailTest.deck(2, xml -> xml.replace(BLIP,
                "<a:blip r:embed=\"rId1\"><a:grayscl/><a:hsl hue=\"5400000\" sat=\"50000\"/><a:duotone><a:srgbClr val=\"000080\"/><a:srgbClr val=\"FFFF00\"/>"
                + "</a:duotone><a:extLst/></a:blip>")));
        ImageTransformOperationExCollection effects = frame.getImageTransform();
        // The extension list is not an effect, so the four children count as three.
        assertEquals(3, effects.getCount());
        assertTrue(effects.get_Item(0) instanceof GrayScale);
        effects.removeAt(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.getSlide().getParentPresentation().save(out, SaveFormat.Pptx);

        String slide = new String(PresentationExOdpTest.unzip(out.toByteArray()).get("ppt/slides/slide2.xml"), StandardCharsets.UTF_8);
        assertFalse(slide.contains("grayscl"));
        // (?s) lets .* cross line ends, and the extension list must still follow the duotone.
        assertTrue(slide.matches("(?s).*<a:duotone>.*</a:duotone><a:extLst.*"));
        ImageTransformOperationExCollection again = picture(new PresentationEx(new ByteArrayInputStream(out.toByteArray()))).getImageTransform();
        assertEquals(2, again.getCount());
        // Hue 5400000 in 60000ths of a degree is 90, and saturation 50000 in thousandths of a
        // percent is 50.
        HslDataEx hsl = (HslDataEx) ((HSL) again.get_Item(0)).getReadonly(null, jj.new_);
        assertEquals(90f, hsl.getHue(), 1e-3);
        assertEquals(50f, hsl.getSaturation(), 1e-3);
        Duotone duotone = (Duotone) again.get_Item(1);
        assertEquals(new java.awt.Color(0x000080), duotone.getColor1().getColor());
        assertEquals(new java.awt.Color(0xFFFF00), duotone.getColor2().getColor());
    }
}
