package com.aspose.pagerecognition.elements;

import com.aspose.pagerecognition.hierarchy.RecognitionSettings;
import com.aspose.ms.System.Drawing.RectangleF;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The text recognition steps of a page: pieces of text are merged into word runs, runs into lines
 * and lines into paragraphs; neighbouring images are gathered for merging.
 */
public final class TextGrouping
{
	private TextGrouping()
	{
	}

	private static final Comparator<Element> READING_ORDER = (a, b) -> {
		int c = Float.compare(a.getBounds().getY(), b.getBounds().getY());
		return c != 0 ? c : Float.compare(a.getBounds().getX(), b.getBounds().getX());
	};

	/** True when b lies on a's line: their vertical extents overlap by half the smaller height. */
	private static boolean sameLine(RectangleF a, RectangleF b)
	{
		float overlap = Math.min(a.getBottom(), b.getBottom()) - Math.max(a.getTop(), b.getTop());
		return overlap >= 0.5f * Math.min(a.getHeight(), b.getHeight());
	}

	/** Puts the text elements of elements into texts and the others into others, in their order. */
	private static void split(ElementCollection elements, List<TextElement> texts, List<Element> others)
	{
		for (ElementNode node : elements)
		{
			if (node.getElement() instanceof TextElement)
			{
				texts.add((TextElement)node.getElement());
			}
			else
			{
				others.add(node.getElement());
			}
		}
	}

	/**
	 * Merges text pieces of one font and colour that follow each other on a line with a gap of at most
	 * wordGap times the font size; a gap above spaceGap times the font size puts a space between.
	 */
	public static void mergeWords(ElementCollection elements)
	{
		RecognitionSettings settings = elements.getSettings();
		List<TextElement> texts = new ArrayList<TextElement>();
		List<Element> others = new ArrayList<Element>();
		split(elements, texts, others);
		// Lines first (top to bottom, a piece joins the line of the piece that opened it), then left to right in
		// each line: one comparator mixing both orders would not be transitive.
		texts.sort((a, b) -> Float.compare(a.getBounds().getY(), b.getBounds().getY()));
		for (int start = 0, i = 1; i <= texts.size(); i++)
		{
			if (i == texts.size() || !sameLine(texts.get(start).getBounds(), texts.get(i).getBounds()))
			{
				texts.subList(start, i).sort((a, b) -> Float.compare(a.getBounds().getX(), b.getBounds().getX()));
				start = i;
			}
		}
		List<Element> merged = new ArrayList<Element>();
		TextElement current = null;
		for (TextElement text : texts)
		{
			if (current != null && current.sameStyle(text) && sameLine(current.getBounds(), text.getBounds()))
			{
				float gap = text.getBounds().getLeft() - current.getBounds().getRight();
				float size = text.getFont().getSize();
				if (gap >= -0.5f * size && gap <= settings.wordGap * size)
				{
					boolean space = gap > settings.spaceGap * size && !current.getText().endsWith(" ")
							&& !text.getText().startsWith(" ");
					current.append(space ? " " : "", text);
					continue;
				}
			}
			current = new TextElement(text.getText(), text.getFont(), text.getColor(), text.getBounds().clone());
			merged.add(current);
		}
		merged.addAll(others);
		elements.setElements(merged);
	}

	/**
	 * Groups the text into lines (runs sharing a line, left to right) and the lines into
	 * paragraphs: a line joins the paragraph above when the gap between them is at most lineGap
	 * times its height and they overlap horizontally. Other elements stay as they are.
	 */
	public static void group(ElementCollection elements)
	{
		RecognitionSettings settings = elements.getSettings();
		List<TextElement> texts = new ArrayList<TextElement>();
		List<Element> others = new ArrayList<Element>();
		split(elements, texts, others);
		texts.sort(READING_ORDER);
		List<List<TextElement>> lines = new ArrayList<List<TextElement>>();
		for (TextElement text : texts)
		{
			List<TextElement> line = null;
			for (List<TextElement> candidate : lines)
			{
				if (sameLine(candidate.get(0).getBounds(), text.getBounds()))
				{
					line = candidate;
					break;
				}
			}
			if (line == null)
			{
				line = new ArrayList<TextElement>();
				lines.add(line);
			}
			line.add(text);
		}
		List<Element> result = new ArrayList<Element>();
		CompositeElement paragraph = null;
		RectangleF previous = null;
		for (List<TextElement> line : lines)
		{
			line.sort(Comparator.comparing((TextElement t) -> t.getBounds().getX()));
			CompositeElement lineElement = new CompositeElement(false);
			for (TextElement text : line)
			{
				lineElement.add(text);
			}
			RectangleF bounds = lineElement.getBounds();
			boolean joins = previous != null && bounds.getTop() - previous.getBottom() <= settings.lineGap * bounds.getHeight()
					&& bounds.getLeft() < previous.getRight() && previous.getLeft() < bounds.getRight();
			if (!joins)
			{
				paragraph = new CompositeElement(true);
				result.add(paragraph);
			}
			paragraph.add(lineElement);
			previous = bounds;
		}
		result.addAll(others);
		elements.setElements(result);
	}

	/** Puts the elements in reading order: top to bottom, then left to right. */
	public static void postprocess(ElementCollection elements)
	{
		List<Element> ordered = new ArrayList<Element>();
		for (ElementNode node : elements)
		{
			ordered.add(node.getElement());
		}
		ordered.sort(READING_ORDER);
		elements.setElements(ordered);
	}

	/** Drops the tree's empty composites. */
	public static void optimize(LayoutTree tree)
	{
		tree.getBlocks().removeIf(block -> block instanceof CompositeElement && ((CompositeElement)block).size() == 0);
	}

	/**
	 * Adds to group every image of graphics that touches an image already in it, and the images
	 * touching those, and so on.
	 */
	public static void recursivelyAddNeighbors(ElementGroup group, ElementCollection graphics)
	{
		boolean added = true;
		while (added)
		{
			added = false;
			for (ElementNode node : graphics)
			{
				if (!(node.getElement() instanceof ImageElement) || group.contains(node))
				{
					continue;
				}
				RectangleF bounds = node.getElement().getBounds();
				for (int i = 0; i < group.size(); i++)
				{
					RectangleF member = group.get(i).getElement().getBounds();
					if (bounds.getLeft() <= member.getRight() && member.getLeft() <= bounds.getRight()
							&& bounds.getTop() <= member.getBottom() && member.getTop() <= bounds.getBottom())
					{
						group.add(node);
						added = true;
						break;
					}
				}
			}
		}
	}
}
