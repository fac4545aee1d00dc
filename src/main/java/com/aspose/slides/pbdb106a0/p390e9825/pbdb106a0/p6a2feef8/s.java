/*
 * Holds two f values, each with its own getter and setter.
 */
package com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p6a2feef8;

public class s implements t
{
	/**
	 * Both start as separate f instances built from 0.0, so neither getter returns null until a
	 * setter is passed null.
	 */
	public s()
	{
		this.centerX = new com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f(0.0);
		this.centerY = new com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f(0.0);
	}

	private com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f centerX;

	public com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f do__2()
	{
		return centerX;
	}

	public void do__3(com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f centerX)
	{
		this.centerX = centerX;
	}

	private com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f centerY;

	public com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f if__2()
	{
		return centerY;
	}

	public void if__3(com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f centerY)
	{
		this.centerY = centerY;
	}
}
