/*
 * Lets one stored function object act as a ChangeObserver; kind decides which handler type the
 * delegate is cast to. Every method switches on kind the same way. Kinds 1 and 3 both use
 * StateHandler, kinds 5 and 6 both use ResultHandler, and any value outside 0 to 6 falls back to
 * EventHandler. For example, kind 3 behaves exactly like kind 1, and kind 9 uses EventHandler.
 * Equality, hashing and getFunctionDelegate all work on the delegate, so two adapters that wrap
 * the same function object count as the same observer.
 */
package unnamed;

/**
 * Observer that forwards each change to the wrapped function selected by {@code kind}.
 */
public final class FunctionDelegateAdapter implements ChangeObserver, FunctionDelegateHolder {
   /**
    * The delegate must be an instance of the handler type this kind selects; otherwise each method
    * throws ClassCastException at its cast.
    */
   public final byte kind;
   public final FunctionMarker delegate;

   public FunctionDelegateAdapter(FunctionMarker delegate, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Equality is reference identity of the delegate. The other object must be both a
    * ChangeObserver and a FunctionDelegateHolder, and its getFunctionDelegate must return this
    * very object, so a holder that wraps an equal but distinct function is unequal. The cast in
    * each branch only checks the delegate's type and does not change the comparison.
    */
   @Override
   public final boolean equals(Object obj) {
      switch (this.kind) {
         case 0:
            if(!(obj instanceof ChangeObserver)) {
               return false;
            } else {
               return !(obj instanceof FunctionDelegateHolder)?false:(ValueHandler)this.delegate == ((FunctionDelegateHolder)obj).getFunctionDelegate();
            }
         case 1:
            if(!(obj instanceof ChangeObserver)) {
               return false;
            } else {
               return !(obj instanceof FunctionDelegateHolder)?false:(StateHandler)this.delegate == ((FunctionDelegateHolder)obj).getFunctionDelegate();
            }
         case 2:
            if(!(obj instanceof ChangeObserver)) {
               return false;
            } else {
               return !(obj instanceof FunctionDelegateHolder)?false:(ChangeHandler)this.delegate == ((FunctionDelegateHolder)obj).getFunctionDelegate();
            }
         case 3:
            if(!(obj instanceof ChangeObserver)) {
               return false;
            } else {
               return !(obj instanceof FunctionDelegateHolder)?false:(StateHandler)this.delegate == ((FunctionDelegateHolder)obj).getFunctionDelegate();
            }
         case 4:
            if(!(obj instanceof ChangeObserver)) {
               return false;
            } else {
               return !(obj instanceof FunctionDelegateHolder)?false:(UpdateHandler)this.delegate == ((FunctionDelegateHolder)obj).getFunctionDelegate();
            }
         case 5:
            if(!(obj instanceof ChangeObserver)) {
               return false;
            } else {
               return !(obj instanceof FunctionDelegateHolder)?false:(ResultHandler)this.delegate == ((FunctionDelegateHolder)obj).getFunctionDelegate();
            }
         case 6:
            if(!(obj instanceof ChangeObserver)) {
               return false;
            } else {
               return !(obj instanceof FunctionDelegateHolder)?false:(ResultHandler)this.delegate == ((FunctionDelegateHolder)obj).getFunctionDelegate();
            }
         default:
            if(!(obj instanceof ChangeObserver)) {
               return false;
            } else {
               return !(obj instanceof FunctionDelegateHolder)?false:(EventHandler)this.delegate == ((FunctionDelegateHolder)obj).getFunctionDelegate();
            }
      }
   }

   /**
    * Returns the delegate itself after the kind-selected cast; this is the value that equals on
    * another adapter compares against.
    */
   @Override
   public final ContentCallback getFunctionDelegate() {
      switch (this.kind) {
         case 0:
            return (ValueHandler) delegate;
         case 1:
            return (StateHandler) delegate;
         case 2:
            return (ChangeHandler) delegate;
         case 3:
            return (StateHandler) delegate;
         case 4:
            return (UpdateHandler) delegate;
         case 5:
            return (ResultHandler) delegate;
         case 6:
            return (ResultHandler) delegate;
         default:
            return (EventHandler)this.delegate;
      }

   }

   /**
    * The hash is the delegate's own hashCode. Because equals demands the identical delegate, equal
    * adapters always hash alike.
    */
   @Override
   public final int hashCode() {
     switch (this.kind) {
       case 0:
          return ((ValueHandler) delegate).hashCode();
       case 1:
          return ((StateHandler) delegate).hashCode();
       case 2:
          return ((ChangeHandler) delegate).hashCode();
       case 3:
          return ((StateHandler) delegate).hashCode();
       case 4:
          return ((UpdateHandler) delegate).hashCode();
       case 5:
          return ((ResultHandler) delegate).hashCode();
       case 6:
          return ((ResultHandler) delegate).hashCode();
     }


      return ((EventHandler)this.delegate).hashCode();
   }

   @Override
   public final void onChanged(Object param1) {
      // Passes the changed value to the delegate's invoke unchanged and discards any result; each
      // break keeps a kind from falling through into the next case.
      switch (this.kind) {
         case 0:
            ((ValueHandler)this.delegate).invoke(param1);
            break;
         case 1:
            ((StateHandler)this.delegate).invoke(param1);
            break;
         case 2:
            ((ChangeHandler)this.delegate).invoke(param1);
            break;
         case 3:
            ((StateHandler)this.delegate).invoke(param1);
            break;
         case 4:
            ((UpdateHandler)this.delegate).invoke(param1);
            break;
         case 5:
            ((ResultHandler)this.delegate).invoke(param1);
            break;
         case 6:
            ((ResultHandler)this.delegate).invoke(param1);
            break;
         default:
            ((EventHandler)this.delegate).invoke(param1);
      }
   }
}
