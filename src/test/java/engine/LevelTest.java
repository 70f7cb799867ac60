package engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
    private static final String FONT_A = "common lineHeight=20 base=16 pages=1\npage id=0 file=\"a.png\"\n"
            + "char id=65 xadvance=10\nchar id=66 xadvance=12\n";

    private static File write(String path, byte[] bytes) throws IOException {
        File file = Resources.dataFile(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    @After
    public void release() {
        Level.releaseAll();
    }

    @Test
    public void loadAllFindsFontsInTheDataDirectoryAndTheAssets() throws IOException {
        write("fonts/menu/a.fnt", FONT_A.getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream index = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(index);
        out.writeShort(2);
        out.writeUTF("a.fnt");
        out.writeByte(16);
        out.writeUTF("b.fnt");
        out.writeByte(8);
        write(Resources.appendPathTwo(new StringBuilder()).toString(), index.toByteArray());

        Level.loadAll("menu");
        Layer a = Level.get(0);
        Layer b = Level.get(1);
        assertEquals(20, a.getHeight());
        assertEquals(12, a.getWidth());
        assertEquals(30, b.getHeight());
        assertEquals(7, b.getWidth());

        assertEquals(22, a.measureText("AB"));
        a.setOpacity(32);
        assertEquals(44, a.measureText("AB"));
        a.setOpacity(32);
        assertEquals(44, a.measureText("AB"));
        a.translate(1.5f, 2f);
        assertEquals(30, a.measureText("A"));
        assertEquals(80, a.getHeight());

        Level.releaseAll();
        assertThrows(NullPointerException.class, () -> Level.get(0));
    }

    @Test
    public void anIndexWithANegativeCountLoadsNothing() throws IOException {
        write(Resources.appendPathTwo(new StringBuilder()).toString(), new byte[]{-1, -1});
        Level.loadAll("menu");
        assertThrows(NullPointerException.class, () -> Level.get(0));
    }

    @Test
    public void releaseAllAfterALoadThatStoppedPartwayReleasesEveryLevel() throws IOException {
        ByteArrayOutputStream index = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(index);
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
        q0.Ks7D4tJs268 font = m0.VuK8QP273.Q354.A350("fonts/b.fnt");
        assertTrue(font instanceof FileHandle);
        assertTrue(font.byxu352());
        assertTrue(m0.VuK8QP273.Q354.A350("fonts").byxu352());
        assertFalse(m0.VuK8QP273.Q354.A350("fonts/missing.fnt").byxu352());
        byte[] expected;
        try (InputStream in = Resources.getAssets2().open("fonts/b.fnt")) {
            expected = in.readAllBytes();
        }
        try (InputStream in = font.cCTK361()) {
            assertArrayEquals(expected, in.readAllBytes());
        }
        assertEquals(expected.length, font.g355());
        assertThrows(y0.aJXC274.class, () -> m0.VuK8QP273.Q354.A350("fonts/missing.fnt").cCTK361());

        q0.Ks7D4tJs268 local = new FileHandle(new File("saves/one.sav"), m0.Hyok4E272.Ks7D4tJs268.Local);
        assertEquals(new File(m0.VuK8QP273.Q354.IM0M353(), "saves/one.sav"), local.Q354());
        assertEquals(new File(m0.VuK8QP273.Q354.IM0M353(), "saves"), local.F358().Q354());
    }
}
