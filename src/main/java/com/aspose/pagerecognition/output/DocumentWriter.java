package com.aspose.pagerecognition.output;

import com.aspose.flow.binary.DocumentBuilder;
import com.aspose.flow.binary.SaveOptions;
import com.aspose.flow.model.DocumentContext;
import com.aspose.flow.model.FlowDocument;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a recognised document to a stream as a Word binary (.doc) file.
 */
public class DocumentWriter
{
	private final OutputStream stream;

	public DocumentWriter(OutputStream stream)
	{
		this.stream = stream;
	}

	public void write(FlowDocument document)
	{
		DocumentContext context = new DocumentContext();
		// mode 1: a section's images are written before its text
		SaveOptions options = new SaveOptions(1);
		new com.aspose.flow.binary.writer.DocumentWriter(context, options, new DocumentBuilder(options))
				.writeSections(document);
		try
		{
			context.save(stream);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
