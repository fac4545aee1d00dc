package com.aspose.css.tokens;

import com.aspose.ms.System.FormatException;

/** A token that does not fit where it stands in a CSS text. */
public class InvalidTokenException extends FormatException
{
	private final ElevenValueEnum token;

	public InvalidTokenException(ElevenValueEnum token)
	{
		super(token == null ? "Invalid token" : "Invalid token: " + token.getText());
		this.token = token;
	}

	public final ElevenValueEnum getToken()
	{
		return token;
	}
}
