package com.aspose.imaging.internal.dwgreader;

/** Base of the DWG readers: each reads its structure from the stream it was given. */
abstract class DwgReaderBase
{
	/** Reads the structure. */
	public abstract void read();
}
