/*
 * A BaseRecord made with 5 whose source starts as a ProtoSupport mutable list.
 */
package app.core;

import app.dispatch.ProtoSupport;
import app.proto.BaseRecord;

public final class ServiceHolder extends BaseRecord {
   public final CopyOnWriteList source = ProtoSupport.newMutableList();

   public ServiceHolder() {
      super(5);
   }
}
