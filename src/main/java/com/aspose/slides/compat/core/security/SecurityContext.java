/*
 * Per-execution-context security flags (elevated and impersonating), plus a lazily captured
 * compressed stack and an associated SecurityState. Static helpers read and change the flags of
 * the SecurityContext reached through ExecutionContext.current(): elevate sets both flags,
 * impersonate sets only impersonating, and revertElevation clears both. copy works only on
 * instances marked valid, which create and the copy constructor set and the no-argument
 * constructor does not.
 */
package com.aspose.slides.compat.core.security;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.slides.compat.core.SecurityState;
import com.aspose.slides.pa2137a2a.pbdb106a0.threading.CompressedStack;
import com.aspose.ms.System.Threading.ContextCallback;
import com.aspose.ms.System.Threading.ExecutionContext;
import com.aspose.slides.pa2137a2a.pbdb106a0.threading.ExecutionContextHolder;
import com.aspose.slides.support.support.core.core.core.serialization.support.StackTraces;

public final class SecurityContext implements IDisposable {
   private boolean valid;
   private SecurityState state;
   private CompressedStack stackTrace;
   private boolean impersonating;
   private boolean elevated;

   public SecurityContext() {
   }

   /**
    * Shares state by reference and copies the stack through its own copy() when one exists;
    * elevated and impersonating are not carried over and start false.
    */
   public SecurityContext(SecurityContext source) {
      super();
      this.valid = true;
      this.state = source.state;
      if (source.stackTrace != null) {
         this.stackTrace = source.stackTrace.copy();
      }

   }

   public SecurityContext copy() {
      if (!this.valid) {
         throw new InvalidOperationException();
      } else {
         return new SecurityContext(this);
      }
   }

   public static SecurityContext create() {
      // Returns null while the current context is elevated, so callers must handle a missing
      // context.
      if (ExecutionContext.current().getSecurity().getSecurityContext().isElevated()) {
         return null;
      } else {
         SecurityContext context = new SecurityContext();
         context.valid = true;
         return context;
      }
   }

   /**
    * Does nothing, so disposing leaves the flags, state and stack as they were.
    */
   public void dispose() {
   }

   public boolean isElevated() {
      return this.elevated;
   }

   public void setElevated(boolean value) {
      this.elevated = value;
   }

   public boolean isImpersonating() {
      return this.impersonating;
   }

   public void setImpersonating(boolean value) {
      this.impersonating = value;
   }

   /**
    * Captured from the current thread's stack on the first call and then cached, so later calls
    * return that same trace even from another thread.
    */
   public CompressedStack getStackTrace() {
      if (this.stackTrace == null) {
         StackTraceElement[] trace = StackTraces.getStackTrace(Thread.currentThread());
         this.stackTrace = new CompressedStack(trace);
      }

      return this.stackTrace;
   }

   public void setStackTrace(CompressedStack stack) {
      this.stackTrace = stack;
   }

   SecurityState getState() {
      return this.state;
   }

   void setState(SecurityState value) {
      this.state = value;
   }

   public static boolean isPrivileged() {
      return ExecutionContext.current().getSecurity().getSecurityContext().isElevated();
   }

   public static boolean isImpersonated() {
      return ExecutionContext.current().getSecurity().getSecurityContext().isImpersonating();
   }

   public static void revertElevation() {
      SecurityContext context = ExecutionContext.current().getSecurity().getSecurityContext();

      // Throws unless at least one flag is set; when only impersonating is set, clearing elevated
      // as well has no effect.
      if (!context.isElevated() && !context.isImpersonating()) {
         throw new InvalidOperationException();
      } else {
         context.setElevated(false);
         context.setImpersonating(false);
      }
   }

   /**
    * Only checks for null; the callback then runs directly on the calling thread with the given
    * state, without switching to the supplied context.
    */
   public static void invokeInContext(SecurityContext securityContext, ContextCallback method, Object state) {
      if (securityContext == null) {
         throw new InvalidOperationException("Null SecurityContext");
      } else {
         method.run(state);
      }
   }

   /**
    * Changes the shared current context in place; the returned holder is built from that context
    * and the value 2.
    */
   public static ExecutionContextHolder elevate() {
      ExecutionContext ec = ExecutionContext.current();
      ec.getSecurity().getSecurityContext().setElevated(true);
      ec.getSecurity().getSecurityContext().setImpersonating(true);
      return new ExecutionContextHolder(ec, 2);
   }

   public static ExecutionContextHolder impersonate() {
      ExecutionContext ec = ExecutionContext.current();
      ec.getSecurity().getSecurityContext().setImpersonating(true);
      return new ExecutionContextHolder(ec, 2);
   }
}
