package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class SpecialData extends BaseData {
	protected SpecialData(GameData data) {
		super(data);
	}
}
