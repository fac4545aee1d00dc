package com.aspose.h.f;

import com.aspose.h.scene.PageInfo;

/**
 * A page of the scene (PageInfo) under the short name the renderers call it by; each member hands
 * on to the PageInfo member it stands for.
 */
public class t extends PageInfo
{
	public t(float width, float height)
	{
		super(width, height);
	}

	/** add: puts an item at the top of the page. */
	public void a(Object item)
	{
		add(item);
	}

	/** The item at index. */
	public SceneNode d(int index)
	{
		return (SceneNode) getChildren().get(index);
	}

	/** Removes every item. */
	public void g()
	{
		getChildren().clear();
	}

	/** The number of items. */
	public int h()
	{
		return getChildren().size();
	}

	/** The width. */
	public float b()
	{
		return getWidth();
	}

	/** The height. */
	public float c()
	{
		return getHeight();
	}

	/**
	 * Walks the page into the visitor: canvases (start, children, end), paths, glyph runs, images,
	 * form fields and groups (a group's children are visited only when the visitor does not take
	 * it whole). Nodes of the plain scene classes are not visited.
	 */
	public void a(SceneVisitor visitor)
	{
		visitor.visitPageStart(this);
		for (Object child : getChildren())
		{
			visitChild(child, visitor);
		}
		visitor.visitPageEnd(this);
	}

	/** Exports the page through the XPS exporter's visitor. */
	public void a(com.aspose.xps.graphics.GraphicsVisitor visitor)
	{
		new com.aspose.xps.graphics.PageInfo(this).renderTo(visitor);
	}

	private static void visitChild(Object child, SceneVisitor visitor)
	{
		if (child instanceof Group)
		{
			if (!visitor.visitGroup((Group) child))
			{
				for (Object inner : ((Group) child).getChildren())
				{
					visitChild(inner, visitor);
				}
			}
		}
		else if (child instanceof SceneCanvas)
		{
			SceneCanvas canvas = (SceneCanvas) child;
			visitor.visitCanvasStart(canvas);
			for (Object inner : canvas.getChildren())
			{
				visitChild(inner, visitor);
			}
			visitor.visitCanvasEnd(canvas);
		}
		else if (child instanceof u)
		{
			visitor.visitPathStart((u) child);
			visitor.visitPathEnd((u) child);
		}
		else if (child instanceof SceneGlyphRun)
		{
			visitor.visitGlyphs((SceneGlyphRun) child);
		}
		else if (child instanceof SceneImage)
		{
			visitor.visitImage((SceneImage) child);
		}
		else if (child instanceof TextFormField)
		{
			visitor.visitFormFieldText((TextFormField) child);
		}
		else if (child instanceof CheckBoxFormField)
		{
			visitor.visitFormFieldCheckbox((CheckBoxFormField) child);
		}
		else if (child instanceof ComboBoxFormField)
		{
			visitor.visitFormComboBox((ComboBoxFormField) child);
		}
		else if (child instanceof RadioButtonFormField)
		{
			visitor.visitFormFieldRadioButton((RadioButtonFormField) child);
		}
		else if (child instanceof ButtonFormField)
		{
			visitor.visitFormFieldButton((ButtonFormField) child);
		}
	}
}
