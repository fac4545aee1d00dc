/*
 * Accepts one Object argument per call and returns nothing.
 */
package com.aspose.bitstream;

public interface Sink
{
    void accept(Object arg0);
}
