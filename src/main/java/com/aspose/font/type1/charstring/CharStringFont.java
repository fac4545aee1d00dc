package com.aspose.font.type1.charstring;

import com.aspose.font.type1.hinting.charstring.projection.Axis;
import com.aspose.font.type1.hinting.charstring.projection.XAxis;
import com.aspose.font.type1.convert.PointSet;
import com.aspose.ms.System.Collections.Hashtable;

/**
 * The graphics state the instructions read and change: stack, vectors (tangent = projection,
 * normal = dual projection, direction = freedom) with their axes, reference points, zones,
 * rounding and storage. Coordinates are in pixels.
 */
public class CharStringFont
{
    public CharStringStack stack = new CharStringStack();
    public UnitVector tangent = new UnitVector(1, 0);
    public UnitVector normal = new UnitVector(1, 0);
    public UnitVector direction = new UnitVector(1, 0);
    public Axis projector = new XAxis();
    public Axis mover = new XAxis();
    public int referencePoint0;
    public int referencePoint1;
    public int referencePoint2;
    public Zone zone0;
    public Zone zone1;
    public Zone zone2;
    /** 1 rounds to the grid with the offset of the distance type; other values round plainly. */
    public int roundMode = 1;
    /** Offset added before rounding, per distance type (gray, black, white, reserved). */
    public double[] roundOffsets = new double[4];
    public double controlValueCutIn = 17.0 / 16.0;
    public double minimumDistance = 1.0;
    public boolean autoFlip = true;
    public int loop = 1;
    public Hashtable storage = new Hashtable();

    /** A zone's points as the font gives them (original) and as the instructions move them (current). */
    public static class Zone
    {
        public PointSet current;
        public PointSet original;

        public Zone(PointSet original)
        {
            this.original = original;
            this.current = original.copyPoints();
        }
    }

    /** Points all three zone pointers at the glyph's zone. */
    public void setGlyph(PointSet outline)
    {
        zone0 = zone1 = zone2 = new Zone(outline);
    }
}
