/*
 * Accepts one Object argument per call and returns nothing.
 */
package com.aspose.bitstream;

public interface ObjectSink
{
    void accept(Object arg0);
}
