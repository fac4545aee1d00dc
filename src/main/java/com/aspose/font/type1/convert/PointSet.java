package com.aspose.font.type1.convert;

/**
 * A TrueType glyph's points for hinting: coordinates, touched flags, contour end indexes and the
 * glyph's instructions.
 */
public class PointSet
{
    public byte[] instructions = new byte[0];
    public double[] x = new double[0];
    public double[] y = new double[0];
    public boolean[] touchedX = new boolean[0];
    public boolean[] touchedY = new boolean[0];
    public short[] contourEnds = new short[0];
    public int contourCount;

    public PointSet()
    {
    }

    public PointSet(double[] x, double[] y, short[] contourEnds)
    {
        this.x = x;
        this.y = y;
        touchedX = new boolean[x.length];
        touchedY = new boolean[x.length];
        this.contourEnds = contourEnds;
        contourCount = contourEnds.length;
    }

    /** Another set with the same points (copied), contours and instructions, nothing touched. */
    public PointSet copyPoints()
    {
        PointSet copy = new PointSet(x.clone(), y.clone(), contourEnds);
        copy.instructions = instructions;
        return copy;
    }
}
