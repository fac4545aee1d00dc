package com.aspose.font.type1.model.parser.tokens;

import java.util.ArrayList;
import java.util.List;

/**
 * Tokens in the order they were read.
 */
public class TokenList implements Iterable<Token>
{
	public final List<Token> items = new ArrayList<Token>();

	public java.util.Iterator<Token> iterator()
	{
		return items.iterator();
	}
}
