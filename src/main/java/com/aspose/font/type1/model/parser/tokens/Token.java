package com.aspose.font.type1.model.parser.tokens;

/**
 * A key of a font dictionary with its value. The type tells the kind of value: 0 a string or name,
 * 2 a number (Double), 3 a nested dictionary (TokenList), 4 an array (CharStringArray), 5 the
 * text of a number array or procedure, 8 a charstring (byte[]).
 */
public class Token
{
	public String name;
	public Object value;
	public int type;

	public Token()
	{
	}

	public Token(String name, Object value, int type)
	{
		this.name = name;
		this.value = value;
		this.type = type;
	}
}
