/*
 * Turns a flat list of titled entries with levels into the PDF outline tree and writes it. Entries
 * are only stored when added. At write time, a stack of open entries gives each entry its parent.
 * The root dictionary is written next, then every entry in the order it was added. Sibling links
 * and child counts are set by writeChildEntries while the parent's dictionary is written, which
 * works because a parent always comes before its children in the list.
 */
package com.aspose.slides.core.callout.pdf;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline (bookmarks) of the file: entries in the order added, each nested under the last
 * entry before it with a lower level.
 */
public class PdfOutline extends PdfObject
{
	private final List<Item> items = new ArrayList<Item>();

	public PdfOutline(PdfContext context)
	{
		super(context);
	}

	public void addReference(String title, int level, OFFICE_DECRYPTED_SUMM_INFORMATION destination)
	{
		items.add(new Item(context, title, level, destination));
	}

	public boolean isEmpty()
	{
		return items.isEmpty();
	}

	public void writeTo(PdfWriter writer)
	{
		// Parents and children from the levels.
		List<Item> top = new ArrayList<Item>();
		List<Item> stack = new ArrayList<Item>();
		for (Item item : items)
		{
			// Pops entries at the same or a deeper level. For levels 1, 2, 3, 2, the last entry
			// goes under the level-1 one, next to the first level-2 entry.
			while (!stack.isEmpty() && stack.get(stack.size() - 1).level >= item.level)
			{
				stack.remove(stack.size() - 1);
			}
			if (stack.isEmpty())
			{
				item.parent = this;
				top.add(item);
			}
			else
			{
				Item parent = stack.get(stack.size() - 1);
				item.parent = parent;
				parent.children.add(item);
			}
			stack.add(item);
		}

		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Outlines");
		writeChildEntries(writer, top);
		writer.endDictionary();
		writer.endObject();
		for (Item item : items)
		{
			item.writeTo(writer);
		}
	}

	private static void writeChildEntries(PdfWriter writer, List<Item> children)
	{
		if (children.isEmpty())
		{
			return;
		}
		writer.writeEntry("/First", children.get(0).getReference());
		writer.writeEntry("/Last", children.get(children.size() - 1).getReference());
		// Counts every descendant, not only direct children: two entries, one of them with three
		// children, give 5.
		writer.writeIntEntry("/Count", countDescendants(children));
		for (int i = 0; i < children.size(); i++)
		{
			// An item's /Prev and /Next come from these fields, so they must be set before that
			// item writes itself. Writing parents first in items guarantees this.
			children.get(i).previous = i > 0 ? children.get(i - 1) : null;
			children.get(i).next = i + 1 < children.size() ? children.get(i + 1) : null;
		}
	}

	private static int countDescendants(List<Item> children)
	{
		int count = children.size();
		for (Item child : children)
		{
			count += countDescendants(child.children);
		}
		return count;
	}

	private static final class Item extends PdfObject
	{
		final String title;
		final int level;
		final OFFICE_DECRYPTED_SUMM_INFORMATION destination;
		final List<Item> children = new ArrayList<Item>();
		PdfObject parent;
		Item previous;
		Item next;

		Item(PdfContext context, String title, int level, OFFICE_DECRYPTED_SUMM_INFORMATION destination)
		{
			super(context);
			this.title = title;
			this.level = level;
			this.destination = destination;
		}

		public void writeTo(PdfWriter writer)
		{
			writer.beginObject(this);
			writer.beginDictionary();
			writer.writeStringEntry("/Title", title);
			writer.writeEntry("/Parent", parent.getReference());
			if (previous != null)
			{
				writer.writeEntry("/Prev", previous.getReference());
			}
			if (next != null)
			{
				writer.writeEntry("/Next", next.getReference());
			}
			writeChildEntries(writer, children);
			writer.writeEntry("/Dest", destination.getValue());
			writer.endDictionary();
			writer.endObject();
		}
	}
}
