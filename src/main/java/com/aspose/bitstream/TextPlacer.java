package com.aspose.bitstream;

/**
 * Placement passed to Emitter.emit and returned by MetricsSource.getPlacer.
 */
public interface TextPlacer
{
}
