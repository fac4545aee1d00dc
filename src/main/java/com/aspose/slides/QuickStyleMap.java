/*
 * Maps quick style names to long codes 0 to 13 on a SimpleEnum base, one name per code with no
 * gaps or duplicates.
 */
package com.aspose.slides;

final class QuickStyleMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	QuickStyleMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // The five scene-named styles hold the top codes, 9 to 13.
	   addConstant("SimpleFill", 0L);
	   addConstant("WhiteOutline", 1L);
	   addConstant("SubtleEffect", 2L);
	   addConstant("ModerateEffect", 3L);
	   addConstant("IntenceEffect", 4L);
	   addConstant("Polished", 5L);
	   addConstant("Inset", 6L);
	   addConstant("Cartoon", 7L);
	   addConstant("Powder", 8L);
	   addConstant("BrickScene", 9L);
	   addConstant("FlatScene", 10L);
	   addConstant("MetallicScene", 11L);
	   addConstant("SunsetScene", 12L);
	   addConstant("BirdsEyeScene", 13L);
	}
}
