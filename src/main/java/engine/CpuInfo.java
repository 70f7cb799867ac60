/*
 * Reads the first CPU core's maximum clock frequency from the kernel's sysfs file, which Linux
 * reports in kilohertz, and returns 0 when the file can't be opened or read.
 */
package engine;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CpuInfo {
	
	public static int readMaxFrequency() {
		FileReader fr = null;
		BufferedReader br = null;
		
		try {
			fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
			br = new BufferedReader(fr);
			// Trimming drops the trailing newline, and the finally block below still runs after
			// this return.
			return Integer.parseInt(br.readLine().trim());
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			if (fr != null) {
				try {
					fr.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return 0;
	}
}
