// Stands in for a Play Core asset delivery session: its id and its pack's name.
package com.google.android.play.core.assetpacks;

public final class AssetPackSession {
    public final int sessionId;
    public final Pack pack;

    public AssetPackSession(int sessionId, String packName) {
        this.sessionId = sessionId;
        pack = new Pack(packName);
    }

    /** The session's pack. */
    public static final class Pack {
        public final String name;

        Pack(String name) {
            this.name = name;
        }
    }
}
