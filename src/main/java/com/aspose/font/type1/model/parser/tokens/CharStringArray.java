package com.aspose.font.type1.model.parser.tokens;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of an array value (Encoding or Subrs).
 */
public class CharStringArray
{
	public final List<ArrayItem> items = new ArrayList<ArrayItem>();
}
