package com.aspose.font.postscript.exceptions;

/**
 * A program that can't be run: an operand of a kind the operator can't take.
 */
public class PostScriptException extends RuntimeException
{
    public PostScriptException(String message)
    {
        super(message);
    }
}
