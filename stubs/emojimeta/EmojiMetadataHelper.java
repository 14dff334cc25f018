// Stands in for emoji2's MetadataRepo: the loaded metadata source and the EmojiCompat owning it.
package emojimeta;

public final class EmojiMetadataHelper {
    public final Object metadataSource;
    public final Object owner;

    public EmojiMetadataHelper(Object metadataSource, Object owner) {
        this.metadataSource = metadataSource;
        this.owner = owner;
    }
}
