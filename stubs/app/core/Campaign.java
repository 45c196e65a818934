// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): the campaign and rating-prompt settings.
// MessageCodec kind 7 encodes and decodes it.
package app.core;

import java.util.List;

/**
 * Unlike a Wire-generated message, this class defines no equals or hashCode, so two Campaigns with
 * the same field values compare equal only when they are the same object.
 */
public final class Campaign {
    public static final MessageCodec ADAPTER = new MessageCodec(7);

    public final Long version;
    public final String forceUpdate;
    public final Integer updateInterval;
    public final Integer minVersion;
    public final List receipts;
    public final Integer cooldown;
    public final Long firstActivityTime;
    public final Long lastActivityTime;
    public final Long lastPromptTime;
    public final Long lastUpdateCheck;
    public final String activityRules;
    public final Integer minDays;
    public final Double minLaunches;
    public final Long minEvents;
    public final Double farFuture;
    public final String forceUpdateIfPresent;
    public final Boolean shouldSend;
    public final String minAppVersion;
    public final Integer appFormat;
    public final Integer promptLimit;
    public final String appRating;
    public final String ratingTitle;
    public final String ratingDescription;
    public final String category;
    public final String topic;
    public final List tags;
    public final Boolean lastImpression;
    public final Bytes unknownFields;

    public Campaign(Long version, String forceUpdate, Integer updateInterval, Integer minVersion, List receipts, Integer cooldown, Long firstActivityTime, Long lastActivityTime, Long lastPromptTime, Long lastUpdateCheck, String activityRules, Integer minDays, Double minLaunches, Long minEvents, Double farFuture, String forceUpdateIfPresent, Boolean shouldSend, String minAppVersion, Integer appFormat, Integer promptLimit, String appRating, String ratingTitle, String ratingDescription, String category, String topic, List tags, Boolean lastImpression, Bytes unknownFields) {
        this.version = version;
        this.forceUpdate = forceUpdate;
        this.updateInterval = updateInterval;
        this.minVersion = minVersion;
        // Receipts and tags are stored as passed, null included, whereas a Wire-generated
        // constructor copies each repeated field into an immutable list and throws on null.
        this.receipts = receipts;
        this.cooldown = cooldown;
        this.firstActivityTime = firstActivityTime;
        this.lastActivityTime = lastActivityTime;
        this.lastPromptTime = lastPromptTime;
        this.lastUpdateCheck = lastUpdateCheck;
        this.activityRules = activityRules;
        this.minDays = minDays;
        this.minLaunches = minLaunches;
        this.minEvents = minEvents;
        this.farFuture = farFuture;
        this.forceUpdateIfPresent = forceUpdateIfPresent;
        this.shouldSend = shouldSend;
        this.minAppVersion = minAppVersion;
        this.appFormat = appFormat;
        this.promptLimit = promptLimit;
        this.appRating = appRating;
        this.ratingTitle = ratingTitle;
        this.ratingDescription = ratingDescription;
        this.category = category;
        this.topic = topic;
        this.tags = tags;
        this.lastImpression = lastImpression;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
