/*
 * Holds two mutable static image addresses: a probe one and a backup.
 */
package com.bh.blackhole;

public class Constants {
    public static String PROBE_URL = "https://assets-a.example/icon/1585639135872-100-121-1.png";
    public static String BACKUP_PROBE_URL = "https://assets-b.example/icon/1585639135939-100-121-1.png";
}
