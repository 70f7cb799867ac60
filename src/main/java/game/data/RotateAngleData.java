package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class RotateAngleData extends BaseData {
	protected RotateAngleData(GameData data) {
		super(data);
	}
}
