package com.aspose.slides;

/**
 * The underlying datatype for BulletTypeEx enumeration.
 * 
 */
 public final class BulletTypeEx extends com.aspose.ms.System.Enum
{
        /**
	 * Not supported.
	 * 
	 */
	public static final byte NotDefined = -1;
        /**
         * Bullet is not visible.
         *
         */
    	public static final byte None = 0;
 		/**
         * Bullet point is a specific font character (such as Webdings or Wingdings).
         *
         */
        public static final byte Symbol = 1;
        /**
         * Bullet point is character from any available font with a numerical order.
         *
         */
        public static final byte Numbered = 2;
        
        /**
         * Values run 0..3, and NotDefined is -1.
         */
        public static final byte Picture = 3;
        static Class valueClass;
        static Class enumClass;
        
        static
        {
            enumClass = (enumClass == null) ? (enumClass = new BulletTypeEx[0].getClass().getComponentType()) : (enumClass);
            // Byte matches the byte type of the constants.
            valueClass = (valueClass == null) ? (valueClass = new Byte[0].getClass().getComponentType()) : (valueClass);
            register(new BulletTypeInfo(enumClass, valueClass));
        }
        
        /**
         * Not instantiable; only the constants are used.
         */
        private BulletTypeEx()
        { }
}
