package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class HeroData extends BaseData {
	protected HeroData(GameData data) {
		super(data);
	}
}
