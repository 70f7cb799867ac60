/*
 * Robolectric tests for Level, which reads an index of font names, each followed by one byte, and
 * loads each named bitmap font into a Layer, found either in the app's data directory or in the
 * assets. Tests build the index and font files in the data directory, call loadAll, and check each
 * Layer's sizes and text widths. They rely on releaseAll to empty the static table afterwards,
 * after which Level.get throws. The last test checks that Gdx.files hands out the engine's
 * FileHandle, reading assets for internal paths and resolving local ones under the local storage
 * path.
 */
package engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    /**
     * A text BMFont with line height 20 and two glyphs, A advancing 10 and B advancing 12, on a
     * page named a.png.
     */
    private static final String FONT_A = "info face=\"A\" size=16 padding=0,0,0,0 spacing=0,0\n"
            + "common lineHeight=20 base=16 scaleW=64 scaleH=64 pages=1\npage id=0 file=\"a.png\"\n"
            + "char id=65 x=0 y=0 width=10 height=16 xoffset=0 yoffset=0 xadvance=10 page=0 chnl=0\n"
            + "char id=66 x=10 y=0 width=12 height=16 xoffset=0 yoffset=0 xadvance=12 page=0 chnl=0\n";

    /**
     * Writes under the data directory, creating missing parent folders and replacing any earlier
     * file.
     */
    private static File write(String path, byte[] bytes) throws IOException {
        File file = Resources.dataFile(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    @After
    public void release() {
        // Level keeps its layers in static state, so each test releases them to avoid leaking into
        // the next.
        Level.releaseAll();
    }

    @Test
    public void loadAllFindsFontsInTheDataDirectoryAndTheAssets() throws IOException {
        write("fonts/menu/a.fnt", FONT_A.getBytes(StandardCharsets.UTF_8));
        // Borrows the asset font's page image, so a.fnt has a real a.png next to it.
        try (InputStream page = Resources.getAssets().open("fonts/b.png")) {
            write("fonts/menu/a.png", page.readAllBytes());
        }
        ByteArrayOutputStream index = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(index);
        // Index format: a short count, then for each font a UTF name and one byte.
        out.writeShort(2);
        out.writeUTF("a.fnt");
        out.writeByte(16);
        out.writeUTF("b.fnt");
        out.writeByte(8);
        write(Resources.appendPathTwo(new StringBuilder()).toString(), index.toByteArray());

        Level.loadAll("menu");
        Layer a = Level.get(0);
        Layer b = Level.get(1);
        // Layer a takes its height from its line height of 20, while b comes from the asset font.
        assertEquals(20, a.getHeight());
        assertEquals(10, a.getWidth());
        assertEquals(30, b.getHeight());
        assertEquals(7, b.getWidth());

        // A plus B advance 10 + 12 = 22.
        assertEquals(22, a.measureText("AB"));
        a.setOpacity(32);
        // Setting 32 doubles the width to 44, and setting it again leaves 44, so the value
        // replaces rather than compounds.
        assertEquals(44, a.measureText("AB"));
        a.setOpacity(32);
        assertEquals(44, a.measureText("AB"));
        a.translate(1.5f, 2f);
        // translate multiplies on top of that: A is 10 × 2 × 1.5 = 30 wide, and the height is 20 ×
        // 2 × 2 = 80.
        assertEquals(30, a.measureText("A"));
        assertEquals(80, a.getHeight());

        Level.releaseAll();
        assertThrows(NullPointerException.class, () -> Level.get(0));
    }

    @Test
    public void anIndexWithANegativeCountLoadsNothing() throws IOException {
        // The two bytes read as the short -1, so no entry is read.
        write(Resources.appendPathTwo(new StringBuilder()).toString(), new byte[]{-1, -1});
        Level.loadAll("menu");
        assertThrows(NullPointerException.class, () -> Level.get(0));
    }

    @Test
    public void releaseAllAfterALoadThatStoppedPartwayReleasesEveryLevel() throws IOException {
        ByteArrayOutputStream index = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(index);
        // The count promises three entries but only one follows; loadAll still returns normally
        // and keeps the one it read.
        out.writeShort(3);
        out.writeUTF("b.fnt");
        out.writeByte(8);
        write(Resources.appendPathTwo(new StringBuilder()).toString(), index.toByteArray());

        Level.loadAll("menu");
        assertEquals(30, Level.get(0).getHeight());
        Level.releaseAll();
        assertThrows(NullPointerException.class, () -> Level.get(0));
    }

    @Test
    public void internalHandlesReadTheAssetsAndLocalOnesTheLocalStorage() throws IOException {
        com.badlogic.gdx.files.FileHandle font = Gdx.files.internal("fonts/b.fnt");
        // Internal handles are the engine's subclass and see both files and directories in the
        // assets.
        assertTrue(font instanceof FileHandle);
        assertTrue(font.exists());
        assertTrue(Gdx.files.internal("fonts").exists());
        assertFalse(Gdx.files.internal("fonts/missing.fnt").exists());
        byte[] expected;
        try (InputStream in = Resources.getAssets().open("fonts/b.fnt")) {
            expected = in.readAllBytes();
        }
        try (InputStream in = font.read()) {
            assertArrayEquals(expected, in.readAllBytes());
        }
        assertEquals(expected.length, font.length());
        // Reading a missing internal file throws instead of returning an empty stream.
        assertThrows(GdxRuntimeException.class, () -> Gdx.files.internal("fonts/missing.fnt").read());

        com.badlogic.gdx.files.FileHandle local = new FileHandle(new File("saves/one.sav"), FileType.Local);
        // A relative local file, and its parent, resolve under the local storage path.
        assertEquals(new File(Gdx.files.getLocalStoragePath(), "saves/one.sav"), local.file());
        assertEquals(new File(Gdx.files.getLocalStoragePath(), "saves"), local.parent().file());
    }
}
