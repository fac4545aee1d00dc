package com.aspose.b;

import java.util.ArrayList;
import java.util.List;

/**
 * The @font-face rules of a style sheet, in source order.
 */
public class dp
{
	/** The rules (css.properties.en). */
	public final List<com.aspose.css.properties.en> g = new ArrayList<com.aspose.css.properties.en>();
}
