/*
 * Computes how tall a paragraph will be at a given width and where it lands in a section,
 * header/footer or table cell. getParagraphHeight dispatches on the paragraph's runtime type,
 * substituting a generated image for a missing image file and fitting table columns before reading
 * the height. collapseMargins merges a paragraph's bottom margin with its successor's top margin,
 * using p.C.a as a done flag. positionParagraph snapshots margins into the cursor, derives the
 * content width, then sets cursor X and Y through the normal, floating, in-cell and box rules, and
 * stores the result with p.c and p.d. getElementOffset converts a referenced paragraph, cell or
 * row back into absolute coordinates for relative positioning.
 */
package internal;

import aspose.pdf.Attachment;
import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.Color;
import aspose.pdf.FloatingBox;
import aspose.pdf.FormField;
import aspose.pdf.Graph;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.Paragraph;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.html.HtmlWeb;
import aspose.pdf.utils.JavaNet;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.d.m;
import com.aspose.ms.lang.Operators;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Text flow helper methods.
 */
final class TextFlowHelper {

	/**
	 * [Paragraph] Measure Paragraph Height
	 */
	static float getParagraphHeight(Pdf file, Paragraph p, float width) {

		// Stays 0 only for a FloatingBox, whose branch is empty; a Table with S set skips the
		// table branch and falls to the final else, reading p.t().
		float height = 0;

		// Horizontal margins narrow the measuring width, e.g. width 500 with margins 20 and 30
		// measures at 450; a null margin leaves width unchanged.
		if (p.getMargin() != null)
		{
			width -= p.getMargin().getLeft();
			width -= p.getMargin().getRight();
		}

		if (p instanceof Heading)
		{
			Heading heading = Operators.as(p, Heading.class);
			// The label width is taken off as well, so heading text wraps in the room left beside
			// its label.
			height = heading.getTextHeight(file, width - heading.getLabelWidth());
		}
		else if (p instanceof Text)
		{
			Text text = Operators.as(p, Text.class);
			height = text.getTextHeight(file, width);
			// Rotated text adds H() on top of the wrapped text height.
			if (text.getRotatingAngle() != 0)
			{
				height += text.H();
			}
		}
		else if (p instanceof Image)
		{
			Image image = Operators.as(p, Image.class);

			// Entered only when a file path is set, HtmlWeb.exists reports it absent, and the
			// not-found flag is off.
			if (image.getImageInfo().getFile() != null && !HtmlWeb.exists(image.getImageInfo().getFile()))
			{
				if (!image.getImageInfo().isImageNotFoundErrorIgnored())
				{
					// a missing local file is replaced by an in-memory image stream
					if (!(image.getImageInfo().getFile().length() > 7 && StringExtensions.compare(StringExtensions.substring(image.getImageInfo().getFile(), 0, 7), "http://") == 0) && !(image.getImageInfo().getFile().length() > 8 && StringExtensions.compare(StringExtensions.substring(image.getImageInfo().getFile(), 0, 8), "https://") == 0))
					{
						m imStream = new m();

						ImageUtil.drawTestImage();
						image.getImageInfo().a(imStream);

						// Clearing the file after writing the stream also makes the URL block
						// below skip this image, since that block needs a non-null file; the 0.1
						// scale shrinks the substitute.
						image.getImageInfo().setImageFileType(5);
						image.getImageInfo().setFile(null);

						image.setImageScale(0.1f);
					}
				}
			}

			// For http and https paths, the returned stream is only tested for null and then
			// closed, using Pdf's web request timeout.
			if (image.getImageInfo().getFile() != null && (image.getImageInfo().getFile().length() > 7 && StringExtensions.compare(StringExtensions.substring(image.getImageInfo().getFile(), 0, 7), "http://") == 0 || image.getImageInfo().getFile().length() > 8 && StringExtensions.compare(StringExtensions.substring(image.getImageInfo().getFile(), 0, 8), "https://") == 0))
			{

				com.aspose.ms.System.d.p httpFile = null;
				try
				{

					URL url = new URL(image.getImageInfo().getFile());
					HttpURLConnection conn = (HttpURLConnection)url.openConnection();

					httpFile = JavaNet.a(conn, image.getImageInfo().getFile(), Pdf.getTimeOutOfFileWebRequest());
				}
				catch (IOException e)
				{
					// The message is printed only when not-found errors are not ignored; httpFile
					// stays null either way.
					if (!image.getImageInfo().isImageNotFoundErrorIgnored())
					{
						System.out.print(new StringBuilder("Image not found :").append(e.getMessage()).toString());
					}

				}

				// A failed fetch gets the same generated substitute as a missing local file; with
				// errors ignored the file keeps pointing at the URL.
				if (httpFile == null)
				{
					if (!image.getImageInfo().isImageNotFoundErrorIgnored())
					{
						m memStream = new m();
						ImageUtil.drawTestImage();

						image.getImageInfo().a(memStream);

						image.getImageInfo().setImageFileType(5);
						image.getImageInfo().setFile(null);

						image.setImageScale(0.1f);

						memStream.close();
					}

				}

				if (httpFile != null)
				{
					httpFile.close();
				}

			}

			// prepareImage runs only while the c flag is false; the height is then read from t()
			// after any preparation.
			if (!image.c)
			{
				PdfImages.prepareImage(file, image);
			}

			height = image.t();

			// A rotated image adds e() to its height.
			if (image.getRotatingAngle() != 0)
			{
				height += image.e();
			}

		}
		else if (p instanceof Table && !((Table)p).S)
		{
			Table table = Operators.as(p, Table.class);

			// Columns are fitted only when the table has an o() and V is false, and before
			// getHeight so the height reflects fitted widths; computeColumnFit runs before
			// fitCellWidths.
			if (table.o() != null && !table.V)
			{
				BorderRenderer.computeColumnFit(file, table, null);
				BorderRenderer.fitCellWidths(table);
			}

			height = table.getHeight(file);
		}
		else if (p instanceof FloatingBox)
		{

		}
		else
		{
			// Every other type, including a Table with S set, reports its own t().
			height = p.t();
		}

		return height;
	}

