/*
 * Loads the game's main data file into sixteen typed tables and keeps them for lookup by index.
 * load allocates the tables and reads the stream through loadData and readHeader. readHeader reads
 * map size, mode, difficulty, seed, base info, flags and the start map, then each table in index
 * order, using createDataTable to pick the record type. It then gathers the resource ids those
 * records reference and hands them to the inherited resourceLoader, which onEvent sets up. Sound
 * players built from script names are cached by name until stopped or disposed.
 */
package game.data;

import core.GameContext;
import engine.MediaFactory;
import engine.Resources;
import engine.SoundPlayer;
import event.EventSource;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import resource.ResourceBase;
import script.ScriptBundle;

public final class GameData extends ResourceBase {
	private byte mode;
	private byte difficulty;
	private int mapWidth, mapHeight, mapDepth;
	private int seed;
	private short startMapId;
	private int[] flags;

	/**
	 * Indexed by the same numbers createDataTable switches on; null until load runs and again
	 * after dispose.
	 */
	private DataBlock[][] dataTables;
	private BaseInfo baseInfo;
	/**
	 * Keyed by the resource name built from a script's name, so getSound, stopSound and stopSounds
	 * only meet on the same entry when they build that name the same way.
	 */
	private HashMap<String, SoundPlayer> soundPlayers = new HashMap<>();

	private void readHeader(DataInputStream in) throws Exception {
		// Each dimension is stored as one byte in units of 100, so a stored 5 gives 500.
		mapWidth = in.readByte() * 100;
		mapHeight = in.readByte() * 100;
		mapDepth = in.readByte() * 100;
		mode = in.readByte();
		difficulty = in.readByte();

		seed = in.readInt();

		// BaseInfo reads its own fields from the stream here, so this call has to stay between the
		// seed and the flag count to keep later reads aligned.
		baseInfo = new BaseInfo(this);
		baseInfo.readFrom(in);

		// The flag count is a single byte, and each flag after it is a four-byte int.
		flags = new int[in.readByte()];

		for (int i = 0; i < flags.length; i++) {
			flags[i] = in.readInt();
		}
		startMapId = in.readShort();

		// 读取16种数据表, 每种先读数量
		for (int i = 0; i < 16; i++) {
			// Each table is a short count followed by that many records, each read by the type
			// createDataTable returns for index i, so the loop order is the file's order.
			short count = in.readShort();
			dataTables[i] = new DataBlock[count];
			for (int ii = 0; ii < count; ii++) {
				dataTables[i][ii] = createDataTable(i);
				dataTables[i][ii].readFrom(in);
			}
		}

		// 建立必要的资源模型组
		List<Short> ids = collectIds(baseInfo, getSkillDatas(), getItemDatas(), getGoodsDatas(), getEquipments(),
				getBattleSlotDatas(), getItemSlotDatas(), getMapDatas());

		// 加载主界面资源
		StringBuilder mlgName = Resources.appendHeader(Resources.appendHeader(new StringBuilder(), (byte) 6),
				(byte) 10);

		// resourceLoader is inherited and is assigned in onEvent from a ScriptBundle, so that
		// event has to come before load reaches this line.
		resourceLoader.loadResources(mlgName.toString(), ids, true, mlgName);

	}

	/**
	 * Builds distinct resource ids in first-seen order: base info, then the records of tables 13,
	 * 4, 7, 6, 5 and 14, then the eight floors of each map. The caller passes table 14 as mapDatas
	 * and the map table as stageDatas, matching the RotateAngleData and MapData casts below. If
	 * two skills share id 3, only the first adds it.
	 */
	private List<Short> collectIds(BaseInfo info, DataBlock[] skillDatas, DataBlock[] itemDatas,
			DataBlock[] goodsDatas, DataBlock[] equipments, DataBlock[] mapDatas, DataBlock[] itemSlotDatas,
			DataBlock[] stageDatas) {
		List<Short> ids = new ArrayList<>();
		short id;
		id = info.getResourceId();
		if (!ids.contains(id))
			ids.add(id);
		for (int i = 0; i < itemSlotDatas.length; i++) {
			id = ((BaseData) itemSlotDatas[i]).getResourceId();
			if (!ids.contains(id))
				ids.add(id);
		}
		for (int i = 0; i < skillDatas.length; i++) {
			id = ((SkillData) skillDatas[i]).getResourceId();
			if (!ids.contains(id))
				ids.add(id);
		}
		for (int i = 0; i < itemDatas.length; i++) {
			id = ((ItemData) itemDatas[i]).getResourceId();
			if (!ids.contains(id))
				ids.add(id);
		}
		for (int i = 0; i < goodsDatas.length; i++) {
			id = ((GoodsData) goodsDatas[i]).getResourceId();
			if (!ids.contains(id))
				ids.add(id);
		}
		for (int i = 0; i < equipments.length; i++) {
			id = ((EquipmentData) equipments[i]).getResourceId();
			if (!ids.contains(id))
				ids.add(id);
		}
		for (int i = 0; i < mapDatas.length; i++) {
			id = ((RotateAngleData) mapDatas[i]).getResourceId();
			if (!ids.contains(id))
				ids.add(id);
		}

		for (int i = 0; i < stageDatas.length; i++) {
			MapData mapData = (MapData) stageDatas[i];
			// Reads floors 0 through 7 of every map.
			for (int ii = 0; ii < 8; ii++) {
				id = mapData.getFloor(ii).getResourceId();
				if (!ids.contains(id))
					ids.add(id);
			}
		}
		return ids;
	}

