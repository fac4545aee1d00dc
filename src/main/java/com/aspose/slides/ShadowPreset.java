/*
 * Holds one complete shadow setup as seventeen fields and keeps a table of twenty ready-made
 * setups in PRESETS. applyTo writes a preset's fields into a ShadowFormat through its setters.
 * matches reads the same seventeen properties back through the getters and reports whether they
 * equal the preset's values. Because both methods cover the same fields, a format filled by
 * applyTo can be tested against the presets to see which one it came from. The presets share no
 * state with each other, and nothing here changes them after construction.
 */
package com.aspose.slides;

import com.aspose.slides.chars.console.MathHelper;

/**
 * A complete set of shadow properties for one preset. applyTo copies every field into a
 * ShadowFormat, and matches tests a ShadowFormat against the same fields.
 */
final class ShadowPreset {
    /**
     * The fields are package-private and mutable, so code in the package can change a preset,
     * including the shared rows of PRESETS.
     */
    int type;
    long shadowFlags;
    long lightFlags;
    long shadowOpacity;
    int shadowOffsetX;
    int shadowOffsetY;
    int secondShadowOffsetX;
    int secondShadowOffsetY;
    float transformM11;
    float transformM12;
    float transformM21;
    float transformM22;
    int perspectiveXNumerator;
    int perspectiveYNumerator;
    int perspectiveDistance;
    float shadowOriginX;
    float shadowOriginY;

    /**
     * Leaves every field at its Java default of 0 or 0.0f, so matches on such an object accepts
     * only a format whose seventeen properties are all zero.
     */
    public ShadowPreset() {
    }

    /**
     * Parameter order differs from field order: lightFlags comes before shadowOpacity here.
     * PRESETS rows follow this parameter order, not the field order.
     */
    public ShadowPreset(int type, long shadowFlags, long lightFlags, long shadowOpacity, int shadowOffsetX, int shadowOffsetY, int secondShadowOffsetX, int secondShadowOffsetY, float ShadowTransformM11, float ShadowTransformM12, float ShadowTransformM21, float ShadowTransformM22, int perspectiveXNumerator, int perspectiveYNumerator, int perspectiveDistance, float shadowOriginX, float shadowOriginY) {
        this.type = type;
        this.shadowFlags = shadowFlags;
        // The assignments are independent, so their order has no effect. Only the order of the
        // arguments matters.
        this.shadowOpacity = shadowOpacity;
        this.lightFlags = lightFlags;
        this.shadowOffsetX = shadowOffsetX;
        this.shadowOffsetY = shadowOffsetY;
        this.secondShadowOffsetX = secondShadowOffsetX;
        this.secondShadowOffsetY = secondShadowOffsetY;
        this.transformM11  = ShadowTransformM11;
        this.transformM12  = ShadowTransformM12;
        this.transformM21  = ShadowTransformM21;
        this.transformM22  = ShadowTransformM22;

        this.perspectiveXNumerator  = perspectiveXNumerator; 
        this.perspectiveYNumerator  = perspectiveYNumerator;
        this.perspectiveDistance  = perspectiveDistance; 
        this.shadowOriginX = shadowOriginX; 
        this.shadowOriginY = shadowOriginY;
    }

    /**
     * Writes every field, so nothing set earlier on sf survives for these properties.
     */
    void applyTo(ShadowFormat sf) {
        sf.setType(type);
        sf.setShadowOpacity(shadowOpacity);

        sf.setShadowFlags(shadowFlags);
        sf.setLightFlags(lightFlags);
        // The Raw setters receive the stored integers unchanged. For example, the first preset
        // passes -76200 for both offsets.
        sf.setShadowOffsetXRaw(shadowOffsetX);
        sf.setShadowOffsetYRaw(shadowOffsetY);
        sf.setSecondShadowOffsetXRaw(secondShadowOffsetX);
        sf.setSecondShadowOffsetYRaw(secondShadowOffsetY);
        sf.setShadowTransformM11(transformM11);
        sf.setShadowTransformM12(transformM12);
        sf.setShadowTransformM21(transformM21);
        sf.setShadowTransformM22(transformM22);
        sf.setPerspectiveXNumerator(perspectiveXNumerator);
        sf.setPerspectiveYNumerator(perspectiveYNumerator);
        sf.setPerspectiveDistance(perspectiveDistance);
        sf.setShadowOriginX(shadowOriginX);
        sf.setShadowOriginY(shadowOriginY);
    }


