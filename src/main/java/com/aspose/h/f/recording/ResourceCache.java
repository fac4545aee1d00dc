package com.aspose.h.f.recording;

/**
 * Resources already resolved while rendering; images handed to the exporter carry their own
 * data, so nothing is kept here yet.
 */
public class ResourceCache
{
}
