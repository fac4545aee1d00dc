/*
 * Processes one Object argument per call and returns nothing.
 */
package com.aspose.bitstream;

public interface TextFlowHelper
{
    void process(Object arg0);
}
