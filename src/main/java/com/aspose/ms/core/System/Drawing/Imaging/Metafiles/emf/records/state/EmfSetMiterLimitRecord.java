/*
 * Carries the miter limit as one 32-bit little-endian integer: read and write each handle exactly
 * those 4 bytes, and playback passes the value to the player's setMiterLimit.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

/**
 * EMR_SETMITERLIMIT Record
 * The EMR_SETMITERLIMIT record defines the limit for the length of miter joins for the playback device context.
 */
public final class EmfSetMiterLimitRecord extends EmfRecord {
	/**
	 * Whole-number limit; zero when built with the no-argument constructor and never read.
	 */
	int miterLimit;

	public EmfSetMiterLimitRecord() {
	}

	public EmfSetMiterLimitRecord(int limit) {
		// Used when building the record for writing, so no bytes need to be parsed.
		miterLimit = limit;
	}

	@Override
	public void read(byte []data, int offset, int length) throws MetafilesException, IOException {
		miterLimit = LittleEndian.getDWORD(data, offset);
	}

	@Override
	public int getId() {
		return 58;
	}

	@Override
	public int getInheritedSize() {
		return 4;
	}

	@Override
	public int write(byte []data, int offset) {
		LittleEndian.putDWORD(data, offset, miterLimit);
		offset += 4;
		// For example, writing at offset 8 returns 12.
		return offset;
	}

	@Override
	protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
		target.setMiterLimit(miterLimit);
	}
}
