/*
 * Checks the row readers and state objects in game.data, using byte streams built in memory.
 * equipment() reads an EquipmentData whose first property grows with level. The tests then level a
 * HeroState, round-trip it through writeData and readData under both Settings2.level layouts, and
 * check that copy is independent. Other tests check SystemVariate counting, saving and its
 * refusals of the wrong kind, plus ValueRange clamping and how far ShortTableData reads.
 */
package game.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.settings.Settings2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class RowRulesTest {
    private interface Writer {
        void write(DataOutputStream out) throws Exception;
    }

    /**
     * Runs the writer against a memory buffer and returns a reader over exactly the bytes it
     * wrote.
     */
    private static DataInputStream bytes(Writer writer) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writer.write(new DataOutputStream(buffer));
        return new DataInputStream(new ByteArrayInputStream(buffer.toByteArray()));
    }

    /** An equipment whose property 0 grows by 5 a level within [10, 99]; the others don't grow. */
    private static EquipmentData equipment(int level) throws Exception {
        EquipmentData equipment = new EquipmentData(null);
        equipment.readFrom(bytes(out -> {
            // Layout: an id short, a level short, then 39 six-float ranges, one per property.
            out.writeShort(1);
            out.writeShort(level);
            for (int p = 0; p < 39; p++) {
                // Only property 0 gets {0, 5, 0, 0, 10, 99}; every other property gets all zeros,
                // so it stays 0 at any level.
                float[] params = p == 0 ? new float[]{0, 5, 0, 0, 10, 99} : new float[6];
                for (float v : params) out.writeFloat(v);
            }
        }));
        return equipment;
    }

    @Test
    public void heroStateSavesLevelsUpClampsAndCopies() throws Exception {
        HeroState hero = equipment(10).getHeroState();
        // Level 10 times growth 5 gives 50, which lies inside [10, 99].
        assertEquals(50, hero.getPropertyDatas()[0]);
        hero.setLevel((short) 12);
        assertEquals(60, hero.getPropertyDatas()[0]);
        assertEquals(0, hero.getPropertyDatas()[1]);
        // Level 30 gives 150, which is clamped down to 99.
        hero.setLevel((short) 30);
        assertEquals(99, hero.getPropertyDatas()[0]);
        // getProperty computes for any level: level 1 gives 5, raised to the minimum 10; level 40
        // gives 200, capped at 99; level 15 gives 75.
        assertEquals(10, hero.getProperty(0, 1));
        assertEquals(99, hero.getProperty(0, 40));
        assertEquals(75, hero.getProperty(0, 15));

        // With Settings2.level 1 the layout is: level, a custom-data count of 2 with ints 4 and 8,
        // then a property count of 39 and that many ints. Writing and reading back must keep the
        // level, custom data and properties.
        Settings2.level = 1;
        hero.readData(bytes(out -> {
            out.writeShort(30);
            out.writeShort(2);
            out.writeInt(4);
            out.writeInt(8);
            out.writeShort(39);
            for (int i = 0; i < 39; i++) out.writeInt(i);
        }));
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        hero.writeData(new DataOutputStream(saved));
        HeroState read = new HeroState(hero.getEquipment(), true);
        read.readData(new DataInputStream(new ByteArrayInputStream(saved.toByteArray())));
        assertEquals(30, read.getLevel());
        assertEquals(8, read.getCustomData(1));
        assertArrayEquals(hero.getPropertyDatas(), read.getPropertyDatas());

        // With Settings2.level 0 there is no property count: after two shorts come exactly 32
        // ints, so properties 32 to 38 stay 0.
        Settings2.level = 0;
        HeroState old = new HeroState(hero.getEquipment(), true);
        old.readData(bytes(out -> {
            out.writeShort(3);
            out.writeShort(0);
            for (int i = 0; i < 32; i++) out.writeInt(i + 1);
        }));
        assertEquals(32, old.getPropertyDatas()[31]);
        assertEquals(0, old.getPropertyDatas()[32]);

        // Changes to the copy's custom data and property array must not reach the original.
        HeroState copy = hero.copy(null);
        copy.setCustomData(0, 100);
        copy.getPropertyDatas()[2] = -1;
        assertEquals(4, hero.getCustomData(0));
        assertEquals(2, hero.getPropertyDatas()[2]);
    }

    @Test
    public void systemVariatesCountSaveAndRefuseTheOtherKind() throws Exception {
        // The counters are static and grow as rows are read, so the test compares them before and
        // after instead of using absolute values.
        int switches = SystemVariate.getSwitchCount();
        int variables = SystemVariate.getVariableCount();
        SystemVariate single = new SystemVariate(null);
        single.readFrom(bytes(out -> out.writeByte(1)));
        SystemVariate array = new SystemVariate(null);
        array.readFrom(bytes(out -> { out.writeByte(3); out.writeShort(2); }));
        // Three rows are read, of kinds 1, 3 (with length 2) and 2. Together they raise the switch
        // count by exactly one and the variable count by exactly one.
        new SystemVariate(null).readFrom(bytes(out -> out.writeByte(2)));
        assertEquals(switches + 1, SystemVariate.getSwitchCount());
        assertEquals(variables + 1, SystemVariate.getVariableCount());

        // 6 + 1 gives 7 and 9 + 1 gives 10. Both rows are saved, reset, then read back in the same
        // order from one stream.
        single.setValue(6);
        single.addValue(1);
        array.setValue(1, 9);
        array.addValue(1, 1);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        single.writeData(new DataOutputStream(saved));
        array.writeData(new DataOutputStream(saved));
        single.reset();
        array.reset();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(saved.toByteArray()));
        single.readData(in);
        array.readData(in);
        assertEquals(7, single.getValue());
        assertArrayEquals(new int[]{0, 10}, array.getValues());

        // Single and array rows refuse each other's accessors with a RuntimeException; the exact
        // messages are checked here.
        assertEquals("getValue()不能获取数组数据",
                assertThrows(RuntimeException.class, () -> array.getValue()).getMessage());
        assertEquals("getValues()不能获取单个系统变量数据",
                assertThrows(RuntimeException.class, () -> single.getValues()).getMessage());
        assertThrows(RuntimeException.class, () -> single.setValue(0, 1));
        assertThrows(RuntimeException.class, () -> array.addValue(1));
    }

    @Test
    public void valueRangesAndShortTablesRead() throws Exception {
        // A count of zero yields null rather than an empty array.
        assertNull(ValueRange.readArray(bytes(out -> out.writeShort(0))));
        // One range: key 3, a byte 2, six floats (growth 10, bounds 5 and 100) and a boolean. So
        // clamp(0) is 5 (the minimum), clamp(5) is 50, and clamp(13) is 130, capped at 100.
        ValueRange[] ranges = ValueRange.readArray(bytes(out -> {
            out.writeShort(1);
            out.writeShort(3);
            out.writeByte(2);
            for (float v : new float[]{0, 10, 0, 0, 5, 100}) out.writeFloat(v);
            out.writeBoolean(true);
        }));
        assertEquals(3, ranges[0].key);
        assertEquals(5, ranges[0].clamp(0));
        assertEquals(50, ranges[0].clamp(5));
        assertEquals(100, ranges[0].clamp(13));

        DataInputStream in = bytes(out -> {
            // Two rows, each a byte count followed by that many shorts, then 42 as a sentinel.
            // Reading the table must stop exactly before the 42.
            out.writeByte(2); out.writeShort(1); out.writeShort(2);
            out.writeByte(1); out.writeShort(3);
            out.writeShort(42);
        });
        new ShortTableData(null).readFrom(in);
        assertEquals(42, in.readShort());
    }
}
