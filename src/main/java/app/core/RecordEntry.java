package app.core;

import app.proto.BaseRecord;

/**
 * Record carrying a name, count, value and type, with its id passed to BaseRecord.
 */
public final class RecordEntry extends BaseRecord {

    public String name;
    public Integer count;
    public String value;
    public String type;

    public RecordEntry(int id) {
        super(id);
    }
}