	/** {@link #collapseMargins} under the image layout's name. */
	static void addToFlow(Section root, HeaderFooter headerFooter, Cell cell, Paragraph p, int type) {
		collapseMargins(root, headerFooter, cell, p, type);
	}

	/** {@link #collapseMargins} under the form field layout's name. */
	static void attachField(Section root, HeaderFooter headerFooter, Cell cell, Paragraph p, int type) {
		collapseMargins(root, headerFooter, cell, p, type);
	}

	/**
	 * [Paragraph] Margin Collapse
	 */
	static void collapseMargins(Section root, HeaderFooter headerFooter, Cell cell, Paragraph p, int type) {

		// p.C.a is set only at the end, after a successor has been adjusted; a paragraph with no
		// successor returns earlier and is processed again on each call.
		if (p.C.a)
		{
			return;
		}

		// Only Text, Table and Image copy a border into p.C.d; other types keep whatever it held.
		if (p instanceof Text)
		{
			p.C.d = ((Text)p).getTextInfo().getTextBorder();
		}
		else if (p instanceof Table)
		{
			p.C.d = ((Table)p).getBorder();
		}
		else if (p instanceof Image)
		{
			p.C.d = ((Image)p).getImageInfo().getImageBorder();
		}

		// The paragraph's own margins are saved before the successor's top margin is rewritten
		// below.
		p.C.c = p.getMargin().getBottom();
		p.C.b = p.getMargin().getTop();

		// type picks the list: 0 the section, 2 or 3 the cell, 1 the header/footer; b() runs on it
		// before p.D is read, and any other type calls nothing.
		if (type == 0)
		{
			root.getParagraphs().b();
		}
		else if (type == 3 || type == 2)
		{
			cell.getParagraphs().b();
		}
		else if (type == 1)
		{
			headerFooter.getParagraphs().b();
		}

		Paragraph next = p.D;

		if (next == null)
		{
			return;
		}

		// The larger margin wins. Bottom 12 and next top 8 set the next top to 0, leaving a 12
		// gap; bottom 5 and next top 8 keep 8 in next.C.f and set the next top to 3, so the gap is
		// 8.
		if (p.getMargin().getBottom() >= next.getMargin().getTop())
		{

			next.C.b = 0;
			next.getMargin().setTop(0);
		}
		else
		{
			next.C.f = next.getMargin().getTop();
			next.C.b = next.getMargin().getTop() - p.getMargin().getBottom();
			next.getMargin().setTop(next.C.b);

		}

		p.C.a = true;
	}

	/** {@link #positionParagraph} under the image layout's name. */
	static void computePosition(Pdf file, Section root, HeaderFooter headerFooter, Table table, Cell cell, Paragraph p, PositionCursor cursor, PositionCursor pageCursor, int type, boolean forceNewPage) {
		positionParagraph(file, root, headerFooter, table, cell, p, cursor, pageCursor, type, forceNewPage);
	}

	/** {@link #positionParagraph} under the form field layout's name. */
	static void flowField(Pdf file, Section root, HeaderFooter headerFooter, Table table, Cell cell, Paragraph p, PositionCursor cursor, PositionCursor pageCursor, int type, boolean forceNewPage) {
		positionParagraph(file, root, headerFooter, table, cell, p, cursor, pageCursor, type, forceNewPage);
	}

