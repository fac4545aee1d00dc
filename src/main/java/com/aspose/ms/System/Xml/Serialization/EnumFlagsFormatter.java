package com.aspose.ms.System.Xml.Serialization;

/**
 * Writes a combination of flag values as the names of its members, separated by spaces.
 */
public final class EnumFlagsFormatter
{
	private EnumFlagsFormatter()
	{
	}

	/**
	 * Members are taken from the largest value down while they fit into what is left; returns ""
	 * when the value cannot be expressed by the members (bits left over, or zero).
	 */
	public static String format(long value, String[] names, long[] values, String typeName)
	{
		Integer[] order = new Integer[values.length];
		for (int i = 0; i < order.length; i++)
			order[i] = i;
		java.util.Arrays.sort(order, (a, b) -> Long.compareUnsigned(values[b], values[a]));
		StringBuilder sb = new StringBuilder();
		long left = value;
		java.util.ArrayList<String> picked = new java.util.ArrayList<String>();
		for (int idx : order)
		{
			long v = values[idx];
			if (v != 0 && (left & v) == v)
			{
				picked.add(0, names[idx]);
				left &= ~v;
			}
		}
		if (left != 0 || picked.isEmpty())
			return "";
		for (String s : picked)
		{
			if (sb.length() > 0)
				sb.append(' ');
			sb.append(s);
		}
		return sb.toString();
	}
}
