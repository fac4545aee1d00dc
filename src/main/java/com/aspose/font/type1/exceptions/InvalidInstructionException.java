package com.aspose.font.type1.exceptions;

/**
 * An instruction where the program may not have one (a nested function definition), or a stack
 * overflow or underflow; the interpreter stops the program.
 */
public class InvalidInstructionException extends RuntimeException
{
    public InvalidInstructionException()
    {
        super("Invalid instruction in the program.");
    }
}
