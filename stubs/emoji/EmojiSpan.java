// Stands in for emoji2's EmojiSpan: marks the text range of one emoji, which deletes as a whole.
package emoji;

public final class EmojiSpan {
}
