package com.aspose.ms.core.System.Drawing.Imaging.Metafiles;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.io.IOException;

/**
 * A record of an EMF, EMF+ or WMF metafile: it reads and writes its own data and plays itself on a
 * metafile player.
 */
public interface IMetafileRecord
{
	/// Reads the record data (after the common record header).
	void read(byte[] data, int offset, int length) throws MetafilesException, IOException;

	/// The record type number.
	int getId();

	/// The size of the record data without the common header.
	int getInheritedSize();

	/// The whole record size, header included.
	int getSize();

	/// Writes the record data at the offset and returns the offset after it.
	int write(byte[] data, int offset);

	/// Plays the record on the player.
	void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException;
}
