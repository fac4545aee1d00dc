/*
 * Render iterator for WMF containers that takes its records from one of two sources. It uses the
 * embedded EMF's iterator when the WMF has no placeable header and holds an embedded EMF;
 * otherwise it uses the container's own records. Any render failure is rethrown and stops
 * iteration.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.util.Iterator;

/**
 * Iterator for rendering wmf records.
 */
public class WmfRecordsRenderIterator implements MetafileRecordsRenderIterator {
    private Iterator<IMetafileRecord> iterator;

    public WmfRecordsRenderIterator(WmfRecordsContainer wmfRecordsContainer) {
        // A placeable header takes precedence, so an embedded EMF is ignored for placeable files.
        if (wmfRecordsContainer.getPlaceableHeader() != null) {
            this.iterator = wmfRecordsContainer.records.iterator();
        } else if (wmfRecordsContainer.getEmbeddedEmf() != null) {
            this.iterator = wmfRecordsContainer.getEmbeddedEmf().getRecordsRenderIterator();
        } else {
            this.iterator = wmfRecordsContainer.records.iterator();
        }
    }

    @Override
    public void onRecordRenderFailed(Exception e) throws MetafilesException {
        // Unlike the EMF iterator, failures are not skipped; the exception is wrapped and
        // propagates to the caller.
        throw new MetafilesException(e);
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public IMetafileRecord next() {
        return this.iterator.next();
    }

    @Override
    public void remove() {
        // Removal goes through to the chosen source, so on the container's own list it changes the
        // stored records.
        this.iterator.remove();
    }
}
