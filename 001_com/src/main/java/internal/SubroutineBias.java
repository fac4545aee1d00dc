package internal;

/**
 * The number added to a subroutine number in a charstring: 107, 1131 or 32768 by the count.
 */
public class SubroutineBias
{
	public int value;

	public static SubroutineBias of(int count)
	{
		SubroutineBias bias = new SubroutineBias();
		bias.value = count < 1240 ? 107 : count < 33900 ? 1131 : 32768;
		return bias;
	}
}