	/**
	 * DataInputStream gives big-endian typed reads over the resource; an exception from readHeader
	 * propagates to load's catch before the closes run.
	 */
	private void loadData(String file) throws Exception {
		InputStream in = Resources.openStream(file);
		DataInputStream input = new DataInputStream(in);
		readHeader(input);
		input.close();
		in.close();
	}

	/**
	 * Maps each table index to the record class read for it; the getters use the same numbers,
	 * e.g. 5 is EquipmentData and 15 is MapData. Any other index throws IllegalArgumentException.
	 */
	private DataBlock createDataTable(int idx) {
		switch (idx) {
		case 0:
			return new TaskData(this);
		case 1:
			return new SystemVariate(this);
		case 2:
			return new ActorDesc(this);
		case 3:
			return new TaskSlotData(this);
		case 4:
			return new SkillData(this);
		case 5:
			return new EquipmentData(this);
		case 6:
			return new GoodsData(this);

		case 7:
			return new ItemData(this);
		case 8:
			return new ShortTableData(this);
		case 9:
			return new HeroData(this);
		case 10:
			return new EnemyData(this);
		case 11:
			return new SpecialData(this);
		case 12:
			return new ScriptData(this);
		case 13:
			return new BaseData(this);
		case 14:
			return new RotateAngleData(this);
		case 15:
			return new MapData(this);
		default:
			throw new IllegalArgumentException("gamedataFactory : type error!");
		}
	}

	public int getSeed() {
		return seed;
	}

	public DataBlock[] getBattleSlotDatas() {
		return dataTables[14];
	}

	public DataBlock[] getHeroDatas() {
		return dataTables[9];
	}

	/**
	 * Table 1 holds only SystemVariate records; reset zeroes a scalar value or every element of an
	 * array.
	 */
	public void resetSystemVariables() {
		DataBlock[] systemVariates = dataTables[1];
		for (DataBlock systemVariate : systemVariates) {
			((SystemVariate) systemVariate).reset();
		}
	}

	public DataBlock[] getMapDatas() {
		return dataTables[15];
	}

	public DataBlock[] getEnemyDatas() {
		return dataTables[10];
	}

