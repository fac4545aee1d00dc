package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ComponentModel.InvalidEnumArgumentException;

public class StringFormat
{
	private int trimming;
	private boolean disposed = false;

	public StringFormat()
	{
	}

	/**
	 * Only trimming is initialised, to 1; the default constructor leaves it at 0.
	 */
	public StringFormat(int options, int language)
	{
		trimming = 1;
	}

	public static StringFormat getGenericTypographic()
	{
		StringFormat gt = new StringFormat(24580, 0);
		gt.setTrimming(0);
		return gt;
	}

	public int getTrimming()
	{
		checkNotDisposed();
		return trimming;
	}

	public void setTrimming(int value)
	{
		// Accepts 0 to 5. The range check runs before the dispose check, so a bad value gets
		// InvalidEnumArgumentException even after dispose.
		if (value < 0 || value > 5)
		{
			throw new InvalidEnumArgumentException("value");
		}
		checkNotDisposed();
		trimming = value;
	}

	private void checkNotDisposed()
	{
		if (disposed) throw new ArgumentException("Already disposed");
	}

	public void dispose()
	{
		disposed = true;
	}
}
