package com.aspose.pcl.composer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.TextCommand;
import com.aspose.pcl.commands.control.ControlCommand;
import com.aspose.pcl.commands.escapes.cursor.HorizontalPositionDecipoints;
import com.aspose.pcl.document.PclElement;
import com.aspose.pcl.document.PclSection;
import com.aspose.pcl.document.TextBlock;
import com.aspose.pcl.document.TextElement;
import com.aspose.pcl.parser.PclParser;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Pcl6PdfComposer takes text as the PCL XL text operator hands it (showText)
 * and, after a page flush, passes PCL 5 commands to the PDF composer into the same section, until
 * a control command ends the pass-through. The files hold no PCL XL parser, so the two operators
 * are played by the small commands below.
 */
public class Pcl6PdfComposerTest
{
	/** Text as the PCL XL text operator gives it. */
	private static final class ShowText extends Command
	{
		private final String text;

		ShowText(String text)
		{
			this.text = text;
		}

		@Override
		public void execute(Composer composer)
		{
			char[] chars = text.toCharArray();
			int[] codes = new int[chars.length];
			for (int i = 0; i < chars.length; i++)
				codes[i] = chars[i];
			((Pcl6PdfComposer) composer).showText(chars, codes, codes, false);
		}
	}

	/** The start of embedded PCL 5: the state is saved and the page handed on. */
	private static final class PassThrough extends Command
	{
		@Override
		public void execute(Composer composer)
		{
			((Pcl6PdfComposer) composer).pushState();
			((Pcl6PdfComposer) composer).flushPage();
		}
	}

	@Test
	public void textAndPassThroughComposeIntoOneSection() throws Exception
	{
		PclParser<Pcl6PdfComposer> parser = new PclParser<Pcl6PdfComposer>(new ByteArrayInputStream(new byte[0]));
		HorizontalPositionDecipoints move = new HorizontalPositionDecipoints();
		move.read("&a+720H", null);
		parser.addCommand(move);
		parser.addCommand(new ShowText("PCL XL"));
		parser.addCommand(new PassThrough());
		parser.addCommand(new TextCommand("Passed"));
		parser.addCommand(new ControlCommand(13));
		parser.addCommand(new ControlCommand(ControlCommand.END));

		Pcl6PdfComposer composer = new Pcl6PdfComposer();
		composer.setParser(parser);
		composer.run();

		assertEquals(1, composer.getDocument().getSections().size());
		PclSection section = (PclSection) composer.getDocument().getSections().get(0);
		assertEquals(612.0F, section.pageSize.width, 0.01F);
		List<PclElement> elements = section.elements;
		assertEquals(4, elements.size());
		assertTrue(((TextElement) elements.get(0)).isPlaceholder());

		TextElement xl = (TextElement) elements.get(1);
		assertEquals("PCL XL", xl.runs.get(0).text);
		assertEquals(72.0F, xl.getX(), 0.01F);

		// the PDF composer continues on the same page (after its own page marker), at the cursor
		// the text left
		assertTrue(((TextBlock) elements.get(2)).e());
		TextBlock passed = (TextBlock) elements.get(3);
		assertEquals("Passed", passed.b.get(0).a);
		assertEquals(xl.getX() + xl.getWidth(), passed.getX(), 0.01F);
		assertEquals(xl.getY(), passed.getY(), 0.01F);
	}
}
