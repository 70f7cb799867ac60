/*
 * Represents one system variable: types 0 to 2 hold a single int, types 3 and up an int array
 * sized by the definition. readFrom reads the definition and counts types 0 and 3 as switches, 1
 * and 4 as variables; readData and writeData restore and save the current value. Each accessor
 * checks the type and throws a RuntimeException when the scalar or array form is used on the wrong
 * kind.
 */
package game.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import save.Loadable;
import save.Storable;

public final class SystemVariate implements DataBlock, Loadable, Storable {
	private byte type;
	private int value;
	private int[] values;
	/**
	 * Static and only incremented, so the counts grow with every readFrom across all loads in the
	 * process.
	 */
	private static int switchCount;
	private static int variableCount;

	protected SystemVariate(GameData data) {
	}

	public static int getSwitchCount() {
		return switchCount;
	}

	public static int getVariableCount() {
		return variableCount;
	}

	@Override
	public void readData(DataInputStream in) throws Exception {
		if (type <= 2) {
			value = in.readInt();
		} else {
			// The stored length can differ from values.length: extra stored ints are read and
			// dropped, and missing ones leave their slots unchanged.
			int len = in.readShort();
			for (int i = 0; i < len; i++) {
				if (i < values.length) {
					values[i] = in.readInt();
				} else {
					in.readInt();
				}
			}
		}
	}

	@Override
	public DataBlock readFrom(DataInputStream in) throws Exception {
		type = in.readByte();
		switch (type) {
		case 0:
			switchCount++;
			break;
		case 1:
			variableCount++;
			break;
		case 3:
			switchCount++;
			break;
		case 4:
			variableCount++;
			break;
		default:
			break;
		}
		// The array length is part of the definition; its elements start at zero until readData or
		// a setter fills them.
		if (type >= 3) {
			int count = in.readShort();
			values = new int[count];
		}
		return this;
	}

	public void addValue(int value) {
		if (type <= 2) {
			this.value += value;
		} else {
			throw new RuntimeException("addValue(value)不能设置数组数据");
		}
	}

	@Override
	public void writeData(DataOutputStream out) throws Exception {
		if (type <= 2) {
			out.writeInt(value);
		} else {
			out.writeShort(values.length);
			for (int i : values) {
				out.writeInt(i);
			}
		}
	}

	@Override
	public void dispose() {
		values = null;
	}

	public int getValue() {
		if (type <= 2) {
			return value;
		} else {
			throw new RuntimeException("getValue()不能获取数组数据");
		}
	}

	public int[] getValues() {
		if (type >= 3) {
			return values;
		} else {
			throw new RuntimeException("getValues()不能获取单个系统变量数据");
		}
	}

	public byte getType() {
		return type;
	}

	public void reset() {
		if (type <= 2) {
			value = 0;
		} else {
			for (int i = 0; i < values.length; i++) {
				values[i] = 0;
			}
		}

	}

	public void setValue(int id, int value) {
		if (type >= 3) {
			values[id] = value;
		} else {
			throw new RuntimeException("setValue(id,value)不能设置单个系统变量数据");
		}
	}

	public void setValue(int value) {
		if (type <= 2) {
			this.value = value;
		} else {
			throw new RuntimeException("setValue(value)不能设置数组数据");
		}
	}

	public void addValue(int id, int value) {
		if (type >= 3) {
			values[id] += value;
		} else {
			throw new RuntimeException("addValue(id,value)不能设置单个系统变量数据");
		}
	}

	public int getValue(int id) {
		if (type >= 3) {
			return values[id];
		} else {
			throw new RuntimeException("getValue(id)不能获取单个系统变量数据");
		}
	}

}
