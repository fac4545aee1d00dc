package internal;

/**
 * An instruction program cannot be run.
 */
public class InterpreterException extends RuntimeException
{
	public InterpreterException(String message)
	{
		super(message);
	}
}
