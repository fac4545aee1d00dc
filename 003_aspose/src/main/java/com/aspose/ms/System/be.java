package com.aspose.ms.System;

/** Random under the short name that 001's engines call it by. */
public class be extends Random
{
	/** Random.NextDouble. */
	public double c()
	{
		return nextDouble();
	}
}
