/*
 * Keeps child scene elements in insertion order and passes each one to a GraphicsVisitor by its
 * runtime type. Subclasses call acceptChildren between their start and end callbacks, so a nested
 * tree is walked depth-first.
 */
package com.aspose.aps.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A scene element holding child elements in drawing order.
 */
public abstract class ElementContainer implements Iterable<Object>
{
	/**
	 * Accepts any object, null included; a child of a type not tested below matches no branch and
	 * is skipped when visiting.
	 */
	private final List<Object> children = new ArrayList<Object>();

	public void add(Object child)
	{
		children.add(child);
	}

	public int getChildCount()
	{
		return children.size();
	}

	public Object getChild(int index)
	{
		return children.get(index);
	}

	public Iterator<Object> iterator()
	{
		return children.iterator();
	}

	/** Sends each child to the visitor. */
	protected void acceptChildren(GraphicsVisitor visitor)
	{
		// Iterates over a snapshot, so a visitor that adds children here raises no
		// ConcurrentModificationException; such children are not visited this pass.
		for (Object child : new ArrayList<Object>(children))
		{
			// A PageInfo child also matches here and goes through its own accept override, giving
			// page callbacks rather than canvas ones.
			if (child instanceof CanvasInfo)
			{
				((CanvasInfo)child).accept(visitor);
			}
			else if (child instanceof PathInfo)
			{
				((PathInfo)child).accept(visitor);
			}
			else if (child instanceof PathFigure)
			{
				((PathFigure)child).accept(visitor);
			}
			else if (child instanceof GlyphRun)
			{
				visitor.visitGlyphs((GlyphRun)child);
			}
			else if (child instanceof ImageInfo2)
			{
				visitor.visitImage((ImageInfo2)child);
			}
			else if (child instanceof PolyLineSegment)
			{
				visitor.visitPolyLineSegment((PolyLineSegment)child);
			}
			else if (child instanceof BezierSegment)
			{
				visitor.visitBezierSegment((BezierSegment)child);
			}
			else if (child instanceof TextFormField)
			{
				visitor.visitFormFieldText((TextFormField)child);
			}
			else if (child instanceof ComboBoxFormField)
			{
				visitor.visitFormComboBox((ComboBoxFormField)child);
			}
			else if (child instanceof CheckBoxFormField)
			{
				visitor.visitFormFieldCheckbox((CheckBoxFormField)child);
			}
		}
	}
}
