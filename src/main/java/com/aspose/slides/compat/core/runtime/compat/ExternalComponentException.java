/*
 * Exception type that carries an integer error code with its message. Three constructors store the
 * fixed code -2147467259, one lets the caller choose the code, and getErrorCode returns whichever
 * was stored.
 */
package com.aspose.slides.compat.core.runtime.compat;

import com.aspose.ms.System.SystemException;

public class ExternalComponentException extends SystemException {
   private static final String DEFAULT_MESSAGE = "External component has thrown an exception.";
   /**
    * Set only by the constructors and never changed afterwards, since the class has no setter.
    */
   private int errorCode;

   public ExternalComponentException() {
      super("External component has thrown an exception.");
      this.errorCode = -2147467259;
   }

   public ExternalComponentException(String message) {
      super(message);
      this.errorCode = -2147467259;
   }

   public ExternalComponentException(String message, Throwable cause) {
      super(message, cause);
      this.errorCode = -2147467259;
   }

   public ExternalComponentException(String message, int errorCode) {
      super(message);
      this.errorCode = errorCode;
   }

   public int getErrorCode() {
      return this.errorCode;
   }
}