	@Override
	public void load(GameContext game) {
		String gameDataName = Resources.appendTerm(new StringBuilder()).toString();
		dataTables = new DataBlock[16][];
		try {
			loadData(gameDataName);
			super.notifyLoaded(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public DataBlock[] getSystemVariables() {
		return dataTables[1];
	}

	public DataBlock[] getScripts() {
		return dataTables[12];
	}

	public DataBlock[] getItemDatas() {
		return dataTables[7];
	}

	/**
	 * Returns table 3, whose records are TaskSlotData.
	 */
	public DataBlock[] getStageDatas() {
		return dataTables[3];
	}

	public DataBlock[] getActorDatas() {
		return dataTables[2];
	}

	public int getMapWidth() {
		return mapWidth;
	}

	public int[] getFlags() {
		return flags;
	}

	public BaseInfo getBaseInfo() {
		return baseInfo;
	}

	/**
	 * Returns early once dispose has nulled dataTables; otherwise calls update on every equipment
	 * record.
	 */
	public void updateEquipments() {
		if (dataTables == null) {
			return;
		}
		for (int i = 0; i < dataTables[5].length; i++) {
			((EquipmentData) dataTables[5][i]).update();
		}
	}

	public short getStartMapId() {
		return startMapId;
	}

	public int getMapDepth() {
		return mapDepth;
	}

	/**
	 * Stops and closes each cached player, then empties the map. If one throws, the error is only
	 * printed and the players not yet reached stay in the map.
	 */
	public void stopSounds() {
		if (soundPlayers == null)
			return;
		try {
			for (String s : soundPlayers.keySet()) {
				SoundPlayer sound = soundPlayers.get(s);
				sound.stop();
				sound.close();

			}
			soundPlayers.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public DataBlock[] getItemSlotDatas() {
		return dataTables[13];
	}

	/**
	 * 清理资源
	 */
	@Override
	public void dispose() {
		// Equipments are updated while the tables still exist; afterwards every record is disposed
		// and every slot nulled.
		updateEquipments();
		for (int i = 0; i < dataTables.length; i++) {
			for (int ii = 0; ii < dataTables[i].length; ii++) {
				dataTables[i][ii].dispose();
				dataTables[i][ii] = null;
			}
			dataTables[i] = null;
		}
		dataTables = null;
		// stopSounds returns early on a null map, so it has to run before soundPlayers is nulled.
		stopSounds();
		soundPlayers = null;
		flags = null;
	}

	public DataBlock[] getTaskDatas() {
		return dataTables[0];
	}

	/**
	 * id is the record's position in its table; an id outside the table throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ActorDesc getActorDescription(int id) {
		return (ActorDesc) dataTables[2][id];
	}

	public EnemyData getEnemyData(int id) {
		return (EnemyData) dataTables[10][id];
	}

	public EquipmentData getEquipment(int id) {
		return (EquipmentData) dataTables[5][id];
	}

	public DataBlock[] getEquipments() {
		return dataTables[5];
	}

	public GoodsData getGoods(int id) {
		return (GoodsData) dataTables[6][id];
	}

	public DataBlock[] getGoodsDatas() {
		return dataTables[6];
	}

	public HeroData getHeroData(int id) {
		return (HeroData) dataTables[9][id];
	}

	public SkillData getSkillData(int id) {
		return (SkillData) dataTables[4][id];
	}

	public DataBlock[] getSkillDatas() {
		return dataTables[4];
	}

	public SystemVariate getSystemVariate(int id) {
		return (SystemVariate) dataTables[1][id];
	}

	public TaskData getTask(int id) {
		return (TaskData) dataTables[0][id];
	}

	/**
	 * Builds the same key as getSound from the script's name, then stops, closes and uncaches that
	 * player; a name with no cached player does nothing.
	 */
	public void stopSound(int id) {
		StringBuilder name = new StringBuilder();
		ScriptData lexi = (ScriptData) getScripts()[id];
		String orgin = Resources
				.appendString(Resources.appendHeader(Resources.appendHeader(name, (byte) 6), (byte) 10),
						lexi.getName())
				.toString();
		try {
			SoundPlayer sound = soundPlayers.get(orgin);
			if (sound != null) {
				sound.stop();
				sound.close();
				soundPlayers.remove(orgin);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onEvent(EventSource src, Object executor) {
		// Only a ScriptBundle executor is acted on: it creates the loader readHeader later uses,
		// named from the same two headers plus appendBreak.
		if (executor instanceof ScriptBundle) {
			StringBuilder mlgName = Resources
					.appendBreak(Resources.appendHeader(Resources.appendHeader(new StringBuilder(), (byte) 6),
							(byte) 10));
			resourceLoader = ((ScriptBundle) executor).createLoader(mlgName.toString());
		}
	}

	public byte getDifficulty() {
		return difficulty;
	}

	/**
	 * Returns the cached player for the script's name, creating one on first use: type 0 makes a
	 * MIDI player, type 1 a WAV player. Any other type caches and returns null, and a later call
	 * retries since get returns null. type only matters on creation; a later call with another
	 * type gets the cached player.
	 */
	public SoundPlayer getSound(int id, int type) {
		StringBuilder name = new StringBuilder();
		ScriptData data = (ScriptData) getScripts()[id];

		name = Resources.appendString(
				Resources.appendHeader(Resources.appendHeader(name, (byte) 6), (byte) 10), data.getName());
		String orgin = name.toString();
		SoundPlayer sound = soundPlayers.get(orgin);
		if (sound == null) {
			switch (type) {
			case 0:
				sound = MediaFactory.createMidiPlayer(name);
				break;
			case 1:
				sound = MediaFactory.createWavPlayer(name);
				break;
			default:
				break;
			}
			soundPlayers.put(orgin, sound);
		}
		return sound;

	}

	public byte getMode() {
		return mode;
	}

	public int getMapHeight() {
		return mapHeight;
	}

	@Override
	public boolean loadAnimations(boolean l, boolean p, short... id) {
		return false;
	}

	@Override
	public void loadMLGs(int... ids) {

	}

	public DataBlock[] getSkillItemDatas() {
		return dataTables[11];
	}

	public MapData getMapData(int id) {
		return (MapData) dataTables[15][id];
	}

	@Override
	public boolean loadAnimations(short... id) {
		return false;
	}

	@Override
	public boolean loadAnimation(short id) {
		return false;
	}

	@Override
	public boolean loadAnimation(short id, boolean l, boolean p) {
		return false;
	}

}
