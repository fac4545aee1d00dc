/*
 * Carries a shadow preset number, direction, distance and color. The constructor writes the given
 * color into this object's own Color2 holder, and getShadowColor converts that holder to an AWT
 * Color.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import java.awt.Color;

public class PresetShadowDataEx extends com.aspose.slides.EffectDataEx {
    public float getDirection() {
        return direction;
    }
    float direction;
    public double getDistance() {
        return distance;
    }
    double distance;
    Color2 getColorHolder() {
        return colorData;
    }
    public Color getShadowColor() {
        return getColorHolder().toColor();
    }
    Color2 colorData = new Color2();
    public int getPreset() {
        return preset;
    }
    int preset;
    PresetShadowDataEx(float direction, double distance, int preset, Color2 color) {
        this.direction = direction;
        this.distance = distance;
        this.preset = preset;
        // color must not be null. Its state goes into colorData, so the argument object itself is
        // not kept.
        color.copyTo(colorData);
    }
}
