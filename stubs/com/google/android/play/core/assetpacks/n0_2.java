// Stands in for a Play Core asset delivery session: a = session id, c.a = its pack name.
package com.google.android.play.core.assetpacks;

public final class n0_2 {
    public final int a;
    public final Pack c;

    public n0_2(int sessionId, String packName) {
        a = sessionId;
        c = new Pack(packName);
    }

    /** The session's pack. */
    public static final class Pack {
        public final String a;

        Pack(String name) {
            a = name;
        }
    }
}
