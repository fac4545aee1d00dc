package com.aspose.ms.System.Drawing.Imaging;

/**
 * Called to play one metafile record: its type, flags, data size and data.
 */
public interface PlayRecordCallback
{
	void invoke(int recordType, int flags, int dataSize, byte[] recordData);
}