	/**
	 * [Paragraph] Paragraph Position
	 */
	static void positionParagraph(Pdf file, Section root, HeaderFooter headerFooter, Table table, Cell cell, Paragraph p, PositionCursor cursor, PositionCursor pageCursor, int type, boolean forceNewPage) {

		// Margins are copied before the in-cell step below can change the paragraph's left and
		// right margins.
		cursor.getParagraphMargin().setLeft(p.getMargin().getLeft());
		cursor.getParagraphMargin().setBottom(p.getMargin().getBottom());
		cursor.getParagraphMargin().setRight(p.getMargin().getRight());
		cursor.getParagraphMargin().setTop(p.getMargin().getTop());

		cursor.setOffset(0);

		// -1 in p() or r() is reset to 0, so the in-cell X and Y sums below, which add p() and
		// r(), do not start from -1.
		if (p.p() == -1f)
		{
			p.c(0);
		}

		if (p.r() == -1f)
		{
			p.d(0);
		}

		float xOffset = 0;
		float yOffset = 0;
		int alignType = 0 /* Alignment.Left */;
		float xAlignOffset = 0;

		// Only Image, Graph and Table supply an alignment; every other type stays at 0.
		if (p instanceof Image)
		{
			Image image = p instanceof Image ? (Image)p : null;
			alignType = image.getImageInfo().getAlignment();
		}
		else if (p instanceof Graph)
		{
			Graph graph = p instanceof Graph ? (Graph)p : null;
			alignType = graph.getAlignment();
		}
		else if (p instanceof Table)
		{
			Table tab = p instanceof Table ? (Table)p : null;
			alignType = tab.getAlignment();
		}

		Table fixedTable = Operators.as(p, Table.class);
		if (fixedTable != null)
		{
			// FixedWidth -1 takes the width from getTableWidth and, unless flag a is set, removes
			// the horizontal margins: width 400 with margins 10 and 10 gives 380.
			if (fixedTable.getFixedWidth() == -1)
			{
				p.e(BorderRenderer.getTableWidth(p instanceof Table ? (Table)p : null));

				if (!(fixedTable.a))
				{
					p.e(p.s() - p.getMargin().getLeft() - p.getMargin().getRight());
				}

			}
			else
			{
				p.e(fixedTable.getFixedWidth());
			}
		}

		// For a table inside a cell, cell and table are replaced by the table's o() and that
		// cell's j().f(), so the in-cell width code uses the table's own container.
		if (p instanceof Table && (type == 2 || type == 3))
		{
			cell = ((Table)p).o();

			table = cell.j().f();
		}

		if (p.getPositioningType() == 0 /* PPositioningType.Normal */)
		{
			if (p instanceof Image)
			{
				Image image = Operators.as(p, Image.class);
				String imgName = image.getImageInfo().getFile() == null ? "" : StringExtensions.concat(new String[]{" image file:", image.getImageInfo().getFile()});

				// Height left on the page is page height minus top and bottom page margins and
				// reserved height; width is page width minus side margins.
				float remainHeight = cursor.getPageHeight() - cursor.getPageMargin().getTop() - cursor.getPageMargin().getBottom() - cursor.getReservedHeight();
				float remainWidth = cursor.getPageWidth() - cursor.getPageMargin().getLeft() - cursor.getPageMargin().getRight();

				if (table != null && table.S)
				{
					// do nothing
				}
				else
				{
					// An image taller than the space left is scaled by the smaller of the two
					// ratios, keeping its aspect: remainHeight 600 over t() 800 gives 0.75,
					// remainWidth 500 over s() 400 gives 1.25, so 0.75 is used.
					if (remainHeight < image.t())
					{
						float hScale = remainHeight / image.t();
						float wScale = remainWidth / image.s();
						float setScale = 1;
						if (hScale > wScale)
						{
							setScale = wScale;
						}
						else
						{
							setScale = hScale;
						}

						image.setImageScale(setScale);
						image.b(image.b() * image.getImageScale());
						image.a(image.a() * image.getImageScale());
						image.setImageWidth(image.s() * setScale);
						image.setImageHeight(image.t() * setScale);

						image.a(true);

					}

					// The check ignores reserved height: if the image height plus its top and
					// bottom margins still exceeds the page height inside the page margins, layout
					// stops with the margins and file name in the message.
					if (cursor.getPageHeight() - cursor.getPageMargin().getTop() - cursor.getPageMargin().getBottom() < image.t() + image.getMargin().getTop() + image.getMargin().getBottom())
					{
						throw new IllegalStateException(StringExtensions.concat(new String[]{"Image top or bottom margin is too large ", HtmlWeb.toString(image.getMargin().getTop()), ",", HtmlWeb.toString(image.getMargin().getBottom()), imgName}));
					}
				}
			}

			// A positive cell.f() sets the content width to it minus the cell's left and right
			// padding.
			if (type == 2 || type == 3)
			{
				if (cell.f() > 0)
				{
					cursor.setContentWidth(cell.f() - cell.getPadding().getLeft() - cell.getPadding().getRight());
				}

				// For a Heading, the label width is taken off the left margin during the fit test
				// and added back after it.
				if (p.getMargin().getLeft() > 0 || p.getMargin().getRight() > 0)
				{
					float headingLabelAdjustment = 0;
					if (p instanceof Heading)
					{
						headingLabelAdjustment = ((Heading)p).getLabelWidth();
						p.getMargin().setLeft(p.getMargin().getLeft() - headingLabelAdjustment);
					}

					// If cell.h does not fit between both margins, the right margin is dropped; if
					// it still exceeds the width minus the left margin, both are dropped. Content
					// 200, margins 20 and 30, h 160: 160 > 150 but 160 <= 180, so only the right
					// margin goes.
					if (cell.h > cursor.getContentWidth() - p.getMargin().getRight() - p.getMargin().getLeft())
					{
						if (cell.h <= cursor.getContentWidth() - p.getMargin().getLeft())
						{
							p.getMargin().setRight(0);
						}
						else
						{
							p.getMargin().setLeft(0);
							p.getMargin().setRight(0);
						}
					}

					p.getMargin().setLeft(p.getMargin().getLeft() + headingLabelAdjustment);

					cursor.setContentWidth(cursor.getContentWidth() - p.getMargin().getRight() - p.getMargin().getLeft());

					if (p instanceof Image)
					{
						Image im = Operators.as(p, Image.class);

						// An image wider than the narrowed width gets a fixed width one less than
						// that width and a scale of fixWidth over a; its height follows unless set
						// in XML, then the scale is reset to 1 and the image prepared again.
						if (cursor.getContentWidth() < im.getImageInfo().getFixWidth())
						{
							im.getImageInfo().setFixWidth(cursor.getContentWidth() - 1);
							im.setImageScale(im.getImageInfo().getFixWidth() / im.a);
							if (!im.getImageInfo().isFixImgHeightSettedInXML())
							{
								im.getImageInfo().setFixHeight(im.b * im.getImageScale());
							}
							im.a(false);
							im.setImageScale(1);
							im.e(0);

							PdfImages.prepareImage(file, im);
						}
					}
				}
			}
			else
			{
				// Multi-column sections take the current column's width from ColumnInfo.a, indexed
				// by a(); other sections and header/footers use page width minus page and
				// paragraph side margins.
				if (type == 1 || type == 0)
				{
					if (root.getColumnInfo().getColumnCount() > 1 && type == 0)
					{
						cursor.setContentWidth(root.getColumnInfo().a[root.getColumnInfo().a()] - p.getMargin().getLeft() - p.getMargin().getRight());
					}
					else
					{
						cursor.setContentWidth(cursor.getPageWidth() - cursor.getPageMargin().getLeft() - cursor.getPageMargin().getRight() - p.getMargin().getLeft() - p.getMargin().getRight());
					}
				}

			}
		}

		// Set when Y comes from a table's i(); the top margin is then not subtracted at the end.
		boolean backBottomChanged = false;

		/**
		 * Normal Paragraphs section
		 */
		if ((type == 0 || type == 1) && (p.getPositioningType() == 0 || p.getPositioningType() == 1 || p.getPositioningType() == 1 && p instanceof Image && ((Image)p).getImageInfo().getImageFileType() == 4 && ((Image)p).getImageInfo().isAllFramesInNewPage()))
		{
			// Section and header/footer paragraphs with positioning type 0 or 1 reach this block.
			xOffset = yOffset = 0;

			if (type == 0)
			{
				// A section paragraph starts a new page when forced or first, moves to the next
				// column when first in a column, and otherwise calls k().a on the last page with
				// the background colour and current Y, when file.k() is set.
				if (forceNewPage || p.isFirstParagraph())
				{
					PageBuilder.createPage(file, root, cursor);
				}
				else if (p.isFirstParagraphInColumn())
				{
					PageBuilder.flowToNextColumn(file, root, cursor);
				}
				else if (file.k() != null)
				{
					PageBuilder.getLastPage(file).k().a(root.getBackgroundColor(), cursor.getY());
				}

				// In multi-column sections both cursors' X come from the current column's start in
				// c, and pageCursor Y is synced to cursor Y.
				if (root.getColumnInfo().getColumnCount() > 1)
				{
					cursor.setContentWidth(root.getColumnInfo().a[root.getColumnInfo().a()] - p.getMargin().getLeft() - p.getMargin().getRight());

					pageCursor.setX(root.getColumnInfo().c[root.getColumnInfo().a()]);
					cursor.setX(root.getColumnInfo().c[root.getColumnInfo().a()]);
					pageCursor.setY(cursor.getY());
				}
				else
				{
					// Positioning type 1 measures the width from p.getLeft() instead of the left
					// page margin.
					if (p.getPositioningType() == 1)
					{
						cursor.setContentWidth(cursor.getPageWidth() - p.getLeft() - p.getMargin().getLeft() - p.getMargin().getRight());
					}
					else
					{
						cursor.setContentWidth(cursor.getPageWidth() - cursor.getPageMargin().getLeft() - cursor.getPageMargin().getRight() - p.getMargin().getLeft() - p.getMargin().getRight());
					}
					pageCursor.setX(cursor.getX());
					pageCursor.setY(cursor.getY());
				}

			}

			if (!(p instanceof Table && ((Table)p).S))
			{
				if (alignType != 0)
				{
					// Any non-zero alignment takes the leftover width, and 1 halves it: content
					// 500 and p.s() 300 give 200, or 100 for centre.
					xAlignOffset = cursor.getContentWidth() - p.s();

					 //center
					if (alignType == 1)
					{
						xAlignOffset /= 2;
					}

				}

				cursor.setX(cursor.getX() + p.getMargin().getLeft() + xAlignOffset);
				cursor.setY(cursor.getY() + 0);
				// A section table with i() takes Y from i().r(); in the first column i().d stores
				// that Y and both cursors drop by i().t(), otherwise l(false) is called.
				if (p instanceof Table && Operators.as(p, Table.class).i() != null && type == 0)
				{
					Table box = Operators.as(p, Table.class);

					cursor.setY(box.i().r());
					backBottomChanged = true;
					if (root.getColumnInfo().a() == 0)
					{
						box.i().d(cursor.getY());
						cursor.setY(cursor.getY() - box.i().t());
						pageCursor.setY(pageCursor.getY() - box.i().t());
					}
					else
					{
						box.l(false);
					}

				}
			}

			// Text leaves pageCursor alone; other types lower it by the top margin recorded at the
			// start.
			if (p instanceof Text)
			{

			}
			else
			{
				pageCursor.setY(pageCursor.getY() - cursor.getParagraphMargin().getTop());
			}

		}

		/**
		 * Floating Paragraphs section
		 */
		if ((type == 0 || type == 1) && p.getPositioningType() != 0 && !(p instanceof Table && ((Table)p).S))
		{
			// Floating placement also runs for type 1 paragraphs handled by the normal block
			// above, overwriting their X and Y.
			xOffset = yOffset = 0;

			// Type 2 is measured from the top page margin, with getTop added: page 800, top margin
			// 50, getTop -30 gives Y 720.
			if (p.getPositioningType() == 2)
			{
				cursor.setY(root.getPageInfo().getPageHeight() - root.getPageInfo().getMargin().getTop() + p.getTop());
				if (root.getColumnInfo().getColumnCount() > 1)
				{
					cursor.setX(p.getLeft() + root.getColumnInfo().c[root.getColumnInfo().a()]);
				}
				else
				{
					cursor.setX(p.getLeft() + root.getPageInfo().getMargin().getLeft());
				}

				cursor.setX(cursor.getX() + p.getMargin().getLeft());
			}
			else if (p.getPositioningType() == 3)
			{
				// Type 3 uses p.w when set; otherwise the ID is looked up in the header/footer or
				// section list, then via file.getObjectByID, and a missing ID or reference throws.
				Object referPara = null;

				if (p.getReferenceParagraphID() == null && p.w == null)
				{
					throw new IllegalStateException("The ReferenceParagraphID must be set when using ParagraphRelative positioning.");
				}

				if (p.getReferenceParagraphID() != null && p.w == null)
				{
					if (type == 1)
					{
						referPara = headerFooter.getParagraphs().a(p.getReferenceParagraphID());
					}
					else
					{
						referPara = root.getParagraphs().a(p.getReferenceParagraphID());
					}

					if (referPara == null)
					{
						referPara = file.getObjectByID(p.getReferenceParagraphID());
					}
				}

				if (p.w != null)
				{
					// With p.w set, X is its x and Y sits below it by w.t(); getLeft and getTop
					// are not applied.
					float[] refOffset = getElementOffset(p.w);
					cursor.setX(refOffset[0]);
					cursor.setY(refOffset[1] - p.w.t());
				}
				else if (referPara != null)
				{
					float[] refOffset = getElementOffset(referPara);
					cursor.setX(refOffset[0] + p.getLeft());
					cursor.setY(refOffset[1] - p.getTop());
					// These four types have t() added back, undoing the t() drop applied to them
					// at the end of this method.
					if (referPara instanceof Image || referPara instanceof Graph || referPara instanceof Attachment || referPara instanceof FormField)
					{

						float refPh = ((Paragraph)referPara).t();
						cursor.setY(cursor.getY() + refPh);
					}

					// p.y is set when a header/footer reference uses positioning 2, or any
					// reference uses positioning 1.
					if ((type == 1) && (referPara instanceof Paragraph) && ((Paragraph)referPara).getPositioningType() == 2)
					{
						p.y = true;
					}
					else if ((referPara instanceof Paragraph) && ((Paragraph)referPara).getPositioningType() == 1)
					{
						p.y = true;
					}
				}
				else
				{
					throw new IllegalStateException("The reference paragraph for ParagraphRelative positioning is not found.");
				}
			}
			else
			{
				// Any other floating type places the paragraph from the page's left and top edges.
				cursor.setX(p.getLeft());
				cursor.setY(root.getPageInfo().getPageHeight() - p.getTop());
			}

			// The content width is recomputed here because the floating rules only moved the
			// cursor.
			if (root.getColumnInfo().getColumnCount() > 1 && type == 0)
			{
				cursor.setContentWidth(root.getColumnInfo().a[root.getColumnInfo().a()] - p.getMargin().getLeft() - p.getMargin().getRight());

			}
			else
			{
				if (p.getPositioningType() == 1)
				{
					cursor.setContentWidth(cursor.getPageWidth() - p.getLeft() - p.getMargin().getLeft() - p.getMargin().getRight());
				}
				else
				{
					cursor.setContentWidth(cursor.getPageWidth() - cursor.getPageMargin().getLeft() - cursor.getPageMargin().getRight() - p.getMargin().getLeft() - p.getMargin().getRight());
				}

			}
		}

		if ((type == 2 || type == 3) && p.getPositioningType() == 0 && !(p instanceof Table && ((Table)p).S)) // === Normal
		{
			// The cell origin sums the table's padding from measureCellPadding, the table's p(),
			// the row's d() and the cell's b(), and likewise r(), e() and c() for Y; the same sum
			// is subtracted at the end, so stored values are relative to the cell.
			float[] padding = BorderRenderer.measureCellPadding(p.o().j().f());

			xOffset = padding[0];
			xOffset = xOffset + p.o().j().f().p() + p.o().j().d() + p.o().b();

			yOffset = padding[1];
			yOffset = yOffset + p.o().j().f().r() + p.o().j().e() + p.o().c();

			if (alignType != 0)
			{
				xAlignOffset = cursor.getContentWidth() - p.s();

				// center
				if (alignType == 1)
				{
					xAlignOffset /= 2;
				}
			}

			// Example: origin 50, left margin 5, no alignment and p() 0 give X 55, stored as 5.
			cursor.setX(xOffset + p.getMargin().getLeft() + xAlignOffset + p.p());

			cursor.setY(yOffset + p.r());
		}

		if ((type == 2 || type == 3) && p.getPositioningType() != 0 && !(p instanceof Table && ((Table)p).S))
		{
			// Floating in-cell paragraphs compute the same origin, but X and Y come from the page
			// or reference, so the stored values are those minus the origin.
			float[] padding = BorderRenderer.measureCellPadding(p.o().j().f());

			xOffset = padding[0];
			xOffset = xOffset + p.o().j().f().p() + p.o().j().d() + p.o().b();

			yOffset = padding[1];
			yOffset = yOffset + p.o().j().f().r() + p.o().j().e() + p.o().c();

			if (p.getPositioningType() == 2)
			{
				cursor.setY(root.getPageInfo().getPageHeight() - root.getPageInfo().getMargin().getTop() + p.getTop());

				if (root.getColumnInfo().getColumnCount() > 1)
				{
					cursor.setX(p.getLeft() + root.getColumnInfo().c[root.getColumnInfo().a()]);
				}
				else
				{
					cursor.setX(p.getLeft() + root.getPageInfo().getMargin().getLeft());
				}

				cursor.setX(cursor.getX() + p.getMargin().getLeft());
			}
			else if (p.getPositioningType() == 3)
			{
				Object referPara = null;
				if (p.getReferenceParagraphID() == null && p.w == null)
				{
					throw new IllegalStateException("The ReferenceParagraphID must be set when using ParagraphRelative positioning.");
				}

				if (p.getReferenceParagraphID() != null && p.w == null)
				{
					if (type == 2 || type == 3)
					{
						// In a cell only the cell's own list is searched before the file-wide
						// lookup.
						referPara = cell.getParagraphs().a(p.getReferenceParagraphID());
					}

					if (referPara == null)
					{
						referPara = file.getObjectByID(p.getReferenceParagraphID());
					}

				}

				if (p.w != null)
				{
					float[] referOffset = getElementOffset(p.w);

					cursor.setX(referOffset[0]);
					cursor.setY(referOffset[1] - p.w.t());
				}
				else if (referPara != null)
				{
					float[] referOffset = getElementOffset(referPara);

					cursor.setX(referOffset[0] + p.getLeft());
					cursor.setY(referOffset[1] - p.getTop());

					if (referPara instanceof Image || referPara instanceof Graph || referPara instanceof Attachment || referPara instanceof FormField)
					{
						float refPh = ((Paragraph)referPara).t();
						cursor.setY(cursor.getY() + refPh);
					}

				}
				else
				{
					throw new IllegalStateException("The reference paragraph for ParagraphRelative positioning is not found.");
				}
			}
			else
			{
				cursor.setX(p.getLeft());
				cursor.setY(root.getPageInfo().getPageHeight() - p.getTop());
			}
		}

		/**
		 * Box Section
		 */

		Table boxTab = Operators.as(p, Table.class);
		// Box layout applies to a table with R set; a table inside a cell uses that cell's origin,
		// otherwise the offsets are 0.
		if (boxTab != null && (boxTab.R != null))
		{
			if (boxTab.o() != null)
			{
				cell = boxTab.o();

				float[] padding = BorderRenderer.measureCellPadding(cell.j().f());
				xOffset = padding[0];
				xOffset = xOffset + cell.j().f().p() + cell.j().d() + cell.b();

				yOffset = padding[1];
				yOffset = yOffset + cell.j().f().r() + cell.j().e() + cell.c();
			}
			else
			{
				xOffset = 0;
				yOffset = 0;
			}

			// Unless R.a is set, column 0 is narrowed to its minimum width and R.e receives it.
			if (!(boxTab.R.a))
			{
				float width = boxTab.getMinColumnWidth(file, 0);
				boxTab.setColumnWidth(0, width);

				boxTab.R.e(width);
			}

			// Column positioning falls back to margin positioning when the section has one column
			// and the table is not in a cell.
			if (boxTab.R.getBoxHorizontalPositioning() == 2 && root.getColumnInfo().getColumnCount() <= 1 && boxTab.o() == null)
			{
				boxTab.R.setBoxHorizontalPositioning(0);
			}

			// The free width is the room left beside the box; alignment 1 uses 0, 2 half, 0
			// R.getLeft, any other value the full free width. Page 600, margins 50 and 50, R.s()
			// 200 give 300 free, 150 centred.
			if (boxTab.R.getBoxHorizontalPositioning() == 0) // =margin
			{
				cursor.setX(root.getPageInfo().getMargin().getLeft());
				float offset = root.getPageInfo().getPageWidth() - root.getPageInfo().getMargin().getLeft() - root.getPageInfo().getMargin().getRight() - boxTab.R.s();

				if (boxTab.R.getBoxHorizontalAlignment() == 1) // Alignment.Left
				{
					offset = 0;
				}
				else if (boxTab.R.getBoxHorizontalAlignment() == 2) // Center
				{
					offset /= 2;
				}
				else if (boxTab.R.getBoxHorizontalAlignment() == 0) // Absolute
				{
					offset = boxTab.R.getLeft();
				}

				cursor.setX(cursor.getX() + boxTab.R.getMargin().getLeft() + offset);
			}
			else if (boxTab.R.getBoxHorizontalPositioning() == 1) // =paper
			{
				// Paper positioning measures from the page's left edge across the full page width.
				cursor.setX(0);

				float offset = root.getPageInfo().getPageWidth() - boxTab.R.s();
				if (boxTab.R.getBoxHorizontalAlignment() == 1) // =Alignment.Left
				{
					offset = 0;
				}
				else if (boxTab.R.getBoxHorizontalAlignment() == 2) // =Center
				{
					offset /= 2;
				}
				else if (boxTab.R.getBoxHorizontalAlignment() == 0) // =Absolute
				{
					offset = boxTab.R.getLeft();
				}

				cursor.setX(cursor.getX() + boxTab.R.getMargin().getLeft() + offset);
			}
			else if (boxTab.R.getBoxHorizontalPositioning() == 2) // =column
			{
				float offset;
				// Outside a cell X starts at the current column and free width comes from the
				// column width; inside a cell X adds the table padding, cell padding and left
				// border width, and free width comes from the content width.
				if (boxTab.o() == null)
				{
					cursor.setX(root.getColumnInfo().c[root.getColumnInfo().a()]);

					offset = root.getColumnInfo().a[root.getColumnInfo().a()] - boxTab.R.s();
				}
				else
				{
					cursor.setX(BorderRenderer.measureCellPadding(boxTab)[0] + boxTab.o().getPadding().getLeft());
					if (boxTab.o().getBorder() != null && boxTab.o().getBorder().getLeft() != null)
					{
						cursor.setX(cursor.getX() + boxTab.o().getBorder().getLeft().getLineWidth());
					}
					offset = cursor.getContentWidth() - boxTab.R.s();
				}

				if (boxTab.R.getBoxHorizontalAlignment() == 1)
				{
					offset = 0;
				}
				else if (boxTab.R.getBoxHorizontalAlignment() == 2)
				{
					offset /= 2;
				}
				else if (boxTab.R.getBoxHorizontalAlignment() == 0)
				{
					offset = boxTab.R.getLeft();
				}

				cursor.setX(cursor.getX() + boxTab.R.getMargin().getLeft() + offset);
			}

			// Y starts at the top margin edge and the offset is subtracted: page 800, margins 50
			// and 50, R.t() 100 give 600 free, 300 centred, so Y is 450.
			if (boxTab.R.getBoxVerticalPositioning() == 0) // =margin
			{
				cursor.setY(root.getPageInfo().getPageHeight() - root.getPageInfo().getMargin().getTop());
				float offset = root.getPageInfo().getPageHeight() - root.getPageInfo().getMargin().getTop() - root.getPageInfo().getMargin().getBottom() - boxTab.R.t();

				if (boxTab.R.getBoxVerticalAlignment() == 1) // top
				{
					offset = 0;
				}
				else if (boxTab.R.getBoxVerticalAlignment() == 2) // Center
				{
					offset /= 2;
				}
				else if (boxTab.R.getBoxVerticalAlignment() == 0) // Absolute
				{
					offset = boxTab.R.getTop();
				}

				cursor.setY(cursor.getY() - offset);
			}
			else if (boxTab.R.getBoxVerticalPositioning() == 1) // =paper
			{
				cursor.setY(root.getPageInfo().getPageHeight());

				float offset = root.getPageInfo().getPageHeight() - boxTab.R.t();

				if (boxTab.R.getBoxVerticalAlignment() == 1) // top
				{
					offset = 0;
				}
				else if (boxTab.R.getBoxVerticalAlignment() == 2) // Center
				{
					offset /= 2;
				}
				else if (boxTab.R.getBoxVerticalAlignment() == 0) // Absolute
				{
					offset = boxTab.R.getTop();
				}

				cursor.setY(cursor.getY() - offset);
			}
			else if (boxTab.R.getBoxVerticalPositioning() == 2)
			{
				// Vertical positioning 2 follows the same reference rules as paragraph-relative
				// placement, searching the table's cell, header/footer or section list first.
				Object referPara = null;

				if (boxTab.R.getReferenceParagraphID() == null && boxTab.R.w == null)
				{
					throw new IllegalStateException("The ReferenceParagraphID must be set when using ParagraphRelative positioning.");
				}

				if (boxTab.R.getReferenceParagraphID() != null && boxTab.R.w == null && boxTab.R.getBoxVerticalPositioning() == 2)
				{
					if (type == 2 || type == 3)
					{
						referPara = Operators.as(boxTab.o().getParagraphs().a(boxTab.R.getReferenceParagraphID()), Paragraph.class);
					}
					else if (type == 1)
					{
						referPara = Operators.as(headerFooter.getParagraphs().a(boxTab.R.getReferenceParagraphID()), Paragraph.class);
					}
					else
					{
						referPara = Operators.as(root.getParagraphs().a(boxTab.R.getReferenceParagraphID()), Paragraph.class);
					}

					if (referPara == null)
					{
						referPara = file.getObjectByID(boxTab.R.getReferenceParagraphID());
					}
				}

				if (boxTab.R.w != null)
				{
					float[] referOffset = getElementOffset(boxTab.R.w);

					// With R.w set, absolute alignment with R.b uses R.getTop under the reference;
					// otherwise the box sits below it by w.t().
					if (boxTab.R.getBoxVerticalAlignment() == 0 && boxTab.R.b)
					{
						cursor.setY(referOffset[1] - boxTab.R.getTop());
					}
					else
					{
						cursor.setY(referOffset[1] - boxTab.R.w.t());
					}
				}
				else if (referPara != null)
				{
					float[] referOffset = getElementOffset(referPara);

					cursor.setY(referOffset[1] - boxTab.R.getTop());

					if (referPara instanceof Image || referPara instanceof Graph || referPara instanceof Attachment || referPara instanceof FormField)
					{
						float refPh = ((Paragraph)referPara).t();
						cursor.setY(cursor.getY() + refPh);
					}

					// p.y is set only in a header/footer, when the reference uses positioning 1 or
					// 2.
					if (type == 1)
					{
						if ((referPara instanceof Paragraph) && (((Paragraph)referPara).getPositioningType() == 2 || ((Paragraph)referPara).getPositioningType() == 1))
						{
							p.y = true;
						}
					}

				}
				else
				{
					throw new IllegalStateException("The reference paragraph for ParagraphRelative positioning is not found.");
				}
			}

			// shift by half of the default cell border width
			if (boxTab.getDefaultCellBorder() != null && boxTab.getDefaultCellBorder().getLeft() != null)
			{
				cursor.setX(cursor.getX() - boxTab.getDefaultCellBorder().getLeft().getLineWidth() / 2);
			}

			if (boxTab.getDefaultCellBorder() != null && boxTab.getDefaultCellBorder().getTop() != null)
			{
				cursor.setY(cursor.getY() + boxTab.getDefaultCellBorder().getTop().getLineWidth() / 2);
			}

		}

		/**
		 * [Common] Layout Cursor Adjustment
		 */
		if (p instanceof Image && ((Image)p).getRotatingAngle() != 0)
		{
			// A rotated image is lowered by e(), matching the e() added to its height.
			cursor.setY(cursor.getY() - (((Image)p).e()));
		}

		// These four types are lowered by their own height, so the stored Y is their bottom edge.
		if (p instanceof Image || p instanceof Graph || p instanceof Attachment || p instanceof FormField)
		{
			cursor.setY(cursor.getY() - p.t());
		}

		// Text and a Y taken from a table's i() skip the top margin drop.
		if (!(p instanceof Text) && !backBottomChanged)
		{
			cursor.setY(cursor.getY() - p.getMargin().getTop());
		}

		// Offsets are zero unless a cell origin was found, so section paragraphs store absolute
		// cursor positions.
		p.c(cursor.getX() - xOffset);
		p.d(cursor.getY() - yOffset);

	}

