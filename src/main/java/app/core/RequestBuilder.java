/*
 * Collects the fields of an EventMessage and builds it once type, name and time are all set. If
 * any of the three is missing, build reports which ones and throws. The constructor positions that
 * are passed null have no matching builder field.
 */
package app.core;

import app.dispatch.ProtoSupport;
import app.proto.BaseRecord;

public final class RequestBuilder extends BaseRecord {

  public ScopeType type;
  public String name;
  public Long time;
  public Long expiry;
  public String tag;
  public Long offset;
  public Long limit;
  public Device filter;
  public Location sort;
  public Campaign paging;
  public Integer count;
  public Notice source;
  public String label;
  public Account extras;

  /**
   * The items list starts as a copy-on-write wrapper from ProtoSupport and is passed to the
   * message as it is.
   */
  public final CopyOnWriteList items = ProtoSupport.newMutableList();

  public RequestBuilder() {
    super(5);
  }

  public final EventMessage build() {
    if(this.type != null && this.name != null && this.time != null) {
      return new EventMessage(this.type, this.name, this.time, this.expiry, this.tag, this.offset,
          this.limit, this.filter, this.sort, this.paging, null, this.count, this.source,
          null, null, this.label, this.extras, null, null,
          null, this.items, null, null, null, null,
          super.buildTrailer());
    } else {
      ProtoSupport.missingRequiredFields(this.type, "type", this.name, "name", this.time, "time");
      // throw null raises a NullPointerException if missingRequiredFields returns instead of
      // throwing.
      throw null;
    }
  }
}
