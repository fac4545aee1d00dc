package com.aspose.pcl.commands;

import com.aspose.pcl.composer.Composer;

/**
 * Printable text between control codes and escape sequences. The composer places it; execute has
 * nothing to do.
 */
public class TextCommand extends Command
{
	private String text;

	public TextCommand()
	{
	}

	public TextCommand(String text)
	{
		this.text = text;
	}

	@Override
	public boolean isText()
	{
		return true;
	}

	public String getText()
	{
		return text;
	}

	protected void setText(String text)
	{
		this.text = text;
	}

	@Override
	public void execute(Composer composer)
	{
	}

	/** The text (the PDF composer's name). */
	public String d()
	{
		return getText();
	}
}
