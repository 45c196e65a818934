package app.core;

import app.dispatch.DispatchHub;
import records.BaseRecord;

public final class ServiceHolder extends BaseRecord {
   /**
    * Field initialisers run after super(5) returns, so BaseRecord's constructor sees source as
    * null.
    */
   public final CopyOnWriteList source = DispatchHub.create();

   public ServiceHolder() {
      super(5);
   }
}
