package internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Functions defined by an instruction program, by number.
 */
public class SubrTable
{
	private final Map<Integer, CharStringBuffer> functions = new HashMap<Integer, CharStringBuffer>();

	public void define(int number, CharStringBuffer body)
	{
		functions.put(Integer.valueOf(number), body);
	}

	/** The function with that number, or null. */
	public CharStringBuffer find(int number)
	{
		return functions.get(Integer.valueOf(number));
	}
}
