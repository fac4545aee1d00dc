/*
 * Creates the Emitter for a given Node, one per call.
 */
package com.aspose.bitstream;

public interface EmitterFactory
{
    Emitter create(Node node);
}
