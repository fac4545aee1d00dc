package com.aspose.font.type1.model.parser;

import com.aspose.font.events.ParseListener;
import com.aspose.font.type1.model.parser.tokens.TokenList;

/**
 * A decoder of one part of a Type 1 font: it reads the shared state's bytes into tokens and then
 * tells its listener.
 */
public abstract class DecoderBase
{
	protected final ParseState state;
	protected TokenList tokens = new TokenList();
	private ParseListener listener;

	protected DecoderBase(ParseState state)
	{
		this.state = state;
	}

	public void setListener(ParseListener listener)
	{
		this.listener = listener;
	}

	public TokenList getTokens()
	{
		return tokens;
	}

	/** Tells the listener, if any, that the tokens are ready. */
	protected void notifyListener()
	{
		if (listener != null)
		{
			listener.accept(this);
		}
	}
}
