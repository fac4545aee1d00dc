/*
 * Callback contract taking a metafile, one of its records, a Graphics context and a
 * PlayRecordCallback, and returning a boolean.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.Drawing.Imaging.PlayRecordCallback;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;

public interface EnumerateMetafileProc
{
	boolean invoke(Metafile metafile, IMetafileRecord record, Graphics context, PlayRecordCallback callback);
}
