/*
 * Its values are set only by this stub's FFmpeg.execute.
 */
package com.arthenica.mobileffmpeg;

/**
 * Stand-in for the mobile FFmpeg library's Config: the return code and output of the last command
 * that FFmpeg ran.
 */
public final class Config {

    static int lastReturnCode;

    static String lastCommandOutput = "";

    public static int getLastReturnCode() {
        return lastReturnCode;
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }
}
