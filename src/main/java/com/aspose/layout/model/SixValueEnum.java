package com.aspose.layout.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A segment of the layout model: the spans it holds, and whether it was opened inside a block.
 */
public class SixValueEnum
{
    public boolean nestedInBlock;
    public final ArrayList items = new ArrayList();
}
