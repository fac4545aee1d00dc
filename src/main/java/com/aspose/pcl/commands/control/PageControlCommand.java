package com.aspose.pcl.commands.control;

/**
 * The form feed (12): a control command that ends the page.
 */
public class PageControlCommand extends ControlCommand
{
	public PageControlCommand()
	{
		super(12);
	}
}
