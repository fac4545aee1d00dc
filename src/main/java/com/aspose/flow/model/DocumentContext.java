package com.aspose.flow.model;

import com.aspose.flow.binary.OfficeArtData;
import com.aspose.flow.binary.writer.WordFileWriter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * What the document writer fills: the main text, its fonts and run, paragraph and section
 * properties and the drawings; save writes them as a Word binary (.doc) file.
 */
public class DocumentContext
{
	public final TextStream textStream = new TextStream();
	public final FontTable fonts = new FontTable();
	public final ParagraphTable paragraphs = new ParagraphTable();
	public final SectionTable sections = new SectionTable();
	public final OfficeArtData art = new OfficeArtData();

	public void save(OutputStream stream) throws IOException
	{
		new WordFileWriter(this).write(stream);
	}
}
