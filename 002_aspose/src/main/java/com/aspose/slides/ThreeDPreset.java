/*
 * Holds fixed sets of 3D shape settings (rendering type, depth, two angles, extrusion direction,
 * lighting direction, perspective flag) and moves them to and from a ThreeDFormat. apply writes
 * all seven properties of one preset onto a format, and matches checks a format against a preset
 * using those same seven properties. PRESETS is the table of twenty such sets, and callers pick a
 * preset by its index.
 */
package com.aspose.slides;

class ThreeDPreset
{
  private int renderingType, extrusionDirection, lightingDirection;
  private float depth, angleX, angleY;
  private boolean perspectiveProjection;

  /**
   * Entries are picked by position, so reordering them changes which settings an index yields. The
   * first four entries use no perspective and the other sixteen use it; only index 3 has rendering
   * type 1. Every entry with nonzero angles uses extrusion direction 9, and depth takes only the
   * values 36, 72 or 9600.
   */
  final static ThreeDPreset[] PRESETS = new ThreeDPreset[] {
          new ThreeDPreset(0, 36f, 0f, 0f, 3, 4, false),
          new ThreeDPreset(0, 36f, 0f, 0f, 1, 8, false),
          new ThreeDPreset(0, 36f, 0f, 0f, 7, 8, false),
          new ThreeDPreset(1, 36f, 0f, 0f, 3, 4, false),
          new ThreeDPreset(0, 36f, 25f, 25f, 9, 3, true),
          new ThreeDPreset(0, 36f, 25f, -25f, 9, 1, true),
          new ThreeDPreset(0, 72f, 0f, 0f, 6, 8, true),
          new ThreeDPreset(0, 72f, 0f, 0f, 7, 8, true),
          new ThreeDPreset(0, 36f, -25f, 25f, 9, 5, true),
          new ThreeDPreset(0, 36f, -25f, -25f, 9, 7, true),
          new ThreeDPreset(0, 72f, 0f, 0f, 3, 4, true),
          new ThreeDPreset(0, 72f, 0f, 0f, 2, 4, true),
          new ThreeDPreset(0, 72f, 25f, 25f, 9, 3, true),
          new ThreeDPreset(0, 72f, 25f, -25f, 9, 1, true),
          new ThreeDPreset(0, 9600f, 0f, 0f, 6, 8, true),
          new ThreeDPreset(0, 9600f, 0f, 0f, 7, 8, true),
          new ThreeDPreset(0, 72f, -25f, 25f, 9, 5, true),
          new ThreeDPreset(0, 72f, -25f, -25f, 9, 7, true),
          new ThreeDPreset(0, 9600f, 0f, 0f, 3, 4, true),
          new ThreeDPreset(0, 9600f, 0f, 0f, 2, 4, true)
  };

  public ThreeDPreset(int renderingType, float depth, float angleX, float angleY, int extrusionDirection, int lightingDirection, boolean perspectiveProjection)
  {
      this.renderingType = renderingType;
      this.depth = depth;
      this.angleX = angleX;
      this.angleY = angleY;
      this.extrusionDirection = extrusionDirection;
      this.lightingDirection = lightingDirection;
      this.perspectiveProjection = perspectiveProjection;
  }

  /**
   * Overwrites all seven properties, so nothing set earlier on tf survives. tf must not be null.
   */
  public void apply(ThreeDFormat tf)
  {
      tf.setThreeDRenderingType(renderingType);
      tf.setDepth(depth);
      tf.setAngleX(angleX);
      tf.setAngleY(angleY);
      tf.setExtrusionDirection(extrusionDirection);
      tf.setLightingDirection(lightingDirection);
      tf.setPerspectiveProjection(perspectiveProjection);
  }

  /**
   * Returns false at the first property that differs. Floats are compared with exact equality, so
   * a depth of 36.0001 does not match 36, and a NaN value in tf never matches.
   */
  public boolean matches(ThreeDFormat tf)
  {
      if (tf.getThreeDRenderingType() != this.renderingType) return false;
      if (tf.getDepth() != this.depth) return false;
      if (tf.getAngleX() != this.angleX) return false;
      if (tf.getAngleY() != this.angleY) return false;
      if (tf.getExtrusionDirection() != this.extrusionDirection) return false;
      if (tf.getLightingDirection() != this.lightingDirection) return false;
      if (tf.getPerspectiveProjection() != this.perspectiveProjection) return false;
      return true;
  }

}
