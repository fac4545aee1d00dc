package com.aspose.slides;

final class QuickStyleMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	QuickStyleMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes run from 0 to 13 without gaps. The names are matched as written, so keep them
	   // character for character.
	   addConstant("SimpleFill", (long)0L);
	   addConstant("WhiteOutline", (long)1L);
	   addConstant("SubtleEffect", (long)2L);
	   addConstant("ModerateEffect", (long)3L);
	   addConstant("IntenceEffect", (long)4L);
	   addConstant("Polished", (long)5L);
	   addConstant("Inset", (long)6L);
	   addConstant("Cartoon", (long)7L);
	   addConstant("Powder", (long)8L);
	   addConstant("BrickScene", (long)9L);
	   addConstant("FlatScene", (long)10L);
	   addConstant("MetallicScene", (long)11L);
	   addConstant("SunsetScene", (long)12L);
	   addConstant("BirdsEyeScene", (long)13L);
	}
}
