package com.aspose.pcl.escape;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.parser.PclParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the parsers that turn sequences into commands: a table from lookup key to command class
 * (filled by registerCommands), and the parser whose queue takes the commands read.
 */
public abstract class CommandParser
{
	protected final Map<String, Class<? extends Command>> commands = new HashMap<String, Class<? extends Command>>();

	protected final PclParser<? extends Composer> parser;

	protected CommandParser(PclParser<? extends Composer> parser)
	{
		this.parser = parser;
		registerCommands();
	}

	protected abstract void registerCommands();

	/** A new command of the class registered under the key, or null when none is. */
	protected Command createCommand(String key) throws IllegalAccessException, InstantiationException
	{
		Class<? extends Command> type = commands.get(key);
		if (type == null)
			return null;
		try
		{
			return type.getDeclaredConstructor().newInstance();
		}
		catch (java.lang.reflect.InvocationTargetException | NoSuchMethodException ex)
		{
			InstantiationException error = new InstantiationException(type.getName());
			error.initCause(ex);
			throw error;
		}
	}

	/** Reads the command from its sequence (and data from the stream) and queues it; gives 1. */
	protected int runCommand(Command instance, String command, InputStream stream) throws IOException
	{
		instance.read(command, stream);
		parser.addCommand(instance);
		return 1;
	}

	protected void handleError(Exception ex)
	{
		parser.handleError(ex);
	}
}
