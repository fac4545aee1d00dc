package com.aspose.pagerecognition.layout;

import com.aspose.aps.drawing.FontDescriptor;
import com.aspose.flow.model.FlowDocument;
import com.aspose.flow.model.Paragraph;
import com.aspose.flow.model.Section;
import com.aspose.flow.model.TextRun;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.pagerecognition.ConversionOptions;
import com.aspose.pagerecognition.elements.CompositeElement;
import com.aspose.pagerecognition.elements.Element;
import com.aspose.pagerecognition.elements.ElementCollection;
import com.aspose.pagerecognition.elements.ElementNode;
import com.aspose.pagerecognition.elements.ImageElement;
import com.aspose.pagerecognition.elements.LayoutTree;
import com.aspose.pagerecognition.elements.TextElement;
import com.aspose.pagerecognition.output.DocumentWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the layout trees of recognised pages into a flow document: one section a page, a
 * paragraph for each recognised paragraph (its lines joined by spaces, a run for each piece of
 * text of one font and colour, the gap above as space before, the left edge as indent), an image element
 * for each image.
 */
public class LayoutBuilder
{
	public final ConversionOptions options;
	public final PageBuilder pageBuilder = new PageBuilder();
	public final DocumentHolder document = new DocumentHolder();

	public LayoutBuilder(ConversionOptions options)
	{
		this.options = options;
	}

	/** Drops graphics without extent; the others stay to be placed with the text. */
	public static void prepare(ElementCollection graphics, ElementCollection elements)
	{
		for (ElementNode node : graphics)
		{
			RectangleF bounds = node.getElement().getBounds();
			if (bounds.getWidth() <= 0 || bounds.getHeight() <= 0)
			{
				node.remove();
			}
		}
	}

	/** Orders the tree's blocks top to bottom, then left to right. */
	public static LayoutTree normalize(LayoutTree tree)
	{
		tree.getBlocks().sort((a, b) -> {
			int c = Float.compare(a.getBounds().getY(), b.getBounds().getY());
			return c != 0 ? c : Float.compare(a.getBounds().getX(), b.getBounds().getX());
		});
		return tree;
	}

	/** The document being built; target is where the pages go. */
	public static class DocumentHolder
	{
		public final RecognizedDocument target = new RecognizedDocument();
	}

	/** The recognised pages as a flow document. */
	public static class RecognizedDocument
	{
		final FlowDocument flow = new FlowDocument();

		public FlowDocument getFlowDocument()
		{
			return flow;
		}

		public void save(DocumentWriter writer)
		{
			writer.write(flow);
		}
	}

	/** Adds recognised pages to the document. */
	public class PageBuilder
	{
		private RectangleF pageBounds;
		private RectangleF contentBounds;

		public void setPageBounds(RectangleF page, RectangleF content)
		{
			pageBounds = page;
			contentBounds = content;
		}

		public boolean addPage(LayoutTree tree)
		{
			if (pageBounds == null)
			{
				return false;
			}
			Section section = new Section();
			section.pageWidth = pageBounds.getWidth();
			section.pageHeight = pageBounds.getHeight();
			// the content's box gives the margins, none below zero
			section.leftMargin = Math.max(0, contentBounds.getLeft() - pageBounds.getLeft());
			section.topMargin = Math.max(0, contentBounds.getTop() - pageBounds.getTop());
			section.rightMargin = Math.max(0, pageBounds.getRight() - contentBounds.getRight());
			section.bottomMargin = Math.max(0, pageBounds.getBottom() - contentBounds.getBottom());
			float previousBottom = contentBounds.getTop();
			for (Element block : tree.getBlocks())
			{
				if (block instanceof ImageElement)
				{
					ImageElement image = (ImageElement)block;
					RectangleF b = image.getBounds();
					section.elements.addItem(new com.aspose.flow.model.ImageElement(new PointF(b.getX(), b.getY()),
							new SizeF(b.getWidth(), b.getHeight()), image.getData()));
					continue;
				}
				List<TextElement> pieces = new ArrayList<TextElement>();
				collect(block, pieces);
				if (pieces.isEmpty())
				{
					continue;
				}
				Paragraph paragraph = new Paragraph();
				paragraph.leftIndent = Math.max(0, block.getBounds().getLeft() - contentBounds.getLeft());
				paragraph.spaceBefore = Math.max(0, block.getBounds().getTop() - previousBottom);
				previousBottom = block.getBounds().getBottom();
				TextElement previous = null;
				for (TextElement piece : pieces)
				{
					TextRun run = new TextRun();
					// a piece starting a new line is joined to the previous line by a space
					boolean newLine = previous != null && piece.getBounds().getTop() >= previous.getBounds().getBottom() - 0.5f * previous.getBounds().getHeight();
					run.text = (newLine && !previous.getText().endsWith(" ") ? " " : "") + piece.getText();
					FontDescriptor font = piece.getFont();
					run.fontInfo.name = font.getName();
					run.fontInfo.size = font.getSize();
					run.fontInfo.bold = (font.getStyle() & 1) != 0;
					run.fontInfo.italic = (font.getStyle() & 2) != 0;
					if (piece.getColor() != null)
					{
						run.setColor(piece.getColor());
					}
					paragraph.getElements().addItem(run);
					previous = piece;
				}
				section.elements.addItem(paragraph);
			}
			document.target.flow.sections.addItem(section);
			return true;
		}

		private void collect(Element element, List<TextElement> into)
		{
			if (element instanceof TextElement)
			{
				into.add((TextElement)element);
			}
			else if (element instanceof CompositeElement)
			{
				for (ElementNode child : (CompositeElement)element)
				{
					collect(child.getElement(), into);
				}
			}
		}
	}
}
