package com.aspose.slides.callout;

/**
 * Points stored by component: for each point a flag byte tells which components it has (1 x,
 * 2 y, 4 z, 8 extra data), and each component array holds only the values of the points that have it.
 */
public class PointPairHolder {
    public byte[] flags;
    public float[] xValues;
    public float[] yValues;
    public float[] zValues;
    public PointData[] extras;
}
