/*
 * Holds process-wide asset access and four string tables that most of the path-building helpers
 * read from. init must run first: it stores the application, takes its AssetManager and fills the
 * tables from an asset named by part of AppKey.value. The append helpers build paths on a caller's
 * StringBuilder from numbered headers, key and suffix pairs, and words. File reads prefer a copy
 * under the data directory and fall back to packaged assets. release clears the cached base path
 * and drops the tables.
 */
package engine;

import android.content.res.AssetManager;
import android.os.Environment;

import com.SJB_0dGFrrgj1o.SJB_1VdadYYnuSuYoXiMug00.qrcode.Application;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import util.AppKey;
import util.StreamReader;

public final class Resources {
	
	private static long timestamp;
	private static Application app;
	private static String basePath;
	private static AssetManager assets;
	private static HashMap<byte[], String> cache;
	
	/**
	 * loadTables fills these tables with 16 headers, 16 keys (each read together with the suffix
	 * of the same index) and 17 words.
	 */
	public static String[] headers = new String[16];
	public static String[] keys = new String[16];
	public static String[] suffixes = new String[16];
	public static String[] words = new String[17];
	
	public static AssetManager getAssets() {
		return assets;
	}
	
	public static void init(Application app) {
		Resources.app = app;
		assets = app.getResources().getAssets();
		cache = new HashMap<byte[], String>();
		loadTables();
	}
	
	public static void release() {
		basePath = null;
		// cache exists only after init, so release must not run before init.
		cache.clear();
		cache = null;
		
		words = null;
		headers = null;
		keys = null;
		suffixes = null;
	}
	
