package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a;

import com.aspose.ms.System.StringExtensions;

import java.awt.Paint;

/**
 * A brush that fills with a single solid color.
 */
public final class SolidBrush extends e
{
	/**
	 * When false, setHandle and do__4(true) throw.
	 */
	boolean modifiable = true;

	/**
	 * This instance is kept for the brush's whole lifetime. The constructor and setHandle call
	 * do__12 on the given value with it as the argument instead of replacing it.
	 */
	private final h handle = new h();

	protected Paint do__3()
	{
		return handle.do__2();
	}

	public SolidBrush(h handle)
	{
		handle.do__12(this.handle);
	}

	/**
	 * Returns the held instance itself.
	 */
	public h getHandle() {return handle;}

	public void setHandle(h value)
	{
		if (modifiable) value.do__12(handle);
		else throw new com.aspose.ms.System.ArgumentException("This SolidBrush object can't be modified.");
	}

	/**
	 * Creates an exact copy of this brush.
	 *
	 * @return
	 * The new SolidBrush that this method creates.
	 *
	 * @throws com.aspose.ms.System.ArgumentException
	 * If this brush is in an invalid state.
	 */
	public Object deepClone()
	{
		if (if__2()) throw new com.aspose.ms.System.ArgumentException("Parameter is invalid.");
		h clone = handle.bf();
		// Unlike cloneBrush, the clone also gets for_ set from byte_() formatted with {0:x}.
		clone.for_ = StringExtensions.do__14("{0:x}", new Object[] {Integer.valueOf(clone.byte_())});
		return new SolidBrush(clone);
	}

	/**
	 * Creates an exact copy of this brush.
	 *
	 * @return
	 * The <tt>SolidBrush</tt> that this method creates.
	 *
	 * @throws com.aspose.ms.System.ArgumentException
	 * If this brush is in an invalid state.
	 */
	public SolidBrush cloneBrush()
	{
		if (if__2()) throw new com.aspose.ms.System.ArgumentException("Parameter is invalid.");
		return new SolidBrush(handle.bf());
	}

	protected void do__4(boolean value)
	{
		// Throws only when the brush is unmodifiable and value is true; otherwise for_() always
		// runs.
		if (!modifiable && value)
			throw new com.aspose.ms.System.ArgumentException("This SolidBrush object can't be modified.");
		for_();
	}
}
