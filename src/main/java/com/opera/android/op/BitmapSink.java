/*
 * Java handle for a native BitmapSink object reached through OpJNI. It holds the native pointer
 * and whether Java owns that memory. The feeder constructors create an owned native object; delete
 * frees it at most once and zeroes the pointer, and finalize calls delete. Equality and hash code
 * follow the pointer.
 */
package com.opera.android.op;

import android.graphics.Bitmap;
import android.os.Handler;

public class BitmapSink {
  /**
   * Zero means there is no native object or it has been released.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public BitmapSink(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(BitmapSink obj) {
    // A null wrapper maps to pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete and finalize cannot free the native object twice; ownership is
   * cleared before the native delete, and the pointer is zeroed even when not owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_BitmapSink(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
public boolean equals(Object obj)
{
    boolean equal = false;
    if (obj instanceof BitmapSink)
        equal = ((BitmapSink)obj).swigCPtr == this.swigCPtr;
    return equal;
}

  @Override
public int hashCode()
{
    // Uses the low 32 bits of the pointer.
    return (int)this.swigCPtr;
}

public BitmapSink(ThumbnailFeeder feeder, int cookie) {
    // Owned is true, so a later delete frees the native object.
    this(OpJNI.new_BitmapSink__SWIG_0(ThumbnailFeeder.getCPtr(feeder), feeder, cookie), true);
  }

  public BitmapSink(ThumbnailFeeder feeder, int cookie, Runnable onDelete, Handler onDeleteHandler) {
    // The runnable and handler are handed to the native side together with the feeder and cookie.
    this(OpJNI.new_BitmapSink__SWIG_1(ThumbnailFeeder.getCPtr(feeder), feeder, cookie, onDelete, onDeleteHandler), true);
  }

  public void fail() {
    OpJNI.BitmapSink_fail(swigCPtr, this);
  }

  public void accept(Bitmap bitmap) {
    OpJNI.BitmapSink_accept(swigCPtr, this, bitmap);
  }

}
