package internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the errors a charstring decoder meets; decoding goes on after them.
 */
public class ErrorReporter
{
	public final List<String> messages = new ArrayList<String>();

	public void report(String message)
	{
		messages.add(message);
	}
}
