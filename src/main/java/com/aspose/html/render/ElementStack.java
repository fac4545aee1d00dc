package com.aspose.html.render;

import com.aspose.ms.System.Collections.ArrayList;

/** The scene nodes a render collects, in the order they are drawn. */
public class ElementStack extends ArrayList
{
}
