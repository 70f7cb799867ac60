package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class GoodsData extends BaseData {
	protected GoodsData(GameData data) {
		super(data);
	}
}
