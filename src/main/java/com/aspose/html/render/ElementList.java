package com.aspose.html.render;

import com.aspose.ms.System.Collections.ArrayList;

/** The elements a root render context keeps for the document it renders. */
public class ElementList extends ArrayList
{
}
