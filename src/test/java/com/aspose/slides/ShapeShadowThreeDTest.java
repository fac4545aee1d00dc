package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/**
 * A PPT shape's shadow and 3-D settings, read from and written to the Escher properties of its
 * shape container (deck.ppt's title has none of them set, so it reads the defaults).
 */
class ShapeShadowThreeDTest {

    private static Shape title(Presentation pres) {
        return pres.getSlideByPosition(1).getShapes().get_Item(0);
    }

    @Test
    void readsAndSetsAShapesShadowAndThreeDSettings() throws Exception {
        Presentation pres = new Presentation(ShapeShadowThreeDTest.class.getResourceAsStream("/ppt/deck.ppt"));
        Shape title = title(pres);
        ShadowFormat shadow = new ShadowFormat(title);
        ThreeDFormat threeD = new ThreeDFormat(title);
        assertFalse(shadow.getVisible());
        assertEquals(ShadowStyle.Custom, shadow.getShadowStyle());
        assertEquals(new Color(128, 128, 128), shadow.getShadowColor());
        assertEquals(2.0f, shadow.getShadowOffsetX());
        assertFalse(threeD.getVisible());
        assertEquals(ThreeDStyle.Style1, threeD.getThreeDStyle());       // the defaults are the first preset
        assertEquals(ExtrusionDirection.TopRight, threeD.getExtrusionDirection());

        shadow.setShadowStyle(ShadowStyle.Style2);
        shadow.setVisible(true);
        threeD.setThreeDStyle(ThreeDStyle.Style5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);

        Presentation again = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        shadow = new ShadowFormat(title(again));
        threeD = new ThreeDFormat(title(again));
        assertTrue(shadow.getVisible());
        assertEquals(ShadowStyle.Style2, shadow.getShadowStyle());
        assertEquals(6.0f, shadow.getShadowOffsetX());
        assertEquals(2, shadow.getShadowColorIndex());
        // scheme colour 2 of the slide at the preset's half opacity
        Color scheme = again.getSlideByPosition(1).getSchemeColor(2).toJavaColor();
        assertEquals(new Color(scheme.getRed(), scheme.getGreen(), scheme.getBlue(), 128), shadow.getShadowColor());
        assertEquals(ThreeDStyle.Style5, threeD.getThreeDStyle());
        assertEquals(ExtrusionDirection.None, threeD.getExtrusionDirection());
        assertEquals(25f, threeD.getAngleX());
        threeD.setExtrusionColor(Color.RED);
        assertEquals(Color.RED, threeD.getExtrusionColor());
    }
}
