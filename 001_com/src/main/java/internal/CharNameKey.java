package internal;

/**
 * Looks a glyph up by its name.
 */
public class CharNameKey
{
	public final String name;

	public CharNameKey(String name)
	{
		this.name = name;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof CharNameKey && ((CharNameKey) obj).name.equals(name);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}
}
