package com.aspose.h.f;

/**
 * Receives a page of the scene node by node (t.a(SceneVisitor) walks it); nodes a visitor does not handle
 * are passed over.
 */
public abstract class SceneVisitor
{
	public void visitPageStart(t page)
	{
	}

	public void visitPageEnd(t page)
	{
	}

	public void visitCanvasStart(SceneCanvas canvas)
	{
	}

	public void visitCanvasEnd(SceneCanvas canvas)
	{
	}

	public void visitGlyphs(SceneGlyphRun glyphRun)
	{
	}

	public void visitPathStart(u path)
	{
	}

	public void visitPathEnd(u path)
	{
	}

	public void visitImage(SceneImage image)
	{
	}

	public void visitFormFieldText(TextFormField formField)
	{
	}

	public void visitFormFieldCheckbox(CheckBoxFormField formField)
	{
	}

	public void visitFormComboBox(ComboBoxFormField formField)
	{
	}

	public void visitFormFieldRadioButton(RadioButtonFormField formField)
	{
	}

	public void visitFormFieldButton(ButtonFormField formField)
	{
	}

	/** A group: true when the visitor takes it whole, so its children are not visited one by one. */
	public boolean visitGroup(Group group)
	{
		return false;
	}
}
