package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class TaskSlotData extends BaseData {
	protected TaskSlotData(GameData data) {
		super(data);
	}
}
