package com.aspose.font.events;

/**
 * Told by a decoder (the sender) once it has its tokens.
 */
public interface ParseListener
{
	void accept(Object sender);
}