	/**
	 * Returns {x, y} for a Paragraph, Cell or Row; any other object, including null, gives {0, 0}.
	 * A paragraph in a cell adds the same origin sum positionParagraph subtracted, recovering
	 * absolute coordinates.
	 */
	static float[] getElementOffset(Object refPara) {

		float[] refOffset = new float[2];

		if (refPara instanceof Paragraph)
		{
			Paragraph p = Operators.as(refPara, Paragraph.class);
			Cell cell;

			if (p.o() != null)
			{
				cell = p.o();
				float[] padding = BorderRenderer.measureCellPadding(cell.j().f());
				float xOffset = padding[0];
				xOffset = xOffset + cell.j().f().p() + cell.j().d() + cell.b();
				refOffset[0] = xOffset + p.p();

				float yOffset = padding[1];
				yOffset = yOffset + cell.j().f().r() + cell.j().e() + cell.c();
				refOffset[1] = yOffset + p.r();
			}
			else
			{
				// Outside a cell p() and r() were stored without offsets, so they are returned as
				// they stand.
				refOffset[0] = p.p();
				refOffset[1] = p.r();
			}
		}
		else if (refPara instanceof Cell)
		{
			// A cell's own origin is the reference point, with no paragraph offset added.
			Cell cell = Operators.as(refPara, Cell.class);
			float[] padding = BorderRenderer.measureCellPadding(cell.j().f());
			float xOffset = padding[0];
			xOffset = xOffset + cell.j().f().p() + cell.j().d() + cell.b();
			refOffset[0] = xOffset;

			float yOffset = padding[1];
			yOffset = yOffset + cell.j().f().r() + cell.j().e() + cell.c();
			refOffset[1] = yOffset;
		}
		else if (refPara instanceof Row)
		{
			// A row sums its table's padding, the table's p() or r() and its own d() or e(), with
			// no cell terms.
			Row row = Operators.as(refPara, Row.class);
			float[] padding = BorderRenderer.measureCellPadding(row.f());
			float xOffset = padding[0];
			xOffset = xOffset + row.f().p() + row.d();
			refOffset[0] = xOffset;

			float yOffset = padding[1];
			yOffset = yOffset + row.f().r() + row.e();
			refOffset[1] = yOffset;
		}

		return refOffset;

	}

}
