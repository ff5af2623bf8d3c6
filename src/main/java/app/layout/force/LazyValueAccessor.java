/*
 * A lookup that ignores its key and, on every get, resolves a value from the owning listener's
 * current source.
 */
package app.layout.force;

import a.util.LookupAdapter;

class LazyValueAccessor extends LookupAdapter {
   private final ForceSetupListener setupListener;

   LazyValueAccessor(ForceSetupListener setupListener) {
      this.setupListener = setupListener;
   }

   public Object get(Object key) {
      return ValueResolver.resolve(ForceSetupListener.getSource(this.setupListener));
   }
}
