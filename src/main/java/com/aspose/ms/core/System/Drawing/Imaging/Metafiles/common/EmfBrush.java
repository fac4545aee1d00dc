package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

/// <summary>
/// Metafile brush interface.
/// </summary>
/**
 * <p>Metafile brush interface.</p>
 * */
public abstract class EmfBrush
	implements com.aspose.ms.System.ICloneable
{
	/// <summary>
	/// Applies this brush to given metafile player graphics.
	/// </summary>
	/// <param name="target">Metafile player.</param>
	public abstract void ApplyTo(MetafilePlayer target);
}
