package game.data;

import java.io.DataInputStream;

/**
 * A hero definition: its property parameters and the hero state made from them.
 */
public class EquipmentData extends BaseData {
	private float[][] propertyParams;
	private HeroState heroState;

	protected EquipmentData(GameData data) {
		super(data);
	}

	/**
	 * Layout: short resource id, short level, then for each of the 39 properties six floats (four
	 * curve parameters, the minimum and the maximum).
	 */
	@Override
	public DataBlock readFrom(DataInputStream in) throws Exception {
		super.readFrom(in);
		short level = in.readShort();
		propertyParams = new float[39][6];
		for (float[] params : propertyParams) {
			for (int i = 0; i < params.length; i++) {
				params[i] = in.readFloat();
			}
		}
		heroState = new HeroState(this, true);
		heroState.updateProperties(level, propertyParams, true);
		return this;
	}

	public float[][] getPropertyParams() {
		return propertyParams;
	}

	public HeroState getHeroState() {
		return heroState;
	}

	/**
	 * Re-applies the parameters to the hero state at its level.
	 */
	public void update() {
		heroState.updateProperties(heroState.getLevel(), propertyParams, true);
	}

	@Override
	public void dispose() {
		heroState.dispose();
	}
}
