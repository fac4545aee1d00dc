package com.aspose.slides.core.callout.pdf;

import java.util.ArrayList;
import java.util.List;

/**
 * A PDF array of indirect references (a page tree's /Kids, a page's /Annots), written in the
 * order the references were added.
 */
public class EmfHeaderRecord
{
	private final List<String> items = new ArrayList<String>();

	public void addItem(String reference)
	{
		items.add(reference);
	}

	public int size()
	{
		return items.size();
	}

	public void writeTo(PdfWriter writer)
	{
		writer.writeRaw("[");
		for (int i = 0; i < items.size(); i++)
		{
			if (i > 0)
			{
				writer.writeSpace();
			}
			writer.writeRaw(items.get(i));
		}
		writer.writeRaw("]");
		writer.writeNewline();
	}
}
