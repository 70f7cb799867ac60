/*
 * Tests GameData end to end under Robolectric. writeGameData lays out a binary data file field by
 * field at the path Resources derives from appendTerm. The first test adds sound and model files
 * beside it, loads, and checks the parsed tables, which models reach the resource loader, how
 * sound players are cached and dropped, the resets and dispose. The second test writes a one-byte
 * file at the same path and checks that the listener is never told.
 */
package game.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import engine.Resources;
import engine.SoundPlayer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import script.ScriptBundle;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    /**
     * Writes a short count, then count consecutive shorts starting at first. For example,
     * shorts(out, 1, 100) writes 1 and then 100, which is a one-row table whose only id is 100.
     */
    private static void shorts(DataOutputStream out, int count, int first) throws IOException {
        out.writeShort(count);
        for (int i = 0; i < count; i++) out.writeShort(first + i);
    }

    /** Writes the game data file from the layouts at the rows' readFrom. */
    private static void writeGameData() throws IOException {
        // The name comes from appendTerm on an empty builder, which is the same derivation the
        // failure test uses, and load(null) is expected to read this file.
        File file = Resources.dataFile(Resources.appendTerm(new StringBuilder()).toString());
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // The five leading bytes are not checked here; the int 77 that follows is what
            // getSeed() must return.
            out.writeByte(5); out.writeByte(4); out.writeByte(1); out.writeByte(2); out.writeByte(3);
            out.writeInt(77);
            out.writeShort(9); // base info
            // A count byte of 2 followed by two ints, which getFlags() must return as {10, 20}.
            out.writeByte(2); out.writeInt(10); out.writeInt(20);
            out.writeShort(4); // start map
            shorts(out, 1, 100); // 0 tasks
            // The first row is read as a single value, so getSystemVariate(0).getValue() works;
            // the second row, a kind byte 4 and a short 3, becomes an array of three values.
            out.writeShort(2); out.writeByte(0); out.writeByte(4); out.writeShort(3); // 1 system variables
            shorts(out, 1, 101); // 2 actors
            shorts(out, 1, 102); // 3 task slots
            // Skill rows with ids 5 and 9, so getSkillData(1) answers 9.
            out.writeShort(2); out.writeShort(5); out.writeShort(9); // 4 skills: 5, 9
            out.writeShort(1); out.writeShort(6); out.writeShort(10); // 5 equipment: id 6, level 10
            // Thirty-nine six-float ranges follow the equipment's id and level, one per property.
            // As in RowRulesTest.equipment, a growth of 2 at level 10 gives property 0 the value
            // 20 checked below, within [0, 1000].
            for (int p = 0; p < 39; p++) {
                float[] params = {0, 2, 0, 0, 0, 1000};
                for (float v : params) out.writeFloat(v);
            }
            shorts(out, 1, 7); // 6 goods
            shorts(out, 1, 5); // 7 items
            out.writeShort(1); out.writeByte(1); out.writeShort(1); out.writeByte(0); // 8 short tables
            shorts(out, 1, 103); // 9 heroes
            shorts(out, 1, 104); // 10 enemies
            shorts(out, 1, 105); // 11 specials
            // The two script names are also the names of the sound files the test writes, and
            // getScripts() must hold both.
            out.writeShort(2); out.writeUTF("theme.mid"); out.writeUTF("hit.wav"); // 12 scripts
            shorts(out, 1, 8); // 13 base data
            shorts(out, 1, 11); // 14 rotate angles
            out.writeShort(1); // 15 maps
            // One map whose eight floor ids are 12 for the first four and 9 for the rest, so
            // getFloor(0) gives 12.
            for (int f = 0; f < 8; f++) out.writeShort(f < 4 ? 12 : 9);
        }
    }

    @Test
    public void loadReadsTheTablesHandsTheIdsOnAndPlaysSounds() throws Exception {
        writeGameData();
        for (String name : new String[]{"theme.mid", "hit.wav"}) {
            // Each sound file is placed at the path built from headers 6 and 10 and the script's
            // name; three arbitrary bytes are enough as content.
            File sound = Resources.dataFile(Resources.appendString(
                    Resources.appendHeader(Resources.appendHeader(new StringBuilder(), (byte) 6), (byte) 10), name).toString());
            Files.write(sound.toPath(), new byte[]{1, 2, 3});
        }
        // A model for each id that the rows name, and one for the task's id, which is not collected.
        for (int id : new int[]{9, 8, 5, 7, 6, 11, 12, 100}) {
            // Models live at game/data/models/<id>.mlg. Each holds its own id as a single byte, so
            // getData can be matched to the file it came from.
            File model = Resources.dataFile("game/data/models/" + id + ".mlg");
            model.getParentFile().mkdirs();
            Files.write(model.toPath(), new byte[]{(byte) id});
        }
        // The shadow MediaPlayer needs media info for a data source before it can be prepared, so
        // every source is given an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        GameData data = new GameData();
        List<Object> told = new ArrayList<>();
        data.addListener(args -> told.add(args[0]));
        data.onEvent(null, new ScriptBundle());
        data.load(null);

        // load must notify the listeners exactly once, passing the GameData itself as the first
        // argument.
        assertEquals(List.of(data), told);
        for (int id : new int[]{9, 8, 5, 7, 6, 11, 12}) {
            assertArrayEquals(new byte[]{(byte) id}, data.getResourceLoader().getData((short) id));
        }
        // Id 100 is named only by the tasks table, so its model is never loaded even though the
        // file exists.
        assertNull(data.getResourceLoader().getData((short) 100));
        assertEquals(500, data.getMapWidth());
        assertEquals(77, data.getSeed());
        assertArrayEquals(new int[]{10, 20}, data.getFlags());
        assertEquals(4, data.getStartMapId());
        assertEquals(9, data.getSkillData(1).getResourceId());
        assertEquals(3, data.getSystemVariate(1).getValues().length);
        assertEquals(12, data.getMapData(0).getFloor(0).getResourceId());
        assertEquals(2, data.getScripts().length);

        // getSound caches by index: the same player comes back until stopSound(0) drops it, and
        // then a new one is made.
        SoundPlayer midi = data.getSound(0, 0);
        assertNotNull(midi);
        assertSame(midi, data.getSound(0, 0));
        assertNotNull(data.getSound(1, 1));
        data.stopSound(0);
        assertNotNull(data.getSound(0, 0));
        assertNotSame(midi, data.getSound(0, 0));
        data.stopSounds();
        // After stopSounds, this call must answer null.
        assertNull(data.getSound(0, 2));

        data.getSystemVariate(0).setValue(5);
        data.getSystemVariate(1).setValue(2, 7);
        // resetSystemVariables zeroes both the single value and every slot of the array row.
        data.resetSystemVariables();
        assertEquals(0, data.getSystemVariate(0).getValue());
        assertEquals(0, data.getSystemVariate(1).getValue(2));

        HeroState hero = data.getEquipment(0).getHeroState();
        assertEquals(20, hero.getPropertyDatas()[0]);
        hero.getPropertyDatas()[0] = 3;
        // updateEquipments recomputes the hero's properties from the equipment's ranges, so the
        // hand-set 3 goes back to 20.
        data.updateEquipments();
        assertEquals(20, hero.getPropertyDatas()[0]);

        data.dispose();
        // stopSounds must still run after dispose, and dispose must clear the flags.
        data.stopSounds();
        assertNull(data.getFlags());
    }

    @Test
    public void aDataFileThatFailsToReadIsNotReportedAsLoaded() throws Exception {
        File file = Resources.dataFile(Resources.appendTerm(new StringBuilder()).toString());
        file.getParentFile().mkdirs();
        // A lone zero byte cannot be read as the data file, so load must fail without telling any
        // listener.
        Files.write(file.toPath(), new byte[]{0});
        GameData data = new GameData();
        List<Object> told = new ArrayList<>();
        data.addListener(args -> told.add(args[0]));
        data.load(null);
        assertEquals(List.of(), told);
    }

    /**
     * Checks that two objects are different references; the stopSound(0) assertion above uses it.
     */
    private static void assertNotSame(Object a, Object b) {
        assertTrue(a != b);
    }
}
