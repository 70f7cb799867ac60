package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class TaskData extends BaseData {
	protected TaskData(GameData data) {
		super(data);
	}
}
