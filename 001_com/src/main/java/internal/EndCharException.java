package internal;

/**
 * Ends a program early (a function definition that is not closed).
 */
public class EndCharException extends RuntimeException
{
	public EndCharException()
	{
		super("Function definition without its end");
	}
}
