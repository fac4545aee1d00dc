package internal;

/**
 * The state a charstring decoder draws into.
 */
public class DecoderContext
{
	public final PathState pathState = new PathState();
}
