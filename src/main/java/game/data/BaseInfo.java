package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class BaseInfo extends BaseData {
	protected BaseInfo(GameData data) {
		super(data);
	}
}
