package internal;

/**
 * What instruction programs read of their font: the control values (in pixels), the size and the
 * functions of the font program.
 */
public class FontContext
{
	public static final class ControlValues
	{
		private final short[] values;

		public ControlValues(short[] values)
		{
			this.values = values;
		}

		public double get(int index)
		{
			return values[index];
		}

		public void set(int index, short value)
		{
			values[index] = value;
		}
	}

	public static final class Metrics
	{
		public double pixelsPerEm;
	}

	public static final class HintedFont
	{
		public ControlValues controlValues;
		public final Metrics metrics = new Metrics();
		public SubrLookup functionDefinitions;
	}

	public final HintedFont font = new HintedFont();
}
