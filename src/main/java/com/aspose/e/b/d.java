package com.aspose.e.b;

import com.aspose.e.g.l;
import com.aspose.ms.System.IO.Stream;
import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.Fop;

/**
 * FOP's Fop (one formatting run) under the name the HTML page renderer calls it by.
 */
public class d
{
	/** The handler that takes the FO document's SAX events (Fop.getDefaultHandler), made by createDefaultHandler(). */
	public l defaultHandler;

	private final Fop fop;
	private final c userAgent;

	public d(String outputFormat, c userAgent, Stream output)
	{
		this.userAgent = userAgent;
		try
		{
			fop = userAgent.userAgent.newFop(outputFormat, output.toOutputStream());
		}
		catch (FOPException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}

	/** Creates the default handler (Fop.getDefaultHandler). */
	public void createDefaultHandler()
	{
		try
		{
			defaultHandler = new l(fop.getDefaultHandler(), userAgent.userAgent);
		}
		catch (FOPException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}
}
