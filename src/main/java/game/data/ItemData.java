package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class ItemData extends BaseData {
	protected ItemData(GameData data) {
		super(data);
	}
}
