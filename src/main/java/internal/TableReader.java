/*
 * Turns a Table XML element into a Table object, places it and its rows on the page, and writes
 * its drawing commands into a page content stream. readTable attaches the new table to the
 * container that position selects, applies every attribute, and passes Row, Border and
 * DefaultCellBorder children to RowLayout and BorderRenderer. layoutTable shifts the table's Top
 * and Left, lays out the rows against a PositionCursor, stretches rows through distributeHeight
 * and growRow when a fixed height is larger, and reports through a one-slot PlacementResult array.
 * drawTable paints, in order, the table from i() when B() holds, an optional clip, a background
 * image, the outer border, the rows, and the cell borders grouped by width. equalizeWidths gives
 * each run of consecutive tables joined by A() the largest width in that run, and the static
 * culture is shared by every name and keyword comparison.
 */
package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.Color;
import aspose.pdf.FootNote;
import aspose.pdf.GraphInfo;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Paragraph;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Rectangle;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.TextInfo;
import aspose.pdf.html.HtmlWeb;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.a.a_2;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Static helpers only; being final and package-private, the class is reachable only from classes
 * in package internal.
 */
final class TableReader
{
	/**
	 * Culture passed to every case-insensitive compare below, so all attribute names, keyword
	 * values and element names are matched under the same rules.
	 */
	private static CultureInfo culture = new CultureInfo("");

	/**
	 * Has an empty body, so calling it only makes sure the class is loaded and culture has been
	 * created.
	 */
	static void initialize()
	{
	}

