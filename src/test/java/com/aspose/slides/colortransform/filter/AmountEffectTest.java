package com.aspose.slides.colortransform.filter;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.slides.console.callout.console.chars.ScaledValue;

import org.junit.jupiter.api.Test;

/** The renderer's brightness and gamma transforms work in linear light and keep alpha. */
class AmountEffectTest {

    @Test
    void brightnessScalesAndGammaBlendsInLinearLight() {
        Color color = new Color(200, 255, 0, 128);

        Color brighter = new BrightnessAdjust(ScaledValue.ofValue(0.5)).apply(color);
        // 255 is linear 1.0, halved to 0.5, back in sRGB about 188; 0 stays 0.
        assertEquals(188, brighter.getR());
        assertEquals(0, brighter.getG());
        assertEquals(200, brighter.getA());
        assertTrue(brighter.getB() < 128 && brighter.getB() > 64);

        GammaAdjust gamma = new GammaAdjust(ScaledValue.ofValue(0.5));
        // Linear 0 blends to 0.5 (sRGB 188); a negative amount scales toward 0.
        assertEquals(188, gamma.apply(color).getG());
        assertEquals(0, new GammaAdjust(ScaledValue.ofValue(-1)).apply(color).getR());

        ColorTransform copy = gamma.copy();
        assertTrue(copy instanceof GammaAdjust);
        assertEquals(188, copy.apply(color).getG());
    }
}
