/*
 * Stand-in for the game engine's bitmap font (the renderer is not rebuilt): reads a BMFont text file
 * (line height, each glyph's advance, its pages) and keeps a scale; nothing is drawn.
 */
package s0;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DH7269 {
    private static final Pattern FIELD = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)");

    /** The font's data: its measures and its scale. */
    public static class Data {
        float lineHeight;
        final Map<Integer, Float> advances = new HashMap<>();
        float scaleX = 1;
        float scaleY = 1;

        /** Sets the scale. */
        public void h359(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }

    private final Data data = new Data();
    private final y0.Ks7D4tJs268<t4xB2277> regions = new y0.Ks7D4tJs268<>();

    public DH7269(q0.Ks7D4tJs268 file) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.cCTK361(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String tag = line.trim().split("\\s+", 2)[0];
                Map<String, String> fields = new HashMap<>();
                for (Matcher m = FIELD.matcher(line); m.find(); ) {
                    fields.put(m.group(1), m.group(2).replace("\"", ""));
                }
                if (tag.equals("common")) {
                    data.lineHeight = Float.parseFloat(fields.get("lineHeight"));
                } else if (tag.equals("page")) {
                    regions.add(new t4xB2277(new r0.KfYWyM280()));
                } else if (tag.equals("char")) {
                    data.advances.put(Integer.parseInt(fields.get("id")), Float.parseFloat(fields.get("xadvance")));
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new y0.aJXC274("Error loading font file: " + file.Q354(), e);
        }
    }

    /** The line height, scaled. */
    public float PG3369() {
        return data.lineHeight * data.scaleY;
    }

    /** The widest glyph's advance, scaled. */
    public float p372() {
        float widest = 0;
        for (float advance : data.advances.values()) {
            widest = Math.max(widest, advance);
        }
        return widest * data.scaleX;
    }

    /** The font's data. */
    public Data vO371() {
        return data;
    }

    /** Sets whether glyphs are placed at whole pixels, which only a renderer would use. */
    public void det377(boolean integerPositions) {
    }

    /** The page regions. */
    public y0.Ks7D4tJs268<t4xB2277> VFBS373() {
        return regions;
    }

    public void dispose() {
        regions.clear();
    }
}
