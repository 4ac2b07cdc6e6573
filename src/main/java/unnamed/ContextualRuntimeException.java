package unnamed;

import android.os.Parcel;
import rx.exceptions.OnErrorThrowable;

/**
 * Runtime exception whose constructors add context to the message, plus a helper that attaches the
 * value being processed to an error's cause chain.
 */
public class ContextualRuntimeException extends RuntimeException {
   public ContextualRuntimeException(String message, Exception cause) {
      super(message, cause);
   }

   public ContextualRuntimeException(String message, Parcel parcel) {
      // Appends the parcel's read position and total size, for example " Parcel: pos=12 size=40".
      super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
   }

   public ContextualRuntimeException(String message) {
      super(message);
   }

   public ContextualRuntimeException(String message, Throwable cause) {
      super(message, cause);
   }

   // Appends the value as the last cause unless it is already there.
   public static Throwable attachOwner(Throwable error, Object value) {
      Throwable result = error;
      // A null error is replaced by a new NullPointerException so a cause can still be attached
      // and returned.
      if(error == null) {
         result = new NullPointerException();
      }

      Throwable rootCause = AppInfo.getRootCause(result);
      // Only the root cause is checked, and by identity, so an equal but distinct value is
      // attached again.
      if(rootCause == null || !(rootCause instanceof OnErrorThrowable.OnNextValue) || ((OnErrorThrowable.OnNextValue)rootCause).getValue() != value) {
         AppInfo.attachCause(result, new OnErrorThrowable.OnNextValue(value));
      }

      return result;
   }
}
