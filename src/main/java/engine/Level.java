/*
 * Loads a list of bitmap fonts described by an index stream and keeps them in a static array
 * reached by index. loadAll must run before get or getFirst, and releaseAll disposes each loaded
 * font and drops the array. Each instance keeps a base size read from the index and rescales its
 * font when setOpacity receives a new size. translate and measureText then work against that
 * scaled font.
 */
package engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Level implements Layer {

	/**
	 * Null until loadAll reads an index, and null again after releaseAll.
	 */
	private static Level[] levels;
	private float scale;
	private int baseSize;
	private int width;
	private BitmapFont root;
	private GlyphLayout updater;
	
	private Level() {}
	
	public BitmapFont getRoot() {
		return root;
	}
	
	@Override
	public void dispose() {
		updater = null;
		if (root != null) {
			root.dispose();
			root = null;
		}
	}
	
	@Override
	public int getHeight() {
		return (int) root.getLineHeight();
	}

	@Override
	public void translate(float offsetX, float offsetY) {
		// Both factors are multiplied by the current scale, so with a scale of 1.5, a call with 2
		// and 1 sets 3 and 1.5.
		root.getData().setScale((offsetX * scale), (offsetY * scale));
	}

	@Override
	public void setOpacity(int newValue) {
		// width caches the last size passed in, so repeating the same value skips rescaling. For
		// example, a baseSize of 16 and a newValue of 24 give a scale of 1.5.
		if (width != newValue) {
			scale = ((float) newValue / baseSize);
			root.getData().setScale(scale, scale);
			width = newValue;
		}
	}
	
	@Override
	public int measureText(CharSequence text) {
		updater.setText(root, text);
		return (int) updater.width;
	}

	@Override
	public int getWidth() {
		return (int) root.getSpaceXadvance();
	}
	
	private void load(DataInputStream stream, String category) throws IOException {
		updater = new GlyphLayout();
		
		StringBuilder builder = new StringBuilder();
		
		String fileName = stream.readUTF();
		// Each record is a UTF file name followed by one signed byte that holds the base size.
		baseSize = stream.readByte();
		
		String local;
		String external;
		StringBuilder localBuilder = Resources.appendHeader(builder, (byte) 1);
		local = localBuilder.append(category).append("/").append(fileName).toString();
		// insert changes the shared builder, which is why local was captured as a String first.
		// The builder is cleared before it is reused below.
		external = localBuilder.insert(0, Resources.getDataDirectory()).toString();
		
		// Four candidates are tried in order: the data directory with the category folder, the
		// internal asset with the category folder, and then both of those without the category
		// folder. The last candidate is used even if it doesn't exist.
		FileHandle file = Gdx.files.absolute(external);
		if (!file.exists()) {
			file = Gdx.files.internal(local);
			if (!file.exists()) {
				localBuilder.delete(0, localBuilder.length());
				local = Resources.appendHeader(localBuilder, (byte) 1).append(fileName).toString();
				external = Resources.getDataDirectory() + local;
				file = Gdx.files.absolute(external);
				if (!file.exists()) file = Gdx.files.internal(local);
			}
		}
		
		root = new BitmapFont(file);
		// Fractional positions let scaled glyphs be placed without snapping to whole pixels.
		root.setUseIntegerPositions(false);
		
		Array<TextureRegion> cells = root.getRegions();
		TextureFilter scheme = RenderSettings.getTextureFilter();
		for (TextureRegion cell : cells) {
			cell.getTexture().setFilter(scheme, scheme);
		}
	}
	
	public static void loadAll(String category) {
		try (InputStream stream = Resources.openStream(Resources.appendPathTwo(new StringBuilder()).toString())) {
			if (stream != null) {
				DataInputStream input = new DataInputStream(stream);
				
				int levelCount = input.readShort();
				// A count of zero gives an empty array. A null stream leaves levels as it was.
				levels = new Level[levelCount];
				
				for (int i = 0; i < levelCount; i++) {
					levels[i] = new Level();
					levels[i].load(input, category);
				}
				
				input.close();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static Layer get(int index) {
		return levels[index];
	}
	
	public static Layer getFirst() {
		return levels[0];
	}
	
	public static void releaseAll() {
		if (levels == null) return;
		else {
			for (int i = 0; i < levels.length; i++) {
				// Each level is disposed before its slot is cleared; a load that stopped partway
				// leaves the later slots empty.
				if (levels[i] != null) levels[i].dispose();
				levels[i] = null;
			}
			levels = null;
		}
	}
}