	/**
	 * Builds the table, attaches it to its container at once, then reads attributes and child
	 * elements from reader. The container must be non-null for the chosen position: sect for 0 and
	 * 6, hf for 1, cell for 2, fn for 6. Any other position leaves the table unattached. Because
	 * attaching comes first, the table stays in its container even when this method throws on a
	 * bad attribute or returns null.
	 */
	static Table readTable(Pdf doc, Section sect, HeaderFooter hf, Cell cell, int position, com.aspose.ms.System.Xml.ly reader, FootNote fn)
	{
		new TextInfo();
		Table table = new Table();
		// Section placement: makes the paragraph list if it is missing, appends the table, and
		// seeds the default cell text info from the section's. This has to happen before the
		// attribute loop, because FontSize, Color and similar attributes write into
		// getDefaultCellTextInfo().
		if (position == 0)
		{
			if (sect.getParagraphs() == null)
			{
				sect.setParagraphs(new Paragraphs());
			}
			table.b(sect);
			sect.getParagraphs().a(table);
			table.setDefaultCellTextInfo(Operators.as(sect.getTextInfo().deepClone(), TextInfo.class));
		}
		else if (position == 1)
		{
			if (hf.getParagraphs() == null)
			{
				hf.setParagraphs(new Paragraphs());
			}
			table.a(hf);
			hf.getParagraphs().a(table);
			table.setDefaultCellTextInfo(Operators.as(hf.getTextInfo().deepClone(), TextInfo.class));
		}
		else if (position == 2)
		{
			if (cell.getParagraphs() == null)
			{
				cell.setParagraphs(new Paragraphs());
			}
			cell.getParagraphs().a(table);
			table.a(cell);
			if (cell.j().f().getDefaultCellBorder() != null)
			{
				table.setDefaultCellBorder(Operators.as(cell.j().f().getDefaultCellBorder().deepClone(), BorderInfo.class));
			}
			table.i(table.isRowBroken());
			cell.i();
		}
		else if (position == 6)
		{
			if (fn.getParagraphs() == null)
			{
				fn.setParagraphs(new Paragraphs());
			}
			table.b(sect);
			fn.getParagraphs().add(table);
		}

		// en-US number format used for the float attributes (FontSize, CharSpace, WordSpace,
		// LineSpacing), so a value such as "10.5" is read as 10.5 whatever the default locale is.
		// Attributes parsed through DocumentBase.a do not use it.
		NumberFormatInfo nfi = new CultureInfo("en-US", false).getNumberFormat();

		boolean hasAttribute = false;
		// Runs while reader.h() for the first attribute and reader.i() for each later one return
		// true. Each pass takes the name from u() and the value from C().
		for (hasAttribute = reader.h(); hasAttribute; hasAttribute = reader.i())
		{
			String attributeName = reader.u();
			String attributeValue = reader.C();
			// A null value, or one that is empty or only whitespace after trimming, is skipped
			// without changing the table. Width="  " therefore leaves the width as it was instead
			// of failing in the parser.
			if (attributeValue == null)
			{
				continue;
			}
			if (StringExtensions.trim(attributeValue).length() == 0)
			{
				continue;
			}
			// Names are compared ignoring case, so "isinlist" matches too. Boolean attributes go
			// through Convert.toBoolean on the raw value.
			if (StringExtensions.compare(attributeName, "IsInList", true, culture) == 0)
			{
				table.isInList(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "DefaultColumnWidth", true, culture) == 0)
			{
				// The only attribute stored trimmed. Every other string attribute is stored
				// exactly as read.
				table.setDefaultColumnWidth(StringExtensions.trim(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "MarginLeft", true, culture) == 0)
			{
				table.getMargin().setLeft(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsNeedRepeating", true, culture) == 0)
			{
				table.isNeedRepeating(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "MarginTop", true, culture) == 0)
			{
				table.getMargin().setTop(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "MarginRight", true, culture) == 0)
			{
				table.getMargin().setRight(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "MarginBottom", true, culture) == 0)
			{
				table.getMargin().setBottom(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "Left", true, culture) == 0)
			{
				table.setLeft(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "Top", true, culture) == 0)
			{
				table.setTop(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "Width", true, culture) == 0)
			{
				table.e(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "Height", true, culture) == 0)
			{
				// Height is passed to f(...) and also kept in FixedHeight. layoutTable compares
				// FixedHeight with the summed row heights and gives any surplus to the rows.
				table.f(DocumentBase.a(attributeValue));
				table.FixedHeight = DocumentBase.a(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "FromRSItemType", true, culture) == 0)
			{
				if (StringExtensions.compare(attributeValue, "Table", true, culture) == 0)
				{
					table.a(0);
				}
				else if (StringExtensions.compare(attributeValue, "Matrix", true, culture) == 0)
				{
					table.a(1);
				}
				else if (StringExtensions.compare(attributeValue, "TextBox", true, culture) == 0)
				{
					table.a(2);
				}
				else if (StringExtensions.compare(attributeValue, "List", true, culture) == 0)
				{
					table.a(3);
				}
				else if (StringExtensions.compare(attributeValue, "Rectangle", true, culture) == 0)
				{
					table.a(4);
				}
				else if (StringExtensions.compare(attributeValue, "SubReport", true, culture) == 0)
				{
					table.a(5);
				}
				else if (StringExtensions.compare(attributeValue, "Chart", true, culture) == 0)
				{
					table.a(7);
				}
				else if (StringExtensions.compare(attributeValue, "Image", true, culture) == 0)
				{
					table.a(6);
				}
				else if (StringExtensions.compare(attributeValue, "GaugePanel", true, culture) == 0)
				{
					table.a(8);
				}
				else
				{
					throw new IllegalStateException("Invalid RSItemType: " + attributeValue);
				}
			}
			else if (StringExtensions.compare(attributeName, "PositioningType", true, culture) == 0)
			{
				if (StringExtensions.compare(attributeValue, "PageRelative", true, culture) == 0)
				{
					table.setPositioningType(1);
				}
				else if (StringExtensions.compare(attributeValue, "ColumnRelative", true, culture) == 0)
				{
					table.setPositioningType(2);
				}
				else if (StringExtensions.compare(attributeValue, "ParagraphRelative", true, culture) == 0)
				{
					table.setPositioningType(3);
				}
				else if (StringExtensions.compare(attributeValue, "Auto", true, culture) == 0)
				{
					table.setPositioningType(0);
				}
				else
				{
					throw new IllegalStateException("Invalid PositioningType: " + attributeValue);
				}
			}
			else if (StringExtensions.compare(attributeName, "ReferenceParagraphID", true, culture) == 0)
			{
				table.setReferenceParagraphID(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "DefaultCellPaddingTop", true, culture) == 0)
			{
				table.getDefaultCellPadding().setTop(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "DefaultCellPaddingBottom", true, culture) == 0)
			{
				table.getDefaultCellPadding().setBottom(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "DefaultCellPaddingLeft", true, culture) == 0)
			{
				table.getDefaultCellPadding().setLeft(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "DefaultCellPaddingRight", true, culture) == 0)
			{
				table.getDefaultCellPadding().setRight(DocumentBase.a(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsRowBroken", true, culture) == 0)
			{
				table.isRowBroken(Convert.toBoolean(attributeValue));
				table.i(table.isRowBroken());
			}
			else if (StringExtensions.compare(attributeName, "IsDisabled", true, culture) == 0)
			{
				table.isDisabled(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsSingleHeaderShown", true, culture) == 0)
			{
				table.isSingleHeaderShown(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsEmptyRowAtBottomShown", true, culture) == 0)
			{
				table.isEmptyRowAtBottomShown(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsBroken", true, culture) == 0)
			{
				table.isBroken(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsFirstRowRepeated", true, culture) == 0)
			{
				table.isFirstRowRepeated(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "RepeatingRows", true, culture) == 0)
			{
				table.setRepeatingRows(Convert.toInt32(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsFirstParagraph", true, culture) == 0)
			{
				table.isFirstParagraph(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsFirstParagraphInColumn", true, culture) == 0)
			{
				table.isFirstParagraphInColumn(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsKeptTogether", true, culture) == 0)
			{
				table.isKeptTogether(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsKeptWithNext", true, culture) == 0)
			{
				table.isKeptWithNext(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsVerticalBroken", true, culture) == 0)
			{
				table.isVerticalBroken(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "ColumnAdjustment", true, culture) == 0)
			{
				if (StringExtensions.compare(attributeValue, "AutoFitToContent", true, culture) == 0)
				{
					table.setColumnAdjustment(0);
				}
				else if (StringExtensions.compare(attributeValue, "AutoFitToWindow", true, culture) == 0)
				{
					table.setColumnAdjustment(1);
				}
				else if (StringExtensions.compare(attributeValue, "Customized", true, culture) == 0)
				{
					table.setColumnAdjustment(2);
				}
				else
				{
					throw new IllegalStateException("Invalid alignment value: " + attributeValue);
				}
			}
			else if (StringExtensions.compare(attributeName, "IsOnOddPage", true, culture) == 0)
			{
				table.isOnOddPage(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "ID", true, culture) == 0)
			{
				table.setID(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "ColumnWidths", true, culture) == 0)
			{
				table.setColumnWidths(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "Alignment", true, culture) == 0)
			{
				if (StringExtensions.compare(attributeValue, "left", true, culture) == 0)
				{
					table.setAlignment(0);
				}
				else if (StringExtensions.compare(attributeValue, "center", true, culture) == 0)
				{
					table.setAlignment(1);
				}
				else if (StringExtensions.compare(attributeValue, "right", true, culture) == 0)
				{
					table.setAlignment(2);
				}
				else
				{
					throw new IllegalStateException("Invalid alignment value: " + attributeValue);
				}
			}
			else if (StringExtensions.compare(attributeName, "FontSize", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setFontSize((float)Convert.toDouble(attributeValue, nfi));
			}
			else if (StringExtensions.compare(attributeName, "FontName", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setFontName(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "TruetypeFontFileName", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setTruetypeFontFileName(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "IsUnicode", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().isUnicode(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "FontAfmFile", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setFontAfmFile(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "FontPfmFile", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setFontPfmFile(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "FontOutlineFile", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setFontOutlineFile(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "FontEncodingFile", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setFontEncodingFile(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "IsTrueTypeFontBold", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().isTrueTypeFontBold(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsTrueTypeFontItalic", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().isTrueTypeFontItalic(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "FontEncoding", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setFontEncoding(attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "IsFontEmbedded", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().isFontEmbedded(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "TextAlignment", true, culture) == 0)
			{
				if (StringExtensions.compare(attributeValue, "left", true, culture) == 0)
				{
					table.getDefaultCellTextInfo().setAlignment(0);
				}
				else if (StringExtensions.compare(attributeValue, "center", true, culture) == 0)
				{
					table.getDefaultCellTextInfo().setAlignment(1);
				}
				else if (StringExtensions.compare(attributeValue, "right", true, culture) == 0)
				{
					table.getDefaultCellTextInfo().setAlignment(2);
				}
				else if (StringExtensions.compare(attributeValue, "Justify", true, culture) == 0)
				{
					table.getDefaultCellTextInfo().setAlignment(3);
				}
				else if (StringExtensions.compare(attributeValue, "FullJustify", true, culture) == 0)
				{
					table.getDefaultCellTextInfo().setAlignment(4);
				}
				else
				{
					throw new IllegalStateException("Invalid alignment value: " + attributeValue);
				}
			}
			else if (StringExtensions.compare(attributeName, "IsUnderline", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().isUnderline(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsOverline", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().isOverline(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "IsStrikeOut", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().isStrikeOut(Convert.toBoolean(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "CharSpace", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setCharSpace((float)Convert.toDouble(attributeValue, nfi));
			}
			else if (StringExtensions.compare(attributeName, "WordSpace", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setWordSpace((float)Convert.toDouble(attributeValue, nfi));
			}
			else if (StringExtensions.compare(attributeName, "LineSpacing", true, culture) == 0)
			{
				table.getDefaultCellTextInfo().setLineSpacing((float)Convert.toDouble(attributeValue, nfi));
			}
			else if (StringExtensions.compare(attributeName, "RenderingMode", true, culture) == 0)
			{
				if (StringExtensions.compare(attributeValue, "FillText", true, culture) == 0)
				{
					table.getDefaultCellTextInfo().setRenderingMode(0);
				}
				else if (StringExtensions.compare(attributeValue, "StrokeText", true, culture) == 0)
				{
					table.getDefaultCellTextInfo().setRenderingMode(1);
				}
				else if (StringExtensions.compare(attributeValue, "FillStrokeText", true, culture) == 0)
				{
					table.getDefaultCellTextInfo().setRenderingMode(2);
				}
				else if (StringExtensions.compare(attributeValue, "InvisibleText", true, culture) == 0)
				{
					table.getDefaultCellTextInfo().setRenderingMode(3);
				}
				else
				{
					throw new IllegalStateException("Invalid text rendering mode: " + attributeValue);
				}
			}
			else if (StringExtensions.compare(attributeName, "Color", true, culture) == 0)
			{
				// The text color is built by ColorParser.parseColor. The background color below is
				// a new Color filled in place by parseColorInto.
				table.getDefaultCellTextInfo().setColor(ColorParser.parseColor(attributeValue));
			}
			else if (StringExtensions.compare(attributeName, "BackgroundColor", true, culture) == 0)
			{
				table.setBackgroundColor(new Color());
				ColorParser.parseColorInto(table.getBackgroundColor(), attributeValue);
			}
			else if (StringExtensions.compare(attributeName, "VerticalAlignment", true, culture) == 0)
			{
				if (StringExtensions.compare(attributeValue, "Bottom", true, culture) == 0)
				{
					table.setVerticalAlignment(2);
				}
				else if (StringExtensions.compare(attributeValue, "Center", true, culture) == 0)
				{
					table.setVerticalAlignment(1);
				}
				else if (StringExtensions.compare(attributeValue, "Top", true, culture) == 0)
				{
					table.setVerticalAlignment(0);
				}
			}
			else if (StringExtensions.compare(attributeName, "xmlns", true, culture) == 0)
			{
			}
			else
			{
				// Every attribute name not handled above stops the read. The table's ID, when it
				// has been set, is appended to the message.
				throw new IllegalStateException("Unknown attribute in Table element. The attribute name is " + attributeName + (table.getID() == null ? "" : table.getID()) + ".");
			}
		}
		// Runs after all attributes have been applied, so doc.a receives a deepClone of the final
		// default cell text info, including FontSize, Color and the rest.
		if (doc != null)
		{
			doc.a(Operators.as(table.getDefaultCellTextInfo().deepClone(), TextInfo.class));
		}
		// When reader.s() is true, here or again after reader.d(), the method returns null without
		// reading children. The table is still attached to its container.
		if (reader.s())
		{
			return null;
		}
		reader.d();
		if (reader.s())
		{
			return null;
		}
		// Child loop. A node whose x() is 8 is skipped. At 15 the loop ends only if the name is
		// Table. At 1 the name picks Border, DefaultCellBorder or Row, and any other name throws.
		// Any other x() value falls through and reading continues.
		while (reader.j())
		{
			if (reader.x() == 8)
			{
				continue;
			}
			else if (reader.x() == 15)
			{
				if (StringExtensions.compare(reader.u(), "Table", true, culture) == 0)
				{
					break;
				}
			}
			else if (reader.x() == 1)
			{
				// Each border element replaces the current BorderInfo with a new one before
				// parsing into it. A DefaultCellBorder element therefore discards a border copied
				// in from an enclosing cell.
				if (StringExtensions.compare(reader.u(), "Border", true, culture) == 0)
				{
					table.setBorder(new BorderInfo());
					BorderRenderer.parseBorder(table.getBorder(), reader);
				}
				else if (StringExtensions.compare(reader.u(), "DefaultCellBorder", true, culture) == 0)
				{
					table.setDefaultCellBorder(new BorderInfo());
					BorderRenderer.parseBorder(table.getDefaultCellBorder(), reader);
				}
				else if (StringExtensions.compare(reader.u(), "Row", true, culture) == 0)
				{
					// Rows are parsed by RowLayout.readRow, which receives the table and the same
					// position.
					RowLayout.readRow(doc, sect, hf, table, reader, position);
				}
				else
				{
					throw new IllegalStateException("Unknown sub element in Table element. The element name is " + reader.u() + ".");
				}
			}
		}
		return table;
	}

	/**
	 * Lays out one table. The result goes into placementResult[0], so the array needs at least one
	 * slot. Every path that returns normally stores a new PlacementResult here, except the one
	 * that passes the array on to BorderRenderer.placeTable.
	 */
	static void layoutTable(Pdf doc, Section sect, HeaderFooter hf, Table table, PositionCursor cursor, int position, boolean isFirstParagraph, BorderRenderer.PlacementResult[] placementResult)
	{
		// A disabled table gets an empty result. Its position, rows and the cursor are not
		// changed.
		if (table.isDisabled())
		{
			placementResult[0] = new BorderRenderer.PlacementResult();
			return;
		}
		// Throws when Top is larger than the cursor height, unless doc.s is set and positioning is
		// Auto (0). doc is only read when Top is larger than the height.
		if (table.getTop() > cursor.getHeight() && (!doc.s || table.getPositioningType() != 0))
		{
			throw new IllegalStateException("Table.Top is too large");
		}
		// For the t_2 case, r, s, p_3 and q are each compared with -1. The first one above -1
		// picks the formula for each axis. Half of the chosen border line width is added or
		// subtracted.
		if (table.t_2)
		{
			if (table.D() != null)
			{
				BorderInfo tmpBorderInfo = new BorderInfo();
				if (table.D().getBorder() != null)
				{
					tmpBorderInfo = table.D().getBorder();
				}
				if (table.D().t_2 || table.D().u)
				{
					// Example: Top 0, D().getTop() 100 and a top border 2 wide give 0 + 100 + 1 =
					// 101. r itself is not added in this branch.
					if (table.r > (float) -1)
					{
						table.setTop(table.getTop() + table.D().getTop() + tmpBorderInfo.getTop().getLineWidth() / 2);
					}
					else if (table.s > (float) -1)
					{
						// Uses the first row of both tables, so each must have at least one row.
						// Example: D top 100, D first row 40, own first row 30, bottom border 2
						// give 100 + 40 - 30 - 1 = 109.
						table.setTop(table.getTop() + table.D().getTop() + table.D().getRows().get_Item(0).getFixedRowHeight() - table.getRows().get_Item(0).getFixedRowHeight() - tmpBorderInfo.getBottom().getLineWidth() / 2);
					}
					else
					{
						// Neither r nor s is above -1. Example: Top 0, D top 100 and r = -1 give
						// 101.
						table.setTop(table.getTop() + table.D().getTop() - table.r);
					}
					if (table.p_3 > (float) -1)
					{
						// Example: Left 0, D left 50, p_3 10 and a left border 2 wide give 50 + 10
						// + 1 = 61.
						table.setLeft(table.getLeft() + table.D().getLeft() + table.p_3 + tmpBorderInfo.getLeft().getLineWidth() / 2);
					}
					else if (table.q > (float) -1)
					{
						// The right edge ends up q plus half the right border width inside D's
						// right edge. Example: D left 50, D width 300, q 10, own width 100 and
						// border 2 give 50 + 300 - 10 - 100 - 1 = 239.
						table.setLeft(table.getLeft() + table.D().getLeft() + table.D().getFixedWidth() - table.q - table.getFixedWidth() - tmpBorderInfo.getRight().getLineWidth() / 2);
					}
					else
					{
						table.setLeft(table.getLeft() + (table.D().getLeft()));
					}
				}
				else
				{
					// When D has neither t_2 nor u set, the table is offset by the section's page
					// margins only.
					table.D();
					table.setLeft(table.getLeft() + sect.getPageInfo().getMargin().getLeft());
					table.setTop(table.getTop() + sect.getPageInfo().getMargin().getTop());
				}
			}
			else
			{
				// With no D, the section margins are added. When the section has at least two
				// paragraphs, the table also gets page height minus r() and t() of the paragraph
				// before the last one. Example: 842 - 700 - 50 adds 92.
				table.setLeft(table.getLeft() + (sect.getPageInfo().getMargin().getLeft()));
				table.setTop(table.getTop() + (sect.getPageInfo().getMargin().getTop()));
				if (sect.getParagraphs().size() >= 2)
				{
					table.setTop(table.getTop() + sect.getPageInfo().getPageHeight() - sect.getParagraphs().get_Item(sect.getParagraphs().size() - 2).r() - sect.getParagraphs().get_Item(sect.getParagraphs().size() - 2).t());
				}
				if (table.r > (float) -1)
				{
				}
			}
		}
		else if (table.u)
		{
			if (table.D() != null)
			{
				if (table.l != (float) -1)
				{
					table.setLeft(table.D().p() + table.l + table.getMargin().getLeft());
				}
				if (table.m != (float) -1)
				{
					table.setTop(sect.getPageInfo().getPageHeight() - table.D().r() + table.m);
				}
				else
				{
					table.setTop(sect.getPageInfo().getPageHeight() - table.D().r());
				}
			}
			else
			{
				table.setLeft(table.getLeft() + (sect.getPageInfo().getMargin().getLeft()) + table.getMargin().getLeft());
				// Without D, Top grows by the page height minus the cursor Y. Example: 842 - 600
				// adds 242.
				table.setTop(table.getTop() + sect.getPageInfo().getPageHeight() - cursor.getY());
			}
		}
		// Skipped when A is set. splitVerticalTable gets the table inside a one-element array so
		// that it can replace it. Every later step, including the row loop, works on tables[0].
		if (!table.A)
		{
			BorderRenderer.layoutColumnWidths(doc, sect, hf, table, position);
			Table[] tables = new Table[] {table};
			BorderRenderer.splitVerticalTable(doc, sect, tables, cursor, position);
			table = tables[0];
			BorderRenderer.adjustTableForPage(sect, table, position);
			TextFlowHelper.collapseMargins(sect, hf, table.o(), table, position);
		}
		// cursor1 is taken before positionParagraph moves cursor. Its X and Y are the values the
		// cursor is reset to in the steps below.
		PositionCursor cursor1 = DocumentBase.a(cursor);
		TextFlowHelper.positionParagraph(doc, sect, hf, null, null, table, cursor, cursor1, position, isFirstParagraph);
		float height = 0;
		// Each row first gets b(0) and c(-height), where height is the sum of row.c() for the rows
		// above it. For rows of 20 and 30, the values passed are 0 and -20 and height ends at 50.
		// After each row the cursor Y drops by that row's c() and X returns to cursor1's X.
		if (!table.A && !table.k())
		{
			for (int i = 0; i < table.getRows().size(); i++)
			{
				Row row = null;
				row = table.getRows().get_Item(i);
				row.b(0);
				row.c( - height);
				RowLayout.layoutRow(doc, sect, table, row, cursor, position);
				height += row.c();
				cursor.setY(cursor.getY() - row.c());
				cursor.setX(cursor1.getX());
				if (table != null && table.T)
				{
					cursor.startX = cursor1.getX();
				}
			}
			// Stretching happens only when there are rows. Example: FixedHeight 200 with rows
			// totalling 150 moves the cursor down another 50, gives 50 to distributeHeight, and
			// makes height 200.
			if (table.getRows().size() > 0)
			{
				if (table.FixedHeight > height)
				{
					float additionalHeight = table.FixedHeight - height;
					cursor.setY(cursor.getY() - additionalHeight);
					distributeHeight(table, additionalHeight);
					height += additionalHeight;
				}
			}
			// The final height, including any stretch, is passed to f(...). C.e is that height
			// minus C.b.
			table.f(height);
			table.C.e = height - table.C.b;
		}
		else if (!table.l() && !table.m())
		{
			for (int j = 0; j < table.getRows().size(); j++)
			{
				Row row = table.getRows().get_Item(j);
				for (int k = 0; k < row.getCells().size(); k++)
				{
					Cell cell = row.getCells().get_Item(k);
					Paragraph para = null;
					for (int l = 0; l < cell.getParagraphs().size(); l++)
					{
						para = cell.getParagraphs().get_Item(l);
						if (para instanceof Text)
						{
							Text text = (Text) para;
							if (!text.l())
							{
								if (!text.m())
								{
									TextPainter.layoutSegments(doc, sect, table, text, cursor);
								}
							}
						}
					}
				}
			}
		}
		BorderRenderer.placeCellFloats(doc, sect, table, cursor, position);
		// With z set, position 0 passes final placement and the result slot to placeTable and
		// returns. Positions 1 and 7 call positionFooter and put the cursor back at cursor1. Other
		// positions leave the cursor where the row loop left it.
		if (table.z)
		{
			if (position == 0)
			{
				BorderRenderer.placeTable(doc, sect, table, cursor, cursor1, false, placementResult);
				return;
			}
			else if (position == 1 || position == 7)
			{
				FooterPositioner.positionFooter(hf, null, table);
				cursor.setX(cursor1.getX());
				cursor.setY(cursor1.getY());
			}
		}
		else
		{
			// Auto positioning (0) leaves the cursor t() below the Y it had before the table. Any
			// other positioning type puts it back at that Y.
			if (table.getPositioningType() == 0)
			{
				cursor.setY(cursor1.getY() - table.t());
			}
			else
			{
				cursor.setY(cursor1.getY());
			}
			cursor.setX(cursor1.getX());
		}
		placementResult[0] = new BorderRenderer.PlacementResult();
	}

	/**
	 * Gives additionalHeight to the rows. The while(true) runs once and exits at the break. A
	 * table with no rows is left unchanged.
	 */
	private static void distributeHeight(Table table, float additionalHeight)
	{
		int i;

		//find initial total height
		//if needed, expand each row proportionately to fit additional height
		//if needed, move rows after each expanded row down

		if (table.getRows().size() <= 0)
		{
			return;
		}

		while (true)
		{
			// When a() holds, each row grows by its share: coefficient = additionalHeight / total
			// of row.c(). Example: rows 20 and 30 with 50 extra give a coefficient of 1, so the
			// first row grows by 20 and every later row then gets c(e() - 20).
			if (table.a())
			{
				Table tmpTable;
				Row row;
				float rowsHeight = 0;
				tmpTable = table;
				for (i = 0; i < tmpTable.getRows().size(); i++)
				{
					rowsHeight += tmpTable.getRows().get_Item(i).c();
				}
				float rowsHeightAdjustingCoefficient = additionalHeight / rowsHeight;
				for (i = 0; i < table.getRows().size(); i++)
				{
					row = table.getRows().get_Item(i);
					float rowHeightAdjusting = rowsHeightAdjustingCoefficient * table.getRows().get_Item(i).c();
					growRow(row, rowHeightAdjusting);
					for (int j = i + 1; j < table.getRows().size(); j++)
					{
						Row row1 = null;
						row1 = table.getRows().get_Item(j);
						(row1).c((row1).e() - rowHeightAdjusting);
					}
				}
			}
			else
			{
				// we can only adjust last row
				i = table.getRows().size() - 1;
				Row row = table.getRows().get_Item(i);
				growRow(row, additionalHeight);
			}

			break;
		}
	}

	/**
	 * Adds value to the row through a(c() + value) and to each of its cells through d(g() +
	 * value). drawTable subtracts g() from c() to find a cell's lower edge.
	 */
	private static void growRow(Row row, float value)
	{
		(row).a((row).c() + value);

		for (Iterator iter = row.getCells().iterator(); iter.hasNext();)
		{
			Cell cell = (Cell)iter.next();
			cell.d(cell.g() + value);
		}
	}

	/**
	 * Strokes one straight segment using the color and line width of lineInfo, then calls
	 * setDash(0, 0). A null lineInfo writes nothing.
	 */
	private static void drawBorderLine(ContentWriter writer, GraphInfo lineInfo, float x1, float y1, float x2, float y2)
	{
		if (lineInfo != null)
		{
			ColorParser.writeColor(writer, lineInfo.getColor(), "stroke");
			writer.setLineWidth(lineInfo.getLineWidth());
			writer.moveTo(x1, y1);
			writer.lineTo(x2, y2);
			writer.stroke();
			writer.setDash(0, 0);
		}
	}

	/**
	 * Writes the table into writer. When i() is non-null and B() holds, that table is drawn first
	 * through this same method, which happens even when this table has no rows.
	 */
	static void drawTable(ContentWriter writer, Pdf doc, Table table, ResourceRegistry resources)
	{
		int objectId;
		if (table.i() != null)
		{
			if (table.B())
			{
				drawTable(writer, doc, table.i(), resources);
			}
		}
		if (table.getRows() == null || table.getRows().size() == 0)
		{
			return;
		}
		// Sets a clipping rectangle, using the PDF re, W and n operators, when both k.i() and
		// k.c() are positive. Numbers are written with usNumberFormat, so they use a dot decimal
		// point. Example: page height 842, top and bottom margins 72 and k.c() 100 give bottom 842
		// - 72 - 72 - 100 = 598.
		if (table.k.i() > 0 && table.k.c() > 0)
		{
			Rectangle rctngl;
			rctngl = new Rectangle();

			(rctngl).setLeft(table.k.d() + resources.getMargin().getLeft());
			(rctngl).setBottom(resources.getPageHeight() - resources.getMargin().getTop() - resources.getMargin().getBottom() - table.k.c());
			(rctngl).setWidth(table.k.i());
			(rctngl).setHeight(table.k.c());
			writer.write(StringExtensions.concat(new String[] {HtmlWeb.toString((rctngl).getLeft(), GraphWriter.usNumberFormat), " ", HtmlWeb.toString((rctngl).getBottom(), GraphWriter.usNumberFormat), " ", HtmlWeb.toString((rctngl).getWidth(), GraphWriter.usNumberFormat), " ", HtmlWeb.toString((rctngl).getHeight(), GraphWriter.usNumberFormat), " re\nW n\n"}));
		}

		Table table2;
		ContentWriter writer2;
		table2 = table;
		writer2 = writer;

		// When E() is set, it is added as an image with F(). The object id that addImage returns
		// is given to ImageFitter.fitImage with the table.
		if (table2.E() != null)
		{
			objectId = writer2.addImage(null, table2.F(), table2.E(), null, "", 0, 0, false, false, null, null, null);
			BlackWhiteModeInfo[] bwmi = writer2.getGraphicsState().blackWhiteModes;
			ImageFitter.fitImage(writer2, table2, objectId);
		}

		// With CornerStyle 1 and a round border, one rounded rectangle is stroked with that
		// border's dash and corner radius. Otherwise each side is drawn separately, only when it
		// exists and has a positive width, on the box from p() to p()+s() across and from r()-t()
		// to r() down.
		if (table.CornerStyle == 1 && table.getBorder() != null && table.getBorder().getRound() != null)
		{
			ColorParser.writeColor(writer, table.getBorder().getRound().getColor(), "stroke");
			writer.setLineWidth(table.getBorder().getRound().getLineWidth());
			writer.setDash(table.getBorder().getRound().getDashLengthInBlack(), table.getBorder().getRound().getDashLengthInWhite());
			writer.appendRoundedRectangle(table.p(), table.r() - table.t(), table.s(), table.t(), table.getBorder().getRound().getCornerRadius());
			writer.stroke();
			writer.setDash(0, 0);
		}
		else if (table.getBorder() != null)
		{
			if ((table.getBorder().getBottom() != null) && (table.getBorder().getBottom().getLineWidth() > 0))
			{
				drawBorderLine(writer, table.getBorder().getBottom(), table.p(), table.r() - table.t(), table.p() + table.s(), table.r() - table.t());
			}
			if ((table.getBorder().getTop() != null) && (table.getBorder().getTop().getLineWidth() > 0))
			{
				drawBorderLine(writer, table.getBorder().getTop(), table.p(), table.r(), table.p() + table.s(), table.r());
			}
			if ((table.getBorder().getLeft() != null) && (table.getBorder().getLeft().getLineWidth() > 0))
			{
				drawBorderLine(writer, table.getBorder().getLeft(), table.p(), table.r(), table.p(), table.r() - table.t());
			}
			if ((table.getBorder().getRight() != null) && (table.getBorder().getRight().getLineWidth() > 0))
			{
				drawBorderLine(writer, table.getBorder().getRight(), table.p() + table.s(), table.r(), table.p() + table.s(), table.r() - table.t());
			}
		}

		// The first time a row is drawn, table.r() and table.p() are added to its offsets and
		// row.g is set. A second draw of the same table does not add them again.
		for (Iterator iter = table.getRows().iterator(); iter.hasNext();)
		{
			Row row = (Row)iter.next();
			if (!row.g)
			{
				(row).c(table.r() + row.e());
				(row).b(table.p() + row.d());
				row.g = true;
			}
			RowLayout.positionRow(writer, doc, row, resources);
		}
		// Collects each distinct line width used by any cell border side. The list is sorted so
		// that the loop below can draw one width per pass, thinnest first. Wider lines are written
		// later and so cover thinner ones at shared edges.
		a_2 widthList;
		widthList = new a_2();

		for (Iterator iter = table.getRows().iterator(); iter.hasNext();)
		{
			Row row = (Row)iter.next();
			for (Iterator iter2 = row.getCells().iterator(); iter2.hasNext();)
			{
				Cell cell = (Cell)iter2.next();

				if (cell.getBorder() != null)
				{
					if (cell.getBorder().getTop() != null && !widthList.contains(cell.getBorder().getTop().getLineWidth()))
					{
						widthList.addItem(cell.getBorder().getTop().getLineWidth());
					}
					if (cell.getBorder().getBottom() != null && !widthList.contains(cell.getBorder().getBottom().getLineWidth()))
					{
						widthList.addItem(cell.getBorder().getBottom().getLineWidth());
					}
					if (cell.getBorder().getLeft() != null && !widthList.contains(cell.getBorder().getLeft().getLineWidth()))
					{
						widthList.addItem(cell.getBorder().getLeft().getLineWidth());
					}
					if (cell.getBorder().getRight() != null && !widthList.contains(cell.getBorder().getRight().getLineWidth()))
					{
						widthList.addItem(cell.getBorder().getRight().getLineWidth());
					}
				}
			}
		}
		widthList.sort();

		// draw the cell borders grouped by line width, thinnest first
		while (widthList.size() > 0)
		{
			for (int i = 0; i < table.getRows().size(); i++)
			{
				Row row = table.getRows().get_Item(i);

				for (int j = 0; j < row.getCells().size(); j++)
				{
					Cell cell = row.getCells().get_Item(j);
					// Half the current pass's width. Each side's rectangle is widened by this
					// amount at both ends so that lines meet at corners. Example: width 2 and a
					// cell spanning x 100 to 150 make a top line rectangle from 99 to 151.
					float markerWidth = (float)widthList.get_Item(0) / 2;
					boolean skipDraw;

					if (cell.getBorder() != null)
					{
						float cellX = cell.b();
						float cellRx = cell.b() + cell.f();
						float cellY = cell.c();
						float cellRy = cell.c() - cell.g();

						// A top side is drawn when the cell is in the first row, when the row
						// above has no cell j, or when the side's b() is nonzero and the cell
						// above has a bottom border. The temporary cell's BorderInfo carries only
						// that one side.
						if (cell.getBorder().getTop() != null &&
							cell.getBorder().getTop().getLineWidth() == (float)widthList.get_Item(0))
						{
							skipDraw = true;
							if (i > 0 && table.getRows().get_Item(i - 1).getCells().size() > j &&
								cell.getBorder().getTop() != null &&
								(cell.getBorder().getTop().b() == 0 ||
								table.getRows().get_Item(i - 1).getCells().get_Item(j).getBorder().getBottom() == null))
							{
								skipDraw = false;
							}
							if (skipDraw)
							{
								Cell tmpCell = new Cell();
								tmpCell.setBorder(new BorderInfo());
								tmpCell.getBorder().setTop(cell.getBorder().getTop());
								BorderRenderer.drawBorderLines(writer, tmpCell.getBorder(), cellX - markerWidth, cellY, cellRx + markerWidth, cellRy, 3);
							}
						}
						// A bottom side is drawn when the cell is in the last row, when the next
						// row has no cell j, or when the side's b() is nonzero and the cell below
						// has a bottom border.
						if (cell.getBorder().getBottom() != null &&
							cell.getBorder().getBottom().getLineWidth() == (float)widthList.get_Item(0))
						{
							skipDraw = true;
							if (i < table.getRows().size() - 1 &&
								table.getRows().get_Item(i + 1).getCells().size() > j &&
								cell.getBorder().getBottom() != null &&
								(cell.getBorder().getBottom().b() == 0 ||
								table.getRows().get_Item(i + 1).getCells().get_Item(j).getBorder().getBottom() == null))
							{
								skipDraw = false;
							}
							if (skipDraw)
							{
								Cell tmpCell = new Cell();
								tmpCell.setBorder(new BorderInfo());
								tmpCell.getBorder().setBottom(cell.getBorder().getBottom());

								BorderRenderer.drawBorderLines(writer, tmpCell.getBorder(), cellX - markerWidth, cellY, cellRx + markerWidth, cellRy, 3);
							}
						}
						// A left side is drawn in the first column, or when its b() is nonzero and
						// the cell to the left has a right border. Vertical sides are widened
						// along Y instead of X.
						if (cell.getBorder().getLeft() != null &&
							cell.getBorder().getLeft().getLineWidth() == (float)widthList.get_Item(0))
						{
							skipDraw = true;

							if (j > 0 &&
								cell.getBorder().getLeft() != null &&
								(cell.getBorder().getLeft().b() == 0 ||
								table.getRows().get_Item(i).getCells().get_Item(j - 1).getBorder().getRight() == null))
							{
								skipDraw = false;
							}
							if (skipDraw)
							{
								Cell tmpCell = new Cell();
								tmpCell.setBorder(new BorderInfo());
								tmpCell.getBorder().setLeft(cell.getBorder().getLeft());
								BorderRenderer.drawBorderLines(writer, tmpCell.getBorder(), cellX, cellY + markerWidth, cellRx, cellRy - markerWidth, 3);
							}
						}

						// A right side is drawn in the last cell of the row, or when its b() is
						// nonzero and the cell to the right has a left border.
						if (cell.getBorder().getRight() != null &&
							cell.getBorder().getRight().getLineWidth() == (float)widthList.get_Item(0))
						{
							skipDraw = true;

							if (j < table.getRows().get_Item(i).getCells().size() - 1 &&
								cell.getBorder().getRight() != null &&
								(cell.getBorder().getRight().b() == 0 ||
								table.getRows().get_Item(i).getCells().get_Item(j + 1).getBorder().getLeft() == null))
							{
								skipDraw = false;
							}
							if (skipDraw)
							{
								Cell tmpCell = new Cell();
								tmpCell.setBorder(new BorderInfo());
								tmpCell.getBorder().setRight(cell.getBorder().getRight());
								BorderRenderer.drawBorderLines(writer, tmpCell.getBorder(), cellX, cellY + markerWidth, cellRx, cellRy - markerWidth, 3);
							}
						}

					}
				}
			}
			// Drops the width just drawn. The loop ends once every collected width has had a pass.
			widthList.removeAt(0);
		}

	}

	/**
	 * For each table in the section with A() set, follows the next paragraphs through
	 * getParagraphs().b(...) while the current table has A() set and the next one is a table. The
	 * widest s() in that run becomes every member's width through e(...). The run includes the
	 * first table whose A() is false. Example: widths 300, 350 and 320 all become 350.
	 */
	static void equalizeWidths(Section sect)
	{
		Paragraph para = null;
		for (Iterator iter = sect.getParagraphs().iterator(); iter.hasNext();)
		{
			para = (Paragraph)iter.next();
			if (para instanceof Table)
			{
				Table tbl = Operators.as(para, Table.class);
				if (tbl.A())
				{
					float tableWidth = 0;
					Table table = tbl;
					Section section = sect;
					if (table != null)
					{
						Table firstTable = table;
						tableWidth = table.s();
						while (table.A() && (table = Operators.as(section.getParagraphs().b(table), Table.class)) != null)
						{
							if (tableWidth < table.s())
							{
								tableWidth = table.s();
							}
						}
						do
						{
							firstTable.e(tableWidth);
						}
						while (firstTable.A() && (firstTable = Operators.as(section.getParagraphs().b(firstTable), Table.class)) != null);
					}
				}
			}
		}
	}

}
