package com.aspose.imaging.internal.psdsections;

/**
 * The base of the sections a PSD file is made of.
 */
public abstract class PsdSection {
}
