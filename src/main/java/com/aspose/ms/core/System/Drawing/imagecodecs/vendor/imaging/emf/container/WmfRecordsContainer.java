package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.EmbeddedMetafiles;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfClipboardMetaheader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfMetafileHeader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfPlaceableHeader;

import java.awt.Rectangle;
import java.util.List;

/**
 * The WMF records container.
 */
public class WmfRecordsContainer extends MetafileRecordsContainer {
    private WmfMetafileHeader header = null;
    private WmfPlaceableHeader placeableHeader = null;
    private WmfClipboardMetaheader clipboardHeader = null;
    private EmfMetafileImage embeddedEmf;

    /**
     * Init empty WMF records container.
     *
     * @param header          The WMF header.
     * @param placeableHeader The WMF placeable header.
     */
    public WmfRecordsContainer(WmfMetafileHeader header, WmfPlaceableHeader placeableHeader) {
        this.header = header;
        this.placeableHeader = placeableHeader;
    }


    /**
     * Init WMF records container from existing records.
     *
     * @param wmfRecords      The existing WMF records.
     * @param header          The WMF header.
     * @param placeableHeader The WMF placeable header.
     */
    public WmfRecordsContainer(WmfRecord[] wmfRecords, WmfMetafileHeader header, WmfPlaceableHeader placeableHeader) {
        super(wmfRecords);
        this.header = header;
        this.placeableHeader = placeableHeader;
        postInit();
    }

    /**
     * Only the first embedded EMF is kept; with none, embeddedEmf stays null.
     */
    public void postInit() {
        List<EmfMetafileImage> embeddedMetafiles = EmbeddedMetafiles.fromWmfRecords(this.getRecords());
        if (!embeddedMetafiles.isEmpty()) {
            this.embeddedEmf = embeddedMetafiles.get(0);
        }
    }

    /**
     * Gets the WMF header.
     *
     * @return Returns the WMF header.
     */
    public WmfMetafileHeader getHeader() {
        return header;
    }

    /**
     * Gets the WMF placeable header.
     *
     * @return Returns the WMF placeable header.
     */
    public WmfPlaceableHeader getPlaceableHeader() {
        return placeableHeader;
    }

    /**
     * Gets the WMF clipboard metaheader.
     *
     * @return Returns the WMF clipboard metaheader.
     */
    public WmfClipboardMetaheader getClipboardHeader() {
        return clipboardHeader;
    }

    /**
     * Gets the embedded EMF image.
     *
     * @return Returns the embedded EMF image.
     */
    public EmfMetafileImage getEmbeddedEmf() {
        return this.embeddedEmf;
    }
    public void insertRecordBeforeLast(IMetafileRecord record) {
        // Keeps the last record last; on an empty list this throws IndexOutOfBoundsException.
        this.records.add(records.size() -1, record ) ;
    }

    /**
     * Dropping the placeable header also changes the render iterator to prefer an embedded EMF.
     */
    public void convertToNonplaceable() {
        this.placeableHeader = null;
    }
    public void convertToPlaceable(Rectangle frame, short mupi)
    {
        this.placeableHeader = new WmfPlaceableHeader();
        this.placeableHeader.frame = frame;
        this.placeableHeader.mupi = mupi;
    }

    @Override
    public MetafileRecordsRenderIterator getRenderIterator() {
        return new WmfRecordsRenderIterator(this);
    }
}
