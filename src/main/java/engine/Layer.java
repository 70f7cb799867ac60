/*
 * Adds height, width, scaling and text-width measurement to the LevelData contract.
 */
package engine;

import data.LevelData;

public interface Layer extends LevelData {
	int getHeight();
	void translate(float offsetX, float offsetY);
	void setOpacity(int newValue);
	int measureText(CharSequence text);
	int getWidth();
}
