package com.aspose.layout.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A block of the layout model: its width and the paragraphs and segments it holds.
 */
public class LayoutBlock
{
    public float width;
    public final ArrayList items = new ArrayList();
}
