package com.aspose.layout.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A page of the layout model: the lines added to it, in order.
 */
public class EmfArcRecord
{
    public final ArrayList items = new ArrayList();
}
