package com.aspose.layout.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A line of the layout model: its (clamped) width and height, the section's style values and the
 * paragraphs, segments and images placed on it.
 */
public class ThreeValueEnum
{
    public float x;
    public float y;
    public float styleA;
    public float styleB;
    public float styleC;
    public float styleD;
    public final ArrayList items = new ArrayList();
}
