package com.aspose.layout.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A span of the layout model: its width and the blocks it holds.
 */
public class PaintSource
{
    public float width;
    public final ArrayList items = new ArrayList();
}
