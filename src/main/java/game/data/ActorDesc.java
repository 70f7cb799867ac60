package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class ActorDesc extends BaseData {
	protected ActorDesc(GameData data) {
		super(data);
	}
}
