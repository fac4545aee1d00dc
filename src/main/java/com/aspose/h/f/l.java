package com.aspose.h.f;

/**
 * Receives a page of the scene node by node (t.a(l) walks it); nodes a visitor does not handle
 * are passed over.
 */
public abstract class l
{
	public void visitPageStart(t page)
	{
	}

	public void visitPageEnd(t page)
	{
	}

	public void visitCanvasStart(h canvas)
	{
	}

	public void visitCanvasEnd(h canvas)
	{
	}

	public void visitGlyphs(n glyphRun)
	{
	}

	public void visitPathStart(u path)
	{
	}

	public void visitPathEnd(u path)
	{
	}

	public void visitImage(r image)
	{
	}

	public void visitFormFieldText(aa formField)
	{
	}

	public void visitFormFieldCheckbox(i formField)
	{
	}

	public void visitFormComboBox(j formField)
	{
	}

	public void visitFormFieldRadioButton(x formField)
	{
	}

	public void visitFormFieldButton(g formField)
	{
	}

	/** A group: true when the visitor takes it whole, so its children are not visited one by one. */
	public boolean visitGroup(p group)
	{
		return false;
	}
}
