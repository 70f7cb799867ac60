/*
 * Stand-in for the game engine's text layout: measures a text's width with a font.
 */
package s0;

public class QUSINn48271 {
    /** The width of the last text laid out. */
    public float HqG351;

    /** Lays out the text: its width is the sum of its glyphs' advances times the font's scale. */
    public void byxu352(DH7269 font, CharSequence text) {
        DH7269.Data data = font.vO371();
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            Float advance = data.advances.get((int) text.charAt(i));
            if (advance != null) {
                width += advance;
            }
        }
        HqG351 = width * data.scaleX;
    }
}
