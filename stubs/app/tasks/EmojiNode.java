// Stands in for AndroidX Emoji2's MetadataRepo.Node (also named metadata.MetadataNode): one node
// of the code-point trie of all emoji sequences; metadata is set where a sequence ends.
package app.tasks;

import java.util.HashMap;

public final class EmojiNode {
    public final HashMap<Integer, EmojiNode> children;
    public EmojiInfo metadata;

    public EmojiNode() {
        this(1);
    }

    public EmojiNode(int defaultChildrenSize) {
        children = new HashMap<>(defaultChildrenSize);
    }

    public EmojiNode get(int codePoint) {
        return children.get(codePoint);
    }

    /** Adds the code points start..end (inclusive) of data below this node. */
    public void put(EmojiInfo data, int start, int end) {
        int codePoint = data.getCodepointAt(start);
        EmojiNode node = get(codePoint);
        if (node == null) {
            node = new EmojiNode();
            children.put(codePoint, node);
        }
        if (end > start) {
            node.put(data, start + 1, end);
        } else {
            node.metadata = data;
        }
    }
}
