/*
 * Exposes a java.util.Stack that callers can read and replace.
 */
package com.aspose.bitstream;

import java.util.Stack;

public interface StackHolder
{
    Stack getStack();

    void setStack(Stack value);
}
