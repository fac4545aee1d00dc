/*
 * Render iterators extend the standard Iterator with a callback for a record that failed to
 * render; each implementation decides whether to skip onward or rethrow.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.util.Iterator;

/**
 * Iterator for rendering metafile records.
 */
public interface MetafileRecordsRenderIterator extends Iterator<IMetafileRecord> {

    void onRecordRenderFailed(Exception e) throws MetafilesException;
}
