package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.TextCommand;
import java.io.IOException;
import java.io.InputStream;

/**
 * Transparent print data ("&p#X"): the bytes that follow are printed as text, control codes included.
 */
public class TransparentPrintData extends TextCommand
{
	@Override
	protected boolean carriesData()
	{
		return true;
	}

	@Override
	public void read(String sequence, InputStream stream) throws IOException
	{
		super.read(sequence, stream);
		setText(new String(data, "ISO-8859-1"));
	}
}
