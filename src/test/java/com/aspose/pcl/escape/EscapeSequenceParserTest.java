package com.aspose.pcl.escape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.TextCommand;
import com.aspose.pcl.commands.control.ControlCommand;
import com.aspose.pcl.commands.escapes.page.PageControlGroup;
import com.aspose.pcl.commands.escapes.raster.TransferRasterByRow;
import com.aspose.pcl.composer.PclComposer;
import com.aspose.pcl.parser.PclParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * How the parser cuts a PCL stream into commands: combined sequences, data that follows a
 * sequence (even bytes that look like escapes), transparent print data, and the return from
 * HP-GL/2 mode.
 */
public class EscapeSequenceParserTest
{
	private static List<Command> parse(byte[] pcl) throws Exception
	{
		PclParser<PclComposer> parser = new PclParser<PclComposer>(new ByteArrayInputStream(pcl));
		parser.run();
		List<Command> commands = new ArrayList<Command>();
		parser.getCommandsQueue().drainTo(commands);
		return commands;
	}

	@Test
	public void sequencesDataAndModes() throws Exception
	{
		ByteArrayOutputStream pcl = new ByteArrayOutputStream();
		pcl.write("\u001b&l1o2A".getBytes(StandardCharsets.ISO_8859_1));
		// three raster bytes, the first an escape byte: data, not a sequence
		pcl.write("\u001b*b3W".getBytes(StandardCharsets.ISO_8859_1));
		pcl.write(new byte[] {27, 'E', (byte) 0xFF});
		pcl.write("AB".getBytes(StandardCharsets.ISO_8859_1));
		// transparent print data: a carriage return printed as text
		pcl.write("\u001b&p1X\r".getBytes(StandardCharsets.ISO_8859_1));
		// HP-GL/2 and back to PCL
		pcl.write("\u001b%1BIN;PD10,10;\u001b%0AC D".getBytes(StandardCharsets.ISO_8859_1));
		// an escape followed by a control byte is skipped, and reading goes on
		pcl.write("\u001b\rZ".getBytes(StandardCharsets.ISO_8859_1));
		List<Command> commands = parse(pcl.toByteArray());

		List<String> kinds = new ArrayList<String>();
		for (Command command : commands)
			kinds.add(command.getClass().getSimpleName() + (command.isText() ? ":" + ((TextCommand) command).getText() : "")
					+ (command instanceof ModeParser.PlotInstruction ? ":" + ((ModeParser.PlotInstruction) command).getMnemonic() : ""));
		assertEquals(List.of("PageControlGroup", "TransferRasterByRow", "TextCommand:AB", "TransparentPrintData:\r",
				"EnterHpglMode", "PlotInstruction:IN", "PlotInstruction:PD", "EnterPclMode",
				"TextCommand:C", "ControlCommand", "TextCommand:D", "TextCommand:Z", "ControlCommand"), kinds);
		assertTrue(commands.get(0) instanceof PageControlGroup);
		assertTrue(commands.get(1) instanceof TransferRasterByRow);
		assertTrue(commands.get(commands.size() - 1).isEnd());
		assertEquals(32, ((ControlCommand) commands.get(9)).getCode());
	}
}
