package com.aspose.pcl.parser;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.TextCommand;
import com.aspose.pcl.commands.control.ControlCommand;
import com.aspose.pcl.commands.control.PageControlCommand;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.escape.EscapeSequenceParser;
import com.aspose.pcl.exceptions.IntEnumTypeA;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Reads a PCL stream into commands for a composer of type T, which takes them from the commands
 * queue on its own thread. Printable bytes are gathered into text commands (ISO-8859-1); the
 * control codes become control commands (the form feed a page control command); an escape is read by the escape sequence parser (which
 * hands HP-GL/2 to the mode parser). The queue always ends with the END control command.
 */
public class PclParser<T extends Composer> implements Runnable
{
	private final InputStream stream;
	private final BlockingQueue<Command> commandsQueue = new LinkedBlockingQueue<Command>();
	private final EscapeSequenceParser escapeParser;
	private final ByteArrayOutputStream text = new ByteArrayOutputStream();

	public PclParser(InputStream stream)
	{
		this.stream = stream.markSupported() ? stream : new BufferedInputStream(stream);
		this.escapeParser = new EscapeSequenceParser(this);
	}

	public BlockingQueue<Command> getCommandsQueue()
	{
		return commandsQueue;
	}

	/** Queues a command (after the text gathered so far). */
	public void addCommand(Command command)
	{
		flushText();
		try
		{
			commandsQueue.put(command);
		}
		catch (InterruptedException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/** A command that could not be read or made is reported and skipped. */
	public void handleError(Exception ex)
	{
		System.out.println("PCL command skipped: " + ex);
	}

	@Override
	public void run()
	{
		try
		{
			parse();
		}
		catch (IOException ex)
		{
			handleError(ex);
		}
		finally
		{
			addCommand(new ControlCommand(ControlCommand.END));
		}
	}

	private void parse() throws IOException
	{
		int read;
		while ((read = stream.read()) != -1)
		{
			switch (read)
			{
				case 27:
					flushText();
					try
					{
						escapeParser.readEscape(read, stream);
					}
					catch (IntEnumTypeA ex)
					{
						// an escape followed by a control byte: reported, and reading goes on
						handleError(ex);
					}
					break;
				case 12:
					addCommand(new PageControlCommand());
					break;
				case 8:
				case 9:
				case 10:
				case 13:
				case 14:
				case 15:
				case 32:
					addCommand(new ControlCommand(read));
					break;
				default:
					// other control codes print nothing
					if (read > 32)
						text.write(read);
					break;
			}
		}
	}

	private void flushText()
	{
		if (text.size() == 0)
			return;
		String value;
		try
		{
			value = text.toString("ISO-8859-1");
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new RuntimeException(ex);
		}
		text.reset();
		try
		{
			commandsQueue.put(new TextCommand(value));
		}
		catch (InterruptedException ex)
		{
			throw new RuntimeException(ex);
		}
	}
}