	/**
	 * A file at this path under the data directory wins. Otherwise, or if building or opening that
	 * file throws, the asset at headers[0] plus the path is opened. Returns null when neither one
	 * opens.
	 */
	public static byte[] readAssetBytes(String path) {
		InputStream is = null;
		try {
			File file = dataFile(path);
			if (file.exists()) is = new FileInputStream(file);
			else {
				try {
					is = assets.open(headers[0] + path);
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		catch (Exception e) {
			try {
				is = assets.open(headers[0] + path);
			}
			catch (IOException e2) {
				e2.printStackTrace();
			}
		}
		
		if (is != null) {
			return StreamReader.getInstance().readBytes(is);
		}
		else return null;
	}
	
	/**
	 * Works like readAssetBytes, but the asset folder is passed in, and any failure in either
	 * branch is only logged and gives null.
	 */
	public static byte[] readBytes(String assetFolder, String internalPath) {
		InputStream is = null;
		try {
			File file = dataFile(internalPath);
			if (file.exists()) is = new FileInputStream(file);
			else is = assets.open(assetFolder + internalPath);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		if (is != null) {
			return StreamReader.getInstance().readBytes(is);
		}
		else return null;
	}
	
	// Reads the string tables used by the append helpers.
	private static void loadTables() {
		final int offset = 8;
		final int length = 16;
		if (AppKey.value != null) {
			try {
				// Characters 8 through 23 of the key name the table asset, which is opened with an
				// empty folder. A null key or a failed read leaves the table entries null.
				InputStream assets = openAsset("", AppKey.value.substring(offset, offset + length));
				if (assets != null) {
					DataInputStream input = new DataInputStream(assets);
					
					// The order matters: the stream holds the headers first, then the key and
					// suffix pairs interleaved, then the words.
					for (int i = 0; i < 16; i++) {
						headers[i] = input.readUTF();
					}

					for (int i = 0; i < 16; i++) {
						keys[i] = input.readUTF();
						suffixes[i] = input.readUTF();
					}
					
					for (int i = 0; i < 17; i++) {
						words[i] = input.readUTF();
					}
					
					input.close();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Null header entries are skipped, so a missing entry adds nothing. The headers array itself
	 * must not have been released.
	 */
	public static StringBuilder appendHeader(StringBuilder str, byte i) {
		if (headers[i] != null) str.append(headers[i]);
		return str;
	}
	
	private static StringBuilder appendKey(StringBuilder str, byte i) {
		// Unlike the other lookups, this one also tolerates a released table.
		if (keys != null && keys[i] != null) str.append(keys[i]);
		return str;
	}
	
	private static StringBuilder appendSuffix(StringBuilder str, byte i) {
		if (suffixes[i] != null) str.append(suffixes[i]);
		return str;
	}
	
	/**
	 * Each fixed helper appends one or two headers followed by a words entry, and the words entry
	 * is appended without a null check.
	 */
	public static StringBuilder appendTab(StringBuilder str) {
		return appendHeader(str, (byte) 6).append(words[6]);
	}
	
	public static StringBuilder appendMid(StringBuilder str) {
		return appendHeader(str, (byte) 4).append(words[3]);
	}
	
	public static StringBuilder appendDot(StringBuilder str) {
		return appendHeader(str, (byte) 4).append(words[4]);
	}
	
	public static StringBuilder appendSpaceX(StringBuilder str) {
		return appendHeader(str, (byte) 5).append(words[5]);
	}
	
	public static StringBuilder appendBreak(StringBuilder str) {
		return str.append(words[2]);
	}
	
	public static StringBuilder appendSeparator(StringBuilder str) {
		return appendHeader(str, (byte) 7).append(words[13]);
	}
	
	public static StringBuilder appendSeparatorTwo(StringBuilder str) {
		return appendHeader(str, (byte) 1).append(words[16]);
	}
	
	public static StringBuilder appendMark(StringBuilder str) {
		return appendHeader(str, (byte) 1).append(words[15]);
	}
	
	public static StringBuilder appendTail(StringBuilder str) {
		return appendHeader(str, (byte) 7).append(words[11]);
	}
	
	public static StringBuilder appendEnd(StringBuilder str) {
		return appendHeader(appendHeader(str, (byte) 6), (byte) 13).append(words[10]);
	}
	
	public static StringBuilder appendEol(StringBuilder str) {
		return appendHeader(appendHeader(str, (byte) 6), (byte) 11).append(words[8]);
	}
	
	public static StringBuilder appendTerm(StringBuilder str) {
		return appendHeader(appendHeader(str, (byte) 6), (byte) 10).append(words[7]);
	}
	
	public static StringBuilder appendColon(StringBuilder str) {
		return appendHeader(appendHeader(str, (byte) 6), (byte) 12).append(words[9]);
	}
	
	public static StringBuilder appendPathTwo(StringBuilder str) {
		return appendHeader(str, (byte) 7).append(words[12]);
	}
	
	/**
	 * The valued helpers wrap the value as the key, value and suffix of one index, placed after
	 * any headers. For example, appendShortThree with 7 appends headers 6 and 9, then keys[6],
	 * then "7", then suffixes[6].
	 */
	public static StringBuilder appendShortThree(StringBuilder str, short i) {
		return appendSuffix(appendKey(appendHeader(appendHeader(str, (byte) 6), (byte) 9), (byte) 6).append(i), (byte) 6);
	}
	
	public static StringBuilder appendPrefix(StringBuilder str, String ID) {
		return appendString(appendHeader(str, (byte) 8), ID);
	}
	
	public static StringBuilder appendSuffixTwo(StringBuilder str, String ID) {
		return appendSuffix(appendKey(appendHeader(str, (byte) 7), (byte) 9).append(ID), (byte) 9);
	}
	
	public static StringBuilder appendOffset(StringBuilder str, int offset) {
		return appendSuffix(appendKey(appendHeader(appendHeader(str, (byte) 6), (byte) 14), (byte) 8).append(offset), (byte) 8);
	}
	
	public static StringBuilder appendShortTwo(StringBuilder str, short i) {
		return appendSuffix(appendKey(str, (byte) 10).append(i), (byte) 10);
	}
	
	public static StringBuilder appendSlot(StringBuilder str, int i) {
		return appendSuffix(appendKey(appendHeader(str, (byte) 6), (byte) 5).append(i), (byte) 5);
	}
	
	public static StringBuilder appendNumber(StringBuilder str, int i) {
		return appendSuffix(appendKey(appendHeader(str, (byte) 6), (byte) 4).append(i), (byte) 4);
	}
	
	public static StringBuilder appendName2(StringBuilder str, String value) {
		return appendSuffix(appendKey(str, (byte) 13).append(value), (byte) 13);
	}
	
	/**
	 * The extension is removed first, so "map.bin" contributes "map" between keys[10] and
	 * suffixes[10].
	 */
	public static StringBuilder appendPath(StringBuilder str, String ID) {
		return appendSuffix(appendKey(str, (byte) 10).append(stripExtension(ID)), (byte) 10);
	}
	
	public static StringBuilder appendFileName(StringBuilder str, String ID) {
		return appendSuffix(appendKey(str, (byte) 11).append(stripExtension(ID)), (byte) 11);
	}
	
	public static StringBuilder appendText(StringBuilder str, String text) {
		return appendSuffix(appendKey(str, (byte) 14).append(text), (byte) 14);
	}
	
	public static StringBuilder appendWord(StringBuilder str, String ID) {
		return appendSuffix(appendKey(str, (byte) 15).append(ID), (byte) 15);
	}
	
	public static StringBuilder appendLabel(StringBuilder str, String ID) {
		return appendSuffix(appendKey(str, (byte) 12).append(ID), (byte) 12);
	}
	
	public static StringBuilder appendIndexed(StringBuilder str, int i) {
		return appendSuffix(appendKey(appendHeader(str, (byte) 5), (byte) 3).append(i), (byte) 3);
	}
	
	public static StringBuilder appendIntValue(StringBuilder str, int i) {
		return appendSuffix(appendKey(str, (byte) 0).append(i), (byte) 0);
	}
	
	public static StringBuilder appendShortValue(StringBuilder str, short i) {
		return appendSuffix(appendKey(str, (byte) 11).append(i), (byte) 11);
	}
	
	public static StringBuilder appendCode(StringBuilder str, int i) {
		return appendSuffix(appendKey(str, (byte) 7).append(i), (byte) 7);
	}
	
	public static StringBuilder appendCount(StringBuilder str, int i) {
		return appendSuffix(appendKey(str, (byte) 1).append(i), (byte) 1);
	}
	
	public static StringBuilder appendString(StringBuilder str, String text) {
		return appendSuffix(appendKey(str, (byte) 2).append(text), (byte) 2);
	}
	
	/**
	 * Cuts at the last dot: "a.b.png" gives "a.b", and ".cfg" gives an empty string. A name with
	 * no dot, an empty name or null comes back unchanged.
	 */
	public static String stripExtension(String name) {
		if (name != null && name.length() > 0) {
			int dot = name.lastIndexOf('.');
			if (dot > -1 && dot < name.length()) {
				name = name.substring(0, dot);
			}
		}
		return name;
	}
	
	/**
	 * The directory string comes from the application object passed to init, so this needs init to
	 * have run first.
	 */
	public static File dataFile(String path) {
		return new File(getDataDirectory(), path);
	}
	
	public static void setTimestamp(long timestamp) {
		Resources.timestamp = timestamp;
	}
	
	/**
	 * Deletes under the external root used by cacheFile, not under the data directory used by
	 * dataFile.
	 */
	public static void deleteFile(String path) {
		File cacheFile = cacheFile(path);
		if (cacheFile.exists()) cacheFile.delete();
	}
	
	/**
	 * The asset is read fully into memory, and null means neither location could be opened.
	 */
	public static InputStream openStream(String name) {
		byte[] bytes = readAssetBytes(name);
		if (bytes != null) {
			return new ByteArrayInputStream(bytes);
		}
		return null;
	}
	
	public static String getDataDirectory() {
		return app.getDeviceInfo();
	}
	
	public static String getBaseDirectory() {
		if (basePath == null) {
			String storage = Environment.getExternalStorageDirectory().toString();
			// Built once from external storage, a fixed folder and the package name, then cached
			// until release clears it.
			basePath = storage + "/acmeworks/" + "bin/" + app.getPackageName() + "/";
		}
		return basePath;
	}
	
	/**
	 * full is the asset folder prefix passed on to readBytes.
	 */
	public static InputStream openAsset(String full, String name) {
		byte[] bytes = readBytes(full, name);
		if (bytes != null) {
			return new ByteArrayInputStream(bytes);
		}
		return null;
	}
	
	public static String selectSecond(String first, String second) {
		return second;
	}
	
	public static File cacheFile(String path) {
		return new File(app.getExternalRoot(), path);
	}
}
