package com.ralbelia.tankbaselib;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the core folders of /sys/devices/system/cpu: "cpu" followed by digits only (cpu0, cpu12),
 * not cpufreq or cpuidle.
 */
public class CpuFilter implements FileFilter {
	@Override
	public boolean accept(File pathname) {
		return Pattern.matches("cpu[0-9]+", pathname.getName());
	}
}
