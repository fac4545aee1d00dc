/*
 * Fills a SimpleEnum name table in the constructor: NotDefined maps to -1, and OnBegin through
 * OnStopAudio map to 0 to 10 in the order listed.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum.SimpleEnum;

final class cdq extends SimpleEnum {
	cdq(Class refClass, Class type) {
		super(refClass, type);
		this.do__2("NotDefined", -1L);
		this.do__2("OnBegin", 0L);
		this.do__2("OnEnd", 1L);
		this.do__2("Begin", 2L);
		this.do__2("End", 3L);
		this.do__2("OnClick", 4L);
		this.do__2("OnDoubleClick", 5L);
		this.do__2("OnMouseOver", 6L);
		this.do__2("OnMouseOut", 7L);
		this.do__2("OnNext", 8L);
		this.do__2("OnPrev", 9L);
		this.do__2("OnStopAudio", 10L);
	}
}
