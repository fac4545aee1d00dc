/*
 * Keeps shape-lock switches as bits of an int, one per name in ATTRIBUTE_NAMES, plus a LockState,
 * and moves them to and from a lock element's attributes. read clears both and rebuilds them from
 * XML, and write emits only the bits that mask allows.
 */
package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.pd8700cbd.ld;
import com.aspose.slides.pa2137a2a.pbdb106a0.pd8700cbd.ls;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

import java.util.Iterator;

public class BaseShapeLockEx
{
	private int flags = 0;
	/**
	 * Bits cleared in mask are never written, and the default 0xffff lets all 14 names through.
	 */
	private int mask = 0xffff;
	private LockState lockState = new LockState();

	private static final NameTable ATTRIBUTE_NAMES = new NameTable(new String[]{"noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType", "noTextEdit", "noCrop", "noUngrp", "noDrilldown"});

	BaseShapeLockEx()
	{
	}
        BaseShapeLockEx(int mask)
        {
            this.mask = mask;
        }
	/**
	 * Sets one bit per listed index. For example, {0, 4} gives 1 | 16 = 17, which can be passed as
	 * a constructor mask.
	 */
	static int toMask(byte[] flags)
	{
		int mask = 0;
		for (byte bit : flags)
		{
			mask |= 1 << bit;
		}
		return mask;
	}
	boolean getFlag(byte bit)
	{
		return (flags & 0xffff & (1 << bit)) != 0;
	}
	void setFlag(byte bit, boolean value)
	{
		int bit2 = 1 << bit;
		if (value)
			flags |= bit2;
		else
			flags &= ~(bit2 & 0xffff);
	}
	static boolean isFlagSet(int flags, byte bit)
	{
		return (flags & 0xffff & (1 << bit)) != 0;
	}
        // Reads the lock flags from the unqualified attributes of the named child element.
        void read(XmlElement element, String name, String namespaceUri)
        {
            // Both resets happen before the lookup, so a missing lock element leaves every flag
            // false.
            flags = 0;
            lockState.reset();
            XmlElement lockElement = element.getElement(name, namespaceUri);
            if (lockElement == null) return;
            lockState.read(lockElement);
            Iterator iterator = x.for_(lockElement.getAttributes());
            while (iterator.hasNext())
            {
                ld attribute = (ld) iterator.next();
                // Namespaced attributes and names outside the table are skipped, and a matching
                // name sets the bit at its table index.
                if (attribute.getNamespaceURI().length() == 0 && ATTRIBUTE_NAMES.containsName(attribute.getLocalName()))
                {
                    boolean value = ls.new_(attribute.getValue());
                    setFlag((byte)ATTRIBUTE_NAMES.indexOf(attribute.getLocalName()), value);
                }
            }
        }
        void write(XmlElement element, String name, String namespaceUri)
	{
		int whatWrite = flags & 0xffff & (mask & 0xffff);
		// No element is created when no allowed flag is set and lockState is empty.
		if (((whatWrite & 0xffff) == 0) && lockState.isEmpty()) return;
                XmlElement lockE = element.getOrCreateElement(name, namespaceUri);
		lockState.write(lockE);
		// Only set bits are written, each as "1", and the bound 14 matches the table size.
		for (byte i = 0; i < 14; i++)
			if (isFlagSet(whatWrite, i))
				lockE.setAttribute(ATTRIBUTE_NAMES.nameAt(i), "1");
	}
}
