package app.tasks;

import app.metadata.MetadataTable;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EmojiSequenceWalker {
    public final EmojiNode rootNode;
    public EmojiNode currentNode;
    public int charOffset;
    public final boolean checkExceptions;
    public final int[] exceptionCodePoints;
    public EmojiNode pendingNode;
    public int state = 1;
    public int lastCodePoint;

    public EmojiSequenceWalker(EmojiNode emojiNode, boolean checkExceptions, int[] exceptionCodePoints) {
        this.rootNode = emojiNode;
        this.currentNode = emojiNode;
        this.checkExceptions = checkExceptions;
        this.exceptionCodePoints = exceptionCodePoints;
    }

    /**
     * Back to the initial state at the root node, ready for a new sequence.
     */
    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.charOffset = 0;
    }

    /**
     * Feeds the next code point: 1 drops the sequence start and moves on, 2 takes the code point
     * into the sequence, 3 means pendingNode holds an emoji that ends before this code point.
     */
    public final int check(int codePoint) {
        int action;
        EmojiNode node = this.currentNode.get(codePoint);
        if (this.state == 2) {
            if (node != null) {
                this.currentNode = node;
                this.charOffset += 1;
                action = 2;
            } else if (codePoint == 65038) {
                // U+FE0E asks for text presentation, so the sequence is dropped.
                reset();
                action = 1;
            } else if (codePoint == 65039) {
                action = 2;
            } else if (this.currentNode.metadata != null && (this.charOffset != 1 || isSkippable())) {
                this.pendingNode = this.currentNode;
                reset();
                action = 3;
            } else {
                reset();
                action = 1;
            }
        } else if (node == null) {
            reset();
            action = 1;
        } else {
            this.state = 2;
            this.currentNode = node;
            this.charOffset = 1;
            action = 2;
        }
        this.lastCodePoint = codePoint;
        return action;
    }

    public final EmojiInfo getFlushMetadata() {
        return this.pendingNode.metadata;
    }

    public final EmojiInfo getCurrentMetadata() {
        return this.currentNode.metadata;
    }

    /** True when the code points walked so far end an emoji, as at the end of the text. */
    public final boolean isInFlushableState() {
        return this.state == 2 && this.currentNode.metadata != null && (this.charOffset > 1 || isSkippable());
    }

    public final boolean isSkippable() {
        MetadataTable table = this.currentNode.metadata.getTable();
        int offset = table.fieldOffset(6);
        // A nonzero metadata field 6 alone makes the node skippable.
        if (offset != 0 && ((ByteBuffer) table.buffer).get(offset + table.position) != 0) {
            return true;
        }
        // U+FE0F, the emoji presentation selector
        if (this.lastCodePoint == 65039) {
            return true;
        }
        if (this.checkExceptions) {
            // Exception code points must be sorted ascending, since binarySearch requires it.
            int[] codePoints = this.exceptionCodePoints;
            if (codePoints == null) {
                // With checking on, a null exception list makes every node skippable.
                return true;
            }
            if (Arrays.binarySearch(codePoints, this.currentNode.metadata.getCodepointAt(0)) < 0) {
                return true;
            }
        }
        return false;
    }
}
