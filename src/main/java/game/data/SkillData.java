package game.data;

/**
 * A row of its table; its record is BaseData's.
 */
public class SkillData extends BaseData {
	protected SkillData(GameData data) {
		super(data);
	}
}