    /**
     * Each row is in constructor-parameter order. Several rows differ only in the sign of the
     * offsets or of a transform entry. For example, the first two rows differ only in
     * shadowOffsetX (-76200 and 76200).
     */
    static ShadowPreset[] PRESETS = new ShadowPreset[]{
            new ShadowPreset(0, 134217730, 4274768843l, 32768, -76200, -76200, 0, 0, 1, 0, 0, 1, 0, 0, 256, 0, 0),
            new ShadowPreset(0, 134217730, 4274768843l, 32768, 76200, -76200, 0, 0, 1, 0, 0, 1, 0, 0, 256, 0, 0),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, 0.8660278f, 0.5f, 0, 0, 256, 0, 0.5f),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, -0.8660278f, 0.5f, 0, 0, 256, 0, 0.5f),
            new ShadowPreset(0, 134217730, 4274768843l, 32768, -76200, 76200, 0, 0, 1, 0, 0, 1, 0, 0, 256, 0, 0),
            new ShadowPreset(0, 134217730, 4274768843l, 32768, 76200, 76200, 0, 0, 1, 0, 0, 1, 0, 0, 256, 0, 0),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, 0.8660278f, -0.5f, 0, 0, 256, 0, 0.5f),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, -0.8660278f, -0.5f, 0, 0, 256, 0, 0.5f),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, -76200, -76200, 0, 0, 0.75f, 0, 0, 0.75f, 0, 0, 256, -0.5f, -0.5f),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, -76200, -76200, 0, 0, 1.25f, 0, 0, 1.25f, 0, 0, 256, 0.5f, 0.5f),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, 1.414185f, 1, 0, -16, 256, -0.5f, 0.5f),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, -1.414185f, 1, 0, -16, 256, 0.5f, 0.5f),
            new ShadowPreset(1, 134217730, 275121139, 32768, -38100, -38100, -76200, -76200, 1, 0, 0, 1, 0, 0, 256, 0, 0),
            new ShadowPreset(0, 134217730, 4274768843l, 65536, 25400, 25400, 0, 0, 1, 0, 0, 1, 0, 0, 256, 0, 0),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, 1.414185f, -1, 0, -16, 256, -0.5f, 0.5f),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, -1.414185f, -1, 0, -16, 256, 0.5f, 0.5f),
            new ShadowPreset(5, 278462961, 275121139, 32768, 12700, 12700, 0, 0, 1, 0, 0, 1, 0, 0, 256, 0, 0),
            new ShadowPreset(5, 278462961, 275121139, 32768, -12700, -12700, 0, 0, 1, 0, 0, 1, 0, 0, 256, 0, 0),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, 0, 0.5f, 0, -8, 256, 0, 0.5f),
            new ShadowPreset(2, 134217730, 4274768843l, 32768, 0, 0, 0, 0, 1, 0, 0, -1f, 0, 0, 256, 0, 0.5f)
    };

    /**
     * Integer and long fields must match exactly. The transform and origin fields only need to be
     * within 0.0001. Stops at the first mismatch. A null sf throws NullPointerException at the
     * first getter.
     */
    boolean matches(ShadowFormat sf) {
        // Fields are compared in a fixed order. A type mismatch returns false before any other
        // getter is called.
        if (sf.getType() != type)
            return false;
        if (sf.getShadowFlags() != shadowFlags)
            return false;
        if (sf.getShadowOpacity() != shadowOpacity)
            return false;
        if (sf.getLightFlags() != lightFlags)
            return false;
        if (sf.getShadowOffsetXRaw() != shadowOffsetX)
            return false;
        if (sf.getShadowOffsetYRaw() != shadowOffsetY)
            return false;
        if (sf.getSecondShadowOffsetXRaw() != secondShadowOffsetX)
            return false;
        if (sf.getSecondShadowOffsetYRaw() != secondShadowOffsetY)
            return false;

        // Tolerance lets a float that went through arithmetic still match. For example, 0.86603
        // against 0.8660278 differs by 0.0000022 and still matches.
        if (MathHelper.absFloat(sf.getShadowTransformM11()  - transformM11) > 0.0001)
            return false;
        // Presets that differ only in the sign of a transform entry stay distinct under the
        // tolerance. For example, 0.8660278 and -0.8660278 differ by about 1.73, far above 0.0001.
        if (MathHelper.absFloat(sf.getShadowTransformM12() -  transformM12) > 0.0001)
            return false;
        if (MathHelper.absFloat(sf.getShadowTransformM21()  -  transformM21) > 0.0001)
            return false;
        if (MathHelper.absFloat(sf.getShadowTransformM22() -  transformM22) > 0.0001)
            return false;
        // The perspective values are integers, so they must match exactly, just like the offsets
        // and flags.
        if (sf.getPerspectiveXNumerator() != perspectiveXNumerator)
            return false;
        if (sf.getPerspectiveYNumerator() != perspectiveYNumerator)
            return false;
        if (sf.getPerspectiveDistance() != perspectiveDistance)
            return false;

        // The float difference is widened to double before it is compared with 0.0001. The test
        // uses a strict greater-than, so a difference of exactly the bound still counts as a
        // match.
        if (MathHelper.absFloat((sf.getShadowOriginX()  - shadowOriginX)) > 0.0001)
            return false;
        if (MathHelper.absFloat((sf.getShadowOriginY()  - shadowOriginY)) > 0.0001)
            return false;


        // Reached only when all seventeen fields have passed their checks.
        return true;
    }
}
