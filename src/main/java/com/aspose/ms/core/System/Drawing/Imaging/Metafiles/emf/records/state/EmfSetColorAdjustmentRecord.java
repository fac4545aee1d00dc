package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects.ColorAjustmentData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.io.IOException;

/**
 * EMR_SETCOLORADJUSTMENT Record
 * The EMR_SETCOLORADJUSTMENT record defines how subsequent StretchBlt and StretchDIBits EMF records adjust the source
 * color data for use on the playback device.
 */
public final class EmfSetColorAdjustmentRecord extends EmfRecord {
	/**
	 * Remains null until read runs, so getInheritedSize and write require a prior read.
	 */
	ColorAjustmentData colorAjustment;

	@Override
	public void read(byte []data, int offset, int length) throws MetafilesException, IOException {
		colorAjustment = new ColorAjustmentData();
        // Size is taken from what the data object reports it consumed.
        offset += colorAjustment.read(data, offset);
	}

	@Override
	public int getId() {
		return 23;
	}

	@Override
	public int getInheritedSize() {
        return colorAjustment.getSize();
	}

	@Override
	public int write(byte []data, int offset) {
        offset = colorAjustment.write(data, offset);
		return offset;
	}
}
