package com.aspose.ms.imaging.core;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.ObjectDisposedException;

/**
 * Base of images and frames: the owning image, disposal and saving. A frame's image is the image
 * that holds it, or null while it stands alone.
 */
public abstract class ImageObject
{
	public ImageObject image;
	private boolean disposed;

	protected final void checkDisposed()
	{
		if (disposed)
		{
			throw new ObjectDisposedException(getClass().getName());
		}
	}

	/** Releases the object once; later calls do nothing. */
	public final void dispose()
	{
		if (!disposed)
		{
			releaseManaged();
			disposed = true;
		}
	}

	protected void releaseManaged()
	{
		image = null;
	}

	/** False once disposed. */
	public boolean isValid()
	{
		return !disposed;
	}

	/** Writes out pending changes; a plain in-memory object has none. */
	public void flush()
	{
		checkDisposed();
	}

	protected abstract void save(Stream stream);
}
