/*
 * Defines the five scheduling priorities as int constants from 0 to 4 and registers each name with
 * the enum registry, so a value can be looked up by name.
 */
package com.aspose.ms.System.Threading;

import com.aspose.ms.System.SerializableAttribute;

/// 
/// <summary>Contains the values of constants used to specify the scheduling priority of System.Threading.Thread object.</summary>
/// 
@SerializableAttribute
public final class ThreadPriority extends com.aspose.ms.System.Enum {
  /**
   * Thread.set_Priority turns a value v into Java priority 2v + 2, so Lowest gives 2, Normal 6 and
   * Highest 10; a value outside 0 to 4 is rejected.
   */
  public final static int Lowest = 0;
  public final static int BelowNormal = 1;
  public final static int Normal = 2;
  public final static int AboveNormal = 3;
  public final static int Highest = 4;

  private ThreadPriority() {
  }

	static
	{
		/**
		 * Registers new SimpleEnum.
		 */
	    com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ThreadPriority.class, Integer.class) 
	    { 
	        { 
	            a("Lowest", (long)Lowest); 
	            a("BelowNormal", (long)BelowNormal); 
	            a("Normal", (long)Normal); 
	            a("AboveNormal", (long)AboveNormal); 
	            a("Highest", (long)Highest); 
	        } 
	    });
	}
}
