package com.aspose.pcl.escape;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.parser.PclParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The dispatcher of HP-GL/2 mode, entered by "%0B" / "%1B". It reads HP-GL/2 instructions (a
 * two-letter mnemonic, numeric parameters separated by commas or spaces, ended by ";" or the next
 * mnemonic; LB text runs to the label terminator ETX) and queues each as a plot instruction for
 * the composer's plot. An escape ends the mode: "%#A" (enter PCL mode) is run here; any other
 * escape sequence is left in the stream for the PCL parser.
 */
public final class ModeParser extends CommandParser
{
	private static final Pattern enterPclPattern = Pattern.compile("%-?\\d*A");

	public ModeParser(PclParser<? extends Composer> parser)
	{
		super(parser);
	}

	@Override
	protected void registerCommands()
	{
		commands.put("%A", com.aspose.pcl.commands.escapes.pictureframe.EnterPclMode.class);
	}

	/**
	 * Parses HP-GL/2 from the stream until an escape or the end of the stream. The first argument
	 * is a byte already read (0 for none).
	 */
	public void parse(int first, InputStream stream)
	{
		try
		{
			int read = first;
			if (read <= 0)
			{
				stream.mark(32);
				read = stream.read();
			}
			while (read != -1)
			{
				if (read == 27)
				{
					if (readEscape(stream))
						return;
					// another escape sequence: leave it, escape included, to the PCL parser
					stream.reset();
					return;
				}
				if (Character.isLetter(read))
				{
					stream.mark(32);
					int second = stream.read();
					if (second == -1)
						return;
					if (!Character.isLetter(second))
					{
						// a letter alone is no mnemonic
						stream.reset();
						stream.mark(32);
						read = stream.read();
						continue;
					}
					String mnemonic = ("" + (char) read + (char) second).toUpperCase();
					if (mnemonic.equals("LB"))
						parser.addCommand(new PlotInstruction(mnemonic, new float[0], readLabel(stream)));
					else
					{
						List<Float> values = new ArrayList<Float>();
						read = readParameters(stream, values);
						float[] params = new float[values.size()];
						for (int i = 0; i < params.length; i++)
							params[i] = values.get(i);
						parser.addCommand(new PlotInstruction(mnemonic, params, null));
						if (read == -1)
							return;
					}
				}
				stream.mark(32);
				read = stream.read();
			}
		}
		catch (IOException ex)
		{
			handleError(ex);
		}
		catch (IllegalAccessException ex)
		{
			handleError(ex);
		}
		catch (InstantiationException ex)
		{
			handleError(ex);
		}
	}

	/**
	 * Reads numbers up to ";", the next letter, an escape or the end; the stream is left at that
	 * byte except for ";" (consumed), which is returned.
	 */
	private static int readParameters(InputStream stream, List<Float> values) throws IOException
	{
		StringBuilder number = new StringBuilder();
		while (true)
		{
			stream.mark(1);
			int read = stream.read();
			boolean numberChar = read >= '0' && read <= '9' || read == '.' || read == '+' || read == '-';
			if (numberChar && (read == '+' || read == '-') && number.length() > 0)
			{
				addNumber(number, values);
			}
			if (numberChar)
			{
				number.append((char) read);
				continue;
			}
			addNumber(number, values);
			if (read == ';' || read == -1)
				return read;
			if (Character.isLetter(read) || read == 27)
			{
				stream.reset();
				return read;
			}
			// commas, spaces and other separators
		}
	}

	private static void addNumber(StringBuilder number, List<Float> values)
	{
		if (number.length() == 0)
			return;
		try
		{
			values.add(Float.parseFloat(number.toString()));
		}
		catch (NumberFormatException ex)
		{
			// a lone sign is no number
		}
		number.setLength(0);
	}

	private static String readLabel(InputStream stream) throws IOException
	{
		StringBuilder text = new StringBuilder();
		int read;
		while ((read = stream.read()) != -1 && read != 3)
			text.append((char) read);
		return text.toString();
	}

	/**
	 * Reads the escape sequence after an escape (the stream is marked before the escape); runs it
	 * and gives true when it enters PCL mode.
	 */
	private boolean readEscape(InputStream stream) throws IOException, IllegalAccessException, InstantiationException
	{
		StringBuilder builder = new StringBuilder();
		int read;
		while ((read = stream.read()) != -1 && builder.length() < 31)
		{
			builder.append((char) read);
			if (read > 63 && read < 95)
				break;
		}
		String sequence = builder.toString();
		if (!enterPclPattern.matcher(sequence).matches())
			return false;
		Command command = createCommand("%A");
		if (command != null)
			runCommand(command, sequence, stream);
		return true;
	}

	/**
	 * One HP-GL/2 instruction, run by the composer's plot.
	 */
	public static final class PlotInstruction extends Command
	{
		private final String mnemonic;
		private final float[] params;
		private final String label;

		public PlotInstruction(String mnemonic, float[] params, String label)
		{
			this.mnemonic = mnemonic;
			this.params = params;
			this.label = label;
		}

		public String getMnemonic()
		{
			return mnemonic;
		}

		@Override
		public void execute(Composer composer)
		{
			composer.getPlot().execute(mnemonic, params, label);
		}
	}
}
