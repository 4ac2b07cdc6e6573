/*
 * Abstract set of fragment-manager operations over the support Fragment types: finding, saving and
 * restoring fragments, starting transactions, and reading or popping the back stack. It holds no
 * state and no code, so a subclass supplies every behaviour and callers can depend on this type
 * alone.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

public abstract class FragmentManagerBridge {
   public abstract android.support.v4.app.Fragment.SavedState saveFragmentInstanceState(android.support.v4.app.Fragment fragment);

   public abstract android.support.v4.app.Fragment findFragmentById(int id);

   public abstract android.support.v4.app.Fragment getFragment(android.os.Bundle bundle, String str);

   public abstract android.support.v4.app.Fragment findFragmentByTag(String str);

   public abstract FragmentTransaction beginTransaction();

   /**
    * A fragment put into a Bundle under a key is read back through getFragment with the same
    * Bundle and key.
    */
   public abstract void putFragment(android.os.Bundle bundle, String str, android.support.v4.app.Fragment fragment);

   /**
    * Listeners are passed as Updatable; remove one with the same object that was added.
    */
   public abstract void addOnBackStackChangedListener(Updatable changeListener);

   public abstract void dump(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args);

   public abstract void popBackStackToId(int id);

   public abstract void removeOnBackStackChangedListener(Updatable changeListener);

   public abstract boolean popBackStack();

   public abstract Labelled getBackStackEntryAt(int backStackId);

   public abstract void executePendingTransactions();

   public abstract boolean isStateSaved();

   public abstract boolean isDestroyed();

   public abstract int getBackStackEntryCount();

   public abstract java.util.List<android.support.v4.app.Fragment> getFragments();

   public abstract boolean hasBackStackEntries();
}
