// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): the analytics event.
// MessageCodec kind 0 encodes and decodes it.
package app.core;

import java.util.List;

/**
 * Unlike a Wire-generated message, this class has no equals or hashCode, so equality here is
 * identity.
 */
public final class EventMessage {
    public static final MessageCodec ADAPTER = new MessageCodec(0);

    public final ScopeType type;
    public final String name;
    public final Long time;
    public final Long value;
    public final String scope;
    public final Long category;
    public final Long deleted;
    public final Device device;
    public final Location location;
    public final Campaign campaign;
    public final Integer state;
    public final Integer accepted;
    public final Notice notice;
    public final Product product;
    public final String token;
    public final String deviceId;
    public final Account account;
    public final String configHash;
    public final String messageId;
    public final String campaignId;
    public final List counters;
    public final String transactionId;
    public final Integer count;
    public final Long revenue;
    public final Long expires;
    public final Bytes unknownFields;

    public EventMessage(ScopeType type, String name, Long time, Long value, String scope, Long category, Long deleted, Device device, Location location, Campaign campaign, Integer state, Integer accepted, Notice notice, Product product, String token, String deviceId, Account account, String configHash, String messageId, String campaignId, List counters, String transactionId, Integer count, Long revenue, Long expires, Bytes unknownFields) {
        this.type = type;
        this.name = name;
        this.time = time;
        this.value = value;
        this.scope = scope;
        this.category = category;
        this.deleted = deleted;
        this.device = device;
        this.location = location;
        this.campaign = campaign;
        this.state = state;
        this.accepted = accepted;
        this.notice = notice;
        this.product = product;
        this.token = token;
        this.deviceId = deviceId;
        this.account = account;
        this.configHash = configHash;
        this.messageId = messageId;
        this.campaignId = campaignId;
        // Counters is kept as the caller's list, null included, not copied into an immutable list
        // as Wire does.
        this.counters = counters;
        this.transactionId = transactionId;
        this.count = count;
        this.revenue = revenue;
        this.expires = expires;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
