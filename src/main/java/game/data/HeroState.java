/*
 * Holds one hero's saved progress: a level, a custom int array and a 39-slot property array, tied
 * to the EquipmentData whose property parameters drive growth. Level changes go through setLevel
 * or addLevel into updateProperties, which adds each property's GrowthCurve growth between the old
 * and new level and caps it at index 5 of that property's parameter row. readData and writeData
 * restore and save the state as shorts and ints.
 */
package game.data;

import item.LevelData;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import save.Loadable;
import save.Storable;
import app.settings.Settings2;

public class HeroState implements LevelData, Loadable, Storable {
	private EquipmentData equipment;
	private short level;
	private int[] customData;
	private int[] propertyDatas;

	/**
	 * propertyDatas stays null unless createNewProperty is set; readData then reads no property
	 * values and writeData writes none.
	 */
	public HeroState(EquipmentData hero, boolean createNewProperty) {
		equipment = hero;
		if (createNewProperty)
			propertyDatas = new int[39];
	}

	@Override
	public void readData(DataInputStream in) throws Exception {
		level = in.readShort();
		short customLength = in.readShort();
		// customData is sized only on the first read; later reads keep its length, reading and
		// dropping extra stored values and leaving trailing slots unchanged when fewer are stored.
		if (customData == null)
			customData = new int[customLength];
		for (int i = 0; i < customLength; i++) {
			if (i < customData.length) {
				customData[i] = in.readInt();
			} else {
				in.readInt();
			}
		}
		if (propertyDatas != null) {
			// writeData always writes this count, so its output reads back only when Settings2.level
			// is at least 1. A count above 39 overruns the array.
			int propertyCount = Settings2.level >= 1 ? in.readShort() : 32;
			for (int i = 0; i < propertyCount; i++) {
				propertyDatas[i] = in.readInt();
			}
		}
	}

	/**
	 * Without reset each property gains valueAt(new) minus valueAt(old); if the curve gives 10 at
	 * level 2 and 25 at level 5, going from 2 to 5 adds 15. With reset the array is replaced and
	 * each slot gets the full valueAt(new). Only the upper cap is applied here, and properties
	 * needs a row for each of the slots.
	 */
	public void updateProperties(int newLevel, float[][] properties, boolean resetProperty) {
		short oldLevel = level;
		level = (short) newLevel;
		if (resetProperty)
			propertyDatas = new int[39];
		for (int i = 0; i < propertyDatas.length; i++) {
			if (GrowthCurve.hasGrowth(properties[i])) {
				int growValue = GrowthCurve.valueAt(newLevel, properties[i])
						- (resetProperty ? 0 : GrowthCurve.valueAt(oldLevel, properties[i]));
				propertyDatas[i] += growValue;
				if (propertyDatas[i] > properties[i][5]) {
					propertyDatas[i] = (int) properties[i][5];
				}
			}
		}
	}

	/**
	 * The copy gets new arrays for customData and the property values but shares the same
	 * EquipmentData; customData has to be non-null.
	 */
	public HeroState copy(float[][] properties) {
		HeroState data = new HeroState(equipment, true);
		data.level = level;
		data.customData = new int[customData.length];
		System.arraycopy(customData, 0, data.customData, 0, customData.length);
		System.arraycopy(propertyDatas, 0, data.propertyDatas, 0, propertyDatas.length);
		return data;
	}

	public void addLevel(short value) {
		setLevel((short) (level + value));
	}

	@Override
	public void writeData(DataOutputStream out) throws Exception {
		out.writeShort(level);
		out.writeShort(customData.length);
		for (int i = 0; i < customData.length; i++) {
			out.writeInt(customData[i]);
		}
		if (propertyDatas != null) {
			out.writeShort(propertyDatas.length);
			for (int i = 0; i < propertyDatas.length; i++) {
				out.writeInt(propertyDatas[i]);
			}
		}
	}

	@Override
	public void dispose() {
		customData = null;
		propertyDatas = null;
	}

	public int getCustomData(int id) {
		return customData[id];
	}

	public EquipmentData getEquipment() {
		return equipment;
	}

	public short getLevel() {
		return level;
	}

	public int getMaxValue(int id) {
		return (int) equipment.getPropertyParams()[id][5];
	}

	public int getMinValue(int id) {
		return (int) equipment.getPropertyParams()[id][4];
	}

	/**
	 * Computes the curve value at the given level directly, clamped between index 4 and index 5 of
	 * the parameter row; propertyDatas is not read.
	 */
	public int getProperty(int id, int level) {
		int data = GrowthCurve.valueAt(level, equipment.getPropertyParams()[id]);
		data = Math.max(getMinValue(id), data);
		return Math.min(getMaxValue(id), data);
	}

	public int[] getPropertyDatas() {
		return propertyDatas;
	}

	public void setCustomData(int id, int data) {
		customData[id] = data;
	}

	public void setLevel(short value) {
		updateProperties(value, equipment.getPropertyParams(), false);
	}

	public byte getItemType() {
		return 0;
	}

}
