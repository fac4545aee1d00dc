package com.aspose.css.properties;

/**
 * A counter style registered under a name (the list marker styles): getCounterStyle() formats a
 * counter value as the style writes it.
 */
public class BrushSpec
{
	private final CounterStyle counterStyle;

	public BrushSpec(CounterStyle counterStyle)
	{
		this.counterStyle = counterStyle;
	}

	public CounterStyle getCounterStyle()
	{
		return counterStyle;
	}

	/**
	 * A counter style as CSS defines one: its system (cyclic, numeric, alphabetic, additive), its
	 * symbols (for additive, the weights and symbols from the largest), the suffix after the
	 * representation, the padding length, and the fallback (decimal) for values it cannot write.
	 */
	public static class CounterStyle
	{
		public static final int CYCLIC = 0;
		public static final int NUMERIC = 1;
		public static final int ALPHABETIC = 2;
		public static final int ADDITIVE = 3;

		private final int system;
		private final String[] symbols;
		private final int[] weights;
		private final String suffix;
		private final int pad;

		public CounterStyle(int system, String[] symbols, int[] weights, String suffix, int pad)
		{
			this.system = system;
			this.symbols = symbols;
			this.weights = weights;
			this.suffix = suffix;
			this.pad = pad;
		}

		/** value as the style writes it, with the suffix. */
		public String format(int value)
		{
			String text = represent(value);
			if (text == null)
			{
				text = Integer.toString(value);
			}
			return text + suffix;
		}

		private String represent(int value)
		{
			int n = symbols.length;
			switch (system)
			{
			case CYCLIC:
				return symbols[((value - 1) % n + n) % n];
			case NUMERIC:
			{
				boolean negative = value < 0;
				long rest = Math.abs((long) value);
				StringBuilder digits = new StringBuilder();
				do
				{
					digits.insert(0, symbols[(int) (rest % n)]);
					rest /= n;
				}
				while (rest > 0);
				while (digits.length() < pad)
				{
					digits.insert(0, symbols[0]);
				}
				return negative ? "-" + digits : digits.toString();
			}
			case ALPHABETIC:
			{
				if (value < 1)
				{
					return null;
				}
				StringBuilder letters = new StringBuilder();
				int rest = value;
				while (rest > 0)
				{
					rest--;
					letters.insert(0, symbols[rest % n]);
					rest /= n;
				}
				return letters.toString();
			}
			default:
			{
				if (value < 1 || value > 3999)
				{
					return null;
				}
				StringBuilder text = new StringBuilder();
				int rest = value;
				for (int index = 0; index < weights.length && rest > 0; index++)
				{
					while (rest >= weights[index])
					{
						text.append(symbols[index]);
						rest -= weights[index];
					}
				}
				return text.toString();
			}
			}
		}
	}
}
