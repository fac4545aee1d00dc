package com.aspose.flow.model;

import com.aspose.flow.binary.records.ParagraphProperties;

/**
 * The paragraph properties of the text by range.
 */
public class ParagraphTable extends PropertyRuns<ParagraphProperties>
{
	/**
	 * Adds the modifiers of properties to the last paragraph written (a table cell marks the
	 * paragraphs written in it this way); with no paragraph yet, properties becomes the first
	 * entry, ending at the start.
	 */
	public void add(ParagraphProperties properties)
	{
		ParagraphProperties last = getLast();
		if (last == null)
		{
			addAt(properties, 0L);
			return;
		}
		last.getProperties().addRange(properties.getProperties());
		last.complete();
	}
}
