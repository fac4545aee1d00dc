/*
 * Holds one a_2 value and two f values, each readable and replaceable through its own getter and
 * setter.
 */
package com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p6a2feef8;

public class p implements t
{
	private com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.a_2 matrix;

	public com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.a_2 do__2()
	{
		return matrix;
	}

	public void do__3(com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.a_2 matrix)
	{
		this.matrix = matrix;
	}

	/**
	 * All three fields start as freshly built objects, so the getters return non-null values until
	 * a setter is passed null.
	 */
	public p()
	{
		this.matrix = new com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.a_2();
		this.centerX = new com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f();
		this.centerY = new com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f();
	}

	private com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f centerX;

	public com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f if__2()
	{
		return centerX;
	}

	public void do__4(com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f centerX)
	{
		this.centerX = centerX;
	}

	private com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f centerY;

	public com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f for_()
	{
		return centerY;
	}

	public void if__3(com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f centerY)
	{
		this.centerY = centerY;
	}
}
