/*
 * Holds a page's elements as ElementNodes, each owned by this collection so that
 * ElementNode.remove can take it out. The page constructor walks the scene depth first and turns
 * each non-empty glyph run into a TextElement. split walks the page again and puts images in one
 * collection and form fields in another. The recognition steps then rewrite the contents through
 * setElements, reading their thresholds from settings.
 */
package com.aspose.pagerecognition.elements;

import com.aspose.aps.drawing.FontDescriptor;
import com.aspose.aps.model.CanvasInfo;
import com.aspose.aps.model.CheckBoxFormField;
import com.aspose.aps.model.ComboBoxFormField;
import com.aspose.aps.model.ElementContainer;
import com.aspose.aps.model.GlyphRun;
import com.aspose.aps.model.ImageInfo2;
import com.aspose.aps.model.PageInfo;
import com.aspose.aps.model.TextFormField;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.pagerecognition.hierarchy.RecognitionSettings;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The elements of a page being recognised, as nodes. new ElementCollection(page, mode) collects
 * the page's text (its glyph runs, in page order); split(page) collects its images (graphics)
 * and form fields (extra).
 */
public class ElementCollection implements Iterable<ElementNode>
{
	private final List<ElementNode> nodes = new ArrayList<ElementNode>();
	private final int mode;
	/**
	 * Captured from RecognitionSettings.current() when the collection is built; setSettings
	 * replaces it for this collection only.
	 */
	private RecognitionSettings settings = RecognitionSettings.current();

	public ElementCollection()
	{
		// Collections built this way, such as split's results and getNodesInRect's result, report
		// mode 0.
		this.mode = 0;
	}

	public ElementCollection(PageInfo page, int mode)
	{
		this.mode = mode;
		collectText(page);
	}

	public int getMode() { return mode; }

	/** The thresholds the recognition steps use on this collection. */
	public RecognitionSettings getSettings() { return settings; }

	public void setSettings(RecognitionSettings value) { settings = value; }

	private void collectText(ElementContainer container)
	{
		for (Object child : container)
		{
			if (child instanceof GlyphRun)
			{
				GlyphRun run = (GlyphRun)child;
				// A run with null or empty text produces no element.
				if (run.getText() == null || run.getText().length() == 0)
				{
					continue;
				}
				FontDescriptor font = run.getFont();
				SizeF size = run.getSize();
				// A missing or zero-sized box is replaced by measuring the text with the run's own
				// font.
				if (size == null || size.getWidth() == 0 || size.getHeight() == 0)
				{
					size = font.measureText(run.getText());
				}
				// a solid fill gives the text colour
				java.awt.Color color = run.getFill() instanceof SolidBrushValue
						? new java.awt.Color(((SolidBrushValue)run.getFill()).getColor().getArgb(), true) : null;
				// The box is the run's location with its size, measured if needed; any fill other
				// than a solid brush leaves the colour null.
				add(new TextElement(run.getText(), font, color, new RectangleF(run.getLocation().getX(),
						run.getLocation().getY(), size.getWidth(), size.getHeight())));
			}
			else if (child instanceof ElementContainer)
			{
				// Nested containers are walked in place, so text keeps the page's depth-first
				// order.
				collectText((ElementContainer)child);
			}
		}
	}

	/** The graphics (images) and the extra elements (form fields) of a page. */
	public static Split split(PageInfo page)
	{
		Split split = new Split();
		split.collect(page);
		return split;
	}

	/** The non-text elements of a page. */
	public static class Split
	{
		public final ElementCollection graphics = new ElementCollection();
		public final ElementCollection extra = new ElementCollection();

		private void collect(ElementContainer container)
		{
			for (Object child : container)
			{
				if (child instanceof ImageInfo2)
				{
					graphics.add(new ImageElement((ImageInfo2)child));
				}
				else if (child instanceof TextFormField)
				{
					// Text, combo box and check box fields all become FieldElements that keep only
					// the field's bounds.
					extra.add(new FieldElement(((TextFormField)child).getBounds()));
				}
				else if (child instanceof ComboBoxFormField)
				{
					extra.add(new FieldElement(((ComboBoxFormField)child).getBounds()));
				}
				else if (child instanceof CheckBoxFormField)
				{
					extra.add(new FieldElement(((CheckBoxFormField)child).getBounds()));
				}
				else if (child instanceof CanvasInfo)
				{
					// Only CanvasInfo children are descended into here, whereas collectText enters
					// any ElementContainer.
					collect((ElementContainer)child);
				}
			}
		}
	}

	/** A form field's place on the page. */
	public static class FieldElement extends Element
	{
		private final RectangleF bounds;

		public FieldElement(RectangleF bounds)
		{
			this.bounds = bounds;
		}

		@Override
		public RectangleF getBounds() { return bounds; }
	}

	public int getCount() { return nodes.size(); }

	/**
	 * Iterates a snapshot, so the collection can change during the loop without a
	 * ConcurrentModificationException; addAll(this), for example, copies each element exactly
	 * once.
	 */
	public Iterator<ElementNode> iterator() { return new ArrayList<ElementNode>(nodes).iterator(); }

	public ElementNode add(Element element)
	{
		ElementNode node = new ElementNode(element, this);
		nodes.add(node);
		return node;
	}

	public void addAll(ElementCollection other)
	{
		for (ElementNode node : other)
		{
			// Each element gets a new node owned by this collection, and other's nodes are left as
			// they are.
			add(node.getElement());
		}
	}

	public void clear()
	{
		for (ElementNode node : nodes)
		{
			// Detaching first makes a later remove() on an old node a no-op rather than touching
			// the new contents.
			node.owner = null;
		}
		nodes.clear();
	}

	void removeNode(ElementNode node)
	{
		// Called by ElementNode.remove; ElementNode does not override equals, so the match is by
		// identity.
		nodes.remove(node);
	}

	/** The nodes whose elements intersect rect. */
	public ElementCollection getNodesInRect(RectangleF rect)
	{
		ElementCollection result = new ElementCollection();
		for (ElementNode node : nodes)
		{
			if (!RectangleF.intersect(rect, node.getElement().getBounds()).isEmpty())
			{
				// The same node objects are shared and stay owned by this collection, so remove()
				// on a result node takes it out of this collection, not out of the result.
				result.nodes.add(node);
			}
		}
		return result;
	}

	/** Replaces the nodes by elements, in order. */
	public void setElements(List<Element> elements)
	{
		// Old nodes are detached and fresh nodes are made, so any node held from before no longer
		// belongs to this collection.
		clear();
		for (Element element : elements)
		{
			add(element);
		}
	}
}
