/*
 * Bundles seven 3-D format settings into one preset, which can either be copied onto a
 * ThreeDFormat or tested against the values a ThreeDFormat already holds. PRESETS is a fixed table
 * of twenty entries, and several of them differ only in depth (36, 72 or 9600) or in the sign of
 * an angle. matches requires every one of the seven fields to be equal, so scanning the table with
 * it finds each entry a given format agrees with.
 */
package com.aspose.slides;

class ThreeDPreset
{

    private int renderingType;
    private float depth;
    private float angleX;
    private float angleY;
    private int extrusionDirection;
    private int lightingDirection;
    private boolean perspectiveProjection;

    /**
     * Stores its arguments as given, without range checks.
     */
    public ThreeDPreset(int renderingType, float depth, float angleX, float angleY, int extrusionDirection,
                        int lightingDirection, boolean perspectiveProjection)
    {
        this.renderingType = renderingType;
        this.depth = depth;
        this.angleX = angleX;
        this.angleY = angleY;
        this.extrusionDirection = extrusionDirection;
        this.lightingDirection = lightingDirection;
        this.perspectiveProjection = perspectiveProjection;
    }

    // rendering type, depth, angle X, angle Y, extrusion direction, lighting direction, perspective
    static final ThreeDPreset[] PRESETS = new ThreeDPreset[] {
        new ThreeDPreset(0, 36, 0, 0, 3, 4, false),
        new ThreeDPreset(0, 36, 0, 0, 1, 8, false),
        new ThreeDPreset(0, 36, 0, 0, 7, 8, false),
        new ThreeDPreset(1, 36, 0, 0, 3, 4, false),
        new ThreeDPreset(0, 36, 25, 25, 9, 3, true),
        new ThreeDPreset(0, 36, 25, -25, 9, 1, true),
        new ThreeDPreset(0, 72, 0, 0, 6, 8, true),
        new ThreeDPreset(0, 72, 0, 0, 7, 8, true),
        new ThreeDPreset(0, 36, -25, 25, 9, 5, true),
        new ThreeDPreset(0, 36, -25, -25, 9, 7, true),
        new ThreeDPreset(0, 72, 0, 0, 3, 4, true),
        new ThreeDPreset(0, 72, 0, 0, 2, 4, true),
        new ThreeDPreset(0, 72, 25, 25, 9, 3, true),
        new ThreeDPreset(0, 72, 25, -25, 9, 1, true),
        new ThreeDPreset(0, 9600, 0, 0, 6, 8, true),
        new ThreeDPreset(0, 9600, 0, 0, 7, 8, true),
        new ThreeDPreset(0, 72, -25, 25, 9, 5, true),
        new ThreeDPreset(0, 72, -25, -25, 9, 7, true),
        new ThreeDPreset(0, 9600, 0, 0, 3, 4, true),
        new ThreeDPreset(0, 9600, 0, 0, 2, 4, true)
    };

    /**
     * Calls the setters in a fixed order, from rendering type to perspective. All seven values are
     * overwritten, so no earlier setting on the format survives.
     */
    public void applyTo(ThreeDFormat threeDFormat)
    {
        threeDFormat.setThreeDRenderingType(renderingType);
        threeDFormat.setDepth(depth);
        threeDFormat.setAngleX(angleX);
        threeDFormat.setAngleY(angleY);
        threeDFormat.setExtrusionDirection(extrusionDirection);
        threeDFormat.setLightingDirection(lightingDirection);
        threeDFormat.setPerspectiveProjection(perspectiveProjection);
    }

    /**
     * Stops at the first field that differs. Depth and angles compare as floats with !=, so a
     * depth of 36.0001 matches no entry with 36, and a NaN field never matches.
     */
    public boolean matches(ThreeDFormat threeDFormat)
    {
        if (threeDFormat.getThreeDRenderingType() != renderingType)
            return false;
        if (threeDFormat.getDepth() != depth)
            return false;
        if (threeDFormat.getAngleX() != angleX)
            return false;
        if (threeDFormat.getAngleY() != angleY)
            return false;
        if (threeDFormat.getExtrusionDirection() != extrusionDirection)
            return false;
        if (threeDFormat.getLightingDirection() != lightingDirection)
            return false;
        if (threeDFormat.getPerspectiveProjection() != perspectiveProjection)
            return false;
        return true;
    }
}
