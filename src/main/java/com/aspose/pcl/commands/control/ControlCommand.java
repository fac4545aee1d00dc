package com.aspose.pcl.commands.control;

import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.text.CursorOperations;

/**
 * A control code of the text stream: backspace (8), horizontal tab (9), line feed (10), form feed
 * (12), carriage return (13), shift out (14, secondary font), shift in (15, primary font) and space
 * (32). The code END (-1) is the command the parser puts last: it ends the command queue. They
 * move the cursor, so the composer keeps the open text run across them (a form feed closes it by
 * starting a new page; after a shift the text state names the other font, so text no longer joins
 * the run).
 */
public class ControlCommand extends CursorCommand
{
	public static final int END = -1;

	private final int code;

	public ControlCommand(int code)
	{
		this.code = code;
	}

	public int getCode()
	{
		return code;
	}

	@Override
	public boolean isEnd()
	{
		return code == END;
	}

	@Override
	public void execute(Composer composer)
	{
		switch (code)
		{
			case 8:
				composer.performBackspace();
				break;
			case 9:
				composer.performHorizontalTab();
				break;
			case 10:
				composer.performLineFeed();
				break;
			case 12:
				composer.createNewPage();
				break;
			case 13:
				composer.performCarriageReturn();
				break;
			case 14:
				composer.setSecondaryFontAsActive();
				CursorOperations.setTextFont(composer.getCurrentLogicalPage(), composer.getCurrentFont(false));
				break;
			case 15:
				composer.setPrimaryFontAsActive();
				CursorOperations.setTextFont(composer.getCurrentLogicalPage(), composer.getCurrentFont(true));
				break;
			case 32:
				composer.performSpace();
				break;
		}
	}
}
