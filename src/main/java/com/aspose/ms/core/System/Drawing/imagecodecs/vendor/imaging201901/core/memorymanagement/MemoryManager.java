package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.NotSupportedException;

/**
 Manages allocation of memory.
*/
public class MemoryManager
{
	/**
	 * Shared stateless instances handed out by getStrategy; createStrategy builds fresh ones
	 * instead.
	 */
	private static StandardAllocationStrategy standardAllocationStrategy = new StandardAllocationStrategy();
	private static ExactAllocationStrategy exactAllocationStrategy = new ExactAllocationStrategy();
	private static ExactMaxAllowedAllocationStrategy exactMaxAllowedAllocationStrategy = new ExactMaxAllowedAllocationStrategy();
	private static SmallObjectAllocationStrategy smallObjectAllocationStrategy = new SmallObjectAllocationStrategy();

	/** Creates a specific instance of the MemoryManagementStrategy structure.*/
	/** @param type Allocation type.*/
	/** @return Allocation strategy for current allocation behavior.*/
	public static IMemoryManagementStrategy createStrategy(int type)
	{
		// Each call returns a new instance, unlike getStrategy which reuses the shared ones.
		switch (type)
		{
			case AllocationType.Standard:
				return new StandardAllocationStrategy();
			case AllocationType.Exact:
				return new ExactAllocationStrategy();
			case AllocationType.ExactMaxAllowed:
				return new ExactMaxAllowedAllocationStrategy();
			case AllocationType.SmallObject:
				return new SmallObjectAllocationStrategy();
			default:
				// Any value outside 0 to 3 is rejected; the message names the value through the
				// registered enum names.
				throw new NotSupportedException("Allocation type " + EnumExtensions.toString(AllocationType.class, type) + " is not supported.");
		}
	}

	/** Gets already instantiated instance of a specific IMemoryManagementStrategy to reduce memory consumption for allocation.*/
	/** @param type Allocation type.*/
	/** @return Allocation strategy for current allocation behavior.*/
	public static IMemoryManagementStrategy getStrategy(int type)
	{
		// Callers share these instances, so strategies must stay free of per-call state.
		switch (type)
		{
			case AllocationType.Standard:
				return standardAllocationStrategy;
			case AllocationType.Exact:
				return exactAllocationStrategy;
			case AllocationType.ExactMaxAllowed:
				return exactMaxAllowedAllocationStrategy;
			case AllocationType.SmallObject:
				return smallObjectAllocationStrategy;
			default:
				throw new NotSupportedException("Allocation type " + EnumExtensions.toString(AllocationType.class, type) + " is not supported.");
		}
	}
}
