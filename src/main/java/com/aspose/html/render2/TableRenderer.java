package com.aspose.html.render2;

import com.aspose.css.properties.FloatValue;
import com.aspose.html.dom.ContentState;
import com.aspose.html.dom.FontSpec;
import com.aspose.html.utils.TextMeasurer;
import com.aspose.html.utils.UnitConverter;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.Collections.Generic.List;

/**
 * Renders one table: the table element, the renderer that visits the content of its cells, and the
 * writer the table is written with.
 */
public class TableRenderer
{
	public final ContentState table;
	public final HtmlRenderer renderer;
	public final HtmlWriter writer;

	public TableRenderer(ContentState table, HtmlRenderer renderer, HtmlWriter writer)
	{
		this.table = table;
		this.renderer = renderer;
		this.writer = writer;
	}

	/**
	 * The column layout of a table: its header group and body rows, the cells of a row, the
	 * minimum width of a cell, and (as the renderer works them out) the columns and table width.
	 */
	public static class ColumnLayout
	{
		public final ContentState table;
		public FloatValue tableWidth;
		public IGenericList columns;

		public ColumnLayout(ContentState table)
		{
			this.table = table;
		}

		/** The header group (display table-header-group), or null. */
		public ContentState getHeader()
		{
			for (ContentState child = table.getFirstElementChild(); child != null; child = child.getNextElementSibling())
			{
				if (child.getStyle().getDisplay().kind == 9)
				{
					return child;
				}
			}
			return null;
		}

		/** The rows of the table's body: its own rows and those of its row groups and footer groups, in order. */
		public List<ContentState> getBodyRows()
		{
			List<ContentState> rows = new List<ContentState>();
			for (ContentState child = table.getFirstElementChild(); child != null; child = child.getNextElementSibling())
			{
				int kind = child.getStyle().getDisplay().kind;
				if (kind == 11)
				{
					rows.addItem(child);
				}
				else if (kind == 8 || kind == 10)
				{
					for (ContentState row = child.getFirstElementChild(); row != null; row = row.getNextElementSibling())
					{
						if (row.getStyle().getDisplay().kind == 11)
						{
							rows.addItem(row);
						}
					}
				}
			}
			return rows;
		}

		/** The cells (display table-cell) of row. */
		public static IGenericList getCells(ContentState row)
		{
			List<ContentState> cells = new List<ContentState>();
			for (ContentState cell = row.getFirstElementChild(); cell != null; cell = cell.getNextElementSibling())
			{
				if (cell.isVisible() && cell.getStyle().getDisplay().kind == 14)
				{
					cells.addItem(cell);
				}
			}
			return cells;
		}

		/** The width (px) of the cell's longest word in the cell's font: the narrowest the cell can be without breaking a word. */
		public FloatValue getMinimumWidth(ContentState cell)
		{
			float widest = 0;
			FontSpec font = cell.getFont();
			for (String word : cell.getTextContent().trim().split("\\s+"))
			{
				if (word.length() > 0)
				{
					float width = TextMeasurer.getInstance().measure(word, font.getFamily(), font.getSize(),
						font.getStyle()).getSize().getWidth();
					widest = Math.max(widest, width);
				}
			}
			return new FloatValue(UnitConverter.fromPoints(widest), 4);
		}

		/**
		 * The larger of two widths: of the same unit, the larger value; a percentage against a
		 * length, the percentage (it is a share of the width the table is given, which a length
		 * does not know); two lengths, the longer. A null width gives the other.
		 */
		public static FloatValue max(FloatValue first, FloatValue second)
		{
			if (first == null || second == null)
			{
				return first == null ? second : first;
			}
			if (first.getUnit() == second.getUnit())
			{
				return first.getValue() >= second.getValue() ? first : second;
			}
			if (first.getUnit() == 1 || second.getUnit() == 1)
			{
				return first.getUnit() == 1 ? first : second;
			}
			return UnitConverter.toPoints(first) >= UnitConverter.toPoints(second) ? first : second;
		}

		/** A column: its width and whether that width was given (not worked out from content). */
		public static class ColumnSlot
		{
			public final FloatValue width;
			public final boolean fixed;

			public ColumnSlot(FloatValue width, boolean fixed)
			{
				this.width = width;
				this.fixed = fixed;
			}
		}
	}
}
