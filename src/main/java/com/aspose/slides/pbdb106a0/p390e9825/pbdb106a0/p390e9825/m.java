/*
 * Contract implemented by k: do__3 sets the target size, do__4 and do__5 convert locations, if__2
 * and for_ give the native size, and char_ and do__2 read and write one flag.
 */
package com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p390e9825;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.slides.pbdb106a0.p390e9825.al;
import com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pf4dd765c.pbdb106a0.ae;
import com.aspose.slides.pbdb106a0.pa2137a2a.n;

public interface m
{
	void do__3(double width, double height);
	PointF do__4(i location);
	double do__5(b location, boolean horizontal);
	PointF try_();
	void do__8(PointF packedMatrix);
	double if__2();
	double for_();
	com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p2cbca448.l byte_();
	n do__6();
	com.aspose.slides.pbdb106a0.pa2137a2a.b do__7(ae startFrame, al mode);
	boolean char_();
	void do__2(boolean value);
}
