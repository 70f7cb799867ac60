package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class EnemyData extends BaseData {
	protected EnemyData(GameData data) {
		super(data);
	}
}
